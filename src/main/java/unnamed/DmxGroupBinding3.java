/*
 * Binds fifteen views of one layout, including three WheelPickers, to a DmxGroupViewModel through
 * ViewDataBinding. Every bind and inflate path ends in ViewDataBinding.bind or inflateInternal
 * with the id 2131493144 and casts the result to this class. Component-free overloads fill in
 * DataBindingUtil.getDefaultComponent(). View references are final and set only in the
 * constructor, while viewModel is the single bindable, changeable piece.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;

import soldafen.nginx.annularlight.viewmodel.DmxGroupViewModel;

public abstract class DmxGroupBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final WheelPicker firstWheelPicker;

  @NonNull
  public final WheelPicker secondWheelPicker;

  @NonNull
  public final WheelPicker thirdWheelPicker;

  @Bindable
  protected DmxGroupViewModel viewModel;

  /**
   * Stores each view argument in its same-named field after the base constructor runs. The seven
   * TextView and three WheelPicker parameters are matched by position, so their order matters.
   */
  protected DmxGroupBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ConstraintLayout contentLayout, ImageButton menuButton,
      TextView titleText, LinearLayout headerLayout, TextView firstText, TextView secondText,
      TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText,
      TextView seventhText, WheelPicker firstWheelPicker, WheelPicker secondWheelPicker,
      WheelPicker thirdWheelPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.menuButton = menuButton;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.firstWheelPicker = firstWheelPicker;
    this.secondWheelPicker = secondWheelPicker;
    this.thirdWheelPicker = thirdWheelPicker;
  }

  /**
   * Left abstract for the concrete binding; null is an accepted argument.
   */
  public abstract void setViewModel(@Nullable DmxGroupViewModel viewModel);

  @Nullable
  public DmxGroupViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Shortcut for the deprecated overload with the default component.
   */
  public static DmxGroupBinding3 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view; the cast fails with ClassCastException if the returned binding is not
   * a DmxGroupBinding3.
   */
  @Deprecated
  public static DmxGroupBinding3 bind(@NonNull View view, @Nullable Object component) {
    return (DmxGroupBinding3) ViewDataBinding.bind(component, view, 2131493144);
  }

  /**
   * Keeps root and attachToRoot and adds the default component.
   */
  @NonNull
  public static DmxGroupBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Target of the three-argument overload; inflates with the same id as bind.
   */
  @Deprecated
  @NonNull
  public static DmxGroupBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (DmxGroupBinding3)inflateInternal(inflater, 2131493144, root, attachToRoot, component);
  }

  /**
   * No-parent shortcut that ends in inflateInternal with a null root.
   */
  @NonNull
  public static DmxGroupBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null root and attachToRoot false give a view that is not added to any parent.
   */
  @Deprecated
  @NonNull
  public static DmxGroupBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DmxGroupBinding3)inflateInternal(inflater, 2131493144, null, false, component);
  }
}
