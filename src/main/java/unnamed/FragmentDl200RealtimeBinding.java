/*
 * Binds the fragment_dl200_realtime layout to a DL200RealtimeViewModel and attaches four of its
 * click commands. The constructor maps 22 views into superclass fields and marks the binding
 * dirty. setViewModel stores the model and requests a rebind, and executeBindings then reattaches
 * every command. No observable field is watched, so only a new view model or invalidateAll
 * triggers a rebind.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.aigestudio.wheelpicker.WheelPicker;
import soldafen.nginx.annularlight.ui.view.CirCleGradientProgressView;
import soldafen.nginx.annularlight.viewmodel.DL200RealtimeViewModel;

/**
 * Binding implementation for the fragment_dl200_realtime layout (views and variables from Dl200RealtimeBinding).
 */
public class FragmentDl200RealtimeBinding extends Dl200RealtimeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slot 0 is the root, so the 22 ids take slots 1 to 22 and mapBindings is asked for 23 entries.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.gradientProgress, 1);
    sViewsWithIds.put(R.id.backImage, 2);
    sViewsWithIds.put(R.id.settingsImage, 3);
    sViewsWithIds.put(R.id.runStateView, 4);
    sViewsWithIds.put(R.id.bottomPanel, 5);
    sViewsWithIds.put(R.id.progressBar, 6);
    sViewsWithIds.put(R.id.secondProgressBar, 7);
    sViewsWithIds.put(R.id.layoutOne, 8);
    sViewsWithIds.put(R.id.layoutTwo, 9);
    sViewsWithIds.put(R.id.layoutThree, 10);
    sViewsWithIds.put(R.id.textOne, 11);
    sViewsWithIds.put(R.id.textTwo, 12);
    sViewsWithIds.put(R.id.textThree, 13);
    sViewsWithIds.put(R.id.textFour, 14);
    sViewsWithIds.put(R.id.textFive, 15);
    sViewsWithIds.put(R.id.textSix, 16);
    sViewsWithIds.put(R.id.textSeven, 17);
    sViewsWithIds.put(R.id.textEight, 18);
    sViewsWithIds.put(R.id.textNine, 19);
    sViewsWithIds.put(R.id.wpTimeH, 20);
    sViewsWithIds.put(R.id.wpTimeMin, 21);
    sViewsWithIds.put(R.id.wpTimeS, 22);
  }

  @NonNull
  private final View mboundView0;
  /**
   * -1 sets all bits, so a binding is pending from the start; 0x1 marks a new view model and 0x2 a
   * full rebind, though executeBindings never tests which one is set.
   */
  private long mDirtyFlags = -1L;

  public FragmentDl200RealtimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private FragmentDl200RealtimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable fields, matching onFieldChange, which never asks for a rebind; the casts fix
    // each slot's type, with the three WheelPickers in slots 20 to 22.
    super(bindingComponent, root, 0
        , (CirCleGradientProgressView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[5]
        , (ProgressBar) bindings[6]
        , (ProgressBar) bindings[7]
        , (RelativeLayout) bindings[8]
        , (RelativeLayout) bindings[9]
        , (RelativeLayout) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        , (TextView) bindings[18]
        , (TextView) bindings[19]
        , (WheelPicker) bindings[20]
        , (WheelPicker) bindings[21]
        , (WheelPicker) bindings[22]);
    this.mboundView0 = (View) bindings[0];
    // Clears the tag mapBindings read from the root view before setRootTag records this binding on
    // it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first pass, so the commands are bound even if setViewModel is never called; in
    // that case null commands are passed.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs; since every pass rebinds everything, dropping a pending 0x1
      // changes nothing.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True while any bit is set, from construction until the first executeBindings.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Variable id 22 is the view model; other ids return false.
    switch (variableId) {
      case 22:
        setViewModel((DL200RealtimeViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(@Nullable DL200RealtimeViewModel viewModel) {
    // Stores into the superclass field viewModel, which executeBindings reads.
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Reports property 22 to listeners before asking for the rebind.
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: nothing is registered with updateRegistration, so no field change can require
    // a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Cleared under the lock before the views are touched, so a setViewModel during this pass
      // leaves a bit set and is picked up by the next one.
      mDirtyFlags = 0;
    }
    // the realtime program's commands on the views that offer them: the start button, the running
    // panel (pause and resume), the stop button and the mode text (run or steps)
    me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.textEight, viewModel != null ? viewModel.startCommand : null, false);
    // Each call rechecks viewModel, so a null model yields null for all four commands rather than
    // an exception.
    me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.layoutOne, viewModel != null ? viewModel.pauseResumeCommand : null, false);
    me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.textSeven, viewModel != null ? viewModel.endCommand : null, false);
    me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.textThree, viewModel != null ? viewModel.togglePauseCommand : null, false);
  }
}
