/*
 * Concrete binding for the pruductdetail_item layout. It finds the root and the image view once,
 * then shows the view model's image source and wires its click command every time bindings run.
 * Setting the viewModel variable marks a dirty bit and asks for a rebind. executeBindings, which
 * ViewDataBinding schedules, clears the flags and pushes the values to the views. A null view
 * model passes null for both the image source and the click command.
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

import android.widget.ImageView;

import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ProductDetailsTextCommand;

/**
 * Binding implementation for the pruductdetail_item layout: one of a product's images, which its view
 * model's command shows large when tapped.
 */
public class ProductDetailItemBinding extends ViewDataBinding {

  /**
   * There are no included layouts, so mapBindings only collects the views tagged in this layout.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Null because the two views this binding keeps are found by their binding tags, not by id.
    sViewsWithIds = null;
  }

  @NonNull
  private final View mboundView0;
  @NonNull
  public final ImageView image;
  @Nullable
  private ProductDetailsTextCommand mViewModel;
  /**
   * Bit 0x1 means rebind everything, and bit 0x2 means the view model changed. Starting at -1 sets
   * every bit. hasPendingBindings only tests for non-zero.
   */
  private long mDirtyFlags = -1L;

  public ProductDetailItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 is the number of tagged views: the root at index 0 and the image at index 1, the order in
    // which the private constructor reads them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ProductDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (View) bindings[0];
    // The tags used to locate these views are cleared once the views are held.
    this.mboundView0.setTag(null);
    this.image = (ImageView) bindings[1];
    this.image.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules the first bind, so the views are set even before a view
    // model arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Every read and write of mDirtyFlags happens under this object's lock, so a variable set and
    // a running bind do not interleave on the flags.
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
    if (BR.viewModel == variableId) {
      // Any non-null value of another type fails this cast. A null is stored, and the next bind
      // then passes null to both adapters.
      mViewModel = (ProductDetailsTextCommand) variable;
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      requestRebind();
      return true;
    }
    // Any other variable id returns false, which tells the caller this layout has no such
    // variable.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registers 0 local fields, so nothing observable is watched, and no change
    // ever triggers a rebind from here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flags are cleared before the view model is read, so a set that arrives during this
      // bind marks the binding dirty again and schedules another pass.
      mDirtyFlags = 0;
    }
    ProductDetailsTextCommand vm = mViewModel;
    ImageBindingAdapters.showImageSrc(image, vm == null ? null : vm.text);
    me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(image, vm == null ? null : vm.command, false);
  }

  @NonNull
  public static ProductDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductDetailItemBinding>inflateInternal(inflater, R.layout.pruductdetail_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProductDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ProductDetailItemBinding>inflateInternal(inflater, R.layout.pruductdetail_item, null, false, component);
  }

  public static ProductDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a pruductdetail_item tree, because the cast assumes the layout id
    // resolves to this class.
    return (ProductDetailItemBinding) ViewDataBinding.bind(component, view, R.layout.pruductdetail_item);
  }
}
