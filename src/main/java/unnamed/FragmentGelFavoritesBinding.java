/*
 * Generated binding for a gel favorites layout, handing three mapped views to
 * GelFavoritesBindingBase. It accepts a GelFavoritesViewModel under variable id 22 but only stores
 * it. executeBindings reads no model and updates no view, and only clears the dirty flags.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import soldafen.nginx.annularlight.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.viewmodel.GelFavoritesViewModel;

public class FragmentGelFavoritesBinding extends GelFavoritesBindingBase {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.flash_fav_add_btn, 1);
    // A raw resource id number is used here instead of an R.id constant, and it maps to slot 2.
    sViewsWithIds.put(2131297440, 2);
    sViewsWithIds.put(R.id.favorites_list, 3);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  private long mDirtyFlags;

  public FragmentGelFavoritesBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    // 4 slots means the root plus slots 1 to 3.
    this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentGelFavoritesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots go to the base constructor in the order 3, 2, 1, so each cast must match the view
    // at that slot.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (RelativeLayout) bindings[2]
        , (RecyclerView) bindings[1]
        );
    // Set after super returns, so every bit is set before invalidateAll narrows the flags to 0x2.
    this.mDirtyFlags = -1;
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-invalidate bit, and no other bit is defined.
      this.mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setViewModel(@Nullable GelFavoritesViewModel ViewModel) {
    // Sets no dirty bit and requests no rebind, and executeBindings never reads the stored model.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 22 is the variable id for the view model. Any other id is reported as not handled.
    if (22 == variableId) {
      setViewModel((GelFavoritesViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0;
    }
  }
}
