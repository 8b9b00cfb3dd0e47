/*
 * Binds a registration screen layout to a RegisterViewModel in both directions. Three text fields
 * display the model's confirmPassword, account and password ObservableFields, edits flow back
 * through inverse listeners, and two views receive click commands. setViewModel, invalidateAll and
 * the field-change callbacks record changes as bits in dirtyFlags, and each requests a rebind.
 * executeBindings later snapshots and clears the bits and updates only the views whose bits are
 * set. The constructor runs mapBindings first so the view slots exist before tags are cleared and
 * the first full rebind is queued.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.ui.PasswordEditText;
import soldafen.nginx.annularlight.viewmodel.RegisterViewModel;

public class RegisterPageBinding extends GeneratedBindingBase {
    /**
     * No included sub-layouts, so mapBindings has no include bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    
    /**
     * Maps extra views to slots 6–12 of the objects array filled by mapBindings; slots 0–5 are
     * filled from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    
    /**
     * Inverse listener for etName: on each text change the current text is written into the view
     * model's confirmPassword field; with no view model or a null field the edit is not stored.
     */
    private androidx.databinding.InverseBindingListener checkPasswordWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String userNameInputTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // ViewModel object instance
            RegisterViewModel viewModel = RegisterPageBinding.this.mViewModel;
            if ((viewModel != null) != false) {
                // Determine whether the property exists
                ObservableField<String> confirmPassword = viewModel.confirmPassword;
                if ((confirmPassword == null) != true) {
                    // Modify databinding properties
                    confirmPassword.set(userNameInputTextString);
                }
            }
        }
    };
    
    /**
     * Inverse listener for confirmPasswordInput: its text is pushed into the view model's account
     * field, under the same null guards.
     */
    private androidx.databinding.InverseBindingListener userNameWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String userNameInputTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmPasswordInput);
            // ViewModel object instance
            RegisterViewModel viewModel = RegisterPageBinding.this.mViewModel;
            if ((viewModel != null) != false) {
                // Determine whether the property exists
                ObservableField<String> account = viewModel.account;
                if ((account == null) != true) {
                    // Modify databinding properties
                    account.set(userNameInputTextString);
                }
            }
        }
    };
    
    /**
     * Inverse listener for etPassword, copying its text into the view model's password field under
     * the same null guards.
     */
    private androidx.databinding.InverseBindingListener passwordWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String userNameInputTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // ViewModel object instance
            RegisterViewModel viewModel = RegisterPageBinding.this.mViewModel;
            if ((viewModel != null) != false) {
                // Determine whether the property exists
                ObservableField<String> password = viewModel.password;
                if ((password == null) != true) {
                    // Modify databinding properties
                    password.set(userNameInputTextString);
                }
            }
        }
    };
    /**
     * Pending-change bits: 0x1 confirmPassword, 0x2 account and 0x4 password changed, 0x8 view
     * model replaced, 0x10 full rebind. Starts at -1 (every bit set) until the constructor's
     * invalidateAll narrows it to 0x10. Read and written under synchronized(this).
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView iconView;

    static {
        VIEWS_WITH_IDS.put(2131298479, 6);
        VIEWS_WITH_IDS.put(2131299175, 7);
        VIEWS_WITH_IDS.put(2131297280, 8);
        VIEWS_WITH_IDS.put(2131297541, 9);
        VIEWS_WITH_IDS.put(2131297577, 10);
        VIEWS_WITH_IDS.put(2131297513, 11);
        VIEWS_WITH_IDS.put(2131298764, 12);
    }

    /**
     * mapBindings walks the view tree under root and returns 13 slots (indices 0–12) holding the
     * tagged views and those listed in VIEWS_WITH_IDS.
     */
    public RegisterPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13
                , INCLUDES, VIEWS_WITH_IDS));
    }
    /**
     * The 3 passed to super is the number of observable local fields, matching registration slots
     * 0–2 used by updateRegistration and onFieldChange; the other arguments hand view slots to the
     * base class.
     */
    private RegisterPageBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 3
                
                , (soldafen.nginx.annularlight.ui.PasswordEditText) objects[4]
                , (android.widget.EditText) objects[2]
                , (soldafen.nginx.annularlight.ui.PasswordEditText) objects[3]
                , (android.widget.ImageView) objects[8]
                , (android.widget.LinearLayout) objects[11]
                , (android.widget.LinearLayout) objects[9]
                , (android.widget.LinearLayout) objects[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) objects[6]
                , (android.widget.TextView) objects[12]
                , (android.widget.TextView) objects[5]
                , (android.widget.TextView) objects[7]
                );
        // Clears the binding tags that mapBindings used to locate these views.
        this.confirmPasswordInput.setTag(null);
        this.etName.setTag(null);
        this.etPassword.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) objects[1];
        this.iconView.setTag(null);
        this.btnConfirm.setTag(null);
        // Tags root with this binding, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets dirtyFlags to exactly 0x10, which every mask in executeBindings includes, so the next
     * pass rebinds all views and attaches the three text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set; it turns false only after executeBindings
     * clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 22 is recognised and routed to setViewModel, where a value that is not a
     * RegisterViewModel fails the cast; any other id leaves the binding untouched and returns
     * false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in every view-updating mask except the 0x10-only one, so the next pass re-reads
     * all three fields and both commands from the new model without reattaching watchers.
     */
    @Override
    public void setViewModel(@Nullable RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 confirmPassword, 1 account, 2
     * password. Returning true asks the base class to schedule a rebind; unknown slots return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCheckpassword((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelUserName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1; any other id is ignored and returns false.
     */
    private boolean onChangeViewModelCheckpassword(ObservableField<String> ViewModelCheckpassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, setting bit 0x2 for the account field.
     */
    private boolean onChangeViewModelUserName(ObservableField<String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, setting bit 0x4 for the password field.
     */
    private boolean onChangeViewModelPassword(ObservableField<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears dirtyFlags under the lock, reads values from the view model only for the
     * groups whose bits are set, then writes them to the views.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelPasswordGet = null;
        ObservableField<String> viewModelPassword = null;
        String viewModelCheckpasswordGet = null;
        ObservableField<String> viewModelCheckpassword = null;
        BindingCommand viewModelSubmitCommand = null;
        BindingCommand viewModelFinishCommand = null;
        String viewModelUserNameGet = null;
        ObservableField<String> viewModelUserName = null;

        // Snapshotting and zeroing in one locked step means a change arriving mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so the whole pass works against a single model.
        RegisterViewModel viewModel = this.mViewModel;
        // 0x1f is the union of all bits, and every mask below is a subset of it; with no bits set
        // nothing is read and no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {


                // Example: confirmPassword changes, so dirtyFlags is 0x1; 0x1 & 0x19 is nonzero,
                // so this block and the etName update run while the 0x18, 0x1a and 0x1c blocks are
                // skipped.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                                viewModelCheckpassword = viewModel.confirmPassword;
                        }
                        // Re-registers slot 0 on the current field, moving the listener when the
                        // model or field was swapped; with a null model null is registered and
                        // etName is later given a null value.
                        updateRegistration(0, viewModelCheckpassword);


                        if (viewModelCheckpassword != null) {
                                viewModelCheckpasswordGet = viewModelCheckpassword.get();
                        }
                }
                // The commands are plain fields, not observables, so they are refreshed only on a
                // new model or a full rebind.
                if ((dirtyFlags & 0x18L) != 0) {



                        if (viewModel != null) {
                                viewModelSubmitCommand = viewModel.submitCommand;
                                viewModelFinishCommand = viewModel.finishCommand;
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {


                        if (viewModel != null) {
                                viewModelUserName = viewModel.account;
                        }
                        // Slot 1 tracks account the same way slot 0 tracks confirmPassword.
                        updateRegistration(1, viewModelUserName);


                        if (viewModelUserName != null) {
                                viewModelUserNameGet = viewModelUserName.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {


                        if (viewModel != null) {
                                viewModelPassword = viewModel.password;
                        }
                        updateRegistration(2, viewModelPassword);


                        if (viewModelPassword != null) {
                                viewModelPasswordGet = viewModelPassword.get();
                        }
                }
        }
        // etName displays confirmPassword, the same field its inverse listener writes.
        if ((dirtyFlags & 0x19L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, viewModelCheckpasswordGet);
        }
        // Watchers are attached only when bit 0x10 is set, after invalidateAll, not on model or
        // field changes.
        if ((dirtyFlags & 0x10L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, checkPasswordWatcher);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, userNameWatcher);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, null, null, null, passwordWatcher);
        }
        // confirmPasswordInput displays account, the field its inverse listener writes.
        if ((dirtyFlags & 0x1aL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordInput, viewModelUserNameGet);
        }
        // etPassword displays password, the field its inverse listener writes.
        if ((dirtyFlags & 0x1cL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGet);
        }
        // Click commands for iconView and btnConfirm are refreshed on a model change or full
        // rebind; with a null model both receive null commands.
        if ((dirtyFlags & 0x18L) != 0) {

                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.iconView, viewModelFinishCommand, false);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnConfirm, viewModelSubmitCommand, false);
        }
    }
}
