/*
 * Keeps a verification screen's views in step with a SimpleVerifyViewModel: email and code text go
 * both ways, a timer string and an enabled flag drive the get-code button, and four click commands
 * are attached to buttons. Each observable or view-model change sets a bit in dirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits, re-reads only the affected
 * properties, re-registers the observables it read, and pushes the values into the views. The two
 * inverse listeners carry typed text back into the model, which marks its bit and refreshes the
 * same view.
 */
package unnamed;


import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SimpleVerifyBinding extends AbstractSimpleVerifyBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Consulted by mapBindings to place views found by id; indices 7 to 15 here are passed only to
     * the base constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(2131298479, 7);
        sViewsWithIds.put(2131299175, 8);
        sViewsWithIds.put(2131298765, 9);
        sViewsWithIds.put(2131297541, 10);
        sViewsWithIds.put(2131297542, 11);
        sViewsWithIds.put(2131297543, 12);
        sViewsWithIds.put(2131298532, 13);
        sViewsWithIds.put(2131298159, 14);
        sViewsWithIds.put(2131299205, 15);
    }

    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // listeners
    private androidx.databinding.InverseBindingListener emailInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when emailInput text changes: reads it as a String and writes it into
        // viewModel.email. If the view model or its email field is null, the typed text is dropped
        // without error.
        @Override
        public void onChange() {
            // Inverse of viewModel.email.set((java.lang.String) callbackArg_0)
            //         is viewModel.email.get()
            //         is viewModel.getEmail()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // viewModel.email
            androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
            // viewModel
            soldafen.nginx.annularlight.viewmodel.SimpleVerifyViewModel viewModel = SimpleVerifyBinding.this.viewModel;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;



            viewModelEmailJavaLangObjectNull = (viewModel) != (null);
            if (viewModelEmailJavaLangObjectNull) {




                viewModelEmail = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {
                    // Setting the field fires onChangeViewModelEmail (bit 0x4), so the next pass
                    // calls setText with the same string; TextViewBindingAdapter.setText leaves
                    // unchanged text alone, which keeps this round trip from looping.
                    viewModelEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path as the email listener, for verifyCodeInput and viewModel.mVerifyCode,
     * where a change marks bit 0x1.
     */
    private androidx.databinding.InverseBindingListener verifyCodeInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mVerifyCode.set((java.lang.String) callbackArg_0)
            //         is viewModel.mVerifyCode.get()
            //         is viewModel.getMVerifyCode()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(verifyCodeInput);
            // viewModel.mVerifyCode
            androidx.databinding.ObservableField<java.lang.String> viewModelMVerifyCode = null;
            // viewModel
            soldafen.nginx.annularlight.viewmodel.SimpleVerifyViewModel viewModel = SimpleVerifyBinding.this.viewModel;
            // viewModel.mVerifyCode != null
            boolean viewModelMVerifyCodeJavaLangObjectNull = false;



            viewModelMVerifyCodeJavaLangObjectNull = (viewModel) != (null);
            if (viewModelMVerifyCodeJavaLangObjectNull) {




                viewModelMVerifyCode = viewModel.getMVerifyCode();

                viewModelMVerifyCodeJavaLangObjectNull = (viewModelMVerifyCode) != (null);
                if (viewModelMVerifyCodeJavaLangObjectNull) {
                    viewModelMVerifyCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public SimpleVerifyBinding(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the root view and fills a 16-slot array, with index 0 as the root
        // layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SimpleVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observable slots, matching cases 0 to 4 in onFieldChange and the ids
        // passed to updateRegistration.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the tag of each view that executeBindings writes to, plus the root layout below.
        this.getCodeButton.setTag(null);
        this.emailInput.setTag(null);
        this.verifyCodeInput.setTag(null);
        this.backButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextButton.setTag(null);
        this.notReceivedButton.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings reads every property and attaches
        // the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since every mask tested in executeBindings includes
                // 0x40; for example 0x40 & 0x61 = 0x40, which is nonzero, so this one bit forces
                // all reads and writes, including watcher setup.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the user bit 0x2, which no mask in executeBindings
            // includes.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 21 and 22 go to the typed setters, whose casts throw ClassCastException on
        // a wrong type; any other id returns false.
        if (21 == variableId) {
            setUser((soldafen.nginx.annularlight.entity.User) variable);
        }
        else if (22 == variableId) {
            setViewModel((soldafen.nginx.annularlight.viewmodel.SimpleVerifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; it sets no dirty bit and requests no rebind.
     */
    @Override
    public void setUser(@Nullable soldafen.nginx.annularlight.entity.User User) {
        this.user = User;
    }

    @Override
    public void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.SimpleVerifyViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 makes the next pass re-read every view-model property and rebind the click
            // commands, but not re-attach the text watchers, which need 0x40; for example 0x20 &
            // 0x70 = 0x20, so the timer text is refreshed.
            dirtyFlags |= 0x20L;
        }
        // Notifies property-change callbacks registered on this binding, then requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; unknown slots return false, so no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMVerifyCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeUser((soldafen.nginx.annularlight.entity.User) object, fieldId);
            case 2 :
                return onChangeViewModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelMTimer((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMVerifyCode(androidx.databinding.ObservableField<java.lang.String> ViewModelMVerifyCode, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField and ObservableBoolean report
        // when set; other ids return false and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUser(soldafen.nginx.annularlight.entity.User User, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * An isEnable change marks 0x8, which refreshes only the enabled state of getCodeButton.
     */
    private boolean onChangeViewModelIsEnable(androidx.databinding.ObservableBoolean ViewModelIsEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * An mTimer change marks 0x10; those flags pass 0x7d and 0x70 but fail 0x61, 0x60, 0x64 and
     * 0x68, so only the get-code button text is rewritten.
     */
    private boolean onChangeViewModelMTimer(androidx.databinding.ObservableField<java.lang.String> ViewModelMTimer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshots and clears the flags under the lock, so a change arriving while views are
            // updated sets fresh bits and triggers another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelMVerifyCodeGet = null;
        BindingCommand viewModelCommandNotReceived = null;
        BindingCommand viewModelCommandNext = null;
        java.lang.String viewModelEmailGet = null;
        BindingCommand viewModelCommandGetCode = null;
        boolean viewModelIsEnableGet = false;
        androidx.databinding.ObservableBoolean viewModelIsEnable = null;
        java.lang.String viewModelMTimerGet = null;
        soldafen.nginx.annularlight.viewmodel.SimpleVerifyViewModel viewModel = this.viewModel;
        BindingCommand viewModelOnBack = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMVerifyCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTimer = null;

        // 0x7d covers every bit except the user bit 0x2, so a user-only change reads nothing and,
        // with no later mask matching, updates no view.
        if ((dirtyFlags & 0x7dL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mVerifyCode
                        viewModelMVerifyCode = viewModel.getMVerifyCode();
                    }
                // Registering slot 0 with the current field replaces any earlier observable in
                // that slot; a null field clears the slot and the input then receives null text.
                updateRegistration(0, viewModelMVerifyCode);


                if ((viewModelMVerifyCode) != (null)) {
                    // read viewModel.mVerifyCode.get()
                    viewModelMVerifyCodeGet = viewModelMVerifyCode.get();
                }
            }
            // The commands are plain getters with no observable slot, so they are re-read only
            // when the view model itself changes or on a full refresh.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.commandGetCode
                        viewModelCommandGetCode = viewModel.getCommandGetCode();
                        // read viewModel.commandNotReceived
                        viewModelCommandNotReceived = viewModel.getCommandNotReceived();
                        // read viewModel.commandNext
                        viewModelCommandNext = viewModel.getCommandNext();
                        // read viewModel.onBack
                        viewModelOnBack = viewModel.getOnBack();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                updateRegistration(2, viewModelEmail);


                if ((viewModelEmail) != (null)) {
                    // read viewModel.email.get()
                    viewModelEmailGet = viewModelEmail.get();
                }
            }
            // If isEnable is null, viewModelIsEnableGet stays false and the button is disabled.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEnable
                        viewModelIsEnable = viewModel.isEnable();
                    }
                updateRegistration(3, viewModelIsEnable);


                if ((viewModelIsEnable) != (null)) {
                    // read viewModel.isEnable.get()
                    viewModelIsEnableGet = viewModelIsEnable.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mTimer
                        viewModelMTimer = viewModel.getMTimer();
                    }
                updateRegistration(4, viewModelMTimer);


                if ((viewModelMTimer) != (null)) {
                    // read viewModel.mTimer.get()
                    viewModelMTimerGet = viewModelMTimer.get();
                }
            }
        }
        // Each write below uses the same mask as its read, so a view is touched only when the
        // value it shows was re-read in this pass.
        if ((dirtyFlags & 0x68L) != 0) {

            this.getCodeButton.setEnabled(viewModelIsEnableGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.getCodeButton, viewModelMTimerGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.getCodeButton, viewModelCommandGetCode, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.backButton, viewModelOnBack, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.nextButton, viewModelCommandNext, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.notReceivedButton, viewModelCommandNotReceived, false);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelEmailGet);
        }
        // Watchers are attached only on a full refresh, not on each view-model change; the
        // listeners read the current viewModel field on every change, so they need no reattaching.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verifyCodeInput, null, null, null, verifyCodeInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyCodeInput, viewModelMVerifyCodeGet);
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mVerifyCode
        flag 1 (0x2L): user
        flag 2 (0x4L): viewModel.email
        flag 3 (0x8L): viewModel.isEnable
        flag 4 (0x10L): viewModel.mTimer
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
