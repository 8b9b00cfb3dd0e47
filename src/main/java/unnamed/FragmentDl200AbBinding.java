/*
 * Binds the fragment_dl200_ab layout to a DL200ABViewModel. The public constructor collects the
 * layout's views into an indexed array, hands them to the superclass fields and schedules a first
 * bind. setViewModel, or a change in the observed cycleTimeVisible field, sets a dirty bit and
 * requests a rebind. executeBindings then shows or hides the pause-time row and attaches the
 * run-mode and run-loop commands. All dirty state lives in mDirtyFlags, guarded by the instance
 * lock.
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
 * Binding implementation for the fragment_dl200_ab layout (views and variables from FragmentDL200ABBinding).
 */
public class FragmentDl200AbBinding extends FragmentDL200ABBinding {

  /**
   * Null because the layout includes no other binding layouts, so mapBindings has none to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids take slots
   * 1 to 20.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.idle_layout, 1);
    sViewsWithIds.put(R.id.point_set_layout, 2);
    sViewsWithIds.put(R.id.running_layout, 3);
    sViewsWithIds.put(R.id.running_hint_layout, 4);
    sViewsWithIds.put(R.id.ab_to_b_button, 5);
    sViewsWithIds.put(R.id.ba_to_a_button, 6);
    sViewsWithIds.put(R.id.forward_direction_button, 7);
    sViewsWithIds.put(R.id.reverse_direction_button, 8);
    sViewsWithIds.put(R.id.point_a_button, 9);
    sViewsWithIds.put(R.id.point_b_button, 10);
    sViewsWithIds.put(R.id.confirm_point_button, 11);
    sViewsWithIds.put(R.id.reset_button, 12);
    sViewsWithIds.put(R.id.start_button, 13);
    sViewsWithIds.put(R.id.stop_button, 14);
    sViewsWithIds.put(R.id.gif_view, 15);
    sViewsWithIds.put(R.id.ab_speed_seek_bar, 16);
    sViewsWithIds.put(R.id.run_mode_text, 17);
    sViewsWithIds.put(R.id.run_loop_text, 18);
    sViewsWithIds.put(R.id.pause_time_row, 19);
    sViewsWithIds.put(R.id.pause_time_edit, 20);
  }

  @NonNull
  private final View mboundView0;
  /**
   * Bit 0x1 marks a new view model and 0x2 a full rebind or observed-field change; starting at -1
   * sets every bit, so hasPendingBindings reports true even before the constructor calls
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public FragmentDl200AbBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 is the root plus the 20 mapped ids; a smaller count would drop the views in the highest
    // slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private FragmentDl200AbBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observable fields this binding may watch, matching the single slot
    // used for cycleTimeVisible; each cast must match the view type in the layout, or construction
    // fails with ClassCastException.
    super(bindingComponent, root, 1, (android.widget.LinearLayout) bindings[1], (android.widget.LinearLayout) bindings[2], (android.widget.LinearLayout) bindings[3], (android.widget.LinearLayout) bindings[4], (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[8], (android.widget.ImageView) bindings[9], (android.widget.ImageView) bindings[10], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[12], (android.widget.ImageView) bindings[13], (android.widget.ImageView) bindings[14], (android.widget.ImageView) bindings[15], (android.widget.SeekBar) bindings[16], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[18], (android.widget.LinearLayout) bindings[19], (androidx.appcompat.widget.AppCompatEditText) bindings[20]);
    this.mboundView0 = (View) bindings[0];
    // Clears the tag mapBindings used to find the root view before setRootTag records this binding
    // on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests the first pass, so the views are bound even if no
    // setter is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so a pending 0x1 is dropped; executeBindings never tests which
      // bits are set, so the result is the same full rebind.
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
    // Only variable id 22, the view model, is accepted; any other id returns false, telling the
    // caller this layout has no such variable.
    if (22 == variableId) {
      setViewModel((soldafen.nginx.annularlight.viewmodel.DL200ABViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.DL200ABViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Set under the same lock executeBindings uses to clear the flags, so a change made during a
      // pass stays marked for the next one.
      mDirtyFlags |= 0x1L;
    }
    // Reports property 22 to listeners, then requests the rebind that reads the new model.
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      // Any change of the registered field, whatever its ids, marks the full-rebind bit and
      // returns true so a rebind follows.
      mDirtyFlags |= 0x2L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Flags are cleared before the model is read, so a change arriving during this pass sets
      // them again and causes another pass.
      mDirtyFlags = 0;
    }
    soldafen.nginx.annularlight.viewmodel.DL200ABViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<Boolean> cycleTimeVisible = viewModel != null ? viewModel.cycleTimeVisible : null;
    // Registers the field in slot 0 so its later changes reach onFieldChange; with no view model,
    // null is registered instead.
    updateRegistration(0, cycleTimeVisible);
    // Only Boolean.TRUE shows the row: false, a null value or a missing view model all give GONE.
    this.pauseTimeRow.setVisibility(Boolean.TRUE.equals(cycleTimeVisible != null ? cycleTimeVisible.get() : null) ? View.VISIBLE : View.GONE);
    // With no view model a null command is passed for both text views.
    me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.runModeText, viewModel != null ? viewModel.runModeCommand : null, false);
    me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.runLoopText, viewModel != null ? viewModel.runLoopCommand : null, false);
  }
}
