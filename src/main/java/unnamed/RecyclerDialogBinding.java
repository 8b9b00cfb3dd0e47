/*
 * Typed data-binding class for one layout whose only exposed view is a RecyclerView. Every factory
 * here ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;

/**
 * View binding for R.layout.dialog_gm16_timelapse_favorites exposing its RecyclerView; all inflate and bind
 * variants go through the default DataBindingUtil component.
 */
public abstract class RecyclerDialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The RecyclerView reference is final and stays the same for the binding's lifetime.
   */
  protected RecyclerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static RecyclerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form with the default component. The view gets no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root element's layout params are not resolved against any container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gm16_timelapse_favorites, null, false, component);
  }

  @NonNull
  public static RecyclerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root at once; with false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gm16_timelapse_favorites, root, attachToRoot, component);
  }

  public static RecyclerDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of this layout, since bind picks the binding class
    // by layout id.
    return (RecyclerDialogBinding) ViewDataBinding.bind(component, view, R.layout.dialog_gm16_timelapse_favorites);
  }
}
