package unnamed;

import soldafen.nginx.annularlight.R;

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
  public final Button deviceDescText;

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
  public final LinearLayout packageSizeLayout;

  @NonNull
  public final RelativeLayout packageSizeText;

  @NonNull
  public final RelativeLayout projectNameText;

  @NonNull
  public final RelativeLayout itemLayout4;

  @NonNull
  public final RelativeLayout itemLayout5;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView updateButton;

  @NonNull
  public final TextView updateInstructionsLayout;

  @NonNull
  public final TextView updateStatusText;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView versionCodeLayout;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView versionCodeText;

  @NonNull
  public final TextView textView10;

  @Bindable
  protected VersionViewModel viewModel;

  /**
   * Twenty-two views are passed positionally; reordering the layout requires the same order here
   * and in the concrete subclass.
   */
  protected VersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button deviceDescText, ImageView iconImage1, ImageView iconImage2, ImageView iconImage3,
      ImageView iconImage4, LinearLayout contentLayout, RelativeLayout itemLayout1,
      LinearLayout packageSizeLayout, RelativeLayout packageSizeText, RelativeLayout projectNameText,
      RelativeLayout itemLayout4, RelativeLayout itemLayout5, TextView textView1, TextView updateButton,
      TextView updateInstructionsLayout, TextView updateStatusText, TextView textView5, TextView textView6,
      TextView versionCodeLayout, TextView textView8, TextView versionCodeText, TextView textView10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceDescText = deviceDescText;
    this.iconImage1 = iconImage1;
    this.iconImage2 = iconImage2;
    this.iconImage3 = iconImage3;
    this.iconImage4 = iconImage4;
    this.contentLayout = contentLayout;
    this.itemLayout1 = itemLayout1;
    this.packageSizeLayout = packageSizeLayout;
    this.packageSizeText = packageSizeText;
    this.projectNameText = projectNameText;
    this.itemLayout4 = itemLayout4;
    this.itemLayout5 = itemLayout5;
    this.textView1 = textView1;
    this.updateButton = updateButton;
    this.updateInstructionsLayout = updateInstructionsLayout;
    this.updateStatusText = updateStatusText;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.versionCodeLayout = versionCodeLayout;
    this.textView8 = textView8;
    this.versionCodeText = versionCodeText;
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
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VersionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast fails if the view was not inflated from version_activity.
    return (VersionBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_version);
  }

  @NonNull
  public static VersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (VersionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_version, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static VersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and without attaching; the caller places the root view.
    return (VersionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_version, null, false, bindingComponent);
  }
}
