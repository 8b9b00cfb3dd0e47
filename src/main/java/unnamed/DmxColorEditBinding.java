/*
 * Holds one inflated layout's named views as final fields, plus an observable view model, as a
 * ViewDataBinding base class whose concrete subclass does the wiring. Instances come from the
 * static factories. The short overloads add DataBindingUtil's default binding component and pass
 * to the deprecated overloads. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with one fixed layout id and cast the result to this type. The constructor receives every view
 * already located, so the fields are set once and can be read freely afterwards.
 */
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
 * Abstract binding for the DMX colour edit screen (NWDMXEditColorFragment). It exposes every named view,
 * under the name the screen reads it by, as a non-null final field and holds one bindable view model. Subclasses must implement setViewModel so that changes
 * reach the layout.
 */
public abstract class DmxColorEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton brightnessMinus;

  @NonNull
  public final ImageButton brightnessPlus;

  @NonNull
  public final ImageButton hueMinus;

  @NonNull
  public final ImageButton huePlus;

  @NonNull
  public final ImageButton satMinus;

  @NonNull
  public final ImageButton satPlus;

  @NonNull
  public final ImageButton cctMinus;

  @NonNull
  public final ImageButton cctPlus;

  @NonNull
  public final ImageButton gmMinus;

  @NonNull
  public final ImageButton gmPlus;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout sliderLayout;

  @NonNull
  public final DMXBlockView blockView;

  @NonNull
  public final TextView overlayFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final FrameLayout valueText;

  @NonNull
  public final RoundTextView presetColor1;

  @NonNull
  public final RoundTextView presetColor2;

  @NonNull
  public final RoundTextView presetColor3;

  @NonNull
  public final RoundTextView presetColor4;

  @NonNull
  public final RoundTextView presetColor5;

  @NonNull
  public final RoundTextView presetColor6;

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
  public final RelativeLayout presetFrame1;

  @NonNull
  public final RelativeLayout presetFrame2;

  @NonNull
  public final RelativeLayout presetFrame3;

  @NonNull
  public final RelativeLayout presetFrame4;

  @NonNull
  public final RelativeLayout presetFrame5;

  @NonNull
  public final RelativeLayout presetFrame6;

  @NonNull
  public final ScrollView blockContainer;

  @NonNull
  public final AppCompatSeekBar brightnessSeekBar;

  @NonNull
  public final AppCompatSeekBar hueSeekBar;

  @NonNull
  public final AppCompatSeekBar satSeekBar;

  @NonNull
  public final AppCompatSeekBar cctSeekBar;

  @NonNull
  public final AppCompatSeekBar gmSeekBar;

  @NonNull
  public final CustomTabLayout colorModeTab;

  @NonNull
  public final TextView brightnessText;

  @NonNull
  public final TextView hueText;

  @NonNull
  public final TextView satText;

  @NonNull
  public final TextView cctText;

  @NonNull
  public final TextView gmText;

  @Bindable
  protected NWDMXColorEditViewModel mViewModel;

  /**
   * Being protected on an abstract class, this is reached only through a subclass constructor. The
   * parameters follow the field order one to one, so swapping two arguments of the same type would
   * compile and then bind the wrong views.
   */
  protected DmxColorEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton brightnessMinus, ImageButton brightnessPlus, ImageButton hueMinus,
      ImageButton huePlus, ImageButton satMinus, ImageButton satPlus,
      ImageButton cctMinus, ImageButton cctPlus, ImageButton gmMinus,
      ImageButton gmPlus, ImageView cancelButton, ConstraintLayout rootLayout,
      LinearLayout sliderLayout, DMXBlockView blockView, TextView overlayFrame, TextView titleText,
      RelativeLayout topBar, FrameLayout valueText, RoundTextView presetColor1,
      RoundTextView presetColor2, RoundTextView presetColor3, RoundTextView presetColor4,
      RoundTextView presetColor5, RoundTextView presetColor6, LinearLayout rowRed,
      LinearLayout rowGreen, LinearLayout rowBlue, LinearLayout rowWhite, LinearLayout rowWarm,
      LinearLayout rowCold, RelativeLayout presetFrame1, RelativeLayout presetFrame2,
      RelativeLayout presetFrame3, RelativeLayout presetFrame4, RelativeLayout presetFrame5,
      RelativeLayout presetFrame6, ScrollView blockContainer, AppCompatSeekBar brightnessSeekBar,
      AppCompatSeekBar hueSeekBar, AppCompatSeekBar satSeekBar, AppCompatSeekBar cctSeekBar,
      AppCompatSeekBar gmSeekBar, CustomTabLayout colorModeTab, TextView brightnessText,
      TextView hueText, TextView satText, TextView cctText, TextView gmText) {
    // The three leading arguments go to ViewDataBinding unchanged, recording the binding
    // component, the root view and how many observable local fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.brightnessMinus = brightnessMinus;
    this.brightnessPlus = brightnessPlus;
    this.hueMinus = hueMinus;
    this.huePlus = huePlus;
    this.satMinus = satMinus;
    this.satPlus = satPlus;
    this.cctMinus = cctMinus;
    this.cctPlus = cctPlus;
    this.gmMinus = gmMinus;
    this.gmPlus = gmPlus;
    this.cancelButton = cancelButton;
    this.rootLayout = rootLayout;
    this.sliderLayout = sliderLayout;
    this.blockView = blockView;
    this.overlayFrame = overlayFrame;
    this.titleText = titleText;
    this.topBar = topBar;
    this.valueText = valueText;
    this.presetColor1 = presetColor1;
    this.presetColor2 = presetColor2;
    this.presetColor3 = presetColor3;
    this.presetColor4 = presetColor4;
    this.presetColor5 = presetColor5;
    this.presetColor6 = presetColor6;
    this.rowRed = rowRed;
    this.rowGreen = rowGreen;
    this.rowBlue = rowBlue;
    this.rowWhite = rowWhite;
    this.rowWarm = rowWarm;
    this.rowCold = rowCold;
    this.presetFrame1 = presetFrame1;
    this.presetFrame2 = presetFrame2;
    this.presetFrame3 = presetFrame3;
    this.presetFrame4 = presetFrame4;
    this.presetFrame5 = presetFrame5;
    this.presetFrame6 = presetFrame6;
    this.blockContainer = blockContainer;
    this.brightnessSeekBar = brightnessSeekBar;
    this.hueSeekBar = hueSeekBar;
    this.satSeekBar = satSeekBar;
    this.cctSeekBar = cctSeekBar;
    this.gmSeekBar = gmSeekBar;
    this.colorModeTab = colorModeTab;
    this.brightnessText = brightnessText;
    this.hueText = hueText;
    this.satText = satText;
    this.cctText = cctText;
    this.gmText = gmText;
  }

  /**
   * Returns the field as it stands, so callers must handle null before any view model has been
   * set.
   */
  @Nullable
  public NWDMXColorEditViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Accepts null per its annotation; what storing the model triggers in the views is decided by
   * the concrete subclass.
   */
  public abstract void setViewModel(@Nullable NWDMXColorEditViewModel viewModel);

  /**
   * Inflates detached: this goes through the two-argument overload and ends in inflateInternal
   * with a null root and attachToRoot false.
   */
  @NonNull
  public static DmxColorEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated tree is added to root. When it is false, root only
   * supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static DmxColorEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view tree instead of creating a new one, again using the default
   * component.
   */
  public static DmxColorEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DmxColorEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast succeeds only if the binding built for this layout id is an instance of this class;
    // otherwise a ClassCastException is thrown here.
    return (DmxColorEditBinding)ViewDataBinding.inflateInternal(inflater, 2131493140, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DmxColorEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The result is not attached to any parent, so the caller must add the returned root view
    // somewhere itself.
    return (DmxColorEditBinding)ViewDataBinding.inflateInternal(inflater, 2131493140, null, false, bindingComponent);
  }

  @Deprecated
  public static DmxColorEditBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // ViewDataBinding.bind takes the component first and the view second, the reverse of this
    // method's parameters, and uses the same layout id as inflation.
    return (DmxColorEditBinding) ViewDataBinding.bind(bindingComponent, view, 2131493140);
  }
}
