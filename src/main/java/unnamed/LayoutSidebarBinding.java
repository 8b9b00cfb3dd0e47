/*
 * Holds the close icon, the scene list and three text entries of layout_sidebar as final fields,
 * with static factories that inflate that layout or bind an already inflated view. Overloads
 * without a component fill in DataBindingUtil's default component and forward to the deprecated
 * ones, which ask ViewDataBinding for the layout's binding. LayoutSidebarBinding2 supplies the
 * views through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import soldafen.nginx.annularlight.R;

/**
 * Binding base for the layout_sidebar layout, the type its screen holds.
 */
public abstract class LayoutSidebarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvScene;

  @NonNull
  public final TextView tvMyScene;

  @NonNull
  public final TextView tvOfficialWebsite;

  @NonNull
  public final TextView tvPersonalCenter;

  /**
   * The three TextView parameters share one type, so their order here must match what the subclass
   * passes. LayoutSidebarBinding2 depends on it to send slot 3 to tvMyScene, slot 5 to
   * tvOfficialWebsite and slot 2 to tvPersonalCenter.
   */
  protected LayoutSidebarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RecyclerView rvScene, TextView tvMyScene, TextView tvOfficialWebsite,
      TextView tvPersonalCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvScene = rvScene;
    this.tvMyScene = tvMyScene;
    this.tvOfficialWebsite = tvOfficialWebsite;
    this.tvPersonalCenter = tvPersonalCenter;
  }

  @NonNull
  public static LayoutSidebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSidebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is given but attachToRoot is false, root only supplies layout params and the new
    // view stays detached.
    return ViewDataBinding.<LayoutSidebarBinding>inflateInternal(inflater, R.layout.layout_sidebar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSidebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSidebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no root and no attaching, the view comes back detached, without layout params from a
    // parent.
    return ViewDataBinding.<LayoutSidebarBinding>inflateInternal(inflater, R.layout.layout_sidebar, null, false, component);
  }

  public static LayoutSidebarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSidebarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding is built, so the view must come from layout_sidebar.
    return (LayoutSidebarBinding) ViewDataBinding.bind(component, view, R.layout.layout_sidebar);
  }
}
