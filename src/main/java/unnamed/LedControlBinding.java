package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.LedContrlViewModel;

/**
 * Binding for the LED control layout: playback buttons, colour and effect panels, two seek bars,
 * value labels and images, plus the bound view model.
 */
public abstract class LedControlBinding extends ViewDataBinding {
  @NonNull
  public final ImageView effectValue;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageButton pauseButton;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final ImageButton previousButton;

  @NonNull
  public final LinearLayout colorPanel;

  @NonNull
  public final TextView greenLabel;

  @NonNull
  public final TextView greenValue;

  /**
   * Declared as a LinearLayout despite its name, so it is a container and has no text members.
   */
  @NonNull
  public final LinearLayout blueLabel;

  @NonNull
  public final TextView effectLabel;

  @NonNull
  public final RelativeLayout effectPanel;

  @NonNull
  public final SeekBar speedSeekBar;

  @NonNull
  public final SeekBar brightnessSeekBar;

  @NonNull
  public final TextView redValue;

  @NonNull
  public final TextView previewImage;

  @NonNull
  public final TextView blueValue;

  @NonNull
  public final TextView redLabel;

  @NonNull
  public final ImageView thumbnailImage;

  /**
   * Set only through setViewModel in the generated subclass, which notifies the layout to
   * re-evaluate its expressions.
   */
  @Bindable
  protected LedContrlViewModel mViewModel;

  protected LedControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView effectValue, ImageButton playButton, ImageButton pauseButton,
      ImageButton nextButton, ImageButton previousButton, LinearLayout colorPanel,
      TextView greenLabel, TextView greenValue, LinearLayout blueLabel, TextView effectLabel,
      RelativeLayout effectPanel, SeekBar speedSeekBar, SeekBar brightnessSeekBar,
      TextView redValue, TextView previewImage, TextView blueValue, TextView redLabel,
      ImageView thumbnailImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.effectValue = effectValue;
    this.playButton = playButton;
    this.pauseButton = pauseButton;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.colorPanel = colorPanel;
    this.greenLabel = greenLabel;
    this.greenValue = greenValue;
    this.blueLabel = blueLabel;
    this.effectLabel = effectLabel;
    this.effectPanel = effectPanel;
    this.speedSeekBar = speedSeekBar;
    this.brightnessSeekBar = brightnessSeekBar;
    this.redValue = redValue;
    this.previewImage = previewImage;
    this.blueValue = blueValue;
    this.redLabel = redLabel;
    this.thumbnailImage = thumbnailImage;
  }

  /**
   * Passing null clears the view model and the bound expressions fall back to their default
   * values.
   */
  public abstract void setViewModel(@Nullable LedContrlViewModel viewModel);

  @Nullable
  public LedContrlViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  public static LedControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LedControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LedControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id must be the one this binding was generated for, otherwise the view tree will
    // not match these fields.
    return (LedControlBinding) ViewDataBinding.bind(component, view, 2131493177);
  }

  @Deprecated
  @NonNull
  public static LedControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; root also supplies layout
    // parameters when false.
    return (LedControlBinding)ViewDataBinding.inflateInternal(inflater, 2131493177, root, attachToRoot, component);
  }

  @NonNull
  public static LedControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LedControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout parameters stay unset until the root view is attached.
    return (LedControlBinding)ViewDataBinding.inflateInternal(inflater, 2131493177, null, false, component);
  }
}
