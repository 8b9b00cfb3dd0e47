/*
 * Fills three text views of the battery management layout from a BatteryManageViewModel.
 * setVariable routes variable id 22 to setViewModel, which marks the binding dirty and requests a
 * rebind. executeBindings then registers two observables from the model in slots 0 and 1, so a
 * later change to either calls onFieldChange and triggers another pass. Each pass shows the health
 * score with a percent sign and the two counts, or the model's placeholder string in all three
 * views when no usable record is present.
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
 * Binding implementation for the activity_battery_manage layout (views from BatteryManageBinding): the battery's
 * health and its charge and discharge counts, "--" until a health record has come (health -1).
 */
public class ActivityBatteryManageBinding extends BatteryManageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.battery_manage_title, 1);
    sViewsWithIds.put(R.id.battery_manage_back, 2);
    sViewsWithIds.put(R.id.tv_battery_health, 3);
    sViewsWithIds.put(R.id.tv_charge_num, 4);
    sViewsWithIds.put(R.id.tv_discharge_num, 5);
  }

  @NonNull
  private final View mboundView0;
  private final android.widget.TextView health;
  private final android.widget.TextView chargeTimes;
  private final android.widget.TextView dischargeTimes;
  private long mDirtyFlags = -1L;

  public ActivityBatteryManageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityBatteryManageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observable slots are reserved, matching the registrations made in executeBindings; slots
    // 1 and 2 go to the base class, while slots 3 to 5 stay private here.
    super(bindingComponent, root, 2, (View) bindings[1], (android.widget.ImageView) bindings[2]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    this.health = (android.widget.TextView) bindings[3];
    this.chargeTimes = (android.widget.TextView) bindings[4];
    this.dischargeTimes = (android.widget.TextView) bindings[5];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
    if (variableId == 22) {
      setViewModel((soldafen.nginx.annularlight.viewmodel.BatteryManageViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.BatteryManageViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any change in either registered observable marks the binding dirty and returns true, which
    // makes ViewDataBinding schedule a rebind.
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    soldafen.nginx.annularlight.viewmodel.BatteryManageViewModel model = viewModel;
    // With no view model the pass ends here and the three views keep whatever text they already
    // had.
    if (model == null) {
      return;
    }
    updateRegistration(0, model.getMBatteryHealthInfo());
    updateRegistration(1, model.getNullStr());
    soldafen.nginx.annularlight.entity.BatteryHealthInfo info = model.getMBatteryHealthInfo().get();
    String none = model.getNullStr().get();
    // A record counts only when present with a score of 0 or more: a score of 87 shows 87% plus
    // both counts, while a score of -1 or a null record puts the placeholder in all three views.
    boolean known = info != null && info.getHealthScore() >= 0;
    health.setText(known ? info.getHealthScore() + "%" : none);
    chargeTimes.setText(known ? String.valueOf(info.getChargeTimes()) : none);
    dischargeTimes.setText(known ? String.valueOf(info.getDischargeTimes()) : none);
  }
}
