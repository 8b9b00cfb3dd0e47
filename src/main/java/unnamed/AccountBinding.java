/*
 * Holds final, typed references to the views of fragment_account plus the bindable user and
 * viewModel variables, and offers static inflate and bind entry points for that layout. The
 * constructor is the only place the view fields are set, in the exact order an implementation
 * passes them, so the argument list and the layout's ids must stay in step. Setting either
 * variable is abstract here and left to the implementation; the getters read the protected fields
 * back unchanged. All entry points resolve R.layout.fragment_account through ViewDataBinding,
 * falling back to DataBindingUtil's default component when none is given.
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
import android.util.SparseIntArray;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.User;
import soldafen.nginx.annularlight.ui.view.CircleImageView;
import soldafen.nginx.annularlight.viewmodel.UserInfoViewModel;

/**
 * Binding base for the fragment_account layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class AccountBinding extends ViewDataBinding {
  @NonNull
  public final Button saveBtn;

  @NonNull
  public final TextView browsePic;

  @NonNull
  public final RadioButton checkedTakePhotoBtn;

  @NonNull
  public final RadioGroup checkedGroup;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CircleImageView civ;

  /**
   * Distinct from saveBtn and of another type; each comes from its own constructor argument.
   */
  @NonNull
  public final LinearLayout saveBtn_;

  @NonNull
  public final LinearLayout changeGenderLayout;

  @NonNull
  public final LinearLayout changePhotoLayout;

  @NonNull
  public final LinearLayout changeBirthBtn;

  @NonNull
  public final LinearLayout browsePicLayout;

  @NonNull
  public final LinearLayout browsePicBtn;

  @NonNull
  public final LinearLayout notChangeBirthLayout;

  @NonNull
  public final RadioButton changeNicknameLayout;

  @NonNull
  public final EditText chang_pic_btn;

  @NonNull
  public final ConstraintLayout accountPhoto;

  @NonNull
  public final TextView changeGenderBtn;

  @NonNull
  public final TextView uNickName;

  @NonNull
  public final TextView changPicBtn;

  /**
   * Same type as browsePic and stored from its own argument, so the two positions in the
   * constructor call must not be swapped: nothing would flag it at compile time.
   */
  @NonNull
  public final TextView browsePic_;

  @NonNull
  public final TextView checkedAlubmPhotoBtn;

  @NonNull
  public final TextView toolbar;

  /**
   * Protected and readable from outside only through getUser; it stays null until something
   * assigns it.
   */
  @Bindable
  protected User user;

  @Bindable
  protected UserInfoViewModel viewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable slots an
   * implementation may register; the twenty-two views follow in field order.
   */
  protected AccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button saveBtn,
      TextView browsePic,
      RadioButton checkedTakePhotoBtn,
      RadioGroup checkedGroup,
      ImageView backButton,
      CircleImageView civ,
      LinearLayout saveBtn_,
      LinearLayout changeGenderLayout,
      LinearLayout changePhotoLayout,
      LinearLayout changeBirthBtn,
      LinearLayout browsePicLayout,
      LinearLayout browsePicBtn,
      LinearLayout notChangeBirthLayout,
      RadioButton changeNicknameLayout,
      EditText chang_pic_btn,
      ConstraintLayout accountPhoto,
      TextView changeGenderBtn,
      TextView uNickName,
      TextView changPicBtn,
      TextView browsePic_,
      TextView checkedAlubmPhotoBtn,
      TextView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveBtn = saveBtn;
    this.browsePic = browsePic;
    this.checkedTakePhotoBtn = checkedTakePhotoBtn;
    this.checkedGroup = checkedGroup;
    this.backButton = backButton;
    this.civ = civ;
    this.saveBtn_ = saveBtn_;
    this.changeGenderLayout = changeGenderLayout;
    this.changePhotoLayout = changePhotoLayout;
    this.changeBirthBtn = changeBirthBtn;
    this.browsePicLayout = browsePicLayout;
    this.browsePicBtn = browsePicBtn;
    this.notChangeBirthLayout = notChangeBirthLayout;
    this.changeNicknameLayout = changeNicknameLayout;
    this.chang_pic_btn = chang_pic_btn;
    this.accountPhoto = accountPhoto;
    this.changeGenderBtn = changeGenderBtn;
    this.uNickName = uNickName;
    this.changPicBtn = changPicBtn;
    this.browsePic_ = browsePic_;
    this.checkedAlubmPhotoBtn = checkedAlubmPhotoBtn;
    this.toolbar = toolbar;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return user;
  }

  public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);

  @Nullable
  public UserInfoViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; otherwise root only supplies layout
    // parameters and the returned binding's root stays detached.
    return ViewDataBinding.<AccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
  }

  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false yield a detached view without parent layout parameters, for a caller
    // that attaches it later.
    return ViewDataBinding.<AccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, component);
  }

  public static AccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated fragment_account layout; the cast holds only if the
    // binding created for that layout is an AccountBinding.
    return (AccountBinding)bind(component, view, R.layout.fragment_account);
  }
}
