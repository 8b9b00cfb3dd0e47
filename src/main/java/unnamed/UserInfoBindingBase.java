/*
 * Abstract base of the profile binding. It holds the thirteen views with ids as final fields, and
 * the user variable in mUser. getUser returns mUser, and the subclass's setUser writes it. A
 * generated subclass passes the views to the constructor in its parameter order.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the fragment_user_info layout: the views with ids and the user variable.
 */
public abstract class UserInfoBindingBase extends ViewDataBinding {
  @NonNull public final RelativeLayout titleBar;
  @NonNull public final ImageView backIcon;
  @NonNull public final TextView backButton;
  @NonNull public final ImageView avatarImage;
  @NonNull public final LinearLayout nickNameLayout;
  @NonNull public final TextView nickNameText;
  @NonNull public final EditText nickNameEdit;
  @NonNull public final LinearLayout genderLayout;
  @NonNull public final TextView genderText;
  @NonNull public final LinearLayout countryLayout;
  @NonNull public final TextView countryText;
  @NonNull public final LinearLayout jobLayout;
  @NonNull public final TextView jobText;

  @Bindable
  protected soldafen.nginx.annularlight.entity.User mUser;

  protected UserInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout titleBar, ImageView backIcon, TextView backButton, ImageView avatarImage,
      LinearLayout nickNameLayout, TextView nickNameText, EditText nickNameEdit,
      LinearLayout genderLayout, TextView genderText, LinearLayout countryLayout, TextView countryText,
      LinearLayout jobLayout, TextView jobText) {
    // The views are stored once here and never change for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.backIcon = backIcon;
    this.backButton = backButton;
    this.avatarImage = avatarImage;
    this.nickNameLayout = nickNameLayout;
    this.nickNameText = nickNameText;
    this.nickNameEdit = nickNameEdit;
    this.genderLayout = genderLayout;
    this.genderText = genderText;
    this.countryLayout = countryLayout;
    this.countryText = countryText;
    this.jobLayout = jobLayout;
    this.jobText = jobText;
  }

  /**
   * Subclasses decide whether setting the user also schedules a rebind.
   */
  public abstract void setUser(@Nullable soldafen.nginx.annularlight.entity.User user);

  @Nullable
  public soldafen.nginx.annularlight.entity.User getUser() {
    return mUser;
  }
}
