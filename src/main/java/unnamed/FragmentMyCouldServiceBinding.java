/*
 * Binds the cloud-service account screen to three variables: a login flag, a User and a
 * MyCouldServiceModel. Five dirty bits are used: 0x1 for the view model's updateVisibility field,
 * 0x2 for the login flag, 0x4 for the user, 0x8 for the view model and 0x10 for a full
 * invalidation. Setters and onFieldChange only raise bits and request a rebind. executeBindings
 * takes a snapshot of the bits and runs only the blocks whose masks they hit. Local slot 0 tracks
 * updateVisibility and slot 1 tracks the User.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import soldafen.nginx.annularlight.entity.User;
import soldafen.nginx.annularlight.viewmodel.MyCouldServiceModel;
import ss.anoop.awesomeswitch.AwesomeSwitch;

/**
 * Binding implementation for the fragment_my_could_service layout (views and variables from CloudServiceBinding).
 */
public class FragmentMyCouldServiceBinding extends CloudServiceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Only slots 1 to 10 come from ids. The count of 16 in the constructor also covers the root
    // and the five views in slots 11 to 15.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.backButton, 1);
    sViewsWithIds.put(R.id.avatar, 2);
    sViewsWithIds.put(R.id.loginSwitch, 3);
    sViewsWithIds.put(R.id.container, 4);
    sViewsWithIds.put(R.id.titleText, 5);
    sViewsWithIds.put(R.id.nameText, 6);
    sViewsWithIds.put(R.id.emailText, 7);
    sViewsWithIds.put(R.id.statusText, 8);
    sViewsWithIds.put(R.id.actionText, 9);
    sViewsWithIds.put(R.id.logoutText, 10);
  }

  @NonNull
  private final View mboundView0;
  // the rows of account settings, feedback, products and about us, and the new-version mark (no
  // ids: bound by tag)
  @NonNull
  private final TextView mboundView11;
  @NonNull
  private final TextView mboundView12;
  @NonNull
  private final TextView mboundView13;
  @NonNull
  private final TextView mboundView14;
  @NonNull
  private final TextView mboundView15;
  private long mDirtyFlags = -1L;

  public FragmentMyCouldServiceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private FragmentMyCouldServiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 local observable-field slots: 0 for updateVisibility and 1 for the User.
    super(bindingComponent, root, 2
        , (ImageButton) bindings[1]
        , (ImageView) bindings[2]
        , (AwesomeSwitch) bindings[3]
        , (ConstraintLayout) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView11 = (TextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (TextView) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView13 = (TextView) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView14 = (TextView) bindings[14];
    this.mboundView14.setTag(null);
    this.mboundView15 = (TextView) bindings[15];
    this.mboundView15.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Every block mask in executeBindings includes 0x10, so a full invalidation runs all four
      // blocks.
      mDirtyFlags = 0x10L;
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
      case 10:
        // The cast unboxes the value, so this variable arrives as a Boolean.
        setIsLogin((boolean) variable);
        return true;
      case 21:
        setUser((User) variable);
        return true;
      case 22:
        setViewModel((MyCouldServiceModel) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setIsLogin(@Nullable boolean isLogin) {
    this.isLogin = isLogin;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public void setUser(@Nullable User user) {
    // Registering slot 1 before storing the User moves the property listener off any previous User
    // and onto this one, so this User's notifications reach onFieldChange.
    updateRegistration(1, user);
    this.user = user;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable MyCouldServiceModel viewModel) {
    // The view model itself is not registered; executeBindings registers its updateVisibility
    // field instead.
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // 0: viewModel.updateVisibility
    if (localFieldId == 0 && fieldId == 0) {
      // Field id 0 is the whole-object notification that an ObservableField sends when set.
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // 1: user, its name (15) or email (7) changed: redo the two texts
    if (localFieldId == 1 && (fieldId == 0 || fieldId == 7 || fieldId == 15)) {
      // Raises the same 0x4 bit as setUser, so a renamed user reruns only the name and email
      // block.
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MyCouldServiceModel viewModel = this.viewModel;
    // each command onto the view that shows it: back, the user, cloud service, sync, the rows, log out
    if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
      // Mask 0x18 matches a new view model or a full invalidation. With a null view model the
      // views keep their earlier click handlers.
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.backButton, viewModel.finishCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.avatar, viewModel.userInfoCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.nameText, viewModel.userInfoCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.statusText, viewModel.myCouldServiceCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.actionText, viewModel.dataSyncCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, viewModel.accountSettingCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView12, viewModel.reportCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView13, viewModel.productCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView14, viewModel.aboutUsCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.logoutText, viewModel.logoutCommand, false);
    }
    // the new-version mark beside about us
    if ((dirtyFlags & 0x19L) != 0) {
      // Registration runs even when this is null, which releases slot 0 from a previous view
      // model's field.
      androidx.databinding.ObservableField<Integer> update = viewModel != null ? viewModel.updateVisibility : null;
      updateRegistration(0, update);
      // Falls back to View.GONE when there is no view model or the field holds null. Otherwise the
      // stored Integer is used directly as the visibility constant. Example: an updateVisibility
      // change sets only 0x1, which matches this mask alone.
      this.mboundView15.setVisibility(update != null && update.get() != null ? update.get() : View.GONE);
    }
    // the user's name and email
    if ((dirtyFlags & 0x14L) != 0 && user != null) {
      // Mask 0x14 matches only a user change or a full invalidation. With a null user, both texts
      // stay as they were.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, user.getNickName());
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, user.getEmail());
    }
    // log out, or log in for a guest
    if ((dirtyFlags & 0x12L) != 0) {
      // Mask 0x12. Example: setIsLogin(false) sets 0x2, and 0x2 & 0x18, 0x19 and 0x14 are all 0,
      // so only this label switches, to log_in.
      this.logoutText.setText(isLogin ? R.string.LogOut : R.string.log_in);
    }
  }
}
