/*
 * Holds typed references to the activity_screen_standby_time layout's views, including a back
 * image, two title texts and eight RelativeLayout items, plus the ScreenStandbyTimeViewModel bound
 * to them. bind and inflate pass that layout id to ViewDataBinding and cast the binding it
 * returns. That binding is a concrete subclass implementing setViewModel, and getViewModel only
 * returns whatever that implementation stored.
 */
package unnamed;

import soldafen.nginx.annularlight.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.ScreenStandbyTimeViewModel;

public abstract class ScreenStandbyTimeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout rlTitle;
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout itemLayout1;

  @NonNull
  public final RelativeLayout itemLayout2;

  @NonNull
  public final RelativeLayout itemLayout3;

  @NonNull
  public final RelativeLayout itemLayout4;

  @NonNull
  public final RelativeLayout itemLayout5;

  @NonNull
  public final RelativeLayout itemLayout6;

  @NonNull
  public final RelativeLayout itemLayout7;

  @NonNull
  public final RelativeLayout itemLayout8;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected ScreenStandbyTimeViewModel viewModel;

  /**
   * Views must be supplied in this exact positional order: the eight item layouts in sequence, and
   * rlTitle last even though it is declared first.
   */
  protected ScreenStandbyTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, RelativeLayout itemLayout1, RelativeLayout itemLayout2,
      RelativeLayout itemLayout3, RelativeLayout itemLayout4, RelativeLayout itemLayout5,
      RelativeLayout itemLayout6, RelativeLayout itemLayout7, RelativeLayout itemLayout8,
      TextView titleText, TextView subtitleText, android.widget.RelativeLayout rlTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTitle = rlTitle;
    this.backImage = backImage;
    this.itemLayout1 = itemLayout1;
    this.itemLayout2 = itemLayout2;
    this.itemLayout3 = itemLayout3;
    this.itemLayout4 = itemLayout4;
    this.itemLayout5 = itemLayout5;
    this.itemLayout6 = itemLayout6;
    this.itemLayout7 = itemLayout7;
    this.itemLayout8 = itemLayout8;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(@Nullable ScreenStandbyTimeViewModel viewModel);

  @Nullable
  public ScreenStandbyTimeViewModel getViewModel() {
    return viewModel;
  }

  /**
   * The short overloads fill in DataBindingUtil's default component. The overloads taking
   * bindingComponent are deprecated but still do the actual work.
   */
  public static ScreenStandbyTimeBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view's layout is activity_screen_standby_time; a binding for another
   * layout would fail it with a ClassCastException.
   */
  @Deprecated
  public static ScreenStandbyTimeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ScreenStandbyTimeBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_screen_standby_time);
  }

  @NonNull
  public static ScreenStandbyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot keep their LayoutInflater meaning: root supplies layout parameters and,
   * when attachToRoot is true, also becomes the parent.
   */
  @Deprecated
  @NonNull
  public static ScreenStandbyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ScreenStandbyTimeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_screen_standby_time, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ScreenStandbyTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to passing a null root with attachToRoot false, so the inflated root has no parent
   * and no layout parameters derived from one.
   */
  @Deprecated
  @NonNull
  public static ScreenStandbyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ScreenStandbyTimeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_screen_standby_time, null, false, bindingComponent);
  }
}
