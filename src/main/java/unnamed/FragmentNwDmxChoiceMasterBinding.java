/*
 * Binds the fragment_nw_dmx_choice_master layout, which has no variables and no observed fields:
 * the constructor finds five views by id and passes them to the base class, and the other methods
 * only keep the dirty flag in step. executeBindings has nothing to copy into any view, so a rebind
 * just clears the flag and hasPendingBindings turns false.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

/**
 * Binding implementation for the fragment_nw_dmx_choice_master layout (views and variables from BaseDmxChoiceMasterBinding).
 */
public class FragmentNwDmxChoiceMasterBinding extends BaseDmxChoiceMasterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 5 must follow the order of the casts handed to the super constructor; slot 0 is
    // the root, so mapBindings is asked for 6 slots.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.tv_confirm, 3);
    sViewsWithIds.put(R.id.rv_devices, 4);
    sViewsWithIds.put(R.id.loading_view, 5);
  }

  @NonNull
  private final View mboundView0;
  /**
   * Starts at -1 so hasPendingBindings reports true until the first rebind; invalidateAll then
   * narrows it to bit 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentNwDmxChoiceMasterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentNwDmxChoiceMasterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are tracked, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (soldafen.nginx.annularlight.ui.LoadingView) bindings[5]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every id is refused.
    switch (variableId) {
      default:
        return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
