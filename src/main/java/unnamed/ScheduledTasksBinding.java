/*
 * Gives typed access to the views of the activity_scheduled_tasks layout, plus a
 * ScheduledTasksViewModel for the layout's binding expressions. Instances come only from the
 * static inflate and bind methods, and all of them reach ViewDataBinding with that layout id. The
 * shorter overloads pass DataBindingUtil's default component, so they behave like the deprecated
 * overloads given that component. A concrete subclass does the view lookup and implements
 * setViewModel.
 */
package unnamed;

import soldafen.nginx.annularlight.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.ui.view.CountDownTextView;
import soldafen.nginx.annularlight.viewmodel.ScheduledTasksViewModel;

public abstract class ScheduledTasksBinding extends ViewDataBinding {
  @NonNull
  public final CountDownTextView countDownText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final LinearLayout endLayout;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusText;

  /**
   * Because the view model is Bindable, setting it through setViewModel lets expressions that read
   * it refresh. It is null until one is set.
   */
  @Bindable
  protected ScheduledTasksViewModel viewModel;

  /**
   * Each view argument is stored in the final field of the same name. Since those fields are
   * marked NonNull, the layout must contain every one of these views.
   */
  protected ScheduledTasksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountDownTextView countDownText, ImageView backImage, ImageView addImage,
      ImageView deleteImage, LinearLayout startLayout, LinearLayout endLayout,
      RelativeLayout titleBar, TextView titleText, TextView timeText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDownText = countDownText;
    this.backImage = backImage;
    this.addImage = addImage;
    this.deleteImage = deleteImage;
    this.startLayout = startLayout;
    this.endLayout = endLayout;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.timeText = timeText;
    this.statusText = statusText;
  }

  /**
   * Implementations store the model in viewModel and apply it to the bound views; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable ScheduledTasksViewModel viewModel);

  @Nullable
  public ScheduledTasksViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ScheduledTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root. With a null root, the parent's
    // layout params are not applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduledTasksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScheduledTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the fixed layout id, so changing the layout file
    // changes what all of them return.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_scheduled_tasks, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ScheduledTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_scheduled_tasks, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_scheduled_tasks layout.
   */
  public static ScheduledTasksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduledTasksBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is a ScheduledTasksBinding.
    return (ScheduledTasksBinding) ViewDataBinding.bind(component, view, R.layout.activity_scheduled_tasks);
  }
}
