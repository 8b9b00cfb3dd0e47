/*
 * Data binding for cart_list_item: the constructor places the root and the title, price, remove
 * and add views by their binding tags, then marks the binding dirty. Setting the viewModel
 * variable stores a CartItemViewModel and asks for a rebind. executeBindings then copies the
 * item's title and price into the text views and hooks the two buttons to the view model's remove
 * and add commands. With no view model, every view gets null.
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

import android.widget.ImageButton;
import android.widget.TextView;

import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;

/**
 * Binding implementation for the cart_list_item layout: a cart line's title and price, and the buttons
 * that take one from it or add one more (its view model's remove and add commands).
 */
public class CartListItemBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Null because these views are found by the binding tags the layout puts on them, not by plain
    // ids.
    sViewsWithIds = null;
  }

  @NonNull
  private final View mboundView0;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView priceText;
  @NonNull
  public final ImageButton removeButton;
  @NonNull
  public final ImageButton addButton;
  @Nullable
  private CartItemViewModel mViewModel;
  /**
   * All bits start set, so the first pass always binds; 0x1 marks a full invalidate and 0x2 a new
   * view model.
   */
  private long mDirtyFlags = -1L;

  public CartListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the root and the four tagged views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private CartListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText = (TextView) bindings[1];
    // Those tags only held the markers that mapBindings read, so each one is cleared once its view
    // is placed.
    this.titleText.setTag(null);
    this.priceText = (TextView) bindings[2];
    this.priceText.setTag(null);
    this.removeButton = (ImageButton) bindings[3];
    this.removeButton.setTag(null);
    this.addButton = (ImageButton) bindings[4];
    this.addButton.setTag(null);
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
    // Only the viewModel id is accepted; any other id returns false, which tells the caller that
    // nothing was set.
    if (BR.viewModel == variableId) {
      // A value of any other type throws ClassCastException here.
      mViewModel = (CartItemViewModel) variable;
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      // requestRebind schedules executeBindings instead of running it now, so several changes are
      // folded into one pass.
      requestRebind();
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are cleared first, under the lock, and the dirty bits are never checked, so every
    // pass rebinds all four views.
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Read once into a local so the whole pass uses a single view model, even if setVariable runs
    // meanwhile.
    CartItemViewModel vm = mViewModel;
    androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, vm == null ? null : vm.cartItem.productTitle);
    // This is string concatenation, so a price of 12.5 reads ¥12.5; with no view model the text is
    // set to null, which empties it.
    androidx.databinding.adapters.TextViewBindingAdapter.setText(priceText, vm == null ? null : "\u00a5" + vm.cartItem.price);
    // With no view model, both buttons are given a null command.
    me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(removeButton, vm == null ? null : vm.removeCommand, false);
    me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(addButton, vm == null ? null : vm.addCommand, false);
  }

  @NonNull
  public static CartListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CartListItemBinding>inflateInternal(inflater, R.layout.cart_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CartListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CartListItemBinding>inflateInternal(inflater, R.layout.cart_list_item, null, false, component);
  }

  public static CartListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CartListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CartListItemBinding) ViewDataBinding.bind(component, view, R.layout.cart_list_item);
  }
}
