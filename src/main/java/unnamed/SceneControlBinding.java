/*
 * Holds typed references to every view of one scene-control layout: twenty image buttons, fifteen
 * linear layouts, seven seek bars, three range seek bars, twenty-three text views, a toggle
 * button, a page chooser and two container layouts, plus a bindable SceneControlViewModel.
 * Instances come from the static inflate overloads, which inflate the layout, or from the bind
 * overloads, which wrap an already inflated view. All of these end in a ViewDataBinding call with
 * the same layout constant. A concrete subclass supplies setViewModel, and getViewModel reads back
 * the shared mViewModel field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenratro.horizontalchooseviewpage.HorizontalChooseViewPage;

import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar;
import soldafen.nginx.annularlight.viewmodel.SceneControlViewModel;
import soldafen.nginx.image_compound_button.ImageCompoundButton;

/**
 * Abstract because setViewModel has no body here. Callers reach views through the public final
 * fields, which are set once in the constructor and can never be reassigned.
 */
public abstract class SceneControlBinding extends ViewDataBinding {
  /**
   * The ImageButton fields are declared out of numeric order, and the constructor parameters
   * follow that same order. Adding a button means adding a field, a parameter and an assignment
   * together.
   */
  @NonNull
  public final ImageButton ibFifth;

  @NonNull
  public final ImageButton ibFirst;

  @NonNull
  public final ImageButton ibFourteenth;

  @NonNull
  public final ImageButton ibFourth;

  @NonNull
  public final ImageButton ibNinth;

  @NonNull
  public final ImageButton ibSecond;

  @NonNull
  public final ImageButton ibSeventh;

  @NonNull
  public final ImageButton ibSixth;

  @NonNull
  public final ImageButton ibTenth;

  @NonNull
  public final ImageButton ibThird;

  @NonNull
  public final ImageButton ibThirteenth;

  @NonNull
  public final ImageButton ibTwelfth;

  @NonNull
  public final ImageButton ibFifteenth;

  @NonNull
  public final ImageButton ibEleventh;

  @NonNull
  public final ImageButton ibEighteenth;

  @NonNull
  public final ImageButton ibEighth;

  @NonNull
  public final ImageButton ibNineteenth;

  @NonNull
  public final ImageButton ibSeventeenth;

  @NonNull
  public final ImageButton ibSixteenth;

  @NonNull
  public final ImageButton ibTwentieth;

  /**
   * Content container typed as ConstraintLayout, separate from rootLayout, which is the
   * RelativeLayout field further down.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageCompoundButton toggleButton;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final LinearLayout layoutThird;

  @NonNull
  public final LinearLayout layoutFourth;

  @NonNull
  public final LinearLayout layoutFifth;

  @NonNull
  public final LinearLayout layoutSixth;

  @NonNull
  public final LinearLayout layoutSeventh;

  @NonNull
  public final LinearLayout layoutEighth;

  @NonNull
  public final LinearLayout layoutNinth;

  @NonNull
  public final LinearLayout layoutTenth;

  @NonNull
  public final LinearLayout layoutEleventh;

  @NonNull
  public final LinearLayout layoutTwelfth;

  @NonNull
  public final LinearLayout layoutThirteenth;

  @NonNull
  public final LinearLayout layoutFourteenth;

  @NonNull
  public final LinearLayout layoutFifteenth;

  /**
   * In the constructor's parameter list, the plain SeekBar fields are interleaved with the
   * RangeSeekBar fields: seek bar one, then the three range seek bars, then seek bars two to
   * seven.
   */
  @NonNull
  public final SeekBar seekBarFirst;

  @NonNull
  public final RangeSeekBar rangeSeekBarFirst;

  @NonNull
  public final RangeSeekBar rangeSeekBarSecond;

  @NonNull
  public final RangeSeekBar rangeSeekBarThird;

  @NonNull
  public final SeekBar seekBarSecond;

  @NonNull
  public final SeekBar seekBarThird;

  @NonNull
  public final SeekBar seekBarFourth;

  @NonNull
  public final SeekBar seekBarFifth;

  @NonNull
  public final SeekBar seekBarSixth;

  @NonNull
  public final SeekBar seekBarSeventh;

  /**
   * Root container typed as RelativeLayout. It arrives as an ordinary parameter, distinct from the
   * View _root handed to the superclass.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The twenty-three TextView fields are out of numeric order, for example textSecond comes before
   * textFirst. The constructor parameters keep this declared order, not the numeric one.
   */
  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final TextView textSeventh;

  @NonNull
  public final TextView textSixth;

  @NonNull
  public final TextView textEighth;

  @NonNull
  public final TextView textTenth;

  @NonNull
  public final TextView textNinth;

  @NonNull
  public final TextView textThirteenth;

  @NonNull
  public final TextView textTwelfth;

  @NonNull
  public final TextView textEleventh;

  @NonNull
  public final TextView textFifteenth;

  @NonNull
  public final TextView textFourteenth;

  @NonNull
  public final TextView textSeventeenth;

  @NonNull
  public final TextView textEighteenth;

  @NonNull
  public final TextView textSixteenth;

  @NonNull
  public final TextView textTwentieth;

  @NonNull
  public final TextView textNineteenth;

  @NonNull
  public final TextView textTwentyFirst;

  @NonNull
  public final TextView textTwentySecond;

  @NonNull
  public final TextView textTwentyThird;

  @NonNull
  public final HorizontalChooseViewPage pageChooser;

  /**
   * Marked Bindable so data binding can observe it. It stays null until an implementation of
   * setViewModel stores a model, and getViewModel returns whatever is held here, including null.
   */
  @Bindable
  protected SceneControlViewModel mViewModel;

  /**
   * Takes every view by position. Many parameters share a type, such as twenty ImageButton values
   * in a row, so swapping two arguments still compiles but wires the wrong view to a field.
   * Callers must keep exactly this order.
   */
  protected SceneControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibFifth, ImageButton ibFirst, ImageButton ibFourteenth, ImageButton ibFourth,
      ImageButton ibNinth, ImageButton ibSecond, ImageButton ibSeventh, ImageButton ibSixth,
      ImageButton ibTenth, ImageButton ibThird, ImageButton ibThirteenth, ImageButton ibTwelfth,
      ImageButton ibFifteenth, ImageButton ibEleventh, ImageButton ibEighteenth,
      ImageButton ibEighth, ImageButton ibNineteenth, ImageButton ibSeventeenth,
      ImageButton ibSixteenth, ImageButton ibTwentieth, ConstraintLayout contentLayout,
      ImageCompoundButton toggleButton, LinearLayout layoutFirst, LinearLayout layoutSecond,
      LinearLayout layoutThird, LinearLayout layoutFourth, LinearLayout layoutFifth,
      LinearLayout layoutSixth, LinearLayout layoutSeventh, LinearLayout layoutEighth,
      LinearLayout layoutNinth, LinearLayout layoutTenth, LinearLayout layoutEleventh,
      LinearLayout layoutTwelfth, LinearLayout layoutThirteenth, LinearLayout layoutFourteenth,
      LinearLayout layoutFifteenth, SeekBar seekBarFirst, RangeSeekBar rangeSeekBarFirst,
      RangeSeekBar rangeSeekBarSecond, RangeSeekBar rangeSeekBarThird, SeekBar seekBarSecond,
      SeekBar seekBarThird, SeekBar seekBarFourth, SeekBar seekBarFifth, SeekBar seekBarSixth,
      SeekBar seekBarSeventh, RelativeLayout rootLayout,
      TextView textSecond, TextView textFirst, TextView textThird, TextView textFourth,
      TextView textFifth, TextView textSeventh, TextView textSixth, TextView textEighth,
      TextView textTenth, TextView textNinth, TextView textThirteenth, TextView textTwelfth,
      TextView textEleventh, TextView textFifteenth, TextView textFourteenth,
      TextView textSeventeenth, TextView textEighteenth, TextView textSixteenth,
      TextView textTwentieth, TextView textNineteenth, TextView textTwentyFirst,
      TextView textTwentySecond, TextView textTwentyThird,
      HorizontalChooseViewPage pageChooser) {
    // Passes the binding component, root view and local field count to ViewDataBinding. Java
    // requires this superclass call before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Final fields can only be assigned in the constructor, so every field must receive its value
    // in this block.
    this.ibFifth = ibFifth;
    this.ibFirst = ibFirst;
    this.ibFourteenth = ibFourteenth;
    this.ibFourth = ibFourth;
    this.ibNinth = ibNinth;
    this.ibSecond = ibSecond;
    this.ibSeventh = ibSeventh;
    this.ibSixth = ibSixth;
    this.ibTenth = ibTenth;
    this.ibThird = ibThird;
    this.ibThirteenth = ibThirteenth;
    this.ibTwelfth = ibTwelfth;
    this.ibFifteenth = ibFifteenth;
    this.ibEleventh = ibEleventh;
    this.ibEighteenth = ibEighteenth;
    this.ibEighth = ibEighth;
    this.ibNineteenth = ibNineteenth;
    this.ibSeventeenth = ibSeventeenth;
    this.ibSixteenth = ibSixteenth;
    this.ibTwentieth = ibTwentieth;
    this.contentLayout = contentLayout;
    this.toggleButton = toggleButton;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.layoutFourth = layoutFourth;
    this.layoutFifth = layoutFifth;
    this.layoutSixth = layoutSixth;
    this.layoutSeventh = layoutSeventh;
    this.layoutEighth = layoutEighth;
    this.layoutNinth = layoutNinth;
    this.layoutTenth = layoutTenth;
    this.layoutEleventh = layoutEleventh;
    this.layoutTwelfth = layoutTwelfth;
    this.layoutThirteenth = layoutThirteenth;
    this.layoutFourteenth = layoutFourteenth;
    this.layoutFifteenth = layoutFifteenth;
    this.seekBarFirst = seekBarFirst;
    this.rangeSeekBarFirst = rangeSeekBarFirst;
    this.rangeSeekBarSecond = rangeSeekBarSecond;
    this.rangeSeekBarThird = rangeSeekBarThird;
    this.seekBarSecond = seekBarSecond;
    this.seekBarThird = seekBarThird;
    this.seekBarFourth = seekBarFourth;
    this.seekBarFifth = seekBarFifth;
    this.seekBarSixth = seekBarSixth;
    this.seekBarSeventh = seekBarSeventh;
    this.rootLayout = rootLayout;
    this.textSecond = textSecond;
    this.textFirst = textFirst;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSeventh = textSeventh;
    this.textSixth = textSixth;
    this.textEighth = textEighth;
    this.textTenth = textTenth;
    this.textNinth = textNinth;
    this.textThirteenth = textThirteenth;
    this.textTwelfth = textTwelfth;
    this.textEleventh = textEleventh;
    this.textFifteenth = textFifteenth;
    this.textFourteenth = textFourteenth;
    this.textSeventeenth = textSeventeenth;
    this.textEighteenth = textEighteenth;
    this.textSixteenth = textSixteenth;
    this.textTwentieth = textTwentieth;
    this.textNineteenth = textNineteenth;
    this.textTwentyFirst = textTwentyFirst;
    this.textTwentySecond = textTwentySecond;
    this.textTwentyThird = textTwentyThird;
    this.pageChooser = pageChooser;
  }

  /**
   * Abstract, so the concrete binding decides how the model is stored and which views refresh. The
   * annotation allows a null model.
   */
  public abstract void setViewModel(@Nullable SceneControlViewModel viewModel);

  @Nullable
  public SceneControlViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Fills in DataBindingUtil's default binding component and forwards to the four-argument
   * inflate.
   */
  @NonNull
  public static SceneControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards with the default component to the two-argument overload. That overload inflates with
   * a null parent and attachToRoot false, so the returned root view has no parent.
   */
  @NonNull
  public static SceneControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that inflates detached, passing null as the parent and false for
   * attachToRoot. It returns the typed binding produced by ViewDataBinding.inflateInternal.
   */
  @Deprecated
  @NonNull
  public static SceneControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131493226, null, false, component);
  }

  /**
   * Deprecated overload behind the three-argument inflate. When attachToRoot is true, the inflated
   * view is added to root.
   */
  @Deprecated
  @NonNull
  public static SceneControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout constant as every other inflate and bind overload here. Changing one
    // without the others makes the factories disagree on which layout they handle.
    return ViewDataBinding.inflateInternal(inflater, 2131493226, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view instead of creating one, using the default component.
   */
  public static SceneControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SceneControlBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the result is cast to
    // SceneControlBinding.
    return (SceneControlBinding) ViewDataBinding.bind(component, view, 2131493226);
  }
}
