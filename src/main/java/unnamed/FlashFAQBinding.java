/*
 * Holds typed references to the views of the activity_flash_faq layout: a title bar, a back button
 * and two tappable rows. Its static factories either inflate that layout or bind to a view already
 * inflated from it, and the protected constructor stores each view once in a public final field
 * for the screen to use.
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
 * Binding base for the activity_flash_faq layout, the type its screen holds.
 */
public abstract class FlashFAQBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout titleBar;
  @NonNull
  public final android.widget.ImageView backButton;
  @NonNull
  public final android.widget.LinearLayout ohpButton;
  @NonNull
  public final android.widget.LinearLayout abnormalButton;
  protected FlashFAQBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout titleBar, android.widget.ImageView backButton, android.widget.LinearLayout ohpButton, android.widget.LinearLayout abnormalButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.backButton = backButton;
    this.ohpButton = ohpButton;
    this.abnormalButton = abnormalButton;
  }

  @NonNull
  public static FlashFAQBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component on; root supplies layout parameters, and attachToRoot decides
    // whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlashFAQBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FlashFAQBinding>inflateInternal(inflater, R.layout.activity_flash_faq, root, attachToRoot, component);
  }

  @NonNull
  public static FlashFAQBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no layout parameters from
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlashFAQBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FlashFAQBinding>inflateInternal(inflater, R.layout.activity_flash_faq, null, false, component);
  }

  public static FlashFAQBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_flash_faq instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlashFAQBinding bind(@NonNull View view, @Nullable Object component) {
    return (FlashFAQBinding) ViewDataBinding.bind(component, view, R.layout.activity_flash_faq);
  }
}
