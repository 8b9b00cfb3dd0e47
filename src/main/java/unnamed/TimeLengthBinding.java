/*
 * Gives typed access to the views of the activity_time_length layout: three radio buttons in a
 * group, a three-level wheel picker, text views, a close image and a confirm button. Instances
 * come only from the static inflate and bind methods, all tied to that layout id. The overloads
 * without a component pass DataBindingUtil's default component. Unlike a binding that carries a
 * view model, this one holds only view references.
 */
package unnamed;

import soldafen.nginx.annularlight.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.er1.ThreeLevelWheelView;

public abstract class TimeLengthBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RadioButton radioFirst;

  @NonNull
  public final RadioButton radioSecond;

  @NonNull
  public final RadioButton radioThird;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  /**
   * The wheel picker the layout must contain; like every field here it is final and expected
   * non-null.
   */
  @NonNull
  public final ThreeLevelWheelView wheelView;

  /**
   * Each view argument is stored in its matching final field. Because every field is marked
   * NonNull, the layout has to supply all eleven views.
   */
  protected TimeLengthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, ConstraintLayout rootLayout, ImageView closeImage,
      RadioButton radioFirst, RadioButton radioSecond, RadioButton radioThird,
      RadioGroup radioGroup, TextView titleText, TextView subtitleText, TextView hintText,
      ThreeLevelWheelView wheelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.rootLayout = rootLayout;
    this.closeImage = closeImage;
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.radioThird = radioThird;
    this.radioGroup = radioGroup;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.wheelView = wheelView;
  }

  @NonNull
  public static TimeLengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root. Passing a null root skips the
    // parent's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimeLengthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimeLengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here with R.layout.activity_time_length, so they return views of that
    // one layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_time_length, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TimeLengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_time_length, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_time_length layout, or the binding returned
   * will not match this type.
   */
  public static TimeLengthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimeLengthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is a TimeLengthBinding.
    return (TimeLengthBinding) ViewDataBinding.bind(component, view, R.layout.activity_time_length);
  }
}
