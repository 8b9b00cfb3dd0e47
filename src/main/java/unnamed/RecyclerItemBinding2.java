/*
 * Binds one device row of the recycler_item layout to a DeviceItemViewModel2. setViewModel stores
 * the model and schedules a rebind. executeBindings then observes the model's name and power
 * fields, writes the title and the first icon's selected state, and attaches the click commands
 * and runs the view command when the model itself changed or everything was invalidated. Later
 * changes to the two observed fields come back through onFieldChange, which only marks a flag, so
 * the next pass refreshes the text and icon without reattaching clicks.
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
import android.widget.TextView;
import soldafen.nginx.annularlight.viewmodel.DeviceItemViewModel2;

/**
 * Binding implementation for the recycler_item layout (views and variables from LightPanelBinding2).
 */
public class RecyclerItemBinding2 extends LightPanelBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.leftPanel, 1);
    sViewsWithIds.put(R.id.rightPanel, 2);
    sViewsWithIds.put(R.id.firstIcon, 3);
    sViewsWithIds.put(R.id.secondIcon, 4);
    sViewsWithIds.put(R.id.titleText, 5);
  }

  @NonNull
  private final View mboundView0;
  /**
   * Bit 0x1 marks a new view model, 0x2 a full invalidation and 0x4 a change in an observed field;
   * -1 marks everything until the constructor's invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public RecyclerItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private RecyclerItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields are reserved for the observable name and power switch that executeBindings
    // registers.
    super(bindingComponent, root, 2
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]);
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
      // Id 22 is the same id that setViewModel passes to notifyPropertyChanged.
      case 22:
        setViewModel((DeviceItemViewModel2) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(@Nullable DeviceItemViewModel2 viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // local fields 0 and 1: the device's name and its power switch
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DeviceItemViewModel2 model = viewModel;
    if (model == null) {
      // With no model, the pass ends after clearing the flags and the views keep their last
      // values.
      return;
    }
    // updateRegistration points the observers at the current model's fields, so later changes to
    // them reach onFieldChange under ids 0 and 1.
    updateRegistration(0, model.deviceName);
    updateRegistration(1, model.switchPower);
    titleText.setText(model.deviceName.get());
    // Boolean.TRUE.equals treats a null power value as off instead of failing on unboxing.
    firstIcon.setSelected(Boolean.TRUE.equals(model.switchPower.get()));
    // For example, after only a name change the flags are 0x4, and 0x4 & 0x3 is 0, so the click
    // listeners stay as they were and viewCommand does not run again.
    if ((dirtyFlags & 0x3L) != 0) {
      // a tap on the row connects (or opens) the light, the first icon switches it, the second opens its menu
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(leftPanel, model.connectCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(firstIcon, model.powerCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(secondIcon, model.menuCommand, false);
      model.viewCommand.execute(getRoot());
    }
  }
}
