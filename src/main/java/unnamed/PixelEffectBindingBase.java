package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenratro.horizontalchooseviewpage.HorizontalChooseViewPage;

import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar;
import soldafen.nginx.annularlight.ui.view.ColorBlockView;
import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.viewmodel.PixelEffectControlViewModel;
import soldafen.nginx.image_compound_button.ImageCompoundButton;

/**
 * The type Pixel effect binding base.
 */
public abstract class PixelEffectBindingBase extends ViewDataBinding {
  /**
   * The Top bar layout.
   */
  @NonNull
  public final ConstraintLayout topBarLayout;
  /**
   * The Bottom bar layout.
   */
  @NonNull
  public final ConstraintLayout bottomBarLayout;
  /**
   * The Lighting layout.
   */
  @NonNull
  public final ConstraintLayout lightingLayout;
  /**
   * The Effect layout.
   */
  @NonNull
  public final ConstraintLayout effectLayout;
  /**
   * The Color layout.
   */
  @NonNull
  public final ConstraintLayout colorLayout;
  /**
   * The Speed layout.
   */
  @NonNull
  public final ConstraintLayout speedLayout;
  /**
   * The Brightness layout.
   */
  @NonNull
  public final ConstraintLayout brightnessLayout;
  /**
   * The Preset layout.
   */
  @NonNull
  public final ConstraintLayout backgroundBrightnessSeekBar;
  /**
   * The Scene layout.
   */
  @NonNull
  public final ConstraintLayout sceneLayout;
  /**
   * The Picker layout.
   */
  @NonNull
  public final ConstraintLayout pickerLayout;
  /**
   * The Menu layout.
   */
  @NonNull
  public final ConstraintLayout menuLayout;
  /**
   * The Rename layout.
   */
  @NonNull
  public final ConstraintLayout renameLayout;
  /**
   * The Delete layout.
   */
  @NonNull
  public final ConstraintLayout deleteLayout;
  /**
   * The Share layout.
   */
  @NonNull
  public final ConstraintLayout shareLayout;
  /**
   * The Content layout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;
  /**
   * The Color block view.
   */
  @NonNull
  public final ColorBlockView colorBlockView;
  /**
   * The Guideline.
   */
  @NonNull
  public final Guideline guideline;
  /**
   * The Back button.
   */
  @NonNull
  public final ImageButton backButton;
  /**
   * The Menu button.
   */
  @NonNull
  public final ImageButton menuButton;
  /**
   * The Play button.
   */
  @NonNull
  public final ImageButton playButton;
  /**
   * The Pause button.
   */
  @NonNull
  public final ImageButton pauseButton;
  /**
   * The Next button.
   */
  @NonNull
  public final ImageButton nextButton;
  /**
   * The Prev button.
   */
  @NonNull
  public final ImageButton prevButton;
  /**
   * The Reset button.
   */
  @NonNull
  public final ImageButton resetButton;
  /**
   * The Undo button.
   */
  @NonNull
  public final ImageButton undoButton;
  /**
   * The Redo button.
   */
  @NonNull
  public final ImageButton redoButton;
  /**
   * The Close button.
   */
  @NonNull
  public final ImageButton closeButton;
  /**
   * The Effect option 1.
   */
  @NonNull
  public final ImageCompoundButton backgroundBrightnessText;
  /**
   * The Effect option 2.
   */
  @NonNull
  public final ImageCompoundButton brightnessOffButton;
  /**
   * The Effect option 3.
   */
  @NonNull
  public final ImageCompoundButton brightnessOnButton;
  /**
   * The Effect option 4.
   */
  @NonNull
  public final ImageCompoundButton colorBrightnessSeekBar;
  /**
   * The Effect option 5.
   */
  @NonNull
  public final ImageCompoundButton colorBrightnessText;
  /**
   * The Effect option 6.
   */
  @NonNull
  public final ImageCompoundButton effectOption6;
  /**
   * The Effect option 7.
   */
  @NonNull
  public final ImageCompoundButton directionText;
  /**
   * The Effect option 8.
   */
  @NonNull
  public final ImageCompoundButton fireBrightnessText;
  /**
   * The Effect option 9.
   */
  @NonNull
  public final ImageCompoundButton fullSpectrumOffButton;
  /**
   * The Effect option 10.
   */
  @NonNull
  public final ImageCompoundButton fullSpectrumOnButton;
  /**
   * The Effect option 11.
   */
  @NonNull
  public final ImageCompoundButton horizontalOffButton;
  /**
   * The Effect option 12.
   */
  @NonNull
  public final ImageCompoundButton horizontalOnButton;
  /**
   * The Effect option 13.
   */
  @NonNull
  public final ImageCompoundButton leftButton;
  /**
   * The Effect option 14.
   */
  @NonNull
  public final ImageCompoundButton movementText;
  /**
   * The Effect option 15.
   */
  @NonNull
  public final ImageCompoundButton oneWayOffButton;
  /**
   * The Preview image 1.
   */
  @NonNull
  public final ImageView previewImage1;
  /**
   * The Preview image 2.
   */
  @NonNull
  public final ImageView previewImage2;
  /**
   * The Preview image 3.
   */
  @NonNull
  public final ImageView previewImage3;
  /**
   * The Section layout 1.
   */
  @NonNull
  public final LinearLayout sectionLayout1;
  /**
   * The Section layout 2.
   */
  @NonNull
  public final LinearLayout sectionLayout2;
  /**
   * The Section layout 3.
   */
  @NonNull
  public final LinearLayout sectionLayout3;
  /**
   * The Section layout 4.
   */
  @NonNull
  public final LinearLayout sectionLayout4;
  /**
   * The Section layout 5.
   */
  @NonNull
  public final LinearLayout sectionLayout5;
  /**
   * The Section layout 6.
   */
  @NonNull
  public final LinearLayout sectionLayout6;
  /**
   * The Section layout 7.
   */
  @NonNull
  public final LinearLayout sectionLayout7;
  /**
   * The Section layout 8.
   */
  @NonNull
  public final LinearLayout sectionLayout8;
  /**
   * The Section layout 9.
   */
  @NonNull
  public final LinearLayout sectionLayout9;
  /**
   * The Section layout 10.
   */
  @NonNull
  public final LinearLayout sectionLayout10;
  /**
   * The Mask layer.
   */
  @NonNull
  public final MaskLayer maskLayer;
  /**
   * The Hue seek bar.
   */
  @NonNull
  public final SeekBar oneWayOnButton;
  /**
   * The Saturation seek bar.
   */
  @NonNull
  public final SeekBar operatingModeText;
  /**
   * The Value seek bar.
   */
  @NonNull
  public final SeekBar orientationText;
  /**
   * The Range seek bar.
   */
  @NonNull
  public final RangeSeekBar rangeSeekBar;
  /**
   * The Speed seek bar.
   */
  @NonNull
  public final SeekBar reboundOffButton;
  /**
   * The Label text 1.
   */
  @NonNull
  public final TextView reboundOnButton;
  /**
   * The Label text 2.
   */
  @NonNull
  public final TextView replacementNumberSeekBar;
  /**
   * The Label text 3.
   */
  @NonNull
  public final TextView labelText3;
  /**
   * The Label text 4.
   */
  @NonNull
  public final TextView labelText4;
  /**
   * The Label text 5.
   */
  @NonNull
  public final TextView replacementNumberText;
  /**
   * The Label text 6.
   */
  @NonNull
  public final TextView rightButton;
  /**
   * The Label text 7.
   */
  @NonNull
  public final TextView labelText7;
  /**
   * The Label text 8.
   */
  @NonNull
  public final TextView rootLayout;
  /**
   * The Label text 9.
   */
  @NonNull
  public final TextView labelText9;
  /**
   * The Label text 10.
   */
  @NonNull
  public final TextView labelText10;
  /**
   * The Label text 11.
   */
  @NonNull
  public final TextView sectionTypeText;
  /**
   * The Label text 12.
   */
  @NonNull
  public final TextView smoothOffButton;
  /**
   * The Label text 13.
   */
  @NonNull
  public final TextView smoothOnButton;
  /**
   * The Label text 14.
   */
  @NonNull
  public final TextView speedSeekBar;
  /**
   * The Label text 15.
   */
  @NonNull
  public final TextView speedText;
  /**
   * The Label text 16.
   */
  @NonNull
  public final TextView transitionText;
  /**
   * The Label text 17.
   */
  @NonNull
  public final TextView labelText17;
  /**
   * The Label text 18.
   */
  @NonNull
  public final TextView wayText;
  /**
   * The Divider 1.
   */
  @NonNull
  public final View divider1;
  /**
   * The Divider 2.
   */
  @NonNull
  public final View divider2;
  /**
   * The Color pager.
   */
  @NonNull
  public final HorizontalChooseViewPage colorPager;
  /**
   * The Divider 3.
   */
  @NonNull
  public final View divider3;
  /**
   * The View model.
   */
  @Bindable
  protected PixelEffectControlViewModel viewModel;
  
  /**
   * Only generated subclasses call this, passing views already found in the inflated layout. The
   * list is positional, and runs like the fifteen ConstraintLayouts share one type, so swapping
   * two arguments still compiles but puts views in the wrong fields. Any insertion or reordering
   * here must be matched at the call site.
   */
  protected PixelEffectBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                 ConstraintLayout topBarLayout, ConstraintLayout bottomBarLayout, ConstraintLayout lightingLayout,
                 ConstraintLayout effectLayout, ConstraintLayout colorLayout, ConstraintLayout speedLayout,
                 ConstraintLayout brightnessLayout, ConstraintLayout backgroundBrightnessSeekBar, ConstraintLayout sceneLayout,
                 ConstraintLayout pickerLayout, ConstraintLayout menuLayout, ConstraintLayout renameLayout,
                 ConstraintLayout deleteLayout, ConstraintLayout shareLayout, ConstraintLayout contentLayout,
                 ColorBlockView colorBlockView, Guideline guideline, ImageButton backButton,
                 ImageButton menuButton, ImageButton playButton, ImageButton pauseButton,
                 ImageButton nextButton, ImageButton prevButton, ImageButton resetButton,
                 ImageButton undoButton, ImageButton redoButton, ImageButton closeButton,
                 ImageCompoundButton backgroundBrightnessText, ImageCompoundButton brightnessOffButton,
                 ImageCompoundButton brightnessOnButton, ImageCompoundButton colorBrightnessSeekBar,
                 ImageCompoundButton colorBrightnessText, ImageCompoundButton effectOption6,
                 ImageCompoundButton directionText, ImageCompoundButton fireBrightnessText,
                 ImageCompoundButton fullSpectrumOffButton, ImageCompoundButton fullSpectrumOnButton,
                 ImageCompoundButton horizontalOffButton, ImageCompoundButton horizontalOnButton,
                 ImageCompoundButton leftButton, ImageCompoundButton movementText,
                 ImageCompoundButton oneWayOffButton, ImageView previewImage1, ImageView previewImage2,
                 ImageView previewImage3, LinearLayout sectionLayout1, LinearLayout sectionLayout2,
                 LinearLayout sectionLayout3, LinearLayout sectionLayout4, LinearLayout sectionLayout5,
                 LinearLayout sectionLayout6, LinearLayout sectionLayout7, LinearLayout sectionLayout8,
                 LinearLayout sectionLayout9, LinearLayout sectionLayout10, 
                 MaskLayer maskLayer, SeekBar oneWayOnButton,
                 SeekBar operatingModeText, SeekBar orientationText, RangeSeekBar rangeSeekBar,
                 SeekBar reboundOffButton, TextView reboundOnButton, TextView replacementNumberSeekBar, TextView labelText3,
                 TextView labelText4, TextView replacementNumberText, TextView rightButton, TextView labelText7,
                 TextView rootLayout, TextView labelText9, TextView labelText10, TextView sectionTypeText,
                 TextView smoothOffButton, TextView smoothOnButton, TextView speedSeekBar, TextView speedText,
                 TextView transitionText, TextView labelText17, TextView wayText, View divider1,
                 View divider2, HorizontalChooseViewPage colorPager, View divider3) {
    // The superclass has to be set up before any field is touched. The component, root view and
    // local field count are passed through to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    // Every view field is final, so this constructor is the only place it can be set. Leaving an
    // assignment out is a compile error, not a field that stays null.
    this.topBarLayout = topBarLayout;
    this.bottomBarLayout = bottomBarLayout;
    this.lightingLayout = lightingLayout;
    this.effectLayout = effectLayout;
    this.colorLayout = colorLayout;
    this.speedLayout = speedLayout;
    this.brightnessLayout = brightnessLayout;
    this.backgroundBrightnessSeekBar = backgroundBrightnessSeekBar;
    this.sceneLayout = sceneLayout;
    this.pickerLayout = pickerLayout;
    this.menuLayout = menuLayout;
    this.renameLayout = renameLayout;
    this.deleteLayout = deleteLayout;
    this.shareLayout = shareLayout;
    this.contentLayout = contentLayout;
    this.colorBlockView = colorBlockView;
    this.guideline = guideline;
    this.backButton = backButton;
    this.menuButton = menuButton;
    this.playButton = playButton;
    this.pauseButton = pauseButton;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.resetButton = resetButton;
    this.undoButton = undoButton;
    this.redoButton = redoButton;
    this.closeButton = closeButton;
    // The effect options are fifteen separate fields, not an array. Code that picks one by index
    // has to map the number to the field itself. The same holds for the numbered previews,
    // sections and labels below.
    this.backgroundBrightnessText = backgroundBrightnessText;
    this.brightnessOffButton = brightnessOffButton;
    this.brightnessOnButton = brightnessOnButton;
    this.colorBrightnessSeekBar = colorBrightnessSeekBar;
    this.colorBrightnessText = colorBrightnessText;
    this.effectOption6 = effectOption6;
    this.directionText = directionText;
    this.fireBrightnessText = fireBrightnessText;
    this.fullSpectrumOffButton = fullSpectrumOffButton;
    this.fullSpectrumOnButton = fullSpectrumOnButton;
    this.horizontalOffButton = horizontalOffButton;
    this.horizontalOnButton = horizontalOnButton;
    this.leftButton = leftButton;
    this.movementText = movementText;
    this.oneWayOffButton = oneWayOffButton;
    this.previewImage1 = previewImage1;
    this.previewImage2 = previewImage2;
    this.previewImage3 = previewImage3;
    this.sectionLayout1 = sectionLayout1;
    this.sectionLayout2 = sectionLayout2;
    this.sectionLayout3 = sectionLayout3;
    this.sectionLayout4 = sectionLayout4;
    this.sectionLayout5 = sectionLayout5;
    this.sectionLayout6 = sectionLayout6;
    this.sectionLayout7 = sectionLayout7;
    this.sectionLayout8 = sectionLayout8;
    this.sectionLayout9 = sectionLayout9;
    this.sectionLayout10 = sectionLayout10;
    this.maskLayer = maskLayer;
    // The hue, saturation, value and speed bars are plain SeekBars, while rangeSeekBar is the
    // custom RangeSeekBar. Listeners written for one kind do not carry over to the other.
    this.oneWayOnButton = oneWayOnButton;
    this.operatingModeText = operatingModeText;
    this.orientationText = orientationText;
    this.rangeSeekBar = rangeSeekBar;
    this.reboundOffButton = reboundOffButton;
    this.reboundOnButton = reboundOnButton;
    this.replacementNumberSeekBar = replacementNumberSeekBar;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.replacementNumberText = replacementNumberText;
    this.rightButton = rightButton;
    this.labelText7 = labelText7;
    this.rootLayout = rootLayout;
    this.labelText9 = labelText9;
    this.labelText10 = labelText10;
    this.sectionTypeText = sectionTypeText;
    this.smoothOffButton = smoothOffButton;
    this.smoothOnButton = smoothOnButton;
    this.speedSeekBar = speedSeekBar;
    this.speedText = speedText;
    this.transitionText = transitionText;
    this.labelText17 = labelText17;
    this.wayText = wayText;
    // colorPager sits between divider2 and divider3 in the argument list, so the three View
    // dividers are not contiguous. Count positions rather than assuming they follow each other.
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.colorPager = colorPager;
    this.divider3 = divider3;
  }
  
  /**
   * Bind pixel effect binding base.
   *
   * @param view the view
   * @return the pixel effect binding base
   */
  public static PixelEffectBindingBase bind(@NonNull View view) {
    // Uses the process-wide default component from DataBindingUtil. The view must come from this
    // binding's layout for the lookup and the cast in the two-argument overload to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Inflate pixel effect binding base.
   *
   * @param inflater        the inflater
   * @param root            the root
   * @param attachToRoot    the attach to root
   * @return the pixel effect binding base
   */
  @NonNull
  public static PixelEffectBindingBase inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers never handle one. root only supplies layout
    // params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Bind pixel effect binding base.
   *
   * @param view             the view
   * @param _bindingComponent the binding component
   * @return the pixel effect binding base
   */
  @Deprecated
  public static PixelEffectBindingBase bind(@NonNull View view,
                                            @Nullable Object _bindingComponent) {
    // The same integer is used by every bind and inflate path in this class. Changing it in one
    // place would make them disagree about which layout they expect. The result is cast straight
    // to this type.
    return (PixelEffectBindingBase) ViewDataBinding.bind(_bindingComponent, view, 2131493201);
  }
  
  /**
   * Inflate pixel effect binding base.
   *
   * @param inflater        the inflater
   * @param root             the root
   * @param attachToRoot     the attach to root
   * @param _bindingComponent the binding component
   * @return the pixel effect binding base
   */
  @Deprecated
  @NonNull
  public static PixelEffectBindingBase inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable Object _bindingComponent) {
    // Same layout constant as in bind. root and attachToRoot are passed to the inflater unchanged.
    return (PixelEffectBindingBase) ViewDataBinding.inflateInternal(inflater, 2131493201, root, attachToRoot, _bindingComponent);
  }
  
  /**
   * Inflate pixel effect binding base.
   *
   * @param inflater the inflater
   * @return the pixel effect binding base
   */
  @NonNull
  public static PixelEffectBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Shortest form: no parent, not attached, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Inflate pixel effect binding base.
   *
   * @param inflater        the inflater
   * @param _bindingComponent the binding component
   * @return the pixel effect binding base
   */
  @Deprecated
  @NonNull
  public static PixelEffectBindingBase inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object _bindingComponent) {
    // With a null root and attachToRoot false, the tree has no parent. Layout params declared on
    // its XML root are dropped, and the caller must add the binding's root view to a container
    // itself.
    return (PixelEffectBindingBase) ViewDataBinding.inflateInternal(inflater, 2131493201, null, false, _bindingComponent);
  }
  
  /**
   * Gets view model.
   *
   * @return the view model
   */
  @Nullable
  public PixelEffectControlViewModel getViewModel() {
    // Null until setViewModel is called, and null again after it is called with null.
    return viewModel;
  }
  
  /**
   * Sets view model.
   *
   * @param viewModel the view model
   */
  public abstract void setViewModel(@Nullable PixelEffectControlViewModel viewModel);
}
