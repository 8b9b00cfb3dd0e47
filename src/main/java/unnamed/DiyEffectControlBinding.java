/*
 * Holds typed references to the views of one inflated layout, plus the DIYEffectControlViewModel
 * bound to it, on top of ViewDataBinding. Instances come from the static bind and inflate methods.
 * Each of these ends in ViewDataBinding.bind or inflateInternal with the fixed id 2131493131 and
 * casts the result to this class. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts. The view fields are
 * filled once by the constructor and never change; only the bindable viewModel varies, and it is
 * set through the abstract setViewModel.
 */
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenratro.horizontalchooseviewpage.HorizontalChooseViewPage;

import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar;
import soldafen.nginx.annularlight.ui.view.DIYColorBlockView;
import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.viewmodel.DIYEffectControlViewModel;
import soldafen.nginx.image_compound_button.ImageCompoundButton;

public abstract class DiyEffectControlBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned only in the constructor, so a reference stays tied to
   * the view tree this binding was created for.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout firstPanel;

  @NonNull
  public final ConstraintLayout secondPanel;

  @NonNull
  public final ConstraintLayout thirdPanel;

  @NonNull
  public final ConstraintLayout fourthPanel;

  @NonNull
  public final ConstraintLayout fifthPanel;

  @NonNull
  public final ConstraintLayout sixthPanel;

  @NonNull
  public final DIYColorBlockView colorBlockView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageButton firstButton;

  @NonNull
  public final ImageButton secondButton;

  @NonNull
  public final ImageButton thirdButton;

  @NonNull
  public final ImageButton fourthButton;

  @NonNull
  public final ImageButton fifthButton;

  @NonNull
  public final ImageButton sixthButton;

  @NonNull
  public final ImageButton seventhButton;

  @NonNull
  public final ImageButton eighthButton;

  @NonNull
  public final ImageButton ninthButton;

  @NonNull
  public final ImageButton tenthButton;

  @NonNull
  public final ImageCompoundButton compoundButton;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  @NonNull
  public final MaskLayer maskLayer;

  @NonNull
  public final AppCompatSeekBar firstSeekBar;

  @NonNull
  public final AppCompatSeekBar secondSeekBar;

  @NonNull
  public final RangeSeekBar rangeSeekBar;

  @NonNull
  public final SeekBar plainSeekBar;

  @NonNull
  public final AppCompatSeekBar thirdSeekBar;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final TextView seventhLabel;

  @NonNull
  public final TextView eighthLabel;

  @NonNull
  public final HorizontalChooseViewPage viewPager;

  @NonNull
  public final View divider;

  @Bindable
  protected DIYEffectControlViewModel viewModel;

  /**
   * Hands the first three arguments to ViewDataBinding and stores each view argument in the field
   * of the same name without checks. Many parameters share a type, such as the ten ImageButtons
   * and eight TextViews, so a swapped argument still compiles and would point a field at the wrong
   * view.
   */
  protected DiyEffectControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout firstPanel, ConstraintLayout secondPanel,
      ConstraintLayout thirdPanel, ConstraintLayout fourthPanel, ConstraintLayout fifthPanel,
      ConstraintLayout sixthPanel, DIYColorBlockView colorBlockView, Guideline guideline,
      ImageButton firstButton, ImageButton secondButton, ImageButton thirdButton,
      ImageButton fourthButton, ImageButton fifthButton, ImageButton sixthButton,
      ImageButton seventhButton, ImageButton eighthButton, ImageButton ninthButton,
      ImageButton tenthButton, ImageCompoundButton compoundButton, ImageView firstImage,
      ImageView secondImage, ImageView thirdImage, LinearLayout firstLinearLayout,
      LinearLayout secondLinearLayout, LinearLayout thirdLinearLayout, MaskLayer maskLayer,
      AppCompatSeekBar firstSeekBar, AppCompatSeekBar secondSeekBar, RangeSeekBar rangeSeekBar,
      SeekBar plainSeekBar, AppCompatSeekBar thirdSeekBar, TextView firstLabel, TextView secondLabel,
      TextView thirdLabel, TextView fourthLabel, TextView fifthLabel, TextView sixthLabel,
      TextView seventhLabel, TextView eighthLabel, HorizontalChooseViewPage viewPager,
      View divider) {
    // The base constructor must run first; the field assignments follow it.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.thirdPanel = thirdPanel;
    this.fourthPanel = fourthPanel;
    this.fifthPanel = fifthPanel;
    this.sixthPanel = sixthPanel;
    this.colorBlockView = colorBlockView;
    this.guideline = guideline;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.sixthButton = sixthButton;
    this.seventhButton = seventhButton;
    this.eighthButton = eighthButton;
    this.ninthButton = ninthButton;
    this.tenthButton = tenthButton;
    this.compoundButton = compoundButton;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdLinearLayout = thirdLinearLayout;
    this.maskLayer = maskLayer;
    this.firstSeekBar = firstSeekBar;
    this.secondSeekBar = secondSeekBar;
    this.rangeSeekBar = rangeSeekBar;
    this.plainSeekBar = plainSeekBar;
    this.thirdSeekBar = thirdSeekBar;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
    this.viewPager = viewPager;
    this.divider = divider;
  }

  /**
   * Abstract, so the concrete binding decides how a new model is stored and applied; the
   * annotation allows null.
   */
  public abstract void setViewModel(@Nullable DIYEffectControlViewModel viewModel);

  @Nullable
  public DIYEffectControlViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Uses the default component from DataBindingUtil and defers to the two-argument overload.
   */
  public static DiyEffectControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view rather than inflating one; the result is cast to this class, so
   * a binding of another type makes the cast throw ClassCastException.
   */
  @Deprecated
  public static DiyEffectControlBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DiyEffectControlBinding) ViewDataBinding.bind(component, view, 2131493131);
  }

  /**
   * Default-component form of the four-argument overload; root and attachToRoot are passed through
   * as given.
   */
  @NonNull
  public static DiyEffectControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through inflateInternal with the same id that bind uses; root and attachToRoot keep
   * their LayoutInflater meaning, so with a null root nothing is attached.
   */
  @Deprecated
  @NonNull
  public static DiyEffectControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DiyEffectControlBinding)inflateInternal(inflater, 2131493131, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent by way of the two-argument overload and the default component.
   */
  @NonNull
  public static DiyEffectControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and attachToRoot false, so the returned view is detached and its layout
   * params are not resolved against a parent.
   */
  @Deprecated
  @NonNull
  public static DiyEffectControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DiyEffectControlBinding)inflateInternal(inflater, 2131493131, null, false, component);
  }
}
