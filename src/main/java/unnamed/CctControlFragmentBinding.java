/*
 * Holds direct references to the views of one inflated control layout plus a bindable view-model
 * slot. It also offers static factories that either inflate that layout or wrap an already
 * inflated view. Each factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * one fixed layout id, and the data-binding runtime then builds a concrete subclass that calls the
 * protected constructor with the views it found. Callers reach views through the public final
 * fields and assign the model through setViewModel, which the subclass implements. The short
 * overloads supply DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.ui.GetIntView;
import soldafen.nginx.annularlight.ui.view.SelectableTextView;
import soldafen.nginx.annularlight.viewmodel.CctContrlViewModel;

/**
 * Abstract so that the concrete binding decides how mViewModel is stored and how bindings run;
 * this type only fixes the view fields and the factory entry points.
 */
public abstract class CctControlFragmentBinding extends ViewDataBinding {

  /**
   * Every view field is final and assigned once in the constructor, so an instance is tied to the
   * one view tree it was created from; inflating again yields a new instance.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton forwardButton;

  @NonNull
  public final ImageButton powerButton;

  @NonNull
  public final ImageButton modeButton;

  @NonNull
  public final ImageButton presetButton;

  @NonNull
  public final ImageButton saveButton;

  @NonNull
  public final ImageButton resetButton;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout topPanel;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final LinearLayout sliderPanel;

  @NonNull
  public final GetIntView leftInput;

  @NonNull
  public final GetIntView rightInput;

  @NonNull
  public final LinearLayout rowContainer1;

  @NonNull
  public final LinearLayout rowContainer2;

  @NonNull
  public final LinearLayout rowContainer3;

  @NonNull
  public final LinearLayout rowContainer4;

  @NonNull
  public final LinearLayout rowContainer5;

  @NonNull
  public final LinearLayout rowContainer6;

  @NonNull
  public final LinearLayout rowContainer7;

  @NonNull
  public final LinearLayout rowContainer8;

  @NonNull
  public final LinearLayout rowContainer9;

  @NonNull
  public final LinearLayout rowContainer10;

  @NonNull
  public final LinearLayout rowContainer11;

  @NonNull
  public final RadioButton modeRadio1;

  @NonNull
  public final RadioButton modeRadio2;

  @NonNull
  public final RadioButton modeRadio3;

  @NonNull
  public final RadioButton modeRadio4;

  @NonNull
  public final RadioButton modeRadio5;

  @NonNull
  public final RadioButton modeRadio6;

  @NonNull
  public final RadioButton modeRadio7;

  @NonNull
  public final RadioGroup modeGroup;

  @NonNull
  public final RadioGroup typeGroup;

  @NonNull
  public final RelativeLayout pageContainer1;

  @NonNull
  public final RelativeLayout pageContainer2;

  @NonNull
  public final RelativeLayout pageContainer3;

  @NonNull
  public final RelativeLayout pageContainer4;

  @NonNull
  public final AppCompatSeekBar brightnessSeekBar;

  @NonNull
  public final SeekBar redSeekBar;

  @NonNull
  public final SeekBar greenSeekBar;

  @NonNull
  public final SeekBar blueSeekBar;

  @NonNull
  public final SelectableTextView leftValueText;

  @NonNull
  public final SelectableTextView rightValueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText1;

  @NonNull
  public final TextView valueText2;

  @NonNull
  public final TextView valueText3;

  @NonNull
  public final TextView valueText4;

  @NonNull
  public final TextView valueText5;

  @NonNull
  public final TextView valueText6;

  @NonNull
  public final TextView valueText7;

  @NonNull
  public final TextView valueText8;

  @NonNull
  public final TextView valueText9;

  @NonNull
  public final TextView valueText10;

  @Bindable
  protected CctContrlViewModel mViewModel;

  /**
   * Views are matched to fields purely by position, and many parameters share a type (eleven
   * LinearLayouts, eleven plain TextViews), so reordering the list without changing the subclass's
   * call would still compile but put views in the wrong fields.
   */
  protected CctControlFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ImageButton forwardButton, ImageButton powerButton,
      ImageButton modeButton, ImageButton presetButton, ImageButton saveButton,
      ImageButton resetButton, ImageButton menuButton, TextView titleText,
      ConstraintLayout topPanel, ConstraintLayout bottomPanel, LinearLayout sliderPanel,
      GetIntView leftInput, GetIntView rightInput, LinearLayout rowContainer1,
      LinearLayout rowContainer2, LinearLayout rowContainer3, LinearLayout rowContainer4,
      LinearLayout rowContainer5, LinearLayout rowContainer6, LinearLayout rowContainer7,
      LinearLayout rowContainer8, LinearLayout rowContainer9, LinearLayout rowContainer10,
      LinearLayout rowContainer11, RadioButton modeRadio1, RadioButton modeRadio2,
      RadioButton modeRadio3, RadioButton modeRadio4, RadioButton modeRadio5,
      RadioButton modeRadio6, RadioButton modeRadio7, RadioGroup modeGroup, RadioGroup typeGroup,
      RelativeLayout pageContainer1, RelativeLayout pageContainer2, RelativeLayout pageContainer3,
      RelativeLayout pageContainer4, AppCompatSeekBar brightnessSeekBar, SeekBar redSeekBar,
      SeekBar greenSeekBar, SeekBar blueSeekBar, SelectableTextView leftValueText,
      SelectableTextView rightValueText, TextView labelText, TextView valueText1, TextView valueText2,
      TextView valueText3, TextView valueText4, TextView valueText5, TextView valueText6,
      TextView valueText7, TextView valueText8, TextView valueText9, TextView valueText10) {
    // _localFieldCount tells the base class how many observable slots this binding may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.forwardButton = forwardButton;
    this.powerButton = powerButton;
    this.modeButton = modeButton;
    this.presetButton = presetButton;
    this.saveButton = saveButton;
    this.resetButton = resetButton;
    this.menuButton = menuButton;
    this.titleText = titleText;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.sliderPanel = sliderPanel;
    this.leftInput = leftInput;
    this.rightInput = rightInput;
    this.rowContainer1 = rowContainer1;
    this.rowContainer2 = rowContainer2;
    this.rowContainer3 = rowContainer3;
    this.rowContainer4 = rowContainer4;
    this.rowContainer5 = rowContainer5;
    this.rowContainer6 = rowContainer6;
    this.rowContainer7 = rowContainer7;
    this.rowContainer8 = rowContainer8;
    this.rowContainer9 = rowContainer9;
    this.rowContainer10 = rowContainer10;
    this.rowContainer11 = rowContainer11;
    this.modeRadio1 = modeRadio1;
    this.modeRadio2 = modeRadio2;
    this.modeRadio3 = modeRadio3;
    this.modeRadio4 = modeRadio4;
    this.modeRadio5 = modeRadio5;
    this.modeRadio6 = modeRadio6;
    this.modeRadio7 = modeRadio7;
    this.modeGroup = modeGroup;
    this.typeGroup = typeGroup;
    this.pageContainer1 = pageContainer1;
    this.pageContainer2 = pageContainer2;
    this.pageContainer3 = pageContainer3;
    this.pageContainer4 = pageContainer4;
    this.brightnessSeekBar = brightnessSeekBar;
    this.redSeekBar = redSeekBar;
    this.greenSeekBar = greenSeekBar;
    this.blueSeekBar = blueSeekBar;
    this.leftValueText = leftValueText;
    this.rightValueText = rightValueText;
    this.labelText = labelText;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.valueText3 = valueText3;
    this.valueText4 = valueText4;
    this.valueText5 = valueText5;
    this.valueText6 = valueText6;
    this.valueText7 = valueText7;
    this.valueText8 = valueText8;
    this.valueText9 = valueText9;
    this.valueText10 = valueText10;
  }

  /**
   * Left to the concrete binding; getViewModel only reflects what that implementation stores in
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable CctContrlViewModel viewModel);

  /**
   * Returns the last stored model, or null when none has been assigned.
   */
  @Nullable
  public CctContrlViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies the process-wide default binding component and delegates, so both overloads share one
   * inflation path.
   */
  @NonNull
  public static CctControlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only lends
   * layout parameters. The cast relies on the runtime mapping this layout id to a subclass of this
   * type.
   */
  @Deprecated
  @NonNull
  public static CctControlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout id literal appears in every inflate and bind overload here, and all of them
    // must agree for the cast to hold.
    return (CctControlFragmentBinding)ViewDataBinding.inflateInternal(inflater, 2131493121, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout parameters until it is
   * added somewhere.
   */
  @NonNull
  public static CctControlFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CctControlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and attachToRoot false.
    return (CctControlFragmentBinding)ViewDataBinding.inflateInternal(inflater, 2131493121, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static CctControlFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CctControlFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the same layout id, so the view must come from this layout for the
    // cast to succeed.
    return (CctControlFragmentBinding) ViewDataBinding.bind(component, view, 2131493121);
  }
}
