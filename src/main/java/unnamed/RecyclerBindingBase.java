/*
 * Declares the binding type for the fragment_er_timelapse_favorites layout and exposes its
 * RecyclerView as a final field, set once by the implementation's constructor. Static inflate and
 * bind factories build a new binding or attach one to an existing view. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding to inflate the layout resource or to bind the view.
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

/**
 * Binding base for the fragment_er_timelapse_favorites layout, the type its screen holds.
 */
public abstract class RecyclerBindingBase extends ViewDataBinding {
  /**
   * Taken from the mapped binding for the layout's recycler_view id and never reassigned after
   * construction.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected RecyclerBindingBase(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static RecyclerBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root at once or only takes its
    // layout params from it.
    return ViewDataBinding.<RecyclerBindingBase>inflateInternal(inflater, R.layout.fragment_er_timelapse_favorites, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RecyclerBindingBase>inflateInternal(inflater, R.layout.fragment_er_timelapse_favorites, null, false, component);
  }

  public static RecyclerBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The generic result is cast, so view must be the root of this layout.
    return (RecyclerBindingBase) bind(component, view, R.layout.fragment_er_timelapse_favorites);
  }
}
