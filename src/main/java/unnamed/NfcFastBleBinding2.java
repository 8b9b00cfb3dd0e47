/*
 * Concrete binding for a layout whose only mapped view is its root, so there is nothing to push to
 * views. It stores a view model when one is given, but executeBindings only clears the dirty
 * flags.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.nfc.NfcFastBleViewModel;

public class NfcFastBleBinding2 extends NfcFastBleBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views with ids only are mapped, so mapBindings fills just the root slot.
        sViewsWithIds = null;
    }
    @NonNull
    private final RelativeLayout mRoot;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flags; no view reads the model, so no values are copied.
            mDirtyFlags = 0;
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        boolean hasVariabledSet = true;
        // 22 is the view model variable id; any other id returns false.
        if (22 == variableId) {
            setViewModel((NfcFastBleViewModel) variable);
            hasVariabledSet = variableSet;
        }
        else {
            hasVariabledSet = false;
        }
        return hasVariabledSet;
    }

    @Override
    public void setViewModel(@Nullable NfcFastBleViewModel ViewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind.
        viewModel = ViewModel;
    }

    public NfcFastBleBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A one-slot array: slot 0 is the root RelativeLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private NfcFastBleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Sets the flags to 2 and requests a rebind, which only clears them again.
        invalidateAll();
    }
    private long mDirtyFlags = -1L;
}
