/*
 * Data-binding class for the recycler_item_scene layout. Every static bind and inflate overload
 * ends in a ViewDataBinding call made with that layout id, and the result is cast to
 * ConstraintBinding. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads that take one. The six view fields are therefore only as
 * valid as the layout the view came from.
 */
package unnamed;

import soldafen.nginx.annularlight.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.recycler_item_scene. It exposes the root ConstraintLayout, an icon and four
 * text views, all set once in the constructor.
 */
public abstract class ConstraintBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final TextView primaryText;
  @NonNull
  public final TextView secondaryText;
  @NonNull
  public final TextView tertiaryText;
  @NonNull
  public final TextView actionText;

  /**
   * The first three arguments go unchanged to ViewDataBinding. The six views arrive already
   * located in the inflated hierarchy and are kept in final fields, so the same binding always
   * refers to the same view objects.
   */
  protected ConstraintBinding(
          Object _bindingComponent,
          View _root,
          int _localFieldCount,
          ConstraintLayout root,
          ImageView icon,
          TextView primaryText,
          TextView secondaryText,
          TextView tertiaryText,
          TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.icon = icon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.actionText = actionText;
  }


  /**
   * Used when the view was inflated elsewhere, for example by a plain LayoutInflater call; the
   * cast rule on the two-argument overload applies here too.
   */
  public static ConstraintBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }


  @NonNull
  public static ConstraintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }


  /**
   * With a non-null root and attachToRoot false, root only supplies layout parameters for the new
   * view and the caller attaches it. With attachToRoot true, the view is added to root at once.
   */
  @NonNull
  public static ConstraintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConstraintBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from recycler_item_scene. A view from another layout yields a
    // different binding type and the cast throws.
    return (ConstraintBinding) ViewDataBinding.bind(component, view, R.layout.recycler_item_scene);
  }

  @Deprecated
  @NonNull
  public static ConstraintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ConstraintBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_scene, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ConstraintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root view is returned detached and its
    // layout_ attributes have no parent to take effect in.
    return (ConstraintBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_scene, null, false, component);
  }
}
