/*
 * Data-binding base for a layout with a title row, a back button, three option rows, three images,
 * four relative layouts and four texts, plus a bindable view model. The inflate and bind overloads
 * that take no component fill in DataBindingUtil's default component. They then reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, all with one shared numeric id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.FlashTypeViewModel;

public abstract class FragmentFlashTypeBinding extends ViewDataBinding {
  /**
   * These five fields are declared first but arrive as the last five constructor arguments. Their
   * fully qualified types are the same RelativeLayout and ImageView classes as the imported ones.
   */
  @NonNull
  public final android.widget.RelativeLayout rlTitle;
  @NonNull
  public final android.widget.ImageView backButton;
  @NonNull
  public final android.widget.RelativeLayout optionOne;
  @NonNull
  public final android.widget.RelativeLayout optionTwo;
  @NonNull
  public final android.widget.RelativeLayout optionThree;
  @NonNull
  public final ImageView firstOptionImage;

  @NonNull
  public final ImageView secondOptionImage;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final RelativeLayout layout3;

  @NonNull
  public final RelativeLayout layout4;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  /**
   * Returned by getViewModel; null until a subclass assigns it through its setViewModel.
   */
  @Bindable
  protected FlashTypeViewModel viewModel;

  /**
   * Arguments bind by position, not by name. The images, layouts and texts come first, then
   * rlTitle, backButton and optionOne to optionThree, so a caller that follows field order would
   * swap views of the same type without any compile error.
   */
  protected FragmentFlashTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstOptionImage, ImageView secondOptionImage, ImageView imageView3, RelativeLayout layout1,
      RelativeLayout layout2, RelativeLayout layout3, RelativeLayout layout4, TextView text1,
      TextView text2, TextView text3, TextView text4, android.widget.RelativeLayout rlTitle, android.widget.ImageView backButton, android.widget.RelativeLayout optionOne, android.widget.RelativeLayout optionTwo, android.widget.RelativeLayout optionThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTitle = rlTitle;
    this.backButton = backButton;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.firstOptionImage = firstOptionImage;
    this.secondOptionImage = secondOptionImage;
    this.imageView3 = imageView3;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  public abstract void setViewModel(@Nullable FlashTypeViewModel viewModel);

  @Nullable
  public FlashTypeViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentFlashTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default binding component. The layout is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFlashTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlashTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same constant is used here, in the other inflate overload and in bind; a change must
    // touch all three.
    return ViewDataBinding.inflateInternal(inflater, 2131492931, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFlashTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131492931, root, attachToRoot, component);
  }

  public static FragmentFlashTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlashTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from the layout that the shared constant names.
    return (FragmentFlashTypeBinding) ViewDataBinding.bind(component, view, 2131492931);
  }
}
