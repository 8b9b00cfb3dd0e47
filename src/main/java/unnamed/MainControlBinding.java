/*
 * Data binding for the main control screen that wires five views to click commands taken from a
 * PSMainControlViewModel. setViewModel or invalidateAll sets a dirty bit and requests a rebind.
 * executeBindings then snapshots the bits, reads the commands and hands each one to the click
 * adapter. No observable fields are registered, so only a new view model or a full invalidation
 * refreshes the handlers.
 */
package unnamed;


import androidx.databinding.DataBindingComponent;
import soldafen.nginx.annularlight.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import soldafen.nginx.annularlight.ui.CustomScrollViewPager;
import soldafen.nginx.annularlight.viewmodel.PSMainControlViewModel;

public class MainControlBinding extends MainControlBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids of views without expressions and their slots in the mapBindings array; slots 1 to 5 are
     * absent here and are found by layout tag instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_plus, 6);
        sViewsWithIds.put(R.id.img_fans, 7);
        sViewsWithIds.put(R.id.tx_tgl_group, 8);
        sViewsWithIds.put(R.id.tx_tgl_dev, 9);
        sViewsWithIds.put(R.id.tab, 10);
        sViewsWithIds.put(R.id.tv_bg_count, 11);
        sViewsWithIds.put(R.id.ly_control, 12);
        sViewsWithIds.put(R.id.tv_cust_effect, 13);
    }

    // bit 0: view model, bit 1: first bind
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootView;

    public MainControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0, the tagged views at 1 to 5, and the table entries up to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private MainControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageButton) bindings[7]
                , (ImageView) bindings[1]
                , (ImageButton) bindings[9]
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[12]
                , (RelativeLayout) bindings[6]
                , (TextView) bindings[8]
                , (TabLayout) bindings[10]
                , (TextView) bindings[13]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (CustomScrollViewPager) bindings[11]
        );
        // initialize components
        this.imgPower.setTag(null);
        this.imgCustEffect.setTag(null);
        this.imgCam.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.tvText.setTag(null);
        this.tvLight.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a setViewModel arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PSMainControlViewModel vm = mViewModel;
        BindingCommand vmOnCustEffectClick = null;
        BindingCommand vmOnPowerClick = null;
        BindingCommand vmOnTextClick = null;
        BindingCommand vmOnLightClick = null;
        BindingCommand vmOnCamClick = null;

        // 0x3 fires on a new view model or on the first bind; a null view model leaves all five
        // commands null, and they are bound as null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (vm != null) {
                // Command fields do not follow view order: effectCommand3 drives the custom-effect
                // image and effectCommand1 drives the text label.
                vmOnCustEffectClick = vm.effectCommand3;
                vmOnPowerClick = vm.powerCommand;
                vmOnTextClick = vm.effectCommand1;
                vmOnLightClick = vm.effectCommand2;
                vmOnCamClick = vm.effectCommand4;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imgPower, vmOnPowerClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imgCustEffect, vmOnCustEffectClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imgCam, vmOnCamClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvText, vmOnTextClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvLight, vmOnLightClick, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing works here because bit 1 alone still passes the 0x3 mask
            // and rebinds every click handler.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PSMainControlViewModel ViewModel) {
        // The field is written before the flag, so the pass triggered by requestRebind reads the
        // new model; 22 is the same id that setVariable accepts.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 22 is accepted; any other id returns false and leaves the binding unchanged.
        if (22 == variableId) {
            setViewModel((PSMainControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
