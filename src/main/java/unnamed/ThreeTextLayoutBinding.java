/*
 * Gives non-null access to the root ConstraintLayout and the three AppCompatTextViews of a small
 * text layout, with no bindable variable, so callers set the texts directly. Instances come only
 * from the static bind and inflate methods. All of them pass one shared layout id constant to the
 * data-binding runtime, and the shorter overloads fill in the default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * The parameter order (title before subtitle) differs from the field declaration order, so
   * positional callers must follow this signature and not the field list.
   */
  protected ThreeTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  /**
   * Wraps a view already inflated from this layout, without creating new views.
   */
  public static ThreeTextLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThreeTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeTextLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This integer is the same one used in every inflate overload; changing only one would make
    // bind and inflate target different layouts.
    return (ThreeTextLayoutBinding) ViewDataBinding.bind(component, view, 2131493050);
  }

  @Deprecated
  @NonNull
  public static ThreeTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false and root is non-null, root only supplies layout parameters.
    return (ThreeTextLayoutBinding)ViewDataBinding.inflateInternal(inflater, 2131493050, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the root view detached and without parent layout parameters
    // until the caller adds it.
    return (ThreeTextLayoutBinding)ViewDataBinding.inflateInternal(inflater, 2131493050, null, false, component);
  }
}
