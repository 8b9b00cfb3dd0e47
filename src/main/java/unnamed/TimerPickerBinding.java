/*
 * Abstract binding for a layout that combines a chronometer, four wheel pickers, two radio groups,
 * four radio buttons, a switch, a guideline, dividers, and many icons and labels. It keeps one
 * final reference per view, all set by the protected constructor, which a concrete subclass calls
 * with views in parameter order; no bindable variables are declared. The public inflate and bind
 * overloads fill in DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads.
 * Those overloads inflate or bind the layout resource through ViewDataBinding and cast the result
 * to this type.
 */
package unnamed;

import soldafen.nginx.annularlight.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;

import ss.anoop.awesomeswitch.AwesomeSwitch;

public abstract class TimerPickerBinding extends ViewDataBinding {
  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final ConstraintLayout endContainer;

  @NonNull
  public final ConstraintLayout modeContainer;

  @NonNull
  public final ConstraintLayout repeatContainer;

  @NonNull
  public final ConstraintLayout pickerContainer;

  /**
   * Typed as a plain View, as is timeDivider, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ImageView iconUp;

  @NonNull
  public final ImageView iconDown;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ImageView iconTop;

  @NonNull
  public final ImageView iconBottom;

  @NonNull
  public final ImageView timeTipsButton;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final RadioButton radioFirst;

  @NonNull
  public final RadioButton radioSecond;

  @NonNull
  public final RadioButton radioThird;

  @NonNull
  public final RadioButton radioFourth;

  /**
   * Declared apart from the four radio buttons; the binding does not record which buttons belong
   * to which group.
   */
  @NonNull
  public final RadioGroup groupFirst;

  @NonNull
  public final RadioGroup groupSecond;

  /**
   * The only AwesomeSwitch here; its type comes from the third-party switch library imported
   * above.
   */
  @NonNull
  public final AwesomeSwitch awesomeSwitch;

  @NonNull
  public final TextView textLabel1;

  @NonNull
  public final TextView textLabel2;

  @NonNull
  public final TextView textLabel3;

  @NonNull
  public final TextView textLabel4;

  @NonNull
  public final TextView textLabel5;

  @NonNull
  public final TextView textLabel6;

  @NonNull
  public final TextView textLabel7;

  @NonNull
  public final TextView textLabel8;

  @NonNull
  public final TextView textLabel9;

  @NonNull
  public final TextView textLabel10;

  @NonNull
  public final TextView textLabel11;

  @NonNull
  public final TextView textLabel12;

  @NonNull
  public final View timeDivider;

  /**
   * The four wheel pickers come last in the constructor, in the order wheelMinute, wheelSecond,
   * wheelAmPm, wheelHour. A subclass must follow that order, since all four share the WheelPicker
   * type.
   */
  @NonNull
  public final WheelPicker wheelMinute;

  @NonNull
  public final WheelPicker wheelSecond;

  @NonNull
  public final WheelPicker wheelAmPm;

  @NonNull
  public final WheelPicker wheelHour;

  /**
   * Takes 41 views by position, and many share a type: ten ImageViews, twelve TextViews and four
   * WheelPickers. The compiler therefore cannot catch two swapped arguments, and the wrong view
   * would silently land in a field.
   */
  protected TimerPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chronometer chronometer, ConstraintLayout endContainer, ConstraintLayout modeContainer,
      ConstraintLayout repeatContainer, ConstraintLayout pickerContainer, View divider,
      Guideline guideline, ImageView iconLeft, ImageView iconRight, ImageView iconUp,
      ImageView iconDown, ImageView iconStart, ImageView iconEnd, ImageView iconTop,
      ImageView iconBottom, ImageView timeTipsButton, ImageView iconClose, RadioButton radioFirst,
      RadioButton radioSecond, RadioButton radioThird, RadioButton radioFourth, RadioGroup groupFirst,
      RadioGroup groupSecond, AwesomeSwitch awesomeSwitch, TextView textLabel1, TextView textLabel2,
      TextView textLabel3, TextView textLabel4, TextView textLabel5, TextView textLabel6,
      TextView textLabel7, TextView textLabel8, TextView textLabel9, TextView textLabel10,
      TextView textLabel11, TextView textLabel12, View timeDivider, WheelPicker wheelMinute,
      WheelPicker wheelSecond, WheelPicker wheelAmPm, WheelPicker wheelHour) {
    // Hands the component, root and local field count to ViewDataBinding before storing the views.
    super(_bindingComponent, _root, _localFieldCount);
    this.chronometer = chronometer;
    this.endContainer = endContainer;
    this.modeContainer = modeContainer;
    this.repeatContainer = repeatContainer;
    this.pickerContainer = pickerContainer;
    this.divider = divider;
    this.guideline = guideline;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.iconUp = iconUp;
    this.iconDown = iconDown;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.iconTop = iconTop;
    this.iconBottom = iconBottom;
    this.timeTipsButton = timeTipsButton;
    this.iconClose = iconClose;
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.radioThird = radioThird;
    this.radioFourth = radioFourth;
    this.groupFirst = groupFirst;
    this.groupSecond = groupSecond;
    this.awesomeSwitch = awesomeSwitch;
    this.textLabel1 = textLabel1;
    this.textLabel2 = textLabel2;
    this.textLabel3 = textLabel3;
    this.textLabel4 = textLabel4;
    this.textLabel5 = textLabel5;
    this.textLabel6 = textLabel6;
    this.textLabel7 = textLabel7;
    this.textLabel8 = textLabel8;
    this.textLabel9 = textLabel9;
    this.textLabel10 = textLabel10;
    this.textLabel11 = textLabel11;
    this.textLabel12 = textLabel12;
    this.timeDivider = timeDivider;
    this.wheelMinute = wheelMinute;
    this.wheelSecond = wheelSecond;
    this.wheelAmPm = wheelAmPm;
    this.wheelHour = wheelHour;
  }

  /**
   * Adds the result to root when attachToRoot is true; otherwise root, if given, only supplies
   * layout parameters.
   */
  @NonNull
  public static TimerPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached from any parent; the caller attaches the returned root view.
   */
  @NonNull
  public static TimerPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimerPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while R.layout.fragment_er_realtime_video produces a TimerPickerBinding; pointing this
    // at another layout fails at runtime with ClassCastException.
    return (TimerPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_er_realtime_video, root, attachToRoot, component);
  }

  /**
   * Equivalent to the four-argument deprecated overload with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static TimerPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TimerPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_er_realtime_video, null, false, component);
  }

  /**
   * Wraps views already inflated from the layout instead of creating new ones, using the default
   * component.
   */
  public static TimerPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Must name the same layout as the inflate overloads; otherwise bind would return a binding for
   * a different layout or fail the cast.
   */
  @Deprecated
  public static TimerPickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (TimerPickerBinding) ViewDataBinding.bind(component, view, R.layout.fragment_er_realtime_video);
  }
}
