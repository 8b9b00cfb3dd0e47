/*
 * The data binding runtime builds the concrete subclass for activity_batch_control. That subclass
 * finds every view with an id and passes it to the protected constructor, so the public fields are
 * set once and never change. inflate inflates the layout and returns its binding, and bind wraps a
 * view tree already inflated from it. The overloads without a component use DataBindingUtil's
 * default component. The deprecated ones take a component directly.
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
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.ui.view.MaskLayer;
import ss.anoop.awesomeswitch.AwesomeSwitch;

/**
 * Binding base for the activity_batch_control layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class ControlBindingBase extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout view4;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaskLayer maskView;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final AwesomeSwitch batchSwitch;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView view5;

  @NonNull
  public final TextView view2;

  /**
   * _root is the layout's root view, and _localFieldCount is how many observable fields the
   * implementation watches.
   */
  protected ControlBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout view4,
      ImageView back,
      MaskLayer maskView,
      RecyclerView deviceList,
      AwesomeSwitch batchSwitch,
      ConstraintLayout toolbar,
      TextView view5,
      TextView view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view4 = view4;
    this.back = back;
    this.maskView = maskView;
    this.deviceList = deviceList;
    this.batchSwitch = batchSwitch;
    this.toolbar = toolbar;
    this.view5 = view5;
    this.view2 = view2;
  }

  @NonNull
  public static ControlBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControlBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the binding for this layout id. With attachToRoot false, the root only
    // supplies layout params and the view is not added to it.
    return ViewDataBinding.<ControlBindingBase>inflateInternal(inflater, R.layout.activity_batch_control, root, attachToRoot, component);
  }

  @NonNull
  public static ControlBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControlBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflater ignores the root view's layout_ attributes until the view is
    // added somewhere.
    return ViewDataBinding.<ControlBindingBase>inflateInternal(inflater, R.layout.activity_batch_control, null, false, component);
  }

  public static ControlBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ControlBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_batch_control layout. The cast holds
    // because the layout id selects this binding's implementation.
    return (ControlBindingBase)bind(component, view, R.layout.activity_batch_control);
  }
}
