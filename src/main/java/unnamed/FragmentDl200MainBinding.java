/*
 * Binds a view model to two views: a click command on one icon, and a battery icon chosen from an
 * observable integer. setViewModel, invalidateAll and onFieldChange each set a bit in dirtyFlags
 * and request a rebind. executeBindings snapshots and clears the bits, then refreshes only the
 * views those bits select. The battery field is registered in local slot 0, so its changes return
 * through onFieldChange.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import soldafen.nginx.annularlight.viewmodel.DL200MainViewModel;

public class FragmentDl200MainBinding extends DL200MainBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Guarded by this object's monitor, since setters and observer callbacks set bits that
     * executeBindings reads and clears.
     */
    private long dirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;

    public FragmentDl200MainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 is the root, 1 and 2 are the two views whose tags the constructor clears
        // (absent from viewsWithIds), and 3 to 11 come from viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private boolean onChangeViewModelBatteryId(ObservableField<Integer> batteryId, int fieldId) {
        // Only field id 0, the whole-object change that ObservableField.set reports, marks bit 1;
        // any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // flag bits: 1 = batteryId changed, 2 = view model set, 4 = full rebind
        DL200MainViewModel viewModel = this.viewModel;
        // Any of the three low bits means the battery value must be read again, because a new or
        // missing model changes which field is observed.
        long batteryDirty = 7L & dirty;
        BindingCommand finishCommand = null;
        int batteryId;
        if (batteryDirty != 0L) {
            ObservableField<Integer> batteryIdField;
            if (viewModel != null) {
                batteryIdField = viewModel.getBatteryId();
            } else {
                batteryIdField = null;
            }

            // Re-registering slot 0 moves the listener onto the current model's field, or drops it
            // when there is no model, so a replaced model's changes stop arriving.
            this.updateRegistration(0, batteryIdField);
            // A null field or null value unboxes to 0.
            batteryId = ViewDataBinding.safeUnbox(batteryIdField != null ? batteryIdField.get() : null);
            // The command is looked up only when the model was set or everything was invalidated;
            // a battery-only change (dirty = 1) leaves it null and skips the click binding below,
            // so the existing handler stays.
            if ((dirty & 6L) != 0L && viewModel != null) {
                finishCommand = viewModel.finishCommand;
            }
        } else {
            batteryId = 0;
        }

        if ((dirty & 6L) != 0L) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.powerIcon, finishCommand, false);
        }

        if (batteryDirty != 0L) {
            ImageBindingAdapters.setBatteryIcon(this.backIcon, batteryId);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0, the battery field, is observed.
        return localFieldId != 0 ? false : this.onChangeViewModelBatteryId((ObservableField) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // 22 is the one variable id accepted, the same id that setViewModel passes to
        // notifyPropertyChanged.
        if (22 == variableId) {
            this.setViewModel((DL200MainViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DL200MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes the next pass rebind both the click command and the battery icon.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131298150, 3);
        viewsWithIds.put(2131298914, 4);
        viewsWithIds.put(2131297327, 5);
        viewsWithIds.put(2131298139, 6);
        viewsWithIds.put(2131297506, 7);
        viewsWithIds.put(2131297021, 8);
        viewsWithIds.put(2131297232, 9);
        viewsWithIds.put(2131299286, 10);
        viewsWithIds.put(2131298414, 11);
    }

    private FragmentDl200MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[8], (ImageView) bindings[1], (ImageView) bindings[2], (AppCompatImageView) bindings[9], (ImageView) bindings[5], (LinearLayout) bindings[7], (RelativeLayout) bindings[6], (RelativeLayout) bindings[3], (TabLayout) bindings[11], (TextView) bindings[4], (ViewPager2) bindings[10]);
        // -1 marks every bit dirty; invalidateAll then replaces it with 4, which still selects
        // both updates.
        this.dirtyFlags = -1L;
        this.powerIcon.setTag((Object) null);
        this.backIcon.setTag((Object) null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
