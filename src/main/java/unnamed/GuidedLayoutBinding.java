/*
 * Declares the binding for a layout made of a content constraint layout, four guidelines, three
 * image views, a linear layout and fourteen text labels, all exposed as final fields. A subclass
 * resolves the views and passes them to the constructor; the static bind and inflate overloads
 * reach ViewDataBinding with one layout id, the shorter ones using the default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class GuidedLayoutBinding extends ViewDataBinding {
  /**
   * Separate from rootLayout, which is declared last; both are constraint layouts.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The guidelines mark bottom, end, start and top positions inside the constraint layout.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label10;

  @NonNull
  public final TextView label11;

  @NonNull
  public final TextView label12;

  @NonNull
  public final TextView label13;

  @NonNull
  public final TextView label14;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView label9;

  /**
   * Passed as the constructor's second argument although it is assigned last.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Arguments are positional and many share a type, so a subclass must pass them in exactly this
   * order: rootLayout second, and labels in text order 1, 10 to 14, then 2 to 9; swapping two
   * same-typed views still compiles but binds the wrong views.
   */
  protected GuidedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ConstraintLayout rootLayout, Guideline guidelineBottom,
      Guideline guidelineEnd, Guideline guidelineStart, Guideline guidelineTop,
      ImageView imageFirst, ImageView imageSecond, ImageView imageThird,
      LinearLayout linearLayout, TextView label1, TextView label10, TextView label11,
      TextView label12, TextView label13, TextView label14, TextView label2, TextView label3,
      TextView label4, TextView label5, TextView label6, TextView label7, TextView label8,
      TextView label9) {
    // The superclass keeps the root view and local field count before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.linearLayout = linearLayout;
    this.label1 = label1;
    this.label10 = label10;
    this.label11 = label11;
    this.label12 = label12;
    this.label13 = label13;
    this.label14 = label14;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.rootLayout = rootLayout;
  }

  public static GuidedLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GuidedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuidedLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout id.
    return (GuidedLayoutBinding) ViewDataBinding.bind(component, view, 2131493076);
  }

  @Deprecated
  @NonNull
  public static GuidedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root supplies layout parameters; the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<GuidedLayoutBinding>inflateInternal(inflater, 2131493076, root, attachToRoot, component);
  }

  @NonNull
  public static GuidedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuidedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root view itself.
    return ViewDataBinding.<GuidedLayoutBinding>inflateInternal(inflater, 2131493076, null, false, component);
  }
}
