/*
 * Gives typed access to the eight views of the guideline layout: two constraint layouts, four
 * guidelines, an image and a title text. Unlike the other bindings shown, it has no view model
 * field. Callers obtain it through bind, for an inflated view tree, or inflate, which creates one.
 * The short overloads add DataBindingUtil's default component and defer to the full ones, which
 * use ViewDataBinding.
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

import soldafen.nginx.annularlight.R;

public abstract class GuidelineLayoutBinding6 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order differs from the field order: rootLayout comes second, right after
   * contentLayout, and is then assigned by name. A subclass must pass the arguments in this
   * parameter order, or views land in the wrong fields.
   */
  protected GuidelineLayoutBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ConstraintLayout rootLayout, Guideline guidelineEnd,
      Guideline guidelineStart, Guideline guidelineBottom, Guideline guidelineTop,
      ImageView imageView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  public static GuidelineLayoutBinding6 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuidelineLayoutBinding6 bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.guideline_layout; a view from another
    // layout yields a different binding type.
    return (GuidelineLayoutBinding6) ViewDataBinding.bind(component, view, R.layout.guideline_layout);
  }

  @NonNull
  public static GuidelineLayoutBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GuidelineLayoutBinding6 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuidelineLayoutBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment, so the returned root still has to be added to a
    // container.
    return (GuidelineLayoutBinding6)inflateInternal(inflater, R.layout.guideline_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static GuidelineLayoutBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree joins root.
    return (GuidelineLayoutBinding6)inflateInternal(inflater, R.layout.guideline_layout, root, attachToRoot, component);
  }
}
