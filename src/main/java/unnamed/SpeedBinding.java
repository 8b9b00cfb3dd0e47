/*
 * Data-binding class for the speed_layout layout, exposing two image views, a RelativeLayout
 * container and a title text. Every static bind or inflate overload ends in a ViewDataBinding call
 * made with the speed_layout id, and the result is cast to SpeedBinding. The overloads without a
 * component argument supply DataBindingUtil's default component.
 */
package unnamed;

import soldafen.nginx.annularlight.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SpeedBinding extends ViewDataBinding {

  @NonNull public final ImageView leftImage;
  @NonNull public final ImageView rightImage;
  @NonNull public final RelativeLayout container;
  @NonNull public final TextView titleText;
  
  /**
   * The four views arrive already located in the inflated hierarchy and are kept in final fields.
   * The first three arguments go unchanged to ViewDataBinding.
   */
  protected SpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, ImageView rightImage, RelativeLayout container, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.container = container;
    this.titleText = titleText;
  }

  public static SpeedBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from speed_layout; a view from another layout does not
   * yield a SpeedBinding.
   */
  @Deprecated
  public static SpeedBinding bind(@NonNull View view, @Nullable Object component) {
    return (SpeedBinding) ViewDataBinding.bind(component, view, R.layout.speed_layout);
  }

  @Deprecated
  @NonNull
  public static SpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SpeedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.speed_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached and its
    // layout_ attributes have no parent to take effect in.
    return (SpeedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.speed_layout, null, false, component);
  }
}
