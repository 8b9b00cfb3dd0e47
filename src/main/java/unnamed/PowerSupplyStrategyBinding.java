package unnamed;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import androidx.databinding.DataBindingComponent;

import soldafen.nginx.annularlight.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;

import soldafen.nginx.annularlight.viewmodel.PowerSupplyStrategyViewModel;

/**
 * Data-binding implementation for the power supply strategy layout; one bit of mDirtyFlags per
 * observed field, variable and derived branch.
 */
public class PowerSupplyStrategyBinding extends PowerSupplyStrategyBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mContainer;
    @NonNull
    private final TextView mTipText;
    // bit flags of the bindings that still have to be executed
    private long mDirtyFlags;

    public PowerSupplyStrategyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings collects 12 views: index 0 is the root container, 1 the tip text, 2 the
        // list, 3 to 11 follow sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }
    private PowerSupplyStrategyBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 2 is the local field count: slot 0 watches the device type field, slot 1 the
        // observable list.
        super(bindingComponent, view, 2, (TextView) bindings[9], (TextView) bindings[8], (ImageView) bindings[5], (LinearLayout) bindings[7], (RelativeLayout) bindings[3], (RecyclerView) bindings[2], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[6], (TextView) bindings[4]);
        // All bits set so the first executeBindings pass treats every binding as dirty.
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mContainer = linearLayout;
        // Tags are cleared once the views are captured, so binding tags stay off views that are
        // kept as fields.
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.mTipText = textView;
        textView.setTag(null);
        list.setTag(null);
        setRootTag(view);
        // invalidateAll then narrows the flags to 0x8, so the first pass binds the layout manager
        // plus whatever setViewModel adds.
        invalidateAll();
    }
    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.battery_img, 3);
        sViewsWithIds.put(R.id.blueos_text4, 4);
        sViewsWithIds.put(R.id.battery_left_img, 5);
        sViewsWithIds.put(R.id.battery_info_view, 6);
        sViewsWithIds.put(R.id.battery_left_view, 7);
        sViewsWithIds.put(R.id.battery_left_text, 8);
        sViewsWithIds.put(R.id.battery_right_text, 9);
        sViewsWithIds.put(R.id.battery_right_img, 10);
        sViewsWithIds.put(R.id.battery_right_view, 11);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean handled = false;
        // 22 is the view model variable id; any other id is left unhandled and returns false.
        if (22 == variableId) {
            setViewModel((PowerSupplyStrategyViewModel) variableValue);
            handled = true;
        }
        return handled;
    }
    /**
     * Field id 0 means the whole value changed; it marks bit 0x1 so the tip text is recomputed.
     */
    private boolean onChangeViewModelDeviceType(ObservableField<Integer> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any whole-list change sets bit 0x2, which rebinds the adapter.
     */
    private boolean onChangeViewModelObservableList(ObservableList<PowerSupplyStrategyItem> observableList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateRegistration in executeBindings.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelDeviceType((ObservableField<Integer>) object, fieldId);
        case 1 :
            return onChangeViewModelObservableList((ObservableList<PowerSupplyStrategyItem>) object, fieldId);
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock so changes arriving during this pass trigger
        // another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PowerSupplyStrategyViewModel viewModel = mViewModel;
        ObservableField<Integer> viewModelDeviceType = null;
        java.lang.Integer viewModelDeviceTypeGet = null;
        boolean viewModelDeviceTypeInt113 = false;
        boolean viewModelDeviceTypeInt237 = false;
        boolean viewModelDeviceTypeInt113Or237 = false;
        ItemBinding viewModelItemBinding = null;
        ObservableList viewModelObservableList = null;
        int fallbackTextId = 0;
        int tipTextAndroidViewViewTextViewTextId = 0;
        // 0xf covers the device type (0x1), list (0x2), view model (0x4) and first-pass (0x8)
        // bits.
        if ((dirtyFlags & 0xf) != 0) {
            if ((dirtyFlags & 0xd) != 0) {
                if (viewModel != null) {
                    viewModelDeviceType = viewModel.getDeviceType();
                }
                // Registration runs even with a null field so a stale listener from an earlier
                // view model is removed.
                updateRegistration(0, viewModelDeviceType);
                if (viewModelDeviceType != null) {
                    viewModelDeviceTypeGet = viewModelDeviceType.get();
                }
                // safeUnbox turns a null Integer into 0, so a missing device type never equals
                // 113.
                viewModelDeviceTypeInt113 = ViewDataBinding.safeUnbox(viewModelDeviceTypeGet) == 113;
                if ((dirtyFlags & 0x1d) != 0) {
                    if (viewModelDeviceTypeInt113) {
                        // 0x80 and 0x40 mark which branch the 113 test took; 0x40 means the 237
                        // test below is still needed.
                        dirtyFlags |= 0x80;
                    } else {
                        dirtyFlags |= 0x40;
                    }
                }

            }
            if ((dirtyFlags & 0xe) != 0) {
                if (viewModel != null) {
                    viewModelItemBinding = viewModel.getItemBinding();
                    viewModelObservableList = viewModel.getObservableList();
                }
                updateRegistration(1, viewModelObservableList);
            }
        }
        // The 237 check runs only when the type is not 113, so one field read covers both cases.
        if ((dirtyFlags & 0x40) != 0) {
            if (viewModel != null) {
                viewModelDeviceType = viewModel.getDeviceType();
            }
            updateRegistration(0, viewModelDeviceType);
            if (viewModelDeviceType != null) {
                viewModelDeviceTypeGet = viewModelDeviceType.get();
            }
            viewModelDeviceTypeInt237 = ViewDataBinding.safeUnbox(viewModelDeviceTypeGet) == 237;
        }
        if ((dirtyFlags & 0xd) != 0) {
            if (viewModelDeviceTypeInt113) {
                viewModelDeviceTypeInt113Or237 = true;
            } else {
                viewModelDeviceTypeInt113Or237 = viewModelDeviceTypeInt237;
            }
            if ((dirtyFlags & 0xd) != 0) {
                if (viewModelDeviceTypeInt113Or237) {
                    // 0x20 means the 113-or-237 branch applies; 0x10 means the fallback text must
                    // be chosen.
                    dirtyFlags |= 0x20;
                } else {
                    dirtyFlags |= 0x10;
                }
            }
            if ((dirtyFlags & 0x10) != 0) {
                if (viewModelDeviceTypeInt113Or237) {
                    dirtyFlags |= 0x200;
                } else {
                    dirtyFlags |= 0x100;
                }
            }
        }
        // The fallback text id is only computed when the 0x10 bit is set, which happens only when
        // the type is neither 113 nor 237.
        if ((dirtyFlags & 0x10) != 0) {
            if (viewModelDeviceTypeInt113Or237) {
                fallbackTextId = 2131755159;
            } else {
                fallbackTextId = 2131755160;
            }
        }
        if ((dirtyFlags & 0xd) != 0) {
            if (viewModelDeviceTypeInt113Or237) {
                tipTextAndroidViewViewTextViewTextId = 2131755162;
            } else {
                tipTextAndroidViewViewTextViewTextId = fallbackTextId;
            }
        }
        if ((dirtyFlags & 0xd) != 0) {
            mTipText.setText(tipTextAndroidViewViewTextViewTextId);
        }
        // The layout manager is set only on the first pass (bit 0x8), not on every list change.
        if ((dirtyFlags & 0x8) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(list, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xe) != 0) {
            // The list and item binding are passed together, so either one changing rebinds both.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(list, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a rebind is pending, including bits set after the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces all flags with 0x8, so the pass after a full invalidate sets only
                // the layout manager unless a view model change adds 0x4.
                mDirtyFlags = 0x8;
        }
        requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PowerSupplyStrategyViewModel viewModel) {
        // The field is written before the flag so the next pass reads the new view model.
        mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

}
