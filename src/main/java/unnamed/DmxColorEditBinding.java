package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.dmx.NWDMXColorEditViewModel;
import soldafen.nginx.annularlight.dmx.view.DMXBlockView;
import soldafen.nginx.annularlight.ui.CustomTabLayout;
import soldafen.nginx.annularlight.ui.view.round.RoundTextView;

/**
 * Abstract binding for the DMX colour edit screen. It exposes every named view as a non-null final
 * field and holds one bindable view model. Subclasses must implement setViewModel so that changes
 * reach the layout.
 */
public abstract class DmxColorEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton previousButton;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageButton stopButton;

  @NonNull
  public final ImageButton resetButton;

  @NonNull
  public final ImageButton saveButton;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final ImageButton copyButton;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout sliderLayout;

  @NonNull
  public final DMXBlockView blockView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final RoundTextView applyText;

  @NonNull
  public final RoundTextView presetText1;

  @NonNull
  public final RoundTextView presetText2;

  @NonNull
  public final RoundTextView presetText3;

  @NonNull
  public final RoundTextView presetText4;

  @NonNull
  public final RoundTextView presetText5;

  @NonNull
  public final LinearLayout rowRed;

  @NonNull
  public final LinearLayout rowGreen;

  @NonNull
  public final LinearLayout rowBlue;

  @NonNull
  public final LinearLayout rowWhite;

  @NonNull
  public final LinearLayout rowWarm;

  @NonNull
  public final LinearLayout rowCold;

  @NonNull
  public final RelativeLayout panelRed;

  @NonNull
  public final RelativeLayout panelGreen;

  @NonNull
  public final RelativeLayout panelBlue;

  @NonNull
  public final RelativeLayout panelWhite;

  @NonNull
  public final RelativeLayout panelWarm;

  @NonNull
  public final RelativeLayout panelCold;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatSeekBar redSeekBar;

  @NonNull
  public final AppCompatSeekBar greenSeekBar;

  @NonNull
  public final AppCompatSeekBar blueSeekBar;

  @NonNull
  public final AppCompatSeekBar whiteSeekBar;

  @NonNull
  public final AppCompatSeekBar warmSeekBar;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final TextView labelRed;

  @NonNull
  public final TextView labelGreen;

  @NonNull
  public final TextView labelBlue;

  @NonNull
  public final TextView labelWhite;

  @NonNull
  public final TextView labelWarm;

  /**
   * Marked as bindable, so it is read by expressions in the layout. Assign it only through
   * setViewModel, because writing the field directly skips the notification that makes the layout
   * refresh.
   */
  @Bindable
  protected NWDMXColorEditViewModel mViewModel;

  protected DmxColorEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton previousButton, ImageButton nextButton, ImageButton playButton,
      ImageButton stopButton, ImageButton resetButton, ImageButton saveButton,
      ImageButton deleteButton, ImageButton shareButton, ImageButton copyButton,
      ImageButton moreButton, ImageView logoImage, ConstraintLayout contentLayout,
      LinearLayout sliderLayout, DMXBlockView blockView, TextView titleText, TextView valueText,
      RelativeLayout headerLayout, FrameLayout overlayFrame, RoundTextView applyText,
      RoundTextView presetText1, RoundTextView presetText2, RoundTextView presetText3,
      RoundTextView presetText4, RoundTextView presetText5, LinearLayout rowRed,
      LinearLayout rowGreen, LinearLayout rowBlue, LinearLayout rowWhite, LinearLayout rowWarm,
      LinearLayout rowCold, RelativeLayout panelRed, RelativeLayout panelGreen,
      RelativeLayout panelBlue, RelativeLayout panelWhite, RelativeLayout panelWarm,
      RelativeLayout panelCold, ScrollView scrollView, AppCompatSeekBar redSeekBar,
      AppCompatSeekBar greenSeekBar, AppCompatSeekBar blueSeekBar, AppCompatSeekBar whiteSeekBar,
      AppCompatSeekBar warmSeekBar, CustomTabLayout tabLayout, TextView labelRed,
      TextView labelGreen, TextView labelBlue, TextView labelWhite, TextView labelWarm) {
    // The super constructor records the root view and the count of observed local fields. It has
    // to run before any field assignment, because Java requires the superclass call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.playButton = playButton;
    this.stopButton = stopButton;
    this.resetButton = resetButton;
    this.saveButton = saveButton;
    this.deleteButton = deleteButton;
    this.shareButton = shareButton;
    this.copyButton = copyButton;
    this.moreButton = moreButton;
    this.logoImage = logoImage;
    this.contentLayout = contentLayout;
    this.sliderLayout = sliderLayout;
    this.blockView = blockView;
    this.titleText = titleText;
    this.valueText = valueText;
    this.headerLayout = headerLayout;
    this.overlayFrame = overlayFrame;
    this.applyText = applyText;
    this.presetText1 = presetText1;
    this.presetText2 = presetText2;
    this.presetText3 = presetText3;
    this.presetText4 = presetText4;
    this.presetText5 = presetText5;
    this.rowRed = rowRed;
    this.rowGreen = rowGreen;
    this.rowBlue = rowBlue;
    this.rowWhite = rowWhite;
    this.rowWarm = rowWarm;
    this.rowCold = rowCold;
    this.panelRed = panelRed;
    this.panelGreen = panelGreen;
    this.panelBlue = panelBlue;
    this.panelWhite = panelWhite;
    this.panelWarm = panelWarm;
    this.panelCold = panelCold;
    this.scrollView = scrollView;
    this.redSeekBar = redSeekBar;
    this.greenSeekBar = greenSeekBar;
    this.blueSeekBar = blueSeekBar;
    this.whiteSeekBar = whiteSeekBar;
    this.warmSeekBar = warmSeekBar;
    this.tabLayout = tabLayout;
    this.labelRed = labelRed;
    this.labelGreen = labelGreen;
    this.labelBlue = labelBlue;
    this.labelWhite = labelWhite;
    this.labelWarm = labelWarm;
  }

  /**
   * Returns null until setViewModel has been called with a non-null model, and again after null is
   * passed in.
   */
  @Nullable
  public NWDMXColorEditViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * A null argument is allowed. It clears the model, and bound expressions then fall back to their
   * default values.
   */
  public abstract void setViewModel(@Nullable NWDMXColorEditViewModel viewModel);

  @NonNull
  public static DmxColorEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component. The returned root has no parent, so the caller must
    // add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DmxColorEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated views are added to root as part
    // of this call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from the layout id used below. Binding a view from a different layout does
   * not produce this type.
   */
  public static DmxColorEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DmxColorEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // These three static methods must pass the same layout id. Changing it in only one place makes
    // inflate and bind disagree about which layout they expect.
    return (DmxColorEditBinding)ViewDataBinding.inflateInternal(inflater, 2131493140, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DmxColorEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent container, so layout params from a container are ignored.
    return (DmxColorEditBinding)ViewDataBinding.inflateInternal(inflater, 2131493140, null, false, bindingComponent);
  }

  @Deprecated
  public static DmxColorEditBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the library maps this layout id to this binding class.
    return (DmxColorEditBinding) ViewDataBinding.bind(bindingComponent, view, 2131493140);
  }
}
