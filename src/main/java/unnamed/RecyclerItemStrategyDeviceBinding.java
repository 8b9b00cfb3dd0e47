/*
 * Binds a PowerSupplyStrategyItem to an icon and a label. The item's strategyField holds a
 * BatteryStrategy: its port index picks the icon image and its port name fills the label.
 * mDirtyFlags records why a rebind is needed. Bit 0x1 means the observed field changed, 0x2 means
 * a new view model was set, and 0x4 means everything was invalidated. Setters and field callbacks
 * set bits and request a rebind. executeBindings then takes and clears the bits and refreshes both
 * views.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.entity.BatteryStrategy;

public class RecyclerItemStrategyDeviceBinding extends ViewModelImageTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout root;
    private long mDirtyFlags = -1L;

    public RecyclerItemStrategyDeviceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Reached through onFieldChange for local slot 0. Only fieldId 0 sets bit 0x1 and reports
     * true; any other id is ignored.
     */
    private boolean onChangeViewModelEntity(ObservableField<BatteryStrategy> viewModelStrategy, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and leads to another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStrategyPortName = null;
        PowerSupplyStrategyItem viewModel = this.viewModel;
        int viewModelStrategyPortIndex = 0;
        ObservableField<BatteryStrategy> viewModelStrategy = null;
        BatteryStrategy viewModelStrategyGet = null;

        // The mask 0x7 covers all three bits, so any cause of change refreshes both the icon and
        // the label.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                viewModelStrategy = viewModel.strategyField;
            }
            // Registers slot 0 with the current field, or with null when there is no view model.
            // Later set() calls on that field then come back through onFieldChange with
            // localFieldId 0.
            updateRegistration(0, viewModelStrategy);

            if (viewModelStrategy != null) {
                viewModelStrategyGet = viewModelStrategy.get();
            }

            // A null view model, field or strategy leaves the defaults. For example, a null
            // viewModel gives setPortImg(icon, 0) and a null label text.
            if (viewModelStrategyGet != null) {
                viewModelStrategyPortIndex = viewModelStrategyGet.getPortIndex();
                viewModelStrategyPortName = viewModelStrategyGet.getPortName();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageBindingAdapters.setPortImg(this.icon, viewModelStrategyPortIndex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelStrategyPortName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 0x7 mask, so the next executeBindings refreshes everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelEntity((ObservableField<BatteryStrategy>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 22 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false without a change.
        if (22 == variableId) {
            setViewModel((PowerSupplyStrategyItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PowerSupplyStrategyItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is OR-ed in, so bits already pending for an earlier field change are kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    private RecyclerItemStrategyDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
        );
        this.icon.setTag(null);
        // The root RelativeLayout is slot 0 of the bindings array. Its tag, like the icon and
        // label tags, is cleared before setRootTag. invalidateAll comes last so the first pass
        // binds both views.
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
