/*
 * Gives the ring light screen typed access to the thirty views with ids in fragment_ring_light and
 * to the RingLightViewModel its expressions read. The implementation finds the views and passes
 * them to the constructor in a fixed order, then later receives the model through setViewModel.
 * getViewModel returns whatever was stored. The views are image buttons, image views, constraint,
 * linear and relative containers, a MaskLayer, a RadioGroup with three RadioButtons, two SeekBars
 * and ten text views. Every factory is tied to R.layout.fragment_ring_light and the default
 * component unless one is given.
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
import androidx.databinding.ObservableField;
import soldafen.nginx.annularlight.R;

/**
 * Binding base for the fragment_ring_light layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class BaseRingLightBinding extends ViewDataBinding {
  /**
   * Field names do not always match their types, so go by the declared type: tvSeparator and
   * progress2 are both SeekBars, while editSaturation is a TextView.
   */
  @NonNull
  public final android.widget.ImageButton btnDemoTurn;

  @NonNull
  public final android.widget.ImageButton fun1;

  @NonNull
  public final android.widget.ImageButton rgCart;

  @NonNull
  public final android.widget.ImageButton editHue;

  @NonNull
  public final android.widget.ImageButton editLuminance;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout llHsi;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout llTemp;

  @NonNull
  public final android.widget.LinearLayout llRgb;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivHsi;

  @NonNull
  public final android.widget.ImageView ivRefresh;

  @NonNull
  public final android.widget.LinearLayout linearLayout3;

  @NonNull
  public final android.widget.LinearLayout hsv;

  /**
   * Typed as the app's own MaskLayer, so its methods can be called without a cast.
   */
  @NonNull
  public final soldafen.nginx.annularlight.ui.view.MaskLayer ivOnOffOverlay;

  /**
   * The three RadioButtons are declared and passed in the order rbThree, rbTwo, rbOne. Keep the
   * field list and the constructor list in step when editing.
   */
  @NonNull
  public final android.widget.RadioButton rbThree;

  @NonNull
  public final android.widget.RadioButton rbTwo;

  @NonNull
  public final android.widget.RadioButton rbOne;

  @NonNull
  public final android.widget.RadioGroup rlCart;

  @NonNull
  public final android.widget.RelativeLayout llCct;

  @NonNull
  public final android.widget.SeekBar progress2;

  @NonNull
  public final android.widget.SeekBar tvSeparator;

  @NonNull
  public final android.widget.TextView tvColorTemperature;

  @NonNull
  public final android.widget.TextView fun0;

  @NonNull
  public final android.widget.TextView tvBrr;

  @NonNull
  public final android.widget.TextView tvBackFront;

  @NonNull
  public final android.widget.TextView tvCct;

  @NonNull
  public final android.widget.TextView editSaturation;

  @NonNull
  public final android.widget.TextView line;

  @NonNull
  public final android.widget.TextView tvCctTab;

  @NonNull
  public final android.widget.TextView tvRgbTab;

  /**
   * Null until the implementation's setViewModel stores one. getViewModel hands it back unchanged.
   */
  @Bindable
  protected soldafen.nginx.annularlight.viewmodel.RingLightViewModel viewModel;

  /**
   * Thirty views must arrive in exactly this order. Many neighbours share a type, such as the five
   * ImageButtons or the two SeekBars. Swapping two of them still compiles but silently exchanges
   * the fields.
   */
  protected BaseRingLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton btnDemoTurn,
      android.widget.ImageButton fun1,
      android.widget.ImageButton rgCart,
      android.widget.ImageButton editHue,
      android.widget.ImageButton editLuminance,
      androidx.constraintlayout.widget.ConstraintLayout llHsi,
      androidx.constraintlayout.widget.ConstraintLayout llTemp,
      android.widget.LinearLayout llRgb,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivHsi,
      android.widget.ImageView ivRefresh,
      android.widget.LinearLayout linearLayout3,
      android.widget.LinearLayout hsv,
      soldafen.nginx.annularlight.ui.view.MaskLayer ivOnOffOverlay,
      android.widget.RadioButton rbThree,
      android.widget.RadioButton rbTwo,
      android.widget.RadioButton rbOne,
      android.widget.RadioGroup rlCart,
      android.widget.RelativeLayout llCct,
      android.widget.SeekBar progress2,
      android.widget.SeekBar tvSeparator,
      android.widget.TextView tvColorTemperature,
      android.widget.TextView fun0,
      android.widget.TextView tvBrr,
      android.widget.TextView tvBackFront,
      android.widget.TextView tvCct,
      android.widget.TextView editSaturation,
      android.widget.TextView line,
      android.widget.TextView tvCctTab,
      android.widget.TextView tvRgbTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDemoTurn = btnDemoTurn;
    this.fun1 = fun1;
    this.rgCart = rgCart;
    this.editHue = editHue;
    this.editLuminance = editLuminance;
    this.llHsi = llHsi;
    this.llTemp = llTemp;
    this.llRgb = llRgb;
    this.ivBack = ivBack;
    this.ivHsi = ivHsi;
    this.ivRefresh = ivRefresh;
    this.linearLayout3 = linearLayout3;
    this.hsv = hsv;
    this.ivOnOffOverlay = ivOnOffOverlay;
    this.rbThree = rbThree;
    this.rbTwo = rbTwo;
    this.rbOne = rbOne;
    this.rlCart = rlCart;
    this.llCct = llCct;
    this.progress2 = progress2;
    this.tvSeparator = tvSeparator;
    this.tvColorTemperature = tvColorTemperature;
    this.fun0 = fun0;
    this.tvBrr = tvBrr;
    this.tvBackFront = tvBackFront;
    this.tvCct = tvCct;
    this.editSaturation = editSaturation;
    this.line = line;
    this.tvCctTab = tvCctTab;
    this.tvRgbTab = tvRgbTab;
  }

  /**
   * The implementation decides how a new model reaches the layout's expressions. Null is accepted.
   */
  public abstract void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.RingLightViewModel viewModel);

  /**
   * Returns only what was stored, so it is null before setViewModel runs.
   */
  @Nullable
  public soldafen.nginx.annularlight.viewmodel.RingLightViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static BaseRingLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseRingLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the root is added to the parent now. The parent still supplies
    // LayoutParams either way.
    return ViewDataBinding.<BaseRingLightBinding>inflateInternal(inflater, R.layout.fragment_ring_light, root, attachToRoot, component);
  }

  @NonNull
  public static BaseRingLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseRingLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not applied until the caller attaches the
    // view.
    return ViewDataBinding.<BaseRingLightBinding>inflateInternal(inflater, R.layout.fragment_ring_light, null, false, component);
  }

  public static BaseRingLightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseRingLightBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a root inflated from fragment_ring_light.
    return (BaseRingLightBinding)bind(component, view, R.layout.fragment_ring_light);
  }
}
