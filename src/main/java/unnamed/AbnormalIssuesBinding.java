/*
 * Holds typed references to the views of the activity_flash_abnormal_issues layout and to the
 * AbnormalIssuesViewModel bound to it. Callers get an instance through bind or inflate. Those
 * methods pass that layout id to ViewDataBinding and cast the result, so the object returned is a
 * concrete subclass that implements setViewModel. The constructor receives views already located
 * by that subclass and stores each one once in a final field.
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

import soldafen.nginx.annularlight.viewmodel.AbnormalIssuesViewModel;

public abstract class AbnormalIssuesBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout rlTitle;
  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView actionText;

  @Bindable
  protected AbnormalIssuesViewModel viewModel;

  /**
   * The views arrive in a fixed positional order with rlTitle last, even though it is declared
   * first, so a caller must pass them in exactly this sequence.
   */
  protected AbnormalIssuesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerImage, RelativeLayout headerLayout, TextView titleText, TextView contentText,
      TextView actionText, android.widget.RelativeLayout rlTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTitle = rlTitle;
    this.headerImage = headerImage;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.contentText = contentText;
    this.actionText = actionText;
  }

  public abstract void setViewModel(@Nullable AbnormalIssuesViewModel viewModel);

  @Nullable
  public AbnormalIssuesViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Fills in DataBindingUtil's default component. The cast expects the view to be the root of an
   * activity_flash_abnormal_issues layout.
   */
  public static AbnormalIssuesBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbnormalIssuesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (AbnormalIssuesBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_flash_abnormal_issues);
  }

  @NonNull
  public static AbnormalIssuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AbnormalIssuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (AbnormalIssuesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_flash_abnormal_issues, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with a null root and attachToRoot false, so the returned root has no parent and the
   * caller must attach it or set it as content.
   */
  @NonNull
  public static AbnormalIssuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AbnormalIssuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (AbnormalIssuesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_flash_abnormal_issues, null, false, bindingComponent);
  }
}
