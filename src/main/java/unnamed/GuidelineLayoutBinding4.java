/*
 * Binds a layout of thirteen views held as final fields: two ConstraintLayouts, two plain Views,
 * four Guidelines, one ImageView and four TextViews. No view-model field is declared. The static
 * factories follow the same chain as the other bindings. The public overloads add
 * DataBindingUtil's default component and pass to deprecated overloads, which inflate or bind one
 * fixed layout id and cast the result to this class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineLayoutBinding4 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  /**
   * A Guideline is a ConstraintLayout helper that is never drawn. Holding references to the four
   * lets code read or move these constraint lines at runtime, for example through
   * setGuidelinePercent.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final View separator;

  /**
   * Parameters map one to one onto the fields in the same order. The four Guidelines, the two
   * ConstraintLayouts, the two Views and the four TextViews each share a type, so swapping two of
   * them would compile yet bind the wrong views.
   */
  protected GuidelineLayoutBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout contentLayout, View divider,
      Guideline guidelineStart, Guideline guidelineTop, Guideline guidelineEnd,
      Guideline guidelineBottom, ImageView imageView, TextView titleText, TextView subtitleText,
      TextView positiveButton, TextView labelText, View separator) {
    // The three leading arguments go to ViewDataBinding unchanged and must be passed before any
    // field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.guidelineEnd = guidelineEnd;
    this.guidelineBottom = guidelineBottom;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.positiveButton = positiveButton;
    this.labelText = labelText;
    this.separator = separator;
  }

  /**
   * Inflates detached: this passes through the two-argument overload to inflateInternal with a
   * null root and attachToRoot false.
   */
  @NonNull
  public static GuidelineLayoutBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GuidelineLayoutBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static GuidelineLayoutBinding4 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuidelineLayoutBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if the binding built for this layout id is not a
    // GuidelineLayoutBinding4.
    return (GuidelineLayoutBinding4)ViewDataBinding.inflateInternal(inflater, 2131493015, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static GuidelineLayoutBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (GuidelineLayoutBinding4)ViewDataBinding.inflateInternal(inflater, 2131493015, null, false, bindingComponent);
  }

  @Deprecated
  public static GuidelineLayoutBinding4 bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (GuidelineLayoutBinding4) ViewDataBinding.bind(bindingComponent, view, 2131493015);
  }
}
