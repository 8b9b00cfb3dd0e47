/*
 * Binding base for the bottom_sheet_scene_more_for_demo sheet. It holds three views: a
 * MaterialDivider under the field name addScene, and two TextViews for close and hide demo. The
 * layout declares no variables, so the concrete subclass only passes views. Every inflate and bind
 * overload lands on ViewDataBinding with this one layout id.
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

import soldafen.nginx.annularlight.R;
import android.util.SparseIntArray;
import android.widget.LinearLayout;
import soldafen.nginx.annularlight.R;

/**
 * Binding base for the bottom_sheet_scene_more_for_demo layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class BaseDataBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.divider.MaterialDivider addScene;

  @NonNull
  public final android.widget.TextView closeButton;

  @NonNull
  public final android.widget.TextView hideDemoButton;

  /**
   * The three views arrive in this order from the concrete subclass. They are final and set only
   * here.
   */
  protected BaseDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.divider.MaterialDivider addScene,
      android.widget.TextView closeButton,
      android.widget.TextView hideDemoButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addScene = addScene;
    this.closeButton = closeButton;
    this.hideDemoButton = hideDemoButton;
  }

  @NonNull
  public static BaseDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the sheet's tree is added to root at once; otherwise root only
    // lends layout params.
    return ViewDataBinding.<BaseDataBinding>inflateInternal(inflater, R.layout.bottom_sheet_scene_more_for_demo, root, attachToRoot, component);
  }

  @NonNull
  public static BaseDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and leaves attaching to the caller, such as a bottom sheet that sets
    // it as its content.
    return ViewDataBinding.<BaseDataBinding>inflateInternal(inflater, R.layout.bottom_sheet_scene_more_for_demo, null, false, component);
  }

  public static BaseDataBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's static bind(Object, View, int), not to the overload above, so
    // it does not call itself.
    return (BaseDataBinding)bind(component, view, R.layout.bottom_sheet_scene_more_for_demo);
  }
}
