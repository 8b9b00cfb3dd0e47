/*
 * Binding for a layout with a RelativeLayout root. The root and three views are found by id
 * through mapBindings, and the image view, relative layout and recycler view go to the superclass.
 * There are no binding expressions, so executeBindings only clears the dirty flags. The one
 * variable, the view model under id 22, is stored without setting a dirty bit or requesting a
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

import soldafen.nginx.annularlight.viewmodel.RgbFavoritesViewModel;

public class RgbFavoritesBinding extends RgbFavoritesListBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout6;

    static {
        // Each id maps to its slot in the 4-entry array that mapBindings returns; slot 0 holds the
        // root.
        sViewsWithIds.put(2131298195, 1);
        sViewsWithIds.put(2131297440, 2);
        sViewsWithIds.put(2131297094, 3);
    }
    
    public RgbFavoritesBinding(@Nullable DataBindingComponent bindingComponent, 
    @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, 
        sIncludes, sViewsWithIds));
    }

    private RgbFavoritesBinding(DataBindingComponent bindingComponent, View root, 
    Object[] objArr) {
        super(bindingComponent, root, 0
        , (android.widget.ImageView) objArr[3]
        , (android.widget.RelativeLayout) objArr[2]
        , (androidx.recyclerview.widget.RecyclerView) objArr[1]);
        this.rootLayout6 = (android.widget.RelativeLayout) objArr[0];
        this.rootLayout6.setTag(null);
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
            // Bit 2 is the only flag set. hasPendingBindings stays true until the next
            // executeBindings zeroes it.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean isSetOk = true;
        // Any id other than 22 is refused with false and nothing is stored. A value of the wrong
        // type fails the cast with ClassCastException.
        if (22 == variableId) {
        this.setViewModel((RgbFavoritesViewModel) variable);
        } else {isSetOk = false;}
        return isSetOk;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public void setViewModel(@Nullable RgbFavoritesViewModel viewModel) {
        // Only the reference is stored; no expression reads it, so the views stay as they are.
        this.viewModel = viewModel;
    }
}
