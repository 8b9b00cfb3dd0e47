/*
 * Exposes the twenty views of dialog_diy_color_edit as public final fields, so the color dialog
 * can wire them without lookups. The fields cover hue and saturation controls, a radio group with
 * two mode buttons, a DIYColorBlockView, a single color view and three texts. A concrete subclass
 * maps the tree and passes the views by position to the protected constructor, which stores each
 * one once. The static inflate and bind overloads return this base type to callers.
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
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.DIYColorBlockView;

/**
 * Binding base for the dialog_diy_color_edit layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class DiyColorBindingBase extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout hueLayout;

  @NonNull
  public final ConstraintLayout saturationLayout;

  @NonNull
  public final DIYColorBlockView colorListView;

  /**
   * A Guideline is an invisible constraint anchor, so this field only gives other views a position
   * to attach to.
   */
  @NonNull
  public final Guideline dialogSaturationTitle;

  @NonNull
  public final ImageButton huePlusButton;

  @NonNull
  public final ImageButton hueMinusButton;

  @NonNull
  public final ImageButton saturationPlusButton;

  @NonNull
  public final ImageButton saturationMinusButton;

  @NonNull
  public final RadioButton fixedModeButton;

  @NonNull
  public final RadioButton hslModeButton;

  @NonNull
  public final RadioGroup dialogModeRadioGroup;

  @NonNull
  public final RelativeLayout fixedModeLayout;

  @NonNull
  public final AppCompatSeekBar hueSeekBar;

  @NonNull
  public final AppCompatSeekBar saturationSeekBar;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView hueText;

  @NonNull
  public final TextView saturationText;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final View singleColorView;

  /**
   * The twenty views arrive in a fixed order. The four ImageButtons come as hue plus, hue minus,
   * saturation plus and saturation minus, and the two seek bars share a type. A swapped pair would
   * still compile and wire, for example, the hue plus action onto the minus view.
   */
  protected DiyColorBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout hueLayout,
      ConstraintLayout saturationLayout,
      DIYColorBlockView colorListView,
      Guideline dialogSaturationTitle,
      ImageButton huePlusButton,
      ImageButton hueMinusButton,
      ImageButton saturationPlusButton,
      ImageButton saturationMinusButton,
      RadioButton fixedModeButton,
      RadioButton hslModeButton,
      RadioGroup dialogModeRadioGroup,
      RelativeLayout fixedModeLayout,
      AppCompatSeekBar hueSeekBar,
      AppCompatSeekBar saturationSeekBar,
      TextView confirmButton,
      TextView cancelButton,
      TextView hueText,
      TextView saturationText,
      TextView dialogTitle,
      View singleColorView) {
    // The base class must be built first; each field is then assigned exactly once, as final
    // requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.hueLayout = hueLayout;
    this.saturationLayout = saturationLayout;
    this.colorListView = colorListView;
    this.dialogSaturationTitle = dialogSaturationTitle;
    this.huePlusButton = huePlusButton;
    this.hueMinusButton = hueMinusButton;
    this.saturationPlusButton = saturationPlusButton;
    this.saturationMinusButton = saturationMinusButton;
    this.fixedModeButton = fixedModeButton;
    this.hslModeButton = hslModeButton;
    this.dialogModeRadioGroup = dialogModeRadioGroup;
    this.fixedModeLayout = fixedModeLayout;
    this.hueSeekBar = hueSeekBar;
    this.saturationSeekBar = saturationSeekBar;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.hueText = hueText;
    this.saturationText = saturationText;
    this.dialogTitle = dialogTitle;
    this.singleColorView = singleColorView;
  }

  @NonNull
  public static DiyColorBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload, which holds the
    // layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiyColorBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiyColorBindingBase>inflateInternal(inflater, R.layout.dialog_diy_color_edit, root, attachToRoot, component);
  }

  @NonNull
  public static DiyColorBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the root, for example as a dialog's
    // content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiyColorBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and attachToRoot false for the detached form.
    return ViewDataBinding.<DiyColorBindingBase>inflateInternal(inflater, R.layout.dialog_diy_color_edit, null, false, component);
  }

  public static DiyColorBindingBase bind(@NonNull View view) {
    // Wraps a view already inflated from dialog_diy_color_edit, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiyColorBindingBase bind(@NonNull View view, @Nullable Object component) {
    // Casts the shared ViewDataBinding bind result to this base type.
    return (DiyColorBindingBase)bind(component, view, R.layout.dialog_diy_color_edit);
  }
}
