/*
 * Holds the fragment_infinity_reset_guide layout's title bar, its left icon and the guide list as
 * final fields, with no variables to bind. Screens reach the views through these fields. inflate
 * creates the tree and bind wraps an existing one; the short overloads pass DataBindingUtil's
 * default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;

/**
 * Binding base for the fragment_infinity_reset_guide layout, the type its screen holds.
 */
public abstract class InfinityResetGuideBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass passes the views it found: the title layout first, then the icon, then the list.
   */
  protected InfinityResetGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlTitleLayout, ImageView leftIcon, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTitleLayout = rlTitleLayout;
    this.leftIcon = leftIcon;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static InfinityResetGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the returned root stays detached, and root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfinityResetGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InfinityResetGuideBinding>inflateInternal(inflater, R.layout.fragment_infinity_reset_guide, root, attachToRoot, component);
  }

  /**
   * No parent, so root-level layout_ attributes are not applied until the view is added to a
   * container.
   */
  @NonNull
  public static InfinityResetGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfinityResetGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<InfinityResetGuideBinding>inflateInternal(inflater, R.layout.fragment_infinity_reset_guide, null, false, component);
  }

  public static InfinityResetGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component; bind(view) calls it with the default.
   */
  @Deprecated
  public static InfinityResetGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from fragment_infinity_reset_guide; the mapper's binding is cast
    // to this type.
    return (InfinityResetGuideBinding) ViewDataBinding.bind(component, view, R.layout.fragment_infinity_reset_guide);
  }
}
