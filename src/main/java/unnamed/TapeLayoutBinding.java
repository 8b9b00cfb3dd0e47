/*
 * Holds typed references to the light tape panel's views: the mode switch, the HSI controls, the
 * scene radio groups and the brightness row. An implementation class finds all 53 views and hands
 * them to the constructor, which stores each one unchanged. The static inflate and bind methods
 * create or attach the binding for fragment_r360_control_tape, and the overloads without a
 * component use DataBindingUtil's default one. Nothing in this class links the controls to each
 * other; listeners and value updates come from code that holds the binding.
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
 * Binding base for the fragment_r360_control_tape layout, the R360's light tape panel: HSI or scene, colour blocks, hue, saturation, brightness and the scenes' radio groups.
 */
public abstract class TapeLayoutBinding extends ViewDataBinding {
  /**
   * It is typed as ScrollView, which scrolls its single child when that child is taller than the
   * space the panel gets.
   */
  @NonNull
  public final android.widget.ScrollView panelLayout;

  /**
   * The two mode buttons are plain TextViews, so the code that handles their clicks decides which
   * mode is shown; this class holds no mode state.
   */
  @NonNull
  public final android.widget.TextView btnModeHsi;

  @NonNull
  public final android.widget.TextView btnModeScene;

  /**
   * hsiLayout and sceneLayout are separate containers, so code can show one and hide the other by
   * changing a single view's visibility.
   */
  @NonNull
  public final android.widget.LinearLayout hsiLayout;

  @NonNull
  public final soldafen.nginx.annularlight.ui.view.ColorBlockView colorBlocks;

  /**
   * Hue, saturation and brightness each have the same four views: a value text, a minus button, a
   * SeekBar and a plus button, stored in that order. This class does not connect the SeekBar to
   * its text, so the code holding the binding keeps the two in step.
   */
  @NonNull
  public final android.widget.TextView tvHue;

  @NonNull
  public final android.widget.TextView btnHueMinus;

  /**
   * This class sets no range or step for the SeekBar; those come from the layout or from code that
   * uses the binding.
   */
  @NonNull
  public final android.widget.SeekBar sbHue;

  @NonNull
  public final android.widget.TextView btnHuePlus;

  @NonNull
  public final android.widget.TextView tvSat;

  @NonNull
  public final android.widget.TextView btnSatMinus;

  @NonNull
  public final android.widget.SeekBar sbSat;

  @NonNull
  public final android.widget.TextView btnSatPlus;

  @NonNull
  public final android.widget.LinearLayout sceneLayout;

  /**
   * Six preset buttons follow, numbered 0 to 5, and the environment group repeats the same
   * pattern.
   */
  @NonNull
  public final android.widget.RadioGroup rgScenePreset;

  /**
   * The buttons are kept as separate fields rather than an array, so code that selects preset n
   * must map n to the matching field itself.
   */
  @NonNull
  public final android.widget.RadioButton rbPresetPosition0;

  @NonNull
  public final android.widget.RadioButton rbPresetPosition1;

  @NonNull
  public final android.widget.RadioButton rbPresetPosition2;

  @NonNull
  public final android.widget.RadioButton rbPresetPosition3;

  @NonNull
  public final android.widget.RadioButton rbPresetPosition4;

  @NonNull
  public final android.widget.RadioButton rbPresetPosition5;

  @NonNull
  public final android.widget.RadioGroup rgSceneEnvironment;

  @NonNull
  public final android.widget.RadioButton rbEnvironmentPosition0;

  @NonNull
  public final android.widget.RadioButton rbEnvironmentPosition1;

  @NonNull
  public final android.widget.RadioButton rbEnvironmentPosition2;

  @NonNull
  public final android.widget.RadioButton rbEnvironmentPosition3;

  @NonNull
  public final android.widget.RadioButton rbEnvironmentPosition4;

  @NonNull
  public final android.widget.RadioButton rbEnvironmentPosition5;

  /**
   * Effect buttons are numbered across three groups of six, so a button's number is its group
   * index times six plus its position in the group. For example, rbEffectPosition8 is third in the
   * second group, because 1 × 6 + 2 = 8.
   */
  @NonNull
  public final android.widget.RadioGroup rgSceneEffectFirst;

  @NonNull
  public final android.widget.RadioButton rbEffectPosition0;

  @NonNull
  public final android.widget.RadioButton rbEffectPosition1;

  @NonNull
  public final android.widget.RadioButton rbEffectPosition2;

  @NonNull
  public final android.widget.RadioButton rbEffectPosition3;

  @NonNull
  public final android.widget.RadioButton rbEffectPosition4;

  @NonNull
  public final android.widget.RadioButton rbEffectPosition5;

  @NonNull
  public final android.widget.RadioGroup rgSceneEffectSecond;

  @NonNull
  public final android.widget.RadioButton rbEffectPosition6;

  @NonNull
  public final android.widget.RadioButton rbEffectPosition7;

  @NonNull
  public final android.widget.RadioButton rbEffectPosition8;

  @NonNull
  public final android.widget.RadioButton rbEffectPosition9;

  @NonNull
  public final android.widget.RadioButton rbEffectPosition10;

  @NonNull
  public final android.widget.RadioButton rbEffectPosition11;

  /**
   * A RadioGroup keeps only its own buttons exclusive, so checking a button in one effect group
   * does not uncheck a button in another group.
   */
  @NonNull
  public final android.widget.RadioGroup rgSceneEffectThird;

  @NonNull
  public final android.widget.RadioButton rbEffectPosition12;

  @NonNull
  public final android.widget.RadioButton rbEffectPosition13;

  @NonNull
  public final android.widget.RadioButton rbEffectPosition14;

  @NonNull
  public final android.widget.RadioButton rbEffectPosition15;

  @NonNull
  public final android.widget.RadioButton rbEffectPosition16;

  @NonNull
  public final android.widget.RadioButton rbEffectPosition17;

  @NonNull
  public final android.widget.TextView tvBrightness;

  @NonNull
  public final android.widget.TextView btnBrightnessMinus;

  @NonNull
  public final android.widget.SeekBar sbBrightness;

  @NonNull
  public final android.widget.TextView btnBrightnessPlus;

  /**
   * Parameters are matched by position, so the implementation must pass all 53 views in exactly
   * this order. Swapping two of the same type, such as rbEffectPosition5 and rbEffectPosition6,
   * would still compile but would store each view in the other's field.
   */
  protected TapeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ScrollView panelLayout, android.widget.TextView btnModeHsi, android.widget.TextView btnModeScene, android.widget.LinearLayout hsiLayout, soldafen.nginx.annularlight.ui.view.ColorBlockView colorBlocks, android.widget.TextView tvHue, android.widget.TextView btnHueMinus, android.widget.SeekBar sbHue, android.widget.TextView btnHuePlus, android.widget.TextView tvSat, android.widget.TextView btnSatMinus, android.widget.SeekBar sbSat, android.widget.TextView btnSatPlus, android.widget.LinearLayout sceneLayout, android.widget.RadioGroup rgScenePreset, android.widget.RadioButton rbPresetPosition0, android.widget.RadioButton rbPresetPosition1, android.widget.RadioButton rbPresetPosition2, android.widget.RadioButton rbPresetPosition3, android.widget.RadioButton rbPresetPosition4, android.widget.RadioButton rbPresetPosition5, android.widget.RadioGroup rgSceneEnvironment, android.widget.RadioButton rbEnvironmentPosition0, android.widget.RadioButton rbEnvironmentPosition1, android.widget.RadioButton rbEnvironmentPosition2, android.widget.RadioButton rbEnvironmentPosition3, android.widget.RadioButton rbEnvironmentPosition4, android.widget.RadioButton rbEnvironmentPosition5, android.widget.RadioGroup rgSceneEffectFirst, android.widget.RadioButton rbEffectPosition0, android.widget.RadioButton rbEffectPosition1, android.widget.RadioButton rbEffectPosition2, android.widget.RadioButton rbEffectPosition3, android.widget.RadioButton rbEffectPosition4, android.widget.RadioButton rbEffectPosition5, android.widget.RadioGroup rgSceneEffectSecond, android.widget.RadioButton rbEffectPosition6, android.widget.RadioButton rbEffectPosition7, android.widget.RadioButton rbEffectPosition8, android.widget.RadioButton rbEffectPosition9, android.widget.RadioButton rbEffectPosition10, android.widget.RadioButton rbEffectPosition11, android.widget.RadioGroup rgSceneEffectThird, android.widget.RadioButton rbEffectPosition12, android.widget.RadioButton rbEffectPosition13, android.widget.RadioButton rbEffectPosition14, android.widget.RadioButton rbEffectPosition15, android.widget.RadioButton rbEffectPosition16, android.widget.RadioButton rbEffectPosition17, android.widget.TextView tvBrightness, android.widget.TextView btnBrightnessMinus, android.widget.SeekBar sbBrightness, android.widget.TextView btnBrightnessPlus) {
    // _localFieldCount goes to ViewDataBinding as the number of observable fields the
    // implementation tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.panelLayout = panelLayout;
    this.btnModeHsi = btnModeHsi;
    this.btnModeScene = btnModeScene;
    this.hsiLayout = hsiLayout;
    this.colorBlocks = colorBlocks;
    this.tvHue = tvHue;
    this.btnHueMinus = btnHueMinus;
    this.sbHue = sbHue;
    this.btnHuePlus = btnHuePlus;
    this.tvSat = tvSat;
    this.btnSatMinus = btnSatMinus;
    this.sbSat = sbSat;
    this.btnSatPlus = btnSatPlus;
    this.sceneLayout = sceneLayout;
    this.rgScenePreset = rgScenePreset;
    this.rbPresetPosition0 = rbPresetPosition0;
    this.rbPresetPosition1 = rbPresetPosition1;
    this.rbPresetPosition2 = rbPresetPosition2;
    this.rbPresetPosition3 = rbPresetPosition3;
    this.rbPresetPosition4 = rbPresetPosition4;
    this.rbPresetPosition5 = rbPresetPosition5;
    this.rgSceneEnvironment = rgSceneEnvironment;
    this.rbEnvironmentPosition0 = rbEnvironmentPosition0;
    this.rbEnvironmentPosition1 = rbEnvironmentPosition1;
    this.rbEnvironmentPosition2 = rbEnvironmentPosition2;
    this.rbEnvironmentPosition3 = rbEnvironmentPosition3;
    this.rbEnvironmentPosition4 = rbEnvironmentPosition4;
    this.rbEnvironmentPosition5 = rbEnvironmentPosition5;
    this.rgSceneEffectFirst = rgSceneEffectFirst;
    this.rbEffectPosition0 = rbEffectPosition0;
    this.rbEffectPosition1 = rbEffectPosition1;
    this.rbEffectPosition2 = rbEffectPosition2;
    this.rbEffectPosition3 = rbEffectPosition3;
    this.rbEffectPosition4 = rbEffectPosition4;
    this.rbEffectPosition5 = rbEffectPosition5;
    this.rgSceneEffectSecond = rgSceneEffectSecond;
    this.rbEffectPosition6 = rbEffectPosition6;
    this.rbEffectPosition7 = rbEffectPosition7;
    this.rbEffectPosition8 = rbEffectPosition8;
    this.rbEffectPosition9 = rbEffectPosition9;
    this.rbEffectPosition10 = rbEffectPosition10;
    this.rbEffectPosition11 = rbEffectPosition11;
    this.rgSceneEffectThird = rgSceneEffectThird;
    this.rbEffectPosition12 = rbEffectPosition12;
    this.rbEffectPosition13 = rbEffectPosition13;
    this.rbEffectPosition14 = rbEffectPosition14;
    this.rbEffectPosition15 = rbEffectPosition15;
    this.rbEffectPosition16 = rbEffectPosition16;
    this.rbEffectPosition17 = rbEffectPosition17;
    this.tvBrightness = tvBrightness;
    this.btnBrightnessMinus = btnBrightnessMinus;
    this.sbBrightness = sbBrightness;
    this.btnBrightnessPlus = btnBrightnessPlus;
  }

  @NonNull
  public static TapeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TapeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_r360_control_tape under root, attaching it only when
    // attachToRoot is true, and returns the binding created for it.
    return ViewDataBinding.<TapeLayoutBinding>inflateInternal(inflater, R.layout.fragment_r360_control_tape, root, attachToRoot, component);
  }

  @NonNull
  public static TapeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TapeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attachment, container layout parameters apply only after the view is
    // added to one.
    return ViewDataBinding.<TapeLayoutBinding>inflateInternal(inflater, R.layout.fragment_r360_control_tape, null, false, component);
  }

  public static TapeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TapeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds an already inflated view; the cast holds because the layout id selects this
    // binding type.
    return (TapeLayoutBinding) bind(component, view, R.layout.fragment_r360_control_tape);
  }
}
