/*
 * Binds an ERMainViewModel's battery id, battery text and connected/connecting flags to image and
 * text views. setViewModel, or a change in one of the four observed ObservableFields, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags under the
 * lock and re-reads only the fields whose own bit, or the view-model or full-rebind bit, is set.
 * It re-registers listeners on those fields and applies visibility, icon and text to the views
 * they affect. Registration slots 0 to 3 route each field's changes through onFieldChange to its
 * handler.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.viewmodel.ERMainViewModel;
import soldafen.nginx.image_compound_button.ImageCompoundButton;

public class MainBatteryBinding extends MainFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // bits 0-3: batteryId, batteryString, isConnected, isConnecting changed; bit 4: view model set; bit 5: full rebind
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    public MainBatteryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    /**
     * Handler for slot 0: it sets bit 0x1 only for fieldId 0, the id an ObservableField reports
     * when its value is set; any other id returns false and nothing is rebound.
     */
    private boolean onChangeViewModelBatteryId(ObservableField<Integer> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Same as the batteryId handler, but for slot 1 and bit 0x2.
     */
    private boolean onChangeViewModelGetBatteryString(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Slot 2 and bit 0x4; this single bit drives four view visibilities in executeBindings.
     */
    private boolean onChangeViewModelIsConnected(ObservableField<Boolean> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Slot 3 and bit 0x8, which only imageFourth's visibility depends on.
     */
    private boolean onChangeViewModelIsConnecting(ObservableField<Boolean> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and zeroed together under the lock, so a change arriving during
            // this rebind sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int imageFourthVisibility = 0;
        ERMainViewModel viewModel = this.mViewModel;
        boolean viewModelIsConnectedGetBooleanNone;
        boolean b;
        ObservableField<Integer> viewModelBatteryIdInteger = null;
        int viewModelBatteryIdGetConverted = 0;
        ObservableField<String> viewModelGetBatteryStringString = null;
        String viewModelGetBatteryStringGet = null;
        ObservableField<Boolean> viewModelIsConnectedBooleanNone = null;
        boolean viewModelIsConnectedGetBoolean = false;
        ObservableField<Boolean> viewModelIsConnectingBooleanNone = null;
        boolean viewModelIsConnectingGetBoolean = false;
        int connected;
        int connecting;

        // 0x3f covers the four field bits plus the view-model and full-rebind bits; if none is
        // set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is batteryId's bit 0x1 plus 0x10 and 0x20, so a new view model or invalidateAll
            // also re-reads it; each block below follows the same pattern with its own bit.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelBatteryIdInteger = viewModel.getBatteryId();
                } else viewModelBatteryIdInteger = null;

                // Re-registering slot 0 moves the listener to the current view model's field; with
                // a null view model, null is registered, so an old field stops triggering rebinds.
                this.updateRegistration(0, viewModelBatteryIdInteger);

                // safeUnbox turns a null field or null value into 0, so with no view model the
                // icon is set from battery id 0.
                viewModelBatteryIdGetConverted = ViewDataBinding.safeUnbox(
                        (viewModelBatteryIdInteger != null) ? viewModelBatteryIdInteger.get() : null);
            }

            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelGetBatteryStringString = viewModel.getBatteryString();
                } else viewModelGetBatteryStringString = null;

                this.updateRegistration(1, viewModelGetBatteryStringString);

                viewModelGetBatteryStringGet =
                        (viewModelGetBatteryStringString != null) ? viewModelGetBatteryStringString.get() : null;
            }

            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelIsConnectedBooleanNone = viewModel.isConnected();
                } else viewModelIsConnectedBooleanNone = null;

                this.updateRegistration(2, viewModelIsConnectedBooleanNone);

                viewModelIsConnectedGetBoolean =
                        ViewDataBinding.safeUnbox((viewModelIsConnectedBooleanNone != null) ?
                                viewModelIsConnectedBooleanNone.get() : null);
                viewModelIsConnectedGetBooleanNone = !viewModelIsConnectedGetBoolean;

                // Example: isConnected true gives connected VISIBLE and connecting GONE; false or
                // null gives the reverse, so one pair of views is shown and the other hidden.
                connected = (viewModelIsConnectedGetBoolean ? View.VISIBLE : View.GONE);
                connecting = (viewModelIsConnectedGetBooleanNone ? View.VISIBLE : View.GONE);

                if ((dirtyFlags & 0x34L) != 0) {
                    dirtyFlags |= (viewModelIsConnectedGetBoolean ? 0x200L : 0x100L);
                    dirtyFlags |= (viewModelIsConnectedGetBoolean ? 0x800L : 0x400L);
                }
            } else {
                // Placeholder zeros: these visibilities are applied only when 0x34 is set, and
                // that case always takes the branch above.
                connected = 0;
                connecting = 0;
            }

            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelIsConnectingBooleanNone = viewModel.isConnecting();
                } else viewModelIsConnectingBooleanNone = null;

                this.updateRegistration(3, viewModelIsConnectingBooleanNone);

                // A null field or value counts as not connecting, which makes imageFourth GONE.
                viewModelIsConnectingGetBoolean =
                        ViewDataBinding.safeUnbox((viewModelIsConnectingBooleanNone != null) ?
                                viewModelIsConnectingBooleanNone.get() : null);

                if ((dirtyFlags & 0x38L) != 0) {
                    dirtyFlags |= (viewModelIsConnectingGetBoolean ? 0x80L : 0x40L);
                }

                b = viewModelIsConnectingGetBoolean;
                imageFourthVisibility = b ? View.VISIBLE : View.GONE;
            }

        } else {
            // With no relevant bit set, every apply step below is skipped, so these zeros are
            // never used.
            connected = 0;
            connecting = 0;
        }

        // Each apply step tests the same mask as the block that computed its value, so views only
        // receive freshly read values.
        if ((dirtyFlags & 0x34L) != 0) {
            this.imageSecond.setVisibility(connected);
            this.imageThird.setVisibility(connecting);
            this.textFirst.setVisibility(connected);
            this.textSecond.setVisibility(connecting);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // imageSecond gets both a visibility and an icon; ImageBindingAdapters picks the icon
            // from the unboxed battery id.
            ImageBindingAdapters.setBatteryIcon(this.imageSecond, viewModelBatteryIdGetConverted);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.imageFourth.setVisibility(imageFourthVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // A null string, from a missing view model or field, is passed straight to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFirst, viewModelGetBatteryStringGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 alone is enough, since every mask in executeBindings includes it: all four
            // fields are re-read and all views updated.
            this.mDirtyFlags = 0x20L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is batteryId, 1 the battery
        // string, 2 isConnected and 3 isConnecting; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBatteryId((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelGetBatteryString((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelIsConnected((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelIsConnecting((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    static {
        // Only slots 6 to 17 are located by id; slots 0 to 5 are the six views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298473, 6);
        sViewsWithIds.put(2131297152, 7);
        sViewsWithIds.put(2131298914, 8);
        sViewsWithIds.put(2131297327, 9);
        sViewsWithIds.put(2131296651, 10);
        sViewsWithIds.put(2131296609, 11);
        sViewsWithIds.put(2131296942, 12);
        sViewsWithIds.put(2131297021, 13);
        sViewsWithIds.put(2131297232, 14);
        sViewsWithIds.put(2131299286, 15);
        sViewsWithIds.put(2131298414, 16);
        sViewsWithIds.put(2131297691, 17);
        sIncludes = null;
    }

    @Override
    public boolean setVariable(int localVariableId, @Nullable Object viewModel) {
        boolean var;
        // 22 is also the id setViewModel passes to notifyPropertyChanged; any other id is rejected
        // with false.
        if (22 == localVariableId) {
            this.setViewModel((ERMainViewModel) viewModel);
            var = true;
        } else var = false;
        return var;
    }

    @Override
    public void setViewModel(@Nullable ERMainViewModel viewModel) {
        // Bit 0x10 is part of every mask in executeBindings, so each field is fetched again from
        // the new view model.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x10;
        }
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    private MainBatteryBinding(DataBindingComponent dataBindingComponent,
                               View view, Object[] args) {
        // The 4 passed up matches the four observed-field registration slots, 0 to 3, used in
        // executeBindings.
        super(dataBindingComponent, view, 4, (ConstraintLayout) args[11], (ConstraintLayout) args[10], (Guideline) args[12], (ImageCompoundButton) args[13], (ImageView) args[7], (ImageView) args[4], (ImageView) args[1], (ImageView) args[3], (AppCompatImageView) args[14], (ImageView) args[9], (MaskLayer) args[17], (TabLayout) args[16], (ConstraintLayout) args[6], (TextView) args[5], (TextView) args[2], (TextView) args[8], (ViewPager2) args[15]);
        this.mDirtyFlags = -1;
        this.imageSecond.setTag(null);
        this.imageThird.setTag(null);
        this.imageFourth.setTag(null);
        this.rootLayout = (ConstraintLayout) args[0];
        this.rootLayout.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.setRootTag(view);
        // Replaces the -1 set above with 0x20 and schedules the first full bind.
        this.invalidateAll();
    }
}
