/*
 * Wraps five views of one layout as final fields of a ViewDataBinding with no bound model: a
 * ConstraintLayout, a LinearLayout and three AppCompatTextViews. The static bind and inflate
 * methods all end in ViewDataBinding.bind or inflateInternal with id 2131493043. The
 * component-free overloads pass DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TripleTextBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  /**
   * The three text parameters share a type and are stored by position, so their order must match
   * the fields.
   */
  protected TripleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LinearLayout contentLayout, AppCompatTextView firstText,
      AppCompatTextView secondText, AppCompatTextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  /**
   * Defaults the component.
   */
  public static TripleTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view and casts; a binding of another class throws ClassCastException.
   */
  @Deprecated
  public static TripleTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (TripleTextBinding) ViewDataBinding.bind(component, view, 2131493043);
  }

  @NonNull
  public static TripleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflation path behind the three-argument overload, with the same id as bind.
   */
  @Deprecated
  @NonNull
  public static TripleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TripleTextBinding)inflateInternal(inflater, 2131493043, root, attachToRoot, component);
  }

  @NonNull
  public static TripleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null root and attachToRoot false leave the view without a parent.
   */
  @Deprecated
  @NonNull
  public static TripleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TripleTextBinding)inflateInternal(inflater, 2131493043, null, false, component);
  }
}
