/*
 * Gives the option screen final references to ten views of the activity_option layout: a title
 * bar, texts for a title, two options, a description and two sub-descriptions, and three item
 * rows. It declares no layout variable, so after inflating there is nothing to set, and callers
 * read the fields and attach listeners themselves. Every factory ends in the Data Binding
 * library's inflateInternal or bind with this layout's id. The short overloads supply
 * DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

/**
 * Binding base for the activity_option layout, the type its screen holds.
 */
public abstract class OptionActivityBinding extends ViewDataBinding {
  /**
   * Fields are fully qualified widget types, final and set once, so the same view objects serve
   * the binding for its whole life.
   */
  @NonNull
  public final android.widget.RelativeLayout rlTitle;
  @NonNull
  public final android.widget.TextView optionTitleText;
  @NonNull
  public final android.widget.TextView option1Text;
  @NonNull
  public final android.widget.TextView option2Text;
  @NonNull
  public final android.widget.TextView optionDesText;
  @NonNull
  public final android.widget.TextView subDes1Text;
  @NonNull
  public final android.widget.TextView subDes2Text;
  /**
   * There are three item rows but only two option texts and two sub-description texts; which text
   * sits in which row comes from the layout.
   */
  @NonNull
  public final android.widget.LinearLayout itemLayout1;
  @NonNull
  public final android.widget.LinearLayout itemLayout2;
  @NonNull
  public final android.widget.LinearLayout itemLayout3;
  /**
   * The ten views are matched by position, so their order must follow the field list.
   * _localFieldCount sizes ViewDataBinding's table of watched observable fields.
   */
  protected OptionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout rlTitle, android.widget.TextView optionTitleText, android.widget.TextView option1Text, android.widget.TextView option2Text, android.widget.TextView optionDesText, android.widget.TextView subDes1Text, android.widget.TextView subDes2Text, android.widget.LinearLayout itemLayout1, android.widget.LinearLayout itemLayout2, android.widget.LinearLayout itemLayout3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTitle = rlTitle;
    this.optionTitleText = optionTitleText;
    this.option1Text = option1Text;
    this.option2Text = option2Text;
    this.optionDesText = optionDesText;
    this.subDes1Text = subDes1Text;
    this.subDes2Text = subDes2Text;
    this.itemLayout1 = itemLayout1;
    this.itemLayout2 = itemLayout2;
    this.itemLayout3 = itemLayout3;
  }

  /**
   * Passes the default component. With attachToRoot true the root view is also added to root.
   */
  @NonNull
  public static OptionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Deprecated by the library because it takes an explicit component. The layout id fixes which
    // binding class comes back.
    return ViewDataBinding.<OptionActivityBinding>inflateInternal(inflater, R.layout.activity_option, root, attachToRoot, component);
  }

  @NonNull
  public static OptionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root the layout's root layout_* attributes are ignored, so the caller supplies
    // layout parameters when it attaches the view.
    return ViewDataBinding.<OptionActivityBinding>inflateInternal(inflater, R.layout.activity_option, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_option without inflating again.
   */
  public static OptionActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OptionActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_option.
    return (OptionActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_option);
  }
}
