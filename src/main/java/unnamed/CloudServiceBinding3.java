/*
 * Connects the cloud-service screen's views to a CloudServiceViewModel by attaching four click
 * handlers to the view model's commands. The public constructor maps the inflated view tree into a
 * 13-slot array, hands ten slots to the superclass, keeps three of its own and marks everything
 * dirty. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits under the object lock and reattaches the commands. The
 * variable id 22 ties setVariable, setViewModel and the property notification together.
 */
package unnamed;


import androidx.databinding.DataBindingComponent;
import soldafen.nginx.annularlight.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.CloudServiceViewModel;

import ss.anoop.awesomeswitch.AwesomeSwitch;

public class CloudServiceBinding3 extends CloudServiceBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to fixed slots 5–12 of the bindings array. Slots 0–4 have no entry here;
        // they are the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.text_username, 6);
        sViewsWithIds.put(R.id.user_cloud_service, 7);
        sViewsWithIds.put(R.id.asc_switch_to_device, 8);
        sViewsWithIds.put(R.id.text_no_account, 9);
        sViewsWithIds.put(R.id.text_account, 10);
        sViewsWithIds.put(R.id.text_or, 11);
        sViewsWithIds.put(R.id.text_mail, 12);
    }

    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final ImageView mIconView;
    @NonNull
    private final RelativeLayout mHeaderLayout;
    /**
     * Bit 1 means the view model changed and bit 2 means a full invalidate. executeBindings does
     * its work when either bit is set, testing with mask 3.
     */
    private long mDirtyFlags;

    public CloudServiceBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks the library for a 13-element view array. The indices must agree with sViewsWithIds
        // and with the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private CloudServiceBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, so no observable fields are tracked and onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[4]
                , (AwesomeSwitch) bindings[8]
                , (ImageView) bindings[10]
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[12]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
        );
        // Clears the tags of the five views bound in code, slots 0–4, once they have been mapped;
        // imageButton and textView3 are inherited from the superclass.
        this.imageButton.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mIconView = (ImageView) bindings[1];
        this.mIconView.setTag(null);
        this.mHeaderLayout = (RelativeLayout) bindings[3];
        this.mHeaderLayout.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        this.mDirtyFlags = -1L;
        // The -1 set just above is replaced at once: invalidateAll stores 2 and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock. A setViewModel that arrives mid-bind
        // therefore sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CloudServiceViewModel viewModel = this.viewModel;
        BindingCommand viewModelOnClickManualSync = null;
        BindingCommand viewModelOnBackClick = null;
        BindingCommand viewModelOnLoginClick = null;
        // Example: right after construction the flags are 2, and 2 & 3 is nonzero, so the commands
        // are read. With a null view model all three stay null and are still passed on below.
        if ((dirtyFlags & 3L) != 0L) {
            if (viewModel != null) {
                viewModelOnClickManualSync = viewModel.getOnClickManualSync();
                viewModelOnBackClick = viewModel.getOnBackClick();
                viewModelOnLoginClick = viewModel.getOnLoginClick();
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imageButton, viewModelOnClickManualSync, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mIconView, viewModelOnBackClick, false);
            // The header layout reuses the manual-sync command of the image button, so tapping
            // either one triggers the same action.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mHeaderLayout, viewModelOnClickManualSync, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.textView3, viewModelOnLoginClick, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 22 must match the id passed to notifyPropertyChanged in setViewModel. Any other id
        // returns false and leaves the binding unchanged.
        if (22 == variableId) {
            setViewModel((CloudServiceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CloudServiceViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Sets bit 1 under the lock, so a concurrent executeBindings either consumes it now or
            // leaves it for the next pass.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

}
