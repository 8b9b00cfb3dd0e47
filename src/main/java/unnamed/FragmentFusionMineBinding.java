/*
 * Binds the user screen's drawer, header, icons and menu rows to the fields from MineBinding, and
 * drives two id-less text rows from a FusionMineViewModel. Setting user or viewModel ORs a bit
 * into mDirtyFlags and requests a rebind, and so does a change in the view model's cloud status
 * field. executeBindings then snapshots and clears the flags and redraws only the rows whose bits
 * are set. The bits are 0x1 for the status field, 0x2 for user, 0x4 for the view model and 0x8 for
 * the full refresh from invalidateAll.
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
import android.widget.Switch;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.navigation.NavigationView;
import soldafen.nginx.annularlight.entity.User;
import soldafen.nginx.annularlight.ui.view.CircleImageView;
import soldafen.nginx.annularlight.viewmodel.FusionMineViewModel;

/**
 * Binding implementation for the fragment_fusion_mine layout (views and variables from MineBinding).
 */
public class FragmentFusionMineBinding extends MineBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.drawerLayout, 1);
    sViewsWithIds.put(R.id.backIcon, 2);
    sViewsWithIds.put(R.id.avatar, 3);
    sViewsWithIds.put(R.id.settingsIcon, 4);
    sViewsWithIds.put(R.id.messageIcon, 5);
    sViewsWithIds.put(R.id.shareIcon, 6);
    sViewsWithIds.put(R.id.menuItemOne, 7);
    sViewsWithIds.put(R.id.menuItemTwo, 8);
    sViewsWithIds.put(R.id.menuItemThree, 9);
    sViewsWithIds.put(R.id.menuItemFour, 10);
    sViewsWithIds.put(R.id.navigationView, 11);
    sViewsWithIds.put(R.id.switchRow, 12);
    sViewsWithIds.put(R.id.switchControl, 13);
    sViewsWithIds.put(R.id.headerLayout, 14);
    sViewsWithIds.put(R.id.nameText, 15);
    sViewsWithIds.put(R.id.idText, 16);
    sViewsWithIds.put(R.id.levelText, 17);
    sViewsWithIds.put(R.id.toolbar, 18);
  }

  @NonNull
  private final View mboundView0;
  // the cloud service state on its row, and the manual sync row (no ids: bound by tag)
  @NonNull
  private final TextView mboundView19;
  @NonNull
  private final TextView mboundView20;
  private long mDirtyFlags = -1L;

  public FragmentFusionMineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 21 slots: the root at 0, the 18 id views at 1 to 18, and the two id-less text
    // rows at 19 and 20.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private FragmentFusionMineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 passed up is the number of observable fields this binding can watch. Slot 0 is the
    // cloud status field registered in executeBindings.
    super(bindingComponent, root, 1
        , (DrawerLayout) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (CircleImageView) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[10]
        , (NavigationView) bindings[11]
        , (RelativeLayout) bindings[12]
        , (Switch) bindings[13]
        , (ConstraintLayout) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        , (View) bindings[18]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView19 = (TextView) bindings[19];
    this.mboundView19.setTag(null);
    this.mboundView20 = (TextView) bindings[20];
    this.mboundView20.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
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
      // 21 and 22 are the same ids the setters pass to notifyPropertyChanged. An unknown id
      // returns false, and a value of the wrong type fails the cast.
      case 21:
        setUser((User) variable);
        return true;
      case 22:
        setViewModel((FusionMineViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setUser(@Nullable User user) {
    this.user = user;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable FusionMineViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // 0: viewModel.mCloudServiceStatus
    if (localFieldId == 0 && fieldId == 0) {
      // Only a whole-object change (fieldId 0) of watched slot 0 counts. Returning true tells the
      // base class a rebind is needed.
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copying and clearing under the lock means a change that arrives during this pass sets
      // fresh bits and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FusionMineViewModel viewModel = this.viewModel;
    // Mask 0xc covers the view model and full-refresh bits. After setViewModel, dirtyFlags is 0x4,
    // 0x4 & 0xc is nonzero, and the manual sync row is given the model's click command. A null
    // model skips the call.
    if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView20, viewModel.getOnClickManualSync(), false);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // Mask 0xd adds the status bit, so a status flip alone (0x1) re-reads the field without
      // rewiring the click.
      androidx.databinding.ObservableField<Boolean> open = viewModel != null ? viewModel.getMCloudServiceStatus() : null;
      // Points watch slot 0 at the current model's status field, or at nothing when the model is
      // null, so later changes arrive in onFieldChange.
      updateRegistration(0, open);
      // Only a field holding Boolean.TRUE shows the on string. A null model, null field or null
      // value all show off.
      this.mboundView19.setText(open != null && Boolean.TRUE.equals(open.get()) ? R.string.cloud_service_on : R.string.cloud_service_off);
    }
  }
}
