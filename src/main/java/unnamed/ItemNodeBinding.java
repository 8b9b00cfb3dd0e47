/*
 * Binds one item_node row to a NodeItemViewModel. The text shows displayName, the image shows only
 * for a master node, and a click on the root runs changeNodeCommand. setViewModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and, if any is set, writes all three views from the current model.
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
import android.widget.ImageView;
import android.widget.TextView;
import soldafen.nginx.annularlight.viewmodel.NodeItemViewModel;

/**
 * Binding implementation for the item_node layout (views and variables from ItemDetailBinding).
 */
public class ItemNodeBinding extends ItemDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
    // the constructor asks for three slots.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.imageView, 1);
    sViewsWithIds.put(R.id.textView, 2);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public ItemNodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemNodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 marks everything stale, and bit 0x1 (set by setViewModel) marks a new model.
      // executeBindings reacts to either one through the mask 0x3.
      mDirtyFlags = 0x2L;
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
      // Only variable id 22 is accepted, and it goes to setViewModel. Any other id returns false,
      // so the caller knows nothing was set.
      case 22:
        setViewModel((NodeItemViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(@Nullable NodeItemViewModel viewModel) {
    this.mViewModel = viewModel;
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
  protected void executeBindings() {
    long dirtyFlags;
    // The flags are read and cleared under the lock. A setViewModel that lands during binding
    // therefore sets its bit again and causes another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NodeItemViewModel vm = this.mViewModel;
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(textView, vm != null ? vm.displayName.get() : null);
      // Boolean.TRUE.equals treats a null isMaster value like false. The image is VISIBLE only for
      // true, and GONE for false, null or a missing model.
      imageView.setVisibility(vm != null && Boolean.TRUE.equals(vm.isMaster.get()) ? View.VISIBLE : View.GONE);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(mboundView0, vm != null ? vm.changeNodeCommand : null, false);
    }
  }
}
