/*
 * Holds typed references to the views of one inflated layout: two ConstraintLayout panels, four
 * Guidelines, an ImageView and a TextView. Unlike the bindings that carry a view model, it
 * declares no bindable field and no setter, so an instance holds only these final view references.
 * Instances come from the static inflate methods or from bind, and all of them hand the same
 * integer constant to ViewDataBinding.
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

public abstract class GuidelineLayoutBinding5 extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ConstraintLayout topPanel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout bottomPanel;

  /**
   * The parameter order here decides which view ends up in which field, and it differs from the
   * declaration order. The four Guideline arguments share one type, so swapping them would compile
   * but mix up the start, end, top and bottom guides.
   */
  protected GuidelineLayoutBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomPanel, ConstraintLayout topPanel, Guideline guidelineStart,
      Guideline guidelineEnd, Guideline guidelineTop, Guideline guidelineBottom,
      ImageView iconImage, TextView titleText) {
    // Must run before the field assignments; it hands the component, root and field count to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);

    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.guidelineTop = guidelineTop;
    this.guidelineBottom = guidelineBottom;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @NonNull
  public static GuidelineLayoutBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuidelineLayoutBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the runtime; this constant must match the ones in the
    // other inflate overload and in bind.
    return ViewDataBinding.<GuidelineLayoutBinding5>inflateInternal(inflater, 2131493017, root, attachToRoot, component);
  }

  @NonNull
  public static GuidelineLayoutBinding5 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuidelineLayoutBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is returned detached.
    return ViewDataBinding.<GuidelineLayoutBinding5>inflateInternal(inflater, 2131493017, null, false, component);
  }

  public static GuidelineLayoutBinding5 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuidelineLayoutBinding5 bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime returning this type for the given view and constant.
    return (GuidelineLayoutBinding5) ViewDataBinding.bind(component, view, 2131493017);
  }
}
