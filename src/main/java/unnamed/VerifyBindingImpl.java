/*
 * Binds a verification-code screen to a VerifyViewModel. The email and code fields bind both ways,
 * the send-code button takes its enabled state and text from the view model, and five views run
 * view-model commands on click. One-way updates follow the dirty-flag scheme: onFieldChange and
 * setViewModel set bits in mDirtyFlags and request a rebind, and executeBindings takes the bits
 * and refreshes only the matching views. In the other direction, two InverseBindingListeners copy
 * edited text back into viewModel.email and viewModel.verifyCode. Those listeners are attached
 * only on a full invalidation (bit 0x20).
 */
package unnamed;


import soldafen.nginx.annularlight.BR;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.VerifyViewModel;

/**
 * 验证码页面
 */
public class VerifyBindingImpl extends VerifyBindingBase {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 8 to 19. Slots 0 to 7 are absent here, so mapBindings finds
     * them by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297280, 8);
        sViewsWithIds.put(2131299167, 9);
        sViewsWithIds.put(2131298765, 10);
        sViewsWithIds.put(2131297541, 11);
        sViewsWithIds.put(2131298159, 12);
        sViewsWithIds.put(2131299205, 13);
        sViewsWithIds.put(2131297596, 14);
        sViewsWithIds.put(2131297309, 15);
        sViewsWithIds.put(2131298998, 16);
        sViewsWithIds.put(2131297401, 17);
        sViewsWithIds.put(2131297146, 18);
        sViewsWithIds.put(2131297251, 19);
    }

    // views
    @NonNull
    private final ConstraintLayout mRootView;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mEmailWatcher = new androidx.databinding.InverseBindingListener() {
        // Runs after etEmail's text changes. It reads this.viewModel at that moment, so replacing
        // the view model redirects later writes without reattaching the watcher.
        @Override
        public void onChange() {

            final String email = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);

            final VerifyViewModel verifyViewModel = viewModel;


            //1.判断 viewModel or viewModel.email !=null
            boolean VerifyViewModelJavaLangObjectNull = false;
            //2.赋值 viewModel.email.set(email)
            ObservableField<String> VerifyViewModelEmail = null;

            VerifyViewModelJavaLangObjectNull = (verifyViewModel) != (null);

            // A null view model or a null email field means the typed text is not stored anywhere.
            if (VerifyViewModelJavaLangObjectNull) {


                VerifyViewModelEmail = verifyViewModel.email;

                VerifyViewModelJavaLangObjectNull = (VerifyViewModelEmail) != (null);
                if (VerifyViewModelJavaLangObjectNull) {
                    // The set notifies slot 1, which rebinds etEmail with the same text.
                    // TextViewBindingAdapter.setText leaves the view alone when the text is
                    // unchanged, so the edit does not loop back.
                    VerifyViewModelEmail.set(email);
                }
            }
        }
    };
    /**
     * Attached to etVerificationCode only when executeBindings runs with bit 0x20.
     */
    private androidx.databinding.InverseBindingListener mPasswordWatcher = new androidx.databinding.InverseBindingListener() {
        // Copies the typed code back into viewModel.verifyCode; a null view model or null field
        // means the text is not stored.
        @Override
        public void onChange() {

            final String verifyCode = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etVerificationCode);
            final VerifyViewModel verifyViewModel = viewModel;


            //1.判断 viewModel or viewModel.verifyCode !=null
            boolean VerifyViewModelJavaLangObjectNull = false;
            //2.赋值 viewModel.verifyCode.set(verifyCode)
            ObservableField<String> VerifyViewModelMVerifyCode = null;


            VerifyViewModelJavaLangObjectNull = (verifyViewModel) != (null);

            if (VerifyViewModelJavaLangObjectNull) {


                VerifyViewModelMVerifyCode = verifyViewModel.verifyCode;

                VerifyViewModelJavaLangObjectNull = (VerifyViewModelMVerifyCode) != (null);
                if (VerifyViewModelJavaLangObjectNull) {
                    // As with email, this set comes back through onFieldChange slot 0 and rebinds
                    // etVerificationCode with the unchanged text.
                    VerifyViewModelMVerifyCode.set(verifyCode);
                }
            }
        }
    };

    /**
     * Starts fully dirty; the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public VerifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 20-slot array (indexes 0 to 19) from the root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private VerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields watched, matching slots 0 to 3 in onFieldChange;
        // the views follow by binding slot.
        super(bindingComponent, root, 4
                , (TextView) bindings[4]
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (AppCompatImageView) bindings[18]
                , (ImageView) bindings[1]
                , (AppCompatImageView) bindings[19]
                , (ImageView) bindings[8]
                , (AppCompatImageView) bindings[15]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[14]
                , (RelativeLayout) bindings[12]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (AppCompatTextView) bindings[6]
                , (TextView) bindings[16]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[13]);
        // Views found by binding tag have those tags cleared once mapped.
        this.buttonSendCode.setTag(null);
        this.etEmail.setTag(null);
        this.etVerificationCode.setTag(null);
        this.buttonBack.setTag(null);
        // Slot 0 is the root ConstraintLayout itself.
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.buttonLogin.setTag(null);
        this.btnVerify.setTag(null);
        this.textNotReceived.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which also attaches the two text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x20 rather than merging it. This is the only place that sets the bit, so it
            // is the only trigger for attaching the text watchers.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is accepted and routed to setViewModel; any other id returns false.
        if (22 == variableId) {
            setViewModel((VerifyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VerifyViewModel ViewModel) {
        // Bit 0x10 reruns every field read and rebinds the commands, but not the watchers, which
        // already read this.viewModel on each change.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 verifyCode, 1 email, 2 buttonEnabled, 3 buttonText. A true result asks for a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMVerifyCode((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelEmail((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelIsEnable((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelMTimer((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMVerifyCode(ObservableField<String> MVerifyCode, int fieldId) {
        switch (fieldId) {
            // ObservableField.set and ObservableBoolean.set report changes with BR._all, so only
            // that id marks a bit. The handlers below follow the same pattern with bits 0x2, 0x4
            // and 0x8.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelEmail(ObservableField<String> Email, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsEnable(ObservableBoolean IsEnable, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelMTimer(ObservableField<String> MTimer, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are read and cleared under the lock, so changes arriving during the update
            // set fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String verifyCode = null;
        BindingCommand VerifyViewModelMNotReceivedCommand = null;
        BindingCommand viewModelMVerifyCodeSubmmitCommand = null;
        java.lang.String email = null;
        BindingCommand viewModelSendCodeCommand = null;
        BindingCommand viewModelBackCommand = null;
        BindingCommand viewModelLoginCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMVerifyCode = null;
        soldafen.nginx.annularlight.viewmodel.VerifyViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
        boolean isEnable = false;
        androidx.databinding.ObservableBoolean viewModelIsEnable = null;
        java.lang.String timer = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTimer = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 means verifyCode changed, a new view model arrived or everything was
            // invalidated. A null view model or field leaves verifyCode null, and that null is
            // then written to etVerificationCode.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.verifyCode
                        viewModelMVerifyCode = viewModel.verifyCode;
                    }
                    updateRegistration(0, viewModelMVerifyCode);


                    if (viewModelMVerifyCode != null) {
                        // read viewModel.verifyCode.get()
                        verifyCode = viewModelMVerifyCode.get();
                    }
            }
            // Commands are plain fields with no registration, so they are read only when the view
            // model is replaced or everything is invalidated (0x30). Assigning new commands on the
            // same view model is not picked up until then.
            if ((dirtyFlags & 0x30L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.notReceivedCommand
                        VerifyViewModelMNotReceivedCommand = viewModel.notReceivedCommand;
                        // read viewModel.submitCommand
                        viewModelMVerifyCodeSubmmitCommand = viewModel.submitCommand;
                        // read viewModel.sendCodeCommand
                        viewModelSendCodeCommand = viewModel.sendCodeCommand;
                        // read viewModel.backCommand
                        viewModelBackCommand = viewModel.backCommand;
                        // read viewModel.loginCommand
                        viewModelLoginCommand = viewModel.loginCommand;
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.email;
                    }
                    // Slot 1 watches the email field so that view-model writes reach etEmail.
                    updateRegistration(1, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.get()
                        email = viewModelEmail.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonEnabled
                        viewModelIsEnable = viewModel.buttonEnabled;
                    }
                    // With a null buttonEnabled, isEnable stays false and the send-code button is
                    // disabled.
                    updateRegistration(2, viewModelIsEnable);


                    if (viewModelIsEnable != null) {
                        // read viewModel.buttonEnabled.get()
                        isEnable = viewModelIsEnable.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelMTimer = viewModel.buttonText;
                    }
                    // Slot 3 watches buttonText, whose value becomes the send-code button's label.
                    updateRegistration(3, viewModelMTimer);


                    if (viewModelMTimer != null) {
                        // read viewModel.buttonText.get()
                        timer = viewModelMTimer.get();
                    }
            }
        }
        // The send-code button gets three updates from separate masks: enabled state (0x34), text
        // (0x38) and click command (0x30).
        if ((dirtyFlags & 0x34L) != 0) {
            this.buttonSendCode.setEnabled(isEnable);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonSendCode, timer);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Rebound on every 0x30 pass, so a new view model's commands replace the old ones on
            // the same five views.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.buttonSendCode, viewModelSendCodeCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.buttonBack, viewModelBackCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.buttonLogin, viewModelLoginCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnVerify, viewModelMVerifyCodeSubmmitCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.textNotReceived, VerifyViewModelMNotReceivedCommand, false);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, email);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // setTextWatcher drops the listener it installed earlier on the same view, so repeated
            // full invalidations do not stack watchers.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, null, null, null, mEmailWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVerificationCode, null, null, null, mPasswordWatcher);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Runs after the watchers are attached, and on the first pass it also sets the code
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVerificationCode, verifyCode);
        }
    }
}
