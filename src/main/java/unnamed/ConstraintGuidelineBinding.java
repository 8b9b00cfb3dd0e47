/*
 * Abstract data-binding holder for one layout that contains two ConstraintLayouts and four
 * Guidelines, exposed as final fields that a subclass fills through the constructor. Each static
 * bind and inflate factory hands the same layout id to ViewDataBinding and casts the result back.
 * The overloads without a component argument supply DataBindingUtil's default component and
 * delegate to the deprecated overloads that take one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintGuidelineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintBottom;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Subclasses must pass the views in this parameter order; each is stored once in its matching
   * field and never reassigned.
   */
  protected ConstraintGuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintBottom, ConstraintLayout constraintTop, Guideline guidelineBottom,
      Guideline guidelineLeft, Guideline guidelineRight, Guideline guidelineTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintBottom = constraintBottom;
    this.constraintTop = constraintTop;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
  }

  public static ConstraintGuidelineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConstraintGuidelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConstraintGuidelineBinding bind(@NonNull View view, @Nullable Object component) {
    // Every factory in this class uses this same layout id, so a change here must be repeated in
    // the other three calls.
    return (ConstraintGuidelineBinding) ViewDataBinding.bind(component, view, 2131493085);
  }

  @Deprecated
  @NonNull
  public static ConstraintGuidelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ConstraintGuidelineBinding)ViewDataBinding.inflateInternal(inflater, 2131493085, root, attachToRoot, component);
  }

  @NonNull
  public static ConstraintGuidelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConstraintGuidelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached and
    // the caller adds it to a hierarchy.
    return (ConstraintGuidelineBinding)ViewDataBinding.inflateInternal(inflater, 2131493085, null, false, component);
  }
}
