/*
 * Abstract binding for the dialog_time_length_fps_tip layout, exposing ten of its views as final
 * fields that a subclass fills through the protected constructor. The static inflate and bind
 * methods all go through the library with this layout id and cast the result to this type, so the
 * concrete binding made for the layout must extend this class. The overloads without a component
 * pass DataBindingUtil's default one.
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
import androidx.constraintlayout.widget.Guideline;
import soldafen.nginx.annularlight.R;

/**
 * Binding base for the dialog_time_length_fps_tip layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class FrameRateDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout lyNetworkStatus;

  @NonNull
  public final Guideline gLeft;

  @NonNull
  public final Guideline gRight;

  @NonNull
  public final Guideline g0;

  @NonNull
  public final Guideline g1;

  @NonNull
  public final Guideline g3;

  @NonNull
  public final ImageView imgNetwork;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView buttonPositive;

  @NonNull
  public final TextView buttonNegative;

  /**
   * Views are assigned by parameter position, and several share a type (five Guidelines, three
   * TextViews), so a caller passing them in another order still compiles but swaps fields such as
   * the two buttons.
   */
  protected FrameRateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout lyNetworkStatus,
      Guideline gLeft,
      Guideline gRight,
      Guideline g0,
      Guideline g1,
      Guideline g3,
      ImageView imgNetwork,
      TextView textMessage,
      TextView buttonPositive,
      TextView buttonNegative) {
    // _localFieldCount is handed to the base class unchanged; the subclass decides how many
    // observable fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.lyNetworkStatus = lyNetworkStatus;
    this.gLeft = gLeft;
    this.gRight = gRight;
    this.g0 = g0;
    this.g1 = g1;
    this.g3 = g3;
    this.imgNetwork = imgNetwork;
    this.textMessage = textMessage;
    this.buttonPositive = buttonPositive;
    this.buttonNegative = buttonNegative;
  }

  @NonNull
  public static FrameRateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrameRateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FrameRateDialogBinding>inflateInternal(inflater, R.layout.dialog_time_length_fps_tip, root, attachToRoot, component);
  }

  @NonNull
  public static FrameRateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrameRateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent at all, so the root view gets no layout parameters from a container and stays
    // detached.
    return ViewDataBinding.<FrameRateDialogBinding>inflateInternal(inflater, R.layout.dialog_time_length_fps_tip, null, false, component);
  }

  public static FrameRateDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrameRateDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FrameRateDialogBinding)bind(component, view, R.layout.dialog_time_length_fps_tip);
  }
}
