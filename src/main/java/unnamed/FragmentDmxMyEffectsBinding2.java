/*
 * Concrete binding for fragment_dmx_my_effects: it maps the three views into slots, keeps one
 * observable slot for the view model's isCloudOpen, and in executeBindings flips the list and the
 * empty text between visible and gone. Setting the view model, a change of isCloudOpen and
 * invalidateAll each set one bit of mDirtyFlags (0x2, 0x1, 0x4) and ask for a rebind.
 * executeBindings takes and clears the bits under the lock and then binds.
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
 * Binding implementation for the fragment_dmx_my_effects layout (views and variables from FragmentDmxMyEffectsBinding).
 */
public class FragmentDmxMyEffectsBinding2 extends FragmentDmxMyEffectsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.refreshLayout, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.emptyText, 3);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public FragmentDmxMyEffectsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentDmxMyEffectsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: slot 0, registered in executeBindings for isCloudOpen.
    super(bindingComponent, root, 1
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[3]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the invalidate-all bit, which the 0x7 check in executeBindings treats like any
      // other.
      mDirtyFlags = 0x4L;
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
    switch (variableId) {
      case 22:
        setViewModel((soldafen.nginx.annularlight.dmx.NWDMXMyEffectsViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(@Nullable soldafen.nginx.annularlight.dmx.NWDMXMyEffectsViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // slot 0: the view model's isCloudOpen (whether the list holds effects)
    if (localFieldId == 0 && fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copying then clearing under the lock means a change that arrives during the binding pass
      // sets a bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The list shows while it holds effects (isCloudOpen, as the screen sets it), the empty text while not.
    if ((dirtyFlags & 0x7L) != 0) {
      androidx.databinding.ObservableField<Boolean> hasEffects = viewModel != null ? viewModel.isCloudOpen : null;
      // Moves the slot 0 listener to the current observable, so a later set on it comes back
      // through onFieldChange.
      updateRegistration(0, hasEffects);
      // With no view model, or a field holding null, safeUnbox gives false: the list becomes GONE
      // and the empty text VISIBLE.
      boolean shown = safeUnbox(hasEffects != null ? hasEffects.get() : null);
      recyclerView.setVisibility(shown ? View.VISIBLE : View.GONE);
      emptyText.setVisibility(shown ? View.GONE : View.VISIBLE);
    }
  }
}
