/*
 * Abstract data-binding class holding four final views, two icons, a RelativeLayout container and
 * a label, plus a mutable rlTitleLayout field. A subclass's constructor supplies the four views in
 * order. The static inflate and bind methods route to ViewDataBinding with one shared layout
 * constant and cast the result to this type.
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
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final RelativeLayout itemContainer;

  @NonNull
  public final TextView labelText;

  /** The reset guide page's title bar (fragment_infinity_reset_guide_show); its binding sets it. */
  public View rlTitleLayout;

  /**
   * Passes component, root and field count to ViewDataBinding, then stores the four views;
   * rlTitleLayout is neither a parameter nor looked up, so it stays null after construction.
   */
  protected ItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, RelativeLayout itemContainer, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.itemContainer = itemContainer;
    this.labelText = labelText;
  }

  @NonNull
  public static ItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // 2131493176 is also used by the other inflate overload and by bind; all three must match for
    // inflated and bound views to yield the same binding class.
    return (ItemBinding2)ViewDataBinding.inflateInternal(inflater, 2131493176, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemBinding2)ViewDataBinding.inflateInternal(inflater, 2131493176, null, false, component);
  }

  public static ItemBinding2 bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view with the given component; a view whose binding is not an ItemBinding2
    // makes the cast throw ClassCastException.
    return (ItemBinding2) ViewDataBinding.bind(component, view, 2131493176);
  }
}
