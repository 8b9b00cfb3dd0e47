/*
 * Binds the activity_scheduled_tasks layout to a ScheduledTasksViewModel: it shows the start or
 * the end layout depending on whether a task exists, and fills the time and status texts.
 * setViewModel and invalidateAll set a dirty bit and request a rebind. executeBindings then
 * re-reads the model's four observable fields, registers for their changes in slots 0 to 3, and
 * pushes their values into the views. A later change to any of those fields returns through
 * onFieldChange, which marks its own bit so that the next pass runs.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.CountDownTextView;
import soldafen.nginx.annularlight.viewmodel.ScheduledTasksViewModel;

/**
 * Binding implementation for the activity_scheduled_tasks layout (views and variables from ScheduledTasksBinding).
 */
public class ActivityScheduledTasksBinding extends ScheduledTasksBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.countDownText, 1);
    sViewsWithIds.put(R.id.backImage, 2);
    sViewsWithIds.put(R.id.addImage, 3);
    sViewsWithIds.put(R.id.deleteImage, 4);
    sViewsWithIds.put(R.id.startLayout, 5);
    sViewsWithIds.put(R.id.endLayout, 6);
    sViewsWithIds.put(R.id.titleBar, 7);
    sViewsWithIds.put(R.id.titleText, 8);
    sViewsWithIds.put(R.id.timeText, 9);
    sViewsWithIds.put(R.id.statusText, 10);
  }

  @NonNull
  private final View mboundView0;
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x20 before any
   * pass runs.
   */
  private long mDirtyFlags = -1L;

  public ActivityScheduledTasksBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityScheduledTasksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local field slots, one for each observable registered in executeBindings.
    super(bindingComponent, root, 4
        , (CountDownTextView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[6]
        , (RelativeLayout) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x20 lies inside the 0x3f mask that executeBindings checks, so a full invalidation always
      // produces one complete pass.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    switch (variableId) {
      // 22 is the only variable id this binding accepts; any other id returns false.
      case 22:
        setViewModel((ScheduledTasksViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(@Nullable ScheduledTasksViewModel viewModel) {
    // The field is stored before the dirty bit is set, so the pass requested below reads the new
    // model.
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  /** Fields 0-3 (isHaveTask, timeStr, amPmStr, subtitleStr) mark bits 0x2-0x10. */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only notifications with field id 0 mark a bit; other property ids are refused. Example: slot
    // 2 (amPmStr) sets 0x2 << 2 = 0x8.
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 0x2L << localFieldId;
    }
    return true;
  }

  /** Bit 0x1 the view model, 0x20 everything. */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ScheduledTasksViewModel vm = this.viewModel;
    // 0x3f covers bits 0x1 through 0x20, so any change, whichever field caused it, refreshes every
    // view. With no bit set, the pass returns before touching anything.
    if ((dirtyFlags & 0x3fL) == 0) {
      return;
    }
    androidx.databinding.ObservableField<Boolean> haveTask = vm != null ? vm.isHaveTask() : null;
    androidx.databinding.ObservableField<String> time = vm != null ? vm.getTimeStr() : null;
    androidx.databinding.ObservableField<String> amPm = vm != null ? vm.getAmPmStr() : null;
    androidx.databinding.ObservableField<String> subtitle = vm != null ? vm.getSubtitleStr() : null;
    // Registering each slot again moves its listener to the field passed in, so after a model swap
    // only the new model's fields reach onFieldChange; passing null clears the slot.
    updateRegistration(0, haveTask);
    updateRegistration(1, time);
    updateRegistration(2, amPm);
    updateRegistration(3, subtitle);
    // A null field, a null value or false all count as no task, which shows endLayout and hides
    // startLayout.
    boolean hasTask = haveTask != null && Boolean.TRUE.equals(haveTask.get());
    startLayout.setVisibility(hasTask ? View.VISIBLE : View.GONE);
    endLayout.setVisibility(hasTask ? View.GONE : View.VISIBLE);
    String timeValue = time != null && time.get() != null ? time.get() : "";
    String amPmValue = amPm != null && amPm.get() != null ? amPm.get() : "";
    // Example: time 07:30 with amPm PM gives 07:30 PM; an empty or missing amPm leaves just 07:30.
    androidx.databinding.adapters.TextViewBindingAdapter.setText(timeText, amPmValue.isEmpty() ? timeValue : timeValue + " " + amPmValue);
    androidx.databinding.adapters.TextViewBindingAdapter.setText(statusText, subtitle != null ? subtitle.get() : null);
  }
}
