/*
 * Holds typed references to the views of the activity_dl200_timelapse_run_over layout and a
 * bindable DL200TimelapseRunOverViewModel, so callers reach views and data without looking them up
 * by id. Callers get an instance from the static bind or inflate methods, which pass the layout id
 * to ViewDataBinding and cast the result. The concrete subclass behind that result fills the view
 * fields through the constructor and implements setViewModel. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the ones that take it.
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
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.ui.LoadingView;
import soldafen.nginx.annularlight.viewmodel.DL200TimelapseRunOverViewModel;

public abstract class ActivityTimelapseRunOverBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final LoadingView llLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView tvCopy;

  /**
   * This class never assigns it, so getViewModel returns null until a subclass stores a value.
   */
  @Bindable
  protected DL200TimelapseRunOverViewModel viewModel;

  /**
   * The views arrive already resolved from _root and are kept final; _localFieldCount tells
   * ViewDataBinding how many observable fields this binding tracks.
   */
  protected ActivityTimelapseRunOverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView nextImage, LinearLayout leftPanel, LinearLayout rightPanel,
      LoadingView llLoading, RecyclerView recyclerView, RelativeLayout rlTitle,
      TextView titleText, TextView timeText, TextView statusText, TextView subtitleText,
      TextView progressText, TextView tvCopy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.nextImage = nextImage;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.llLoading = llLoading;
    this.recyclerView = recyclerView;
    this.rlTitle = rlTitle;
    this.titleText = titleText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.progressText = progressText;
    this.tvCopy = tvCopy;
  }

  /**
   * Null is accepted; the subclass decides how the layout reacts to the new model.
   */
  public abstract void setViewModel(@Nullable DL200TimelapseRunOverViewModel viewModel);

  @Nullable
  public DL200TimelapseRunOverViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Wraps a view tree already inflated from this layout, without creating any views.
   */
  public static ActivityTimelapseRunOverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new tree is added to root; with a null root nothing is attached.
   */
  @NonNull
  public static ActivityTimelapseRunOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimelapseRunOverBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id, and the cast expects that
    // lookup to yield a subclass of this class.
    return (ActivityTimelapseRunOverBinding) ViewDataBinding.bind(component, view, R.layout.activity_dl200_timelapse_run_over);
  }

  @Deprecated
  @NonNull
  public static ActivityTimelapseRunOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityTimelapseRunOverBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_dl200_timelapse_run_over, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: root is null and nothing is attached, so the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static ActivityTimelapseRunOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTimelapseRunOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityTimelapseRunOverBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_dl200_timelapse_run_over, null, false, component);
  }
}
