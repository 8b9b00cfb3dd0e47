/*
 * Concrete data binding for a login layout that keeps a login view model's remember-password flag,
 * username and password in step with a checkbox and two text inputs, and attaches four click
 * commands taken from the model. Observable field changes, setViewModel and invalidateAll each set
 * bits in mDirtyFlags and request a rebind; executeBindings later snapshots and clears those bits
 * and updates only the views whose bits are set. Edits typed into the two inputs flow back through
 * the inverse listeners into the model fields, so username and password are two-way.
 */
package unnamed;


import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.ui.PasswordEditText;
import soldafen.nginx.annularlight.viewmodel.LoginViewModel;

public class LoginBinding2 extends LoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Dirty bits are 1 for the remember flag, 2 for username, 4 for password, 8 for a replaced
     * view model and 16 for a full invalidate; -1 sets every bit, though the constructor's
     * invalidateAll then overwrites it with 16.
     */
    private long mDirtyFlags = -1;

    /**
     * Inverse listener for the email input: reads its current text and writes it into the view
     * model's username field, doing nothing when the model or field is null.
     */
    private androidx.databinding.InverseBindingListener userNameWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            LoginViewModel loginViewModel = mViewModel;
            if (loginViewModel != null) {
                ObservableField<String> field = loginViewModel.username;
                if (field != null) {
                    field.set(textString);
                }
            }
        }
    };

    /**
     * Works like userNameWatcher but copies the password input's text into the password field.
     */
    private androidx.databinding.InverseBindingListener passwordWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            LoginViewModel loginViewModel = mViewModel;
            if (loginViewModel != null) {
                ObservableField<String> field = loginViewModel.password;
                if (field != null) {
                    field.set(textString);
                }
            }
        }
    };

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131297280, 8);
        sViewsWithIds.put(2131298765, 9);
        sViewsWithIds.put(2131297541, 10);
        sViewsWithIds.put(2131298766, 11);
        sViewsWithIds.put(2131297591, 12);
        sViewsWithIds.put(2131297599, 13);
        sViewsWithIds.put(2131297596, 14);
        sViewsWithIds.put(2131297309, 15);
        sViewsWithIds.put(2131298998, 16);
        sViewsWithIds.put(2131297401, 17);
        sViewsWithIds.put(2131297146, 18);
        sViewsWithIds.put(2131297251, 19);
        sViewsWithIds.put(soldafen.nginx.annularlight.R.id.status_bar_view, 20);
        sViewsWithIds.put(soldafen.nginx.annularlight.R.id.agreement_text, 21);
        sViewsWithIds.put(soldafen.nginx.annularlight.R.id.agree_check_view, 22);
        sViewsWithIds.put(soldafen.nginx.annularlight.R.id.remember_layout, 23);
        sViewsWithIds.put(soldafen.nginx.annularlight.R.id.sign_in_view, 24);
        sViewsWithIds.put(soldafen.nginx.annularlight.R.id.sign_in_hint_view, 25);
    }

    public LoginBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the root for 26 view slots and hands the found views to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    /**
     * fieldId 0 is reported when the field's value itself changes; setting bit 4 makes the next
     * executeBindings reread the password, and returning true tells ViewDataBinding a rebind is
     * needed.
     */
    private boolean onChangeViewModelPassword(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 1 for the remember flag under the same rule.
     */
    private boolean onChangeViewModelRememberCheckStatus(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 2 for the username.
     */
    private boolean onChangeViewModelUserName(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean rememberCheckStatus = false;
        String userName = null;
        String password = null;
        BindingCommand forgetPwdCommand = null;
        BindingCommand clearCommand = null;
        BindingCommand registerCommand = null;
        BindingCommand loginCommand = null;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving while views are being
            // updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LoginViewModel loginViewModel = this.mViewModel;
        if ((dirtyFlags & 31) != 0) {
            // Every mask includes bits 8 and 16, so a new view model or full invalidate refreshes
            // everything; 24 = 8|16 covers the commands, which depend only on the model.
            if ((dirtyFlags & 24) != 0 && loginViewModel != null) {
                forgetPwdCommand = loginViewModel.resetPasswordCommand;
                clearCommand = loginViewModel.closeCommand;
                registerCommand = loginViewModel.registerCommand;
                loginCommand = loginViewModel.loginCommand;
            }
            // Mask 25 = 1|8|16. updateRegistration moves the slot 0 listener onto the model's
            // current field so a replaced field stops reporting; a null field or null value
            // unboxes to false.
            if ((dirtyFlags & 25) != 0) {
                ObservableField<Boolean> rememberField = loginViewModel != null ? loginViewModel.rememberPassword : null;
                updateRegistration(0, rememberField);
                rememberCheckStatus = ViewDataBinding.safeUnbox(rememberField != null ? rememberField.get() : null);
            }
            // Example: a username change, including one written by userNameWatcher, sets only bit
            // 2; 2 & 26 is nonzero so the text is refreshed, while 2 & 24 and 2 & 16 are zero, so
            // commands and watchers are left alone.
            if ((dirtyFlags & 26) != 0) {
                ObservableField<String> userNameField = loginViewModel != null ? loginViewModel.username : null;
                updateRegistration(1, userNameField);
                if (userNameField != null) {
                    userName = userNameField.get();
                }
            }
            if ((dirtyFlags & 28) != 0) {
                ObservableField<String> passwordField = loginViewModel != null ? loginViewModel.password : null;
                updateRegistration(2, passwordField);
                if (passwordField != null) {
                    password = passwordField.get();
                }
            }
        }

        if ((25 & dirtyFlags) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rememberCheckBox, rememberCheckStatus);
        }
        if ((26 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, userName);
        }
        // Watchers are attached only on a full invalidate, which the constructor performs once;
        // setting a new view model does not attach them again.
        if ((16 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.userNameWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordWatcher);
        }
        if ((dirtyFlags & 28) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, password);
        }
        // With a null model the four commands stay null and are passed to the adapter as null.
        if ((24 & dirtyFlags) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.closeView, clearCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvForgetPassword, forgetPwdCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvRegister, registerCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.loginButton, loginCommand, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping other bits, because bit 16 alone already satisfies
            // every mask in executeBindings.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration: 0 remember flag, 1 username,
        // 2 password.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelRememberCheckStatus((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelUserName((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelPassword((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel loginViewModel) {
        // Stores the model first, then sets bit 8 and notifies property 22, the same id
        // setVariable accepts, before requesting a rebind.
        this.mViewModel = loginViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id is ignored and reported as not set.
        if (22 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private LoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the number of observable field slots, matching localFieldIds 0 to 2, and
        // casts each bindings slot to the view type found at that position.
        super(bindingComponent, root, 3, (AppCompatCheckBox) bindings[4], (EditText) bindings[2], (PasswordEditText) bindings[3], (AppCompatImageView) bindings[18], (ImageView) bindings[1], (AppCompatImageView) bindings[19], (ImageView) bindings[8], (AppCompatImageView) bindings[15], (LinearLayout) bindings[17], (LinearLayout) bindings[10], (LinearLayout) bindings[12], (LinearLayout) bindings[14], (LinearLayout) bindings[13], (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[16], (View) bindings[20], (TextView) bindings[21], (ImageView) bindings[22], (LinearLayout) bindings[23], (LinearLayout) bindings[24], (TextView) bindings[25]);
        this.rememberCheckBox.setTag((Object) null);
        this.emailInput.setTag((Object) null);
        this.passwordInput.setTag((Object) null);
        this.closeView.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag((Object) null);
        this.tvForgetPassword.setTag((Object) null);
        this.tvRegister.setTag((Object) null);
        this.loginButton.setTag((Object) null);
        // Tags the root with this binding, then schedules the first full bind through
        // invalidateAll.
        setRootTag(root);
        invalidateAll();
    }
}
