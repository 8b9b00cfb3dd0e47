package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.VersionViewModel;

/**
 * Binding for the version_activity layout: a submit button, four icons, layout groups and ten
 * texts.
 */
public abstract class VersionBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final ImageView iconImage1;

  @NonNull
  public final ImageView iconImage2;

  @NonNull
  public final ImageView iconImage3;

  @NonNull
  public final ImageView iconImage4;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout itemLayout1;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RelativeLayout itemLayout2;

  @NonNull
  public final RelativeLayout itemLayout3;

  @NonNull
  public final RelativeLayout itemLayout4;

  @NonNull
  public final RelativeLayout itemLayout5;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @Bindable
  protected VersionViewModel viewModel;

  /**
   * Twenty-two views are passed positionally; reordering the layout requires the same order here
   * and in the concrete subclass.
   */
  protected VersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, ImageView iconImage1, ImageView iconImage2, ImageView iconImage3,
      ImageView iconImage4, LinearLayout contentLayout, RelativeLayout itemLayout1,
      LinearLayout footerLayout, RelativeLayout itemLayout2, RelativeLayout itemLayout3,
      RelativeLayout itemLayout4, RelativeLayout itemLayout5, TextView textView1, TextView textView2,
      TextView textView3, TextView textView4, TextView textView5, TextView textView6,
      TextView textView7, TextView textView8, TextView textView9, TextView textView10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.iconImage1 = iconImage1;
    this.iconImage2 = iconImage2;
    this.iconImage3 = iconImage3;
    this.iconImage4 = iconImage4;
    this.contentLayout = contentLayout;
    this.itemLayout1 = itemLayout1;
    this.footerLayout = footerLayout;
    this.itemLayout2 = itemLayout2;
    this.itemLayout3 = itemLayout3;
    this.itemLayout4 = itemLayout4;
    this.itemLayout5 = itemLayout5;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
  }

  /**
   * Implemented by the concrete binding, which stores the model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable VersionViewModel viewModel);

  @Nullable
  public VersionViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Binds an already inflated view using the default binding component.
   */
  public static VersionBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.e.getDefaultComponent());
  }

  @Deprecated
  public static VersionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast fails if the view was not inflated from version_activity.
    return (VersionBinding)ViewDataBinding.g(bindingComponent, view, R.layout.version_activity);
  }

  @NonNull
  public static VersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.e.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (VersionBinding)ViewDataBinding.m(inflater, R.layout.version_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static VersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.e.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and without attaching; the caller places the root view.
    return (VersionBinding)ViewDataBinding.m(inflater, R.layout.version_activity, null, false, bindingComponent);
  }
}
