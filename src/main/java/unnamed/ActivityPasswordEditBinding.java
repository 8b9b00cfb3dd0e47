/*
 * Binds a password-edit screen to a PasswordEditViewModel. Four observable fields (confirm
 * password, error message, password, error visibility) and the view model itself each own a bit in
 * dirtyFlags. setViewModel and onFieldChange set bits and ask for a rebind; executeBindings then
 * copies only the flagged values into the views. Two inverse listeners carry typed text from the
 * password and confirm fields back into the view model. Bit 32, set by invalidateAll, forces every
 * value to be rebound and is the only path that installs those listeners.
 */
package unnamed;


import androidx.databinding.DataBindingComponent;
import soldafen.nginx.annularlight.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.ui.PasswordEditText;
import soldafen.nginx.annularlight.viewmodel.PasswordEditViewModel;

public class ActivityPasswordEditBinding extends PasswordBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Despite its name, this is the PasswordChangeCallback, which executeBindings installs on
     * passwordEdit; it writes that field's text into viewModel.password.
     */
    private androidx.databinding.InverseBindingListener errorInfoWatcher = new PasswordChangeCallback();
    /**
     * Pushes text typed into confirmPasswordEdit back into viewModel.confirmPassword.
     */
    private androidx.databinding.InverseBindingListener passwordWatcher = new CheckpasswordChangeCallback();
    /**
     * Bits: 1 confirmPassword, 2 errorMessage, 4 password, 8 errorVisibility, 16 view model
     * replaced, 32 full rebind. The starting value -1 has every bit set until the constructor's
     * invalidateAll replaces it with 32.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * If the view model or its confirmPassword field is null, the typed text is dropped and
     * nothing is stored.
     */
    class CheckpasswordChangeCallback implements androidx.databinding.InverseBindingListener {
        CheckpasswordChangeCallback() {
        }

        @Override
        public void onChange() {
            String confirmPasswordEditTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ActivityPasswordEditBinding.this.confirmPasswordEdit);
            PasswordEditViewModel viewModel = ActivityPasswordEditBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> checkpassword = viewModel.confirmPassword;
                if (checkpassword != null) {
                    checkpassword.set(confirmPasswordEditTextString);
                }
            }
        }
    }

    /**
     * Installed on passwordEdit under the field errorInfoWatcher. Like the confirm callback, it
     * drops the text when the view model or its password field is null.
     */
    class PasswordChangeCallback implements androidx.databinding.InverseBindingListener {
        PasswordChangeCallback() {
        }

        @Override
        public void onChange() {
            String passwordEditTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ActivityPasswordEditBinding.this.passwordEdit);
            PasswordEditViewModel viewModel = ActivityPasswordEditBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> password = viewModel.password;
                if (password != null) {
                    password.set(passwordEditTextString);
                }
            }
        }
    }

    static {
        // The line1 view goes to bindings slot 6, which the constructor casts to the LinearLayout
        // passed last to the superclass.
        sViewsWithIds.put(R.id.line1, 6);
    }

    public ActivityPasswordEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots: 0 is the root LinearLayout, slots 1–5 hold the icon, edits
        // and texts, and slot 6 holds line1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityPasswordEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields matches the four observable slots handled in onFieldChange, cases 0 to 3.
        super(bindingComponent, root, 4, (PasswordEditText) bindings[3], (TextView) bindings[4], (ImageView) bindings[1], (PasswordEditText) bindings[2], (TextView) bindings[5], (LinearLayout) bindings[6]);
        String str2 = null;
        this.confirmPasswordEdit.setTag(str2);
        this.errorMessageText.setTag(str2);
        this.mineIcon.setTag(str2);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(str2);
        this.passwordEdit.setTag(str2);
        this.submitText.setTag(str2);
        setRootTag(root);
        // The first pass of executeBindings therefore runs with bit 32, which binds every value
        // and attaches both text watchers.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so other pending bits are dropped. That is harmless,
            // because every mask checked in executeBindings includes 32.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 22 is accepted, the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false.
        if (22 == variableId) {
            setViewModel((PasswordEditViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable PasswordEditViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 16 appears in every value mask in executeBindings, so all fields are re-read
            // from the new model and their registrations re-pointed. It does not re-attach the
            // watchers, which is bit 32 alone.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0
        // confirmPassword, 1 errorMessage, 2 password, 3 errorVisibility.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCheckpassword((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelErrorInfo((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelPassword((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelClearErrorVisibility((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelCheckpassword(ObservableField<String> checkpassword, int fieldId) {
        // Only fieldId 0 (the whole value changed) marks the slot dirty; the true return lets the
        // framework schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelErrorInfo(ObservableField<String> errorInfo, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelPassword(ObservableField<String> password, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelClearErrorVisibility(ObservableInt clearErrorVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        String confirmPassword;
        String errorMessageJavaLangObjectNull;
        BindingCommand mineOnClickCommandJavaLangObjectNull;
        BindingCommand submitOnClickCommand2;
        long dirtyFlags;
        String confirmPassword2;
        ObservableInt clearErrorVisibility;
        int errorVisibility;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change that arrives while views
            // are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PasswordEditViewModel viewModel = this.viewModel;
        // 63 is all six bits. When none is set, every value falls back to null or 0 and no setter
        // below runs.
        if ((63 & dirtyFlags) != 0) {
            ObservableField<String> checkpassword;
            // 49 is 32|16|1: a full rebind, a new model, or a confirmPassword change.
            if ((dirtyFlags & 49) != 0) {
                if (viewModel != null) {
                    checkpassword = viewModel.confirmPassword;
                } else {
                    checkpassword = null;
                }
                // Re-points slot 0's observer at the current field, or clears it when the model or
                // field is null, so a swapped model's field is the one watched.
                updateRegistration(0, checkpassword);
                confirmPassword = checkpassword != null ? checkpassword.get() : null;
            } else {
                confirmPassword = null;
            }
            if ((dirtyFlags & 50) != 0) {
                if (viewModel != null) {
                    checkpassword = viewModel.errorMessage;
                } else {
                    checkpassword = null;
                }
                updateRegistration(1, checkpassword);
                errorMessageJavaLangObjectNull = checkpassword != null ? checkpassword.get() : null;
            } else {
                errorMessageJavaLangObjectNull = null;
            }
            // The commands are plain fields with no registration, so they are refreshed only on a
            // new model or a full rebind (48 = 32|16).
            if ((dirtyFlags & 48) != 0 && viewModel != null) {
                mineOnClickCommandJavaLangObjectNull = viewModel.mineCommand;
                submitOnClickCommand2 = viewModel.submitCommand;
            } else {
                mineOnClickCommandJavaLangObjectNull = null;
                submitOnClickCommand2 = null;
            }
            if ((dirtyFlags & 52) != 0) {
                if (viewModel != null) {
                    checkpassword = viewModel.password;
                } else {
                    checkpassword = null;
                }
                updateRegistration(2, checkpassword);
                confirmPassword2 = checkpassword != null ? checkpassword.get() : null;
            } else {
                confirmPassword2 = null;
            }
            if ((dirtyFlags & 56) != 0) {
                if (viewModel != null) {
                    clearErrorVisibility = viewModel.errorVisibility;
                } else {
                    clearErrorVisibility = null;
                }
                updateRegistration(3, clearErrorVisibility);
                // A missing model or field yields 0, which is View.VISIBLE, so the error text is
                // shown.
                errorVisibility = clearErrorVisibility != null ? clearErrorVisibility.get() : 0;
            } else {
                errorVisibility = 0;
            }
        } else {
            confirmPassword = null;
            confirmPassword2 = null;
            errorMessageJavaLangObjectNull = null;
            mineOnClickCommandJavaLangObjectNull = null;
            submitOnClickCommand2 = null;
            errorVisibility = 0;
        }
        // Example: when only password changes, flags are 4. Then 49 & 4 is 0, so the confirm field
        // is left alone, while 52 & 4 is 4, so only passwordEdit gets new text.
        if ((49 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordEdit, confirmPassword);
        }
        // Only bit 32 attaches the watchers, so this normally happens once, from the constructor's
        // invalidateAll.
        if ((32 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEdit, null, null, null, this.passwordWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, this.errorInfoWatcher);
        }
        if ((50 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorMessageText, errorMessageJavaLangObjectNull);
        }
        if ((56 & dirtyFlags) != 0) {
            // errorVisibility is passed straight through as a View visibility constant.
            this.errorMessageText.setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 48) != 0) {
            // The false argument is passed unchanged to the library's onClickCommand adapter; a
            // null command comes from a missing model.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mineIcon, mineOnClickCommandJavaLangObjectNull, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.submitText, submitOnClickCommand2, false);
        }
        if ((52 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, confirmPassword2);
        }
    }
}
