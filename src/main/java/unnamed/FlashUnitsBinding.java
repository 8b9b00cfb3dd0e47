package unnamed;

import androidx.databinding.DataBindingComponent;
import soldafen.nginx.annularlight.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.entity.FlashUnitsInfo;

/**
 * Data binding class for item_flash_units. A concrete subclass implements setFlashUnitsInfo to
 * push the value into the views.
 */
public abstract class FlashUnitsBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * Read by getFlashUnitsInfo and may be null.
   */
  @Bindable
  protected FlashUnitsInfo mFlashUnitsInfo;

  /**
   * Views are assigned once here and stay the same for the life of the binding.
   */
  protected FlashUnitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.textView = textView;
  }

  public abstract void setFlashUnitsInfo(@Nullable FlashUnitsInfo flashUnitsInfo);

  @Nullable
  public FlashUnitsInfo getFlashUnitsInfo() {
    return mFlashUnitsInfo;
  }

  /**
   * No parent is given, so the root view is created detached and without parent layout params.
   */
  @NonNull
  public static FlashUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FlashUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_flash_units, null, false, bindingComponent);
  }

  @NonNull
  public static FlashUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FlashUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_flash_units, root, attachToRoot, bindingComponent);
  }

  /**
   * The view must be the root of an inflated item_flash_units layout.
   */
  public static FlashUnitsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FlashUnitsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FlashUnitsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.recycler_item_flash_units);
  }
}
