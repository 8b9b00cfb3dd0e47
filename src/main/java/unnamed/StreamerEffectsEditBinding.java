/*
 * Gives typed access to the streamer effects edit screen's title bar, back and done buttons and
 * device list, for fragment_streamer_effects_edit. The constructor looks each view up by id under
 * the root instead of receiving it from the implementation, so the implementation passes only the
 * binding component, the root and the field count. The static inflate and bind helpers create or
 * attach the binding, and the overloads without a component fall back to DataBindingUtil's default
 * component.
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
 * Binding base for the fragment_streamer_effects_edit layout, the type its screen holds.
 */
public abstract class StreamerEffectsEditBinding extends ViewDataBinding {
  /** Its views, found by their ids (its implementation passes none). */
  @NonNull
  public final View titleBar, backButton, doneButton;

  /**
   * It is declared as RecyclerView so an adapter and item decorations can be set without a cast.
   * Like the other lookups, it is null when no view under the root has that id.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDevices;

  protected StreamerEffectsEditBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = _root.findViewById(R.id.titleBar);
    this.backButton = _root.findViewById(R.id.backButton);
    this.doneButton = _root.findViewById(R.id.doneButton);
    this.rvDevices = _root.findViewById(R.id.rvDevices);
  }

  @NonNull
  public static StreamerEffectsEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This passes DataBindingUtil's default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StreamerEffectsEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StreamerEffectsEditBinding>inflateInternal(inflater, R.layout.fragment_streamer_effects_edit, root, attachToRoot, component);
  }

  @NonNull
  public static StreamerEffectsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StreamerEffectsEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This inflates without a parent and unattached, so layout parameters from a container apply
    // only once the view is added to one.
    return ViewDataBinding.<StreamerEffectsEditBinding>inflateInternal(inflater, R.layout.fragment_streamer_effects_edit, null, false, component);
  }

  public static StreamerEffectsEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StreamerEffectsEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this binding type for the view.
    return (StreamerEffectsEditBinding) ViewDataBinding.bind(component, view, R.layout.fragment_streamer_effects_edit);
  }
}
