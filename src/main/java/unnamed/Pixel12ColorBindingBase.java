/*
 * Gives the pixel colour-edit dialog final references to the views of dialog_pixel12_color_edit.
 * There are four adjustable values (CCT, GM, hue and saturation), each with its own container,
 * SeekBar, value text and plus/minus buttons. It also holds a colour block view, three mode radio
 * buttons in a group, fire colour views, guidelines, and cancel and sure texts. No layout variable
 * is declared and this class attaches no listeners. The dialog's code must therefore keep each
 * SeekBar, value text and button pair in step and react to the radio group. Every factory ends in
 * the Data Binding library with this layout's id.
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
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding base for the dialog_pixel12_color_edit layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class Pixel12ColorBindingBase extends ViewDataBinding {
  /**
   * cctLayout, gmLayout, hueLayout and saturationLayout each enclose one of the four value
   * controls. Their visibility can be switched per mode by changing these containers.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cctLayout;

  /**
   * fireColorLayout is the container for the fire colour views further down the field list.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout fireColorLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout gmLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout hueLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout saturationLayout;

  /**
   * Pixel12ColorBlockView is a custom view. Whatever it draws comes from its own code, not from
   * this binding.
   */
  @NonNull
  public final soldafen.nginx.annularlight.ui.view.Pixel12ColorBlockView colorBlockView;

  /**
   * A Guideline draws nothing and only positions constrained views. These fields let code read or
   * move those positions through ConstraintLayout parameters.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideLineCenter;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideLineSeekBarCenter;

  /**
   * The plus and minus ImageButtons do nothing by themselves. Pressing btnCctPlus changes sbCct or
   * tvCct only if the caller's listener does so.
   */
  @NonNull
  public final android.widget.ImageButton btnCctPlus;

  @NonNull
  public final android.widget.ImageButton btnCctMinus;

  @NonNull
  public final android.widget.ImageButton btnGmPlus;

  @NonNull
  public final android.widget.ImageButton btnGmMinus;

  @NonNull
  public final android.widget.ImageButton btnHuePlus;

  @NonNull
  public final android.widget.ImageButton btnHueMinus;

  @NonNull
  public final android.widget.ImageButton btnSaturationPlus;

  @NonNull
  public final android.widget.ImageButton btnSaturationMinus;

  /**
   * rbEffect, rbCct and rbHsi are the mode choices. RadioGroup.getCheckedRadioButtonId on
   * radioGroup1 gives the checked button's id, or -1 when none is checked.
   */
  @NonNull
  public final android.widget.RadioButton rbEffect;

  @NonNull
  public final android.widget.RadioButton rbCct;

  @NonNull
  public final android.widget.RadioButton rbHsi;

  @NonNull
  public final android.widget.RadioGroup radioGroup1;

  /**
   * Each SeekBar's range comes from the layout or the caller. Progress is an int from the minimum
   * to getMax, and the matching tv text is not updated automatically.
   */
  @NonNull
  public final android.widget.SeekBar sbCct;

  @NonNull
  public final android.widget.SeekBar sbGm;

  @NonNull
  public final android.widget.SeekBar sbHue;

  @NonNull
  public final android.widget.SeekBar sbSaturation;

  /**
   * effectLayout is typed as a TextView, so it can show text but cannot hold child views.
   */
  @NonNull
  public final android.widget.TextView effectLayout;

  /**
   * btnCancel and btnSure are TextViews, not Buttons. Taps reach the dialog only through click
   * listeners set on them.
   */
  @NonNull
  public final android.widget.TextView btnCancel;

  @NonNull
  public final android.widget.TextView tvCct;

  @NonNull
  public final android.widget.TextView tvGm;

  @NonNull
  public final android.widget.TextView tvHue;

  @NonNull
  public final android.widget.TextView tvSaturation;

  @NonNull
  public final android.widget.TextView btnSure;

  /**
   * These fire views and view12 are plain Views. Any colour or selected look they show must be set
   * through View methods such as setBackground or setVisibility.
   */
  @NonNull
  public final android.view.View fireBgSelected;

  @NonNull
  public final android.view.View view12;

  @NonNull
  public final android.view.View fireBgUnselected;

  @NonNull
  public final android.view.View fireColorSelected;

  @NonNull
  public final android.view.View fireBgColorView;

  @NonNull
  public final android.view.View fireColorUnselected;

  @NonNull
  public final android.view.View fireColorView;

  /**
   * The thirty-eight views arrive by position and must follow the field order exactly. Views of
   * the same type swap silently if the order is wrong. _localFieldCount sizes ViewDataBinding's
   * table of watched observable fields.
   */
  protected Pixel12ColorBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout cctLayout,
      androidx.constraintlayout.widget.ConstraintLayout fireColorLayout,
      androidx.constraintlayout.widget.ConstraintLayout gmLayout,
      androidx.constraintlayout.widget.ConstraintLayout hueLayout,
      androidx.constraintlayout.widget.ConstraintLayout saturationLayout,
      soldafen.nginx.annularlight.ui.view.Pixel12ColorBlockView colorBlockView,
      androidx.constraintlayout.widget.Guideline guideLineCenter,
      androidx.constraintlayout.widget.Guideline guideLineSeekBarCenter,
      android.widget.ImageButton btnCctPlus,
      android.widget.ImageButton btnCctMinus,
      android.widget.ImageButton btnGmPlus,
      android.widget.ImageButton btnGmMinus,
      android.widget.ImageButton btnHuePlus,
      android.widget.ImageButton btnHueMinus,
      android.widget.ImageButton btnSaturationPlus,
      android.widget.ImageButton btnSaturationMinus,
      android.widget.RadioButton rbEffect,
      android.widget.RadioButton rbCct,
      android.widget.RadioButton rbHsi,
      android.widget.RadioGroup radioGroup1,
      android.widget.SeekBar sbCct,
      android.widget.SeekBar sbGm,
      android.widget.SeekBar sbHue,
      android.widget.SeekBar sbSaturation,
      android.widget.TextView effectLayout,
      android.widget.TextView btnCancel,
      android.widget.TextView tvCct,
      android.widget.TextView tvGm,
      android.widget.TextView tvHue,
      android.widget.TextView tvSaturation,
      android.widget.TextView btnSure,
      android.view.View fireBgSelected,
      android.view.View view12,
      android.view.View fireBgUnselected,
      android.view.View fireColorSelected,
      android.view.View fireBgColorView,
      android.view.View fireColorUnselected,
      android.view.View fireColorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cctLayout = cctLayout;
    this.fireColorLayout = fireColorLayout;
    this.gmLayout = gmLayout;
    this.hueLayout = hueLayout;
    this.saturationLayout = saturationLayout;
    this.colorBlockView = colorBlockView;
    this.guideLineCenter = guideLineCenter;
    this.guideLineSeekBarCenter = guideLineSeekBarCenter;
    this.btnCctPlus = btnCctPlus;
    this.btnCctMinus = btnCctMinus;
    this.btnGmPlus = btnGmPlus;
    this.btnGmMinus = btnGmMinus;
    this.btnHuePlus = btnHuePlus;
    this.btnHueMinus = btnHueMinus;
    this.btnSaturationPlus = btnSaturationPlus;
    this.btnSaturationMinus = btnSaturationMinus;
    this.rbEffect = rbEffect;
    this.rbCct = rbCct;
    this.rbHsi = rbHsi;
    this.radioGroup1 = radioGroup1;
    this.sbCct = sbCct;
    this.sbGm = sbGm;
    this.sbHue = sbHue;
    this.sbSaturation = sbSaturation;
    this.effectLayout = effectLayout;
    this.btnCancel = btnCancel;
    this.tvCct = tvCct;
    this.tvGm = tvGm;
    this.tvHue = tvHue;
    this.tvSaturation = tvSaturation;
    this.btnSure = btnSure;
    this.fireBgSelected = fireBgSelected;
    this.view12 = view12;
    this.fireBgUnselected = fireBgUnselected;
    this.fireColorSelected = fireColorSelected;
    this.fireBgColorView = fireBgColorView;
    this.fireColorUnselected = fireColorUnselected;
    this.fireColorView = fireColorView;
  }

  /**
   * Uses the default component. root supplies layout parameters, and it gets the views only if
   * attachToRoot is true.
   */
  @NonNull
  public static Pixel12ColorBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Pixel12ColorBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Deprecated by the library for taking an explicit component. The layout id decides which
    // binding class inflateInternal returns.
    return ViewDataBinding.<Pixel12ColorBindingBase>inflateInternal(inflater, R.layout.dialog_pixel12_color_edit, root, attachToRoot, component);
  }

  @NonNull
  public static Pixel12ColorBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Pixel12ColorBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root the layout's root layout_* attributes are dropped, so the dialog must give
    // the view its own size when it is shown.
    return ViewDataBinding.<Pixel12ColorBindingBase>inflateInternal(inflater, R.layout.dialog_pixel12_color_edit, null, false, component);
  }

  /**
   * Binds a view already inflated from dialog_pixel12_color_edit, with no second inflation.
   */
  public static Pixel12ColorBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Pixel12ColorBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The unqualified three-argument bind resolves to ViewDataBinding's static method. The cast
    // holds only for a view from this layout.
    return (Pixel12ColorBindingBase)bind(component, view, R.layout.dialog_pixel12_color_edit);
  }
}
