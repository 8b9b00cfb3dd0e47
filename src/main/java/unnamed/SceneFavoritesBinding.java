/*
 * Binding for a layout with a RelativeLayout root. The root and three views are located by id
 * through mapBindings, and the image view, relative layout and recycler view go to the superclass.
 * executeBindings has nothing to bind and only clears the dirty flags. The view model, accepted
 * under variable id 22, is only stored; setting it neither marks anything dirty nor requests a
 * rebind.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.SceneFavoritesViewModel;

public class SceneFavoritesBinding extends SceneFavoritesListBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout7;

    static {
        // Values are slots in the 4-entry array that mapBindings returns, with slot 0 taken by the
        // root.
        sViewsWithIds.put(2131298196, 1);
        sViewsWithIds.put(2131297440, 2);
        sViewsWithIds.put(2131297094, 3);
    }
    
    public SceneFavoritesBinding(@Nullable DataBindingComponent bindingComponent, 
    @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, 
        sIncludes, sViewsWithIds));
    }

    private SceneFavoritesBinding(DataBindingComponent bindingComponent, View root, 
    Object[] objArr) {
        super(bindingComponent, root, 0
        , (android.widget.ImageView) objArr[3]
        , (android.widget.RelativeLayout) objArr[2]
        , (androidx.recyclerview.widget.RecyclerView) objArr[1]);
        this.rootLayout7 = (RelativeLayout) objArr[0];
        this.rootLayout7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag. It keeps hasPendingBindings true until executeBindings runs
            // and clears it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // cannotSet ends up true when the id is 22 and the view model was set, and false for any
        // other id. That value is what the method returns.
        boolean cannotSet = true;
        if (22 == variableId) {
        this.setViewModel((soldafen.nginx.annularlight.viewmodel.SceneFavoritesViewModel) variable);
        } else {cannotSet = false;}
        return cannotSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public void setViewModel(@Nullable SceneFavoritesViewModel viewModel) {
        // Storing the reference changes no view, because no binding expression reads it.
        this.viewModel = viewModel;
    }
}
