/*
 * Binds the timelapse run-over layout's thirteen views through ActivityTimelapseRunOverBinding and
 * writes three counters from a DL200TimelapseRunOverViewModel into text views. setVariable routes
 * id 22 to setViewModel, which stores the model and requests a rebind. Each executeBindings pass
 * registers the model's three observable fields again in local slots 0 to 2, so a change to any of
 * them reaches onFieldChange, which marks the binding dirty and asks for another pass. A missing
 * model, field or value shows as 0.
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
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.LoadingView;
import soldafen.nginx.annularlight.viewmodel.DL200TimelapseRunOverViewModel;

/**
 * Binding implementation for the activity_dl200_timelapse_run_over layout (views and variables from ActivityTimelapseRunOverBinding).
 */
public class ActivityDl200TimelapseRunOverBinding extends ActivityTimelapseRunOverBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.nextImage, 2);
    sViewsWithIds.put(R.id.leftPanel, 3);
    sViewsWithIds.put(R.id.rightPanel, 4);
    sViewsWithIds.put(R.id.llLoading, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
    sViewsWithIds.put(R.id.rlTitle, 7);
    sViewsWithIds.put(R.id.titleText, 8);
    sViewsWithIds.put(R.id.timeText, 9);
    sViewsWithIds.put(R.id.statusText, 10);
    sViewsWithIds.put(R.id.subtitleText, 11);
    sViewsWithIds.put(R.id.progressText, 12);
    sViewsWithIds.put(R.id.tvCopy, 13);
  }

  @NonNull
  private final View mboundView0;
  /**
   * All bits start set; setViewModel adds 0x1, invalidateAll sets 0x2 and onFieldChange adds 0x4,
   * though executeBindings clears them all and rewrites every view whichever bit was set.
   */
  private long mDirtyFlags = -1L;

  public ActivityDl200TimelapseRunOverBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivityDl200TimelapseRunOverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observable slots, matching the three registrations in executeBindings; the view casts
    // follow slots 1 to 13 of sViewsWithIds in order.
    super(bindingComponent, root, 3
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[4]
        , (LoadingView) bindings[5]
        , (RecyclerView) bindings[6]
        , (RelativeLayout) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[13]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
      case 22:
        setViewModel((DL200TimelapseRunOverViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(@Nullable DL200TimelapseRunOverViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    // Returning true makes ViewDataBinding schedule a rebind for the change.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // the run's shot counts: all shots, those taken while moving and those at the points
    androidx.databinding.ObservableField<Integer> count = viewModel != null ? viewModel.count : null;
    androidx.databinding.ObservableField<Integer> sportCount = viewModel != null ? viewModel.sportCount : null;
    androidx.databinding.ObservableField<Integer> pointCount = viewModel != null ? viewModel.pointCount : null;
    // Passing null, as happens without a view model, drops any observer in that slot, so a
    // replaced model's old fields stop triggering rebinds.
    updateRegistration(0, count);
    updateRegistration(1, sportCount);
    updateRegistration(2, pointCount);
    // The counts land in views whose names differ from them: count goes to timeText, sportCount to
    // statusText and pointCount to progressText. A count of 12 shows as "12"; a null field or
    // value shows "0".
    this.timeText.setText(String.valueOf(count != null && count.get() != null ? count.get() : 0));
    this.statusText.setText(String.valueOf(sportCount != null && sportCount.get() != null ? sportCount.get() : 0));
    this.progressText.setText(String.valueOf(pointCount != null && pointCount.get() != null ? pointCount.get() : 0));
  }
}
