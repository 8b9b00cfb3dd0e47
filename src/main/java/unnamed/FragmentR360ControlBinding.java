/*
 * Data binding for the R360 control screen. mapBindings fills 39 slots from the inflated view
 * tree, and the constructor hands slots 1 to 35 and the two included panel bindings in slots 37
 * and 38 to R360ControlBinding, then schedules a first rebind. The view model is the only variable
 * accepted. Setting it marks bit 0x1 and invalidateAll marks bit 0x2; either way executeBindings
 * rewires three click commands from the view model and then flushes both panels. Invalidation,
 * pending-binding checks and the lifecycle owner are forwarded to both panels as well.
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
 * Binding implementation for the fragment_r360_control layout (views and variables from R360ControlBinding).
 */
public class FragmentR360ControlBinding extends R360ControlBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // The panels' frame (tag binding_36) holds the light tape's and the turntable's layouts.
    sIncludes = new ViewDataBinding.IncludedLayouts(39);
    // The two included layouts bind into slots 37 and 38, which the constructor casts to
    // TapeLayoutBinding and TableLayoutBinding.
    sIncludes.setIncludes(36, new String[] {"fragment_r360_control_tape", "fragment_r360_control_table"},
        new int[] {37, 38}, new int[] {R.layout.fragment_r360_control_tape, R.layout.fragment_r360_control_table});
    // Maps each view id to its slot in the bindings array, 1 through 35; slot 0 is the root and
    // slot 36 the panels' frame.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.titleBar, 1);
    sViewsWithIds.put(R.id.btnBack, 2);
    sViewsWithIds.put(R.id.tvDeviceName, 3);
    sViewsWithIds.put(R.id.btnSetting, 4);
    sViewsWithIds.put(R.id.ivTapeControl, 5);
    sViewsWithIds.put(R.id.ivTableGlow, 6);
    sViewsWithIds.put(R.id.movableLayout, 7);
    sViewsWithIds.put(R.id.ivTapeLight, 8);
    sViewsWithIds.put(R.id.haloLayout, 9);
    sViewsWithIds.put(R.id.ivTableDirection, 10);
    sViewsWithIds.put(R.id.tvTableDuration, 11);
    sViewsWithIds.put(R.id.homeLayout, 12);
    sViewsWithIds.put(R.id.addRelationLight, 13);
    sViewsWithIds.put(R.id.relationLightLayout, 14);
    sViewsWithIds.put(R.id.ivRelationLight, 15);
    sViewsWithIds.put(R.id.relationLightPower, 16);
    sViewsWithIds.put(R.id.relationLightControl, 17);
    sViewsWithIds.put(R.id.relationLightChange, 18);
    sViewsWithIds.put(R.id.relationLightDelete, 19);
    sViewsWithIds.put(R.id.btnTapeLight, 20);
    sViewsWithIds.put(R.id.tapeState, 21);
    sViewsWithIds.put(R.id.tapeOffState, 22);
    sViewsWithIds.put(R.id.tapeColorView, 23);
    sViewsWithIds.put(R.id.tvTapeMode, 24);
    sViewsWithIds.put(R.id.tapeBrightnessProgress, 25);
    sViewsWithIds.put(R.id.tvTapeBrightness, 26);
    sViewsWithIds.put(R.id.btnTable, 27);
    sViewsWithIds.put(R.id.tableSpeedDial, 28);
    sViewsWithIds.put(R.id.tvTableSpeed, 29);
    sViewsWithIds.put(R.id.btnTablePlay, 30);
    sViewsWithIds.put(R.id.adjustLayout, 31);
    sViewsWithIds.put(R.id.panelHeader, 32);
    sViewsWithIds.put(R.id.btnClosePanel, 33);
    sViewsWithIds.put(R.id.tapeSwitch, 34);
    sViewsWithIds.put(R.id.tapeCover, 35);
  }

  @NonNull
  private final View mboundView0;
  /**
   * Bit 0x1 means the view model changed and bit 0x2 means everything is invalid. The all-ones
   * start value is replaced by 0x2 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public FragmentR360ControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 39 slots cover indexes 0 to 38: the root, the 35 id-mapped views, the panel frame and the
    // two included bindings.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
  }

  private FragmentR360ControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order here must match the parameter order of R360ControlBinding's constructor; slot
    // 36 is not passed on.
    super(bindingComponent, root, 0, (android.widget.RelativeLayout) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[4], (soldafen.nginx.annularlight.ui.view.ImageWithTapeGlowView) bindings[5], (soldafen.nginx.annularlight.ui.view.ImageWithGlowEffectView) bindings[6], (android.widget.RelativeLayout) bindings[7], (soldafen.nginx.annularlight.ui.view.ImageWithTapeGlowView) bindings[8], (android.widget.LinearLayout) bindings[9], (android.widget.ImageView) bindings[10], (android.widget.TextView) bindings[11], (android.widget.LinearLayout) bindings[12], (android.widget.ImageView) bindings[13], (android.widget.LinearLayout) bindings[14], (android.widget.ImageView) bindings[15], (android.widget.ImageView) bindings[16], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[18], (android.widget.ImageView) bindings[19], (android.widget.LinearLayout) bindings[20], (android.widget.ImageView) bindings[21], (android.widget.ImageView) bindings[22], (soldafen.nginx.annularlight.ui.view.CircleProgressAndImageView) bindings[23], (android.widget.TextView) bindings[24], (soldafen.nginx.annularlight.ui.view.CircleProgressAndImageView) bindings[25], (android.widget.TextView) bindings[26], (android.widget.LinearLayout) bindings[27], (soldafen.nginx.annularlight.ui.view.CircleProgressAndImageView) bindings[28], (android.widget.TextView) bindings[29], (android.widget.ImageView) bindings[30], (android.widget.RelativeLayout) bindings[31], (android.widget.RelativeLayout) bindings[32], (android.widget.ImageView) bindings[33], (android.widget.ImageView) bindings[34], (android.view.View) bindings[35], (TapeLayoutBinding) bindings[37], (TableLayoutBinding) bindings[38]);
    // Registers the included panel bindings as children of this binding.
    setContainedBinding(this.tapePanel);
    setContainedBinding(this.tablePanel);
    this.mboundView0 = (View) bindings[0];
    // Clearing the root's tag leaves the tag to setRootTag, which marks the view as owned by this
    // binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so a pending view-model bit is folded into the full-rebind bit.
      mDirtyFlags = 0x2L;
    }
    // The panels are invalidated too, so the next executeBindingsOn calls below have work to do.
    tapePanel.invalidateAll();
    tablePanel.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Own flags are checked first under the lock; only when they are clear do the panels decide
      // the answer.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return tapePanel.hasPendingBindings() || tablePanel.hasPendingBindings();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Panel bindings get the same owner so any lifecycle-aware bindings inside them follow this
    // screen.
    tapePanel.setLifecycleOwner(lifecycleOwner);
    tablePanel.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // 22 is the only variable id accepted here; any other id returns false so the caller knows it
    // was not handled.
    if (22 == variableId) {
      setViewModel((soldafen.nginx.annularlight.viewmodel.R360ControlViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.R360ControlViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Marks the view-model bit under the same lock that executeBindings uses to clear flags.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of property 22, then schedules executeBindings.
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing here is observed, so field changes never mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Flags are cleared without being read, so each pass rebinds all three commands whatever bit
      // was set.
      mDirtyFlags = 0;
    }
    soldafen.nginx.annularlight.viewmodel.R360ControlViewModel viewModel = mViewModel;
    // With no view model each command is null, so the button gets a null command instead of
    // keeping an old one.
    me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnBack, viewModel != null ? viewModel.finishCommand : null, false);
    // The tape state view and the tape switch are both bound to refreshCommand.
    me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tapeState, viewModel != null ? viewModel.refreshCommand : null, false);
    me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tapeSwitch, viewModel != null ? viewModel.refreshCommand : null, false);
    // Runs any pending bindings of the panels after this binding's own, in tape then table order.
    executeBindingsOn(tapePanel);
    executeBindingsOn(tablePanel);
  }
}
