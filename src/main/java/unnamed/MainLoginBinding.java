/*
 * Connects the login screen's two clickable TextViews to commands on MainLoginViewModel. Within
 * this class only setViewModel and invalidateAll set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock. When either bit is set, it
 * passes the view model's verifyCommand and enterFusionCommand to the click adapter. No observable
 * fields are watched, so onFieldChange never reports a change.
 */
package unnamed;


import androidx.databinding.DataBindingComponent;
import soldafen.nginx.annularlight.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.MainLoginViewModel;

public class MainLoginBinding extends MainLoginActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // imageView2 and logo2_image take slots 3 and 4. With the root at slot 0 and the two text
        // views at slots 1 and 2, mapBindings fills an array of five.
        sViewsWithIds.put(R.id.imageView2, 3);
        sViewsWithIds.put(R.id.logo2_image, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Bit 0x1 means the view model changed and bit 0x2 means a full invalidation. The initial -1
     * sets every bit until the constructor's invalidateAll overwrites it with 0x2.
     */
    private long dirtyFlags = -1;
    public MainLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.enterFusionText.setTag(null);
        this.verifyText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the variable id for viewModel, the same id passed to notifyPropertyChanged. Any
        // other id returns false and leaves the state untouched.
        if (22 == variableId) {
            setViewModel((MainLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainLoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are copied and zeroed inside the lock, a setViewModel during execution
        // sets fresh bits and schedules another pass. Example: the constructor leaves 0x2,
        // setViewModel ORs in 0x1 to give 0x3, and 0x3 & 0x3 is nonzero, so both commands are
        // read.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MainLoginViewModel viewModel = this.viewModel;
        BindingCommand enterFusionCommandOnClickAndroidViewViewOnClickListenerViewModelEnterFusionCommand = null;
        BindingCommand verifyCommandOnClickAndroidViewViewOnClickListenerViewModelVerifyCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model both commands stay null, and null is what reaches the
                // click adapter.
                if (viewModel != null) {
                    // read viewModel.verifyCommand
                    verifyCommandOnClickAndroidViewViewOnClickListenerViewModelVerifyCommand = viewModel.verifyCommand;
                    // read viewModel.enterFusionCommand
                    enterFusionCommandOnClickAndroidViewViewOnClickListenerViewModelEnterFusionCommand = viewModel.enterFusionCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.enterFusionText, enterFusionCommandOnClickAndroidViewViewOnClickListenerViewModelEnterFusionCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.verifyText, verifyCommandOnClickAndroidViewViewOnClickListenerViewModelVerifyCommand, false);
        }
    }

}
