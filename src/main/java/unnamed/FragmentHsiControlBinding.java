/*
 * Holds typed references to every view of the fragment_colorpick layout and offers static
 * factories that inflate or bind that layout. The views include HSI and RGB mode toggles, hue,
 * saturation and intensity seek bars with step buttons, a color picker, RGB edit fields, and seven
 * color blocks plus a drag-shadow block. The constructor only stores the views it receives, so a
 * concrete subclass must supply them in this exact parameter order and carry its own binding
 * logic. inflate goes through ViewDataBinding.inflateInternal and bind through
 * ViewDataBinding.bind, both keyed on R.layout.fragment_colorpick, and the result is returned as
 * this type.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import soldafen.nginx.annularlight.ui.view.round.RoundTextView;
import top.defaults.colorpicker.ColorPickerView;

/**
 * Binding base for the fragment_colorpick layout, the type its screen holds.
 */
public abstract class FragmentHsiControlBinding extends ViewDataBinding {
  /**
   * Every view field is final and set only in the constructor, so each keeps the view it was given
   * for the binding's whole life.
   */
  @NonNull
  public final TextView hsiModeButton;

  @NonNull
  public final TextView rgbModeButton;

  @NonNull
  public final LinearLayout hsiModeLayout;

  @NonNull
  public final View hsiColorPreview;

  @NonNull
  public final TextView hueValueText;

  @NonNull
  public final TextView saturationValueText;

  @NonNull
  public final TextView hueText;

  @NonNull
  public final ImageView hueReduceButton;

  @NonNull
  public final SeekBar hueSeekBar;

  @NonNull
  public final ImageView hueAddButton;

  @NonNull
  public final TextView saturationText;

  @NonNull
  public final ImageView saturationReduceButton;

  @NonNull
  public final SeekBar saturationSeekBar;

  @NonNull
  public final ImageView saturationAddButton;

  @NonNull
  public final LinearLayout hsiPickerLayout;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final View rgbColorPreview;

  @NonNull
  public final LinearLayout rgbModeLayout;

  @NonNull
  public final LinearLayout rgbInputLayout;

  @NonNull
  public final EditText redEdit;

  @NonNull
  public final EditText greenEdit;

  @NonNull
  public final EditText blueEdit;

  @NonNull
  public final TextView intensityText;

  @NonNull
  public final LinearLayout intensityLayout;

  @NonNull
  public final ImageView intensityReduceButton;

  @NonNull
  public final SeekBar intensitySeekBar;

  @NonNull
  public final ImageView intensityAddButton;

  @NonNull
  public final LinearLayout intensity1000Layout;

  @NonNull
  public final ImageView intensity1000ReduceButton;

  @NonNull
  public final SeekBar intensity1000SeekBar;

  @NonNull
  public final ImageView intensity1000AddButton;

  @NonNull
  public final FrameLayout colorBlockLayout;

  @NonNull
  public final RoundTextView colorBlock1;

  @NonNull
  public final RoundTextView colorBlock2;

  @NonNull
  public final RoundTextView colorBlock3;

  @NonNull
  public final RoundTextView colorBlock4;

  @NonNull
  public final RoundTextView colorBlock5;

  @NonNull
  public final RoundTextView colorBlock6;

  @NonNull
  public final RoundTextView colorBlock7;

  @NonNull
  public final RoundTextView dragShadowBlock;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve. The view
   * parameters are matched by position only, so neighbours of the same type can be swapped
   * silently in a subclass's super call. redEdit, greenEdit and blueEdit are all EditText, and
   * colorBlock1 to colorBlock7 are all RoundTextView.
   */
  protected FragmentHsiControlBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView hsiModeButton
      , TextView rgbModeButton
      , LinearLayout hsiModeLayout
      , View hsiColorPreview
      , TextView hueValueText
      , TextView saturationValueText
      , TextView hueText
      , ImageView hueReduceButton
      , SeekBar hueSeekBar
      , ImageView hueAddButton
      , TextView saturationText
      , ImageView saturationReduceButton
      , SeekBar saturationSeekBar
      , ImageView saturationAddButton
      , LinearLayout hsiPickerLayout
      , ColorPickerView colorPickerView
      , View rgbColorPreview
      , LinearLayout rgbModeLayout
      , LinearLayout rgbInputLayout
      , EditText redEdit
      , EditText greenEdit
      , EditText blueEdit
      , TextView intensityText
      , LinearLayout intensityLayout
      , ImageView intensityReduceButton
      , SeekBar intensitySeekBar
      , ImageView intensityAddButton
      , LinearLayout intensity1000Layout
      , ImageView intensity1000ReduceButton
      , SeekBar intensity1000SeekBar
      , ImageView intensity1000AddButton
      , FrameLayout colorBlockLayout
      , RoundTextView colorBlock1
      , RoundTextView colorBlock2
      , RoundTextView colorBlock3
      , RoundTextView colorBlock4
      , RoundTextView colorBlock5
      , RoundTextView colorBlock6
      , RoundTextView colorBlock7
      , RoundTextView dragShadowBlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hsiModeButton = hsiModeButton;
    this.rgbModeButton = rgbModeButton;
    this.hsiModeLayout = hsiModeLayout;
    this.hsiColorPreview = hsiColorPreview;
    this.hueValueText = hueValueText;
    this.saturationValueText = saturationValueText;
    this.hueText = hueText;
    this.hueReduceButton = hueReduceButton;
    this.hueSeekBar = hueSeekBar;
    this.hueAddButton = hueAddButton;
    this.saturationText = saturationText;
    this.saturationReduceButton = saturationReduceButton;
    this.saturationSeekBar = saturationSeekBar;
    this.saturationAddButton = saturationAddButton;
    this.hsiPickerLayout = hsiPickerLayout;
    this.colorPickerView = colorPickerView;
    this.rgbColorPreview = rgbColorPreview;
    this.rgbModeLayout = rgbModeLayout;
    this.rgbInputLayout = rgbInputLayout;
    this.redEdit = redEdit;
    this.greenEdit = greenEdit;
    this.blueEdit = blueEdit;
    this.intensityText = intensityText;
    this.intensityLayout = intensityLayout;
    this.intensityReduceButton = intensityReduceButton;
    this.intensitySeekBar = intensitySeekBar;
    this.intensityAddButton = intensityAddButton;
    this.intensity1000Layout = intensity1000Layout;
    this.intensity1000ReduceButton = intensity1000ReduceButton;
    this.intensity1000SeekBar = intensity1000SeekBar;
    this.intensity1000AddButton = intensity1000AddButton;
    this.colorBlockLayout = colorBlockLayout;
    this.colorBlock1 = colorBlock1;
    this.colorBlock2 = colorBlock2;
    this.colorBlock3 = colorBlock3;
    this.colorBlock4 = colorBlock4;
    this.colorBlock5 = colorBlock5;
    this.colorBlock6 = colorBlock6;
    this.colorBlock7 = colorBlock7;
    this.dragShadowBlock = dragShadowBlock;
  }

  @NonNull
  public static FragmentHsiControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever default DataBindingComponent DataBindingUtil holds, which stays null unless
    // the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsiControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned binding's
    // root is the newly inflated view.
    return ViewDataBinding.<FragmentHsiControlBinding>inflateInternal(inflater, R.layout.fragment_colorpick, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsiControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsiControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, nothing is attached, and the caller must add the
    // returned binding's root to a view hierarchy.
    return ViewDataBinding.<FragmentHsiControlBinding>inflateInternal(inflater, R.layout.fragment_colorpick, null, false, component);
  }

  /**
   * For a view that is already inflated; the view must be the root of a fragment_colorpick layout
   * for the lookup to succeed.
   */
  public static FragmentHsiControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsiControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found or created for that layout is cast to this type, so a view from a
    // different layout does not yield a usable FragmentHsiControlBinding.
    return (FragmentHsiControlBinding) ViewDataBinding.bind(component, view, R.layout.fragment_colorpick);
  }
}
