/*
 * Binds an account layout to a User and a UserInfoViewModel, tracking changes in a bit mask so
 * only affected views refresh. Setting either variable, or a change event from the registered
 * User, ORs a bit into dirtyFlags and requests a rebind; executeBindings then snapshots and clears
 * the mask, reads the needed User properties and view-model commands, and pushes them into the
 * views. Bits: 0x1 whole user, 0x2 view model, 0x4 photoPath, 0x8 email, 0x10 nickName, 0x20
 * birthday, 0x40 everything.
 */
package unnamed;


import androidx.databinding.DataBindingComponent;
import soldafen.nginx.annularlight.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.entity.User;
import soldafen.nginx.annularlight.ui.view.CircleImageView;
import soldafen.nginx.annularlight.viewmodel.UserInfoViewModel;

public class FragmentAccountBinding extends AccountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    // Views without binding expressions, found by id and mapped to their slot in the bindings
    // array; slots 0 to 6 hold the root and the views that receive bound values.
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.account_photo, 7);
    VIEWS_WITH_IDS.put(R.id.toolbar, 8);
    VIEWS_WITH_IDS.put(R.id.back_button, 9);
    VIEWS_WITH_IDS.put(R.id.browse_pic_btn, 10);
    VIEWS_WITH_IDS.put(R.id.checked_alubm_photo_btn, 11);
    VIEWS_WITH_IDS.put(R.id.change_photo_layout, 12);
    VIEWS_WITH_IDS.put(R.id.chang_pic_btn, 13);
    VIEWS_WITH_IDS.put(R.id.browse_pic_layout, 14);
    VIEWS_WITH_IDS.put(R.id.browse_pic, 15);
    VIEWS_WITH_IDS.put(R.id.change_gender_layout, 16);
    VIEWS_WITH_IDS.put(R.id.change_gender_btn, 17);
    VIEWS_WITH_IDS.put(R.id.not_change_birth_layout, 18);
    VIEWS_WITH_IDS.put(R.id.change_birth_btn, 19);
    VIEWS_WITH_IDS.put(R.id.change_nickname_layout, 20);
    VIEWS_WITH_IDS.put(R.id.checked_take_photo_btn, 21);
    VIEWS_WITH_IDS.put(R.id.save_btn, 22);
  }

  @NonNull
  private final LinearLayout rootLayout;
  /**
   * Starts with all bits set until the constructor's invalidateAll sets 0x40; each access is
   * locked because change callbacks and executeBindings may run on different threads.
   */
  private long dirtyFlags = -1;

  public FragmentAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 23 is the bindings array size, slots 0 to 22, matching the highest index in VIEWS_WITH_IDS.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, INCLUDES,
        VIEWS_WITH_IDS));
  }

  private FragmentAccountBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of observable slots; slot 0 is where setUser registers the User.
    super(bindingComponent, root, 1,
        (Button) bindings[22],
        (TextView) bindings[5],
        (RadioButton) bindings[21],
        (RadioGroup) bindings[6],
        (ImageView) bindings[9],
        (CircleImageView) bindings[1],
        (LinearLayout) bindings[4],
        (LinearLayout) bindings[16],
        (LinearLayout) bindings[12],
        (LinearLayout) bindings[19],
        (LinearLayout) bindings[14],
        (LinearLayout) bindings[10],
        (LinearLayout) bindings[18],
        (RadioButton) bindings[20],
        (EditText) bindings[3],
        (ConstraintLayout) bindings[7],
        (TextView) bindings[17],
        (TextView) bindings[2],
        (TextView) bindings[13],
        (TextView) bindings[15],
        (TextView) bindings[11],
        (TextView) bindings[8]);
    // Clears the tags mapBindings used to locate the bound views.
    this.browsePic.setTag(null);
    this.checkedGroup.setTag(null);
    this.civ.setTag(null);
    this.saveBtn.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.uNickName.setTag(null);
    this.chang_pic_btn.setTag(null);
    // Attaches this binding to root so it can be looked up from the view.
    this.setRootTag(root);
    // Marks everything dirty so the first pass fills every bound view, even with no variables set:
    // birthday then shows as an empty string, while nickname, email and commands are null.
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 64 is 0x40, a bit every mask tested in executeBindings includes.
      this.dirtyFlags = 64;
    }
    this.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 21 and 22 are the ids of user and viewModel; any other id returns false, telling the caller
    // this layout lacks that variable.
    if (21 == variableId) {
      this.setUser((User) variable);
    } else if (22 == variableId) {
      this.setViewModel((UserInfoViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the User registered in setUser, the only slot.
    switch (localFieldId) {
      case 0:
        return onChangeUser((User) object, fieldId);
    }
    return false;
  }

  // Maps a changed User property id to its dirty bit.
  private boolean onChangeUser(User user, int fieldId) {
    // Field 0 means the whole user changed; other known ids map one property to one bit, and an
    // unknown id returns false so no rebind is scheduled.
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
      }
      return true;
    } else if (fieldId == 16) {
      synchronized (this) {
        this.dirtyFlags |= 0x4L;
      }
      return true;
    } else if (fieldId == 7) {
      synchronized (this) {
        this.dirtyFlags |= 0x8L;
      }
      return true;
    } else if (fieldId == 15) {
      synchronized (this) {
        this.dirtyFlags |= 0x10L;
      }
      return true;
    } else if (fieldId == 2) {
      synchronized (this) {
        this.dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Reading and zeroing under one lock keeps bits set by a change arriving mid-pass for the next
    // pass instead of losing them.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    User user = this.user;
    boolean birthdayNull = false;
    String userPhotoPath = null;
    UserInfoViewModel viewModel = this.viewModel;
    String userEmail = null;
    String userNickName = null;
    boolean nickNameNull = false;
    String userBirthday = null;
    BindingCommand openPicShowCommand = null;
    BindingCommand genderChangeCommand = null;
    BindingCommand dismissCommand = null;

    // 0x7d is every user bit plus 0x40, and each inner mask pairs one property bit with 0x1 and
    // 0x40. Example: a nickName change sets 0x10, which matches only 0x7d and 0x51, so only
    // uNickName updates; setUser sets 0x1 and refreshes all four user-driven views but not the
    // commands.
    if ((dirtyFlags & 0x7dL) != 0) {
      if((dirtyFlags & 0x49L) != 0){
        if(user != null){
          // read user.email
          userEmail = user.getEmail();
        }
      }
      if ((dirtyFlags & 0x61L) != 0) {

        if(user != null){
          // read user.birthday
          userBirthday = user.getBirthday();
        }

        // read user.birthday == null
        birthdayNull = (userBirthday) == (null);
        if((dirtyFlags & 0x61L) != 0) {
          if(birthdayNull) {
            dirtyFlags |= 0x100L;
          }
          else {
            dirtyFlags |= 0x80L;
          }
        }


        // read user.birthday == null ? "" : user.birthday
        userBirthday = ((birthdayNull) ? ("") : (userBirthday));
      }
      if((dirtyFlags & 0x45L) != 0){

        if(user != null){
          // read user.photoPath
          userPhotoPath = user.getPhotoPath();
        }
      }
      if((dirtyFlags & 0x51L) != 0){

        if(user != null){
          // read user.nickName
          userNickName = user.getNickName();
        }


        // read user.nickName == null
        nickNameNull = (userNickName) == (null);
        if((dirtyFlags & 0x51L) != 0) {
          if(nickNameNull) {
            dirtyFlags |= 0x400L;
          }
          else {
            dirtyFlags |= 0x200L;
          }
        }
      }
    }
    // Commands are reread only after setViewModel or invalidateAll, since the view model is not
    // registered for change events.
    if ((dirtyFlags & 0x42L) != 0) {
      if (viewModel != null) {
        // read viewModel.openPicShowCommand
        openPicShowCommand = viewModel.openPicShowCommand;
        // read viewModel.genderChangeCommand
        genderChangeCommand = viewModel.genderChangeCommand;
        // read viewModel.dismissCommand
        dismissCommand = viewModel.dismissCommand;
      }
    }
    if ((dirtyFlags & 0x61L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.browsePic, userBirthday);
    }
    if ((dirtyFlags & 0x42L) != 0) {
      me.goldze.mvvmhabit.binding.viewadapter.radiogroup.ViewAdapter.onCheckedChangedCommand(this.checkedGroup, genderChangeCommand);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.civ, openPicShowCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.saveBtn, dismissCommand, false);
    }
    if ((dirtyFlags & 0x45L) != 0) {
      ImageBindingAdapters2.setImageUri(this.civ, userPhotoPath, 0);
    }
    if ((dirtyFlags & 0x51L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uNickName, userNickName);
    }
    if ((dirtyFlags & 0x49L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chang_pic_btn, userEmail);
    }
  }

  @Override
  public void setUser(@Nullable User user) {
    // Moves the change listener from the previous user to this one, so its property events reach
    // onChangeUser.
    this.updateRegistration(0, user);
    this.user = user;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    }
    // Announces the new user under its variable id, then schedules executeBindings.
    this.notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable UserInfoViewModel viewModel) {
    // Unlike setUser, nothing is registered here, so later changes inside the view model do not
    // trigger a rebind.
    this.viewModel = viewModel;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    }
    this.notifyPropertyChanged(22);
    super.requestRebind();
  }
}
