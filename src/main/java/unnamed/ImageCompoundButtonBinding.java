/*
 * Data-binding class for a layout holding an image compound button, an image view and a text view,
 * each exposed as a final field. The static inflate methods create an instance by inflating the
 * layout, and bind wraps a view that is already inflated. The overloads without a component pass
 * DataBindingUtil's default component, and every path uses the same id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.image_compound_button.ImageCompoundButton;

public abstract class ImageCompoundButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageCompoundButton imageButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * Protected, so only subclasses construct it; the caller supplies the three views already found
   * under the root.
   */
  protected ImageCompoundButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageCompoundButton imageButton, ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButton = imageButton;
    this.imageView = imageView;
    this.textView = textView;
  }

  @NonNull
  public static ImageCompoundButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageCompoundButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131493430, root, attachToRoot, component);
  }

  @NonNull
  public static ImageCompoundButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageCompoundButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, the same as the four-argument form with root
    // null and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, 2131493430, null, false, component);
  }

  public static ImageCompoundButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageCompoundButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of creating new views.
    return (ImageCompoundButtonBinding) ViewDataBinding.bind(component, view, 2131493430);
  }
}
