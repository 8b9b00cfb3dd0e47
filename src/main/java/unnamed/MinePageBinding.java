/*
 * Concrete data binding for a page of clickable rows. It keeps a login flag, a user and a
 * MineViewModel, and copies their state into the page's views. Setters and observable callbacks OR
 * bits into mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears
 * those bits in one step, and reapplies only the view groups whose masks they hit. The cloud
 * service text follows the login flag and cloudServiceOpen, the red dot follows updateVisibility,
 * and click commands are attached only when the view model is replaced or everything is
 * invalidated.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.entity.User;
import soldafen.nginx.annularlight.viewmodel.MineViewModel;

public class MinePageBinding extends MinePageBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView backIcon;
    @NonNull
    private final LinearLayout languageLayout;
    @NonNull
    private final LinearLayout logoutLayout;
    @NonNull
    private final ImageView redDotIcon;
    /**
     * Bits of pending changes: 0x1 user, 0x2 red icon field, 0x4 login flag or cloud service
     * state, 0x8 view model, 0x10 full rebind. The value starts at -1 (all bits set) until the
     * constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // view ids mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 11 to 16; mapBindings fills slots 0 to 10 from binding
        // tags.
        sViewsWithIds.put(2131298479, 11);
        sViewsWithIds.put(2131299175, 12);
        sViewsWithIds.put(2131298545, 13);
        sViewsWithIds.put(2131298513, 14);
        sViewsWithIds.put(2131299252, 15);
        sViewsWithIds.put(soldafen.nginx.annularlight.R.id.tvVersion, 16);
    }

    public MinePageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 17-slot array covering indices 0 to 16, which must exceed the
        // highest index used in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MinePageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: slot 0 watches the user, slot 1 the red-icon field of the view model,
        // slot 2 its cloud service state.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // Clearing each tag after capture removes the marker mapBindings used to find the view.
        this.cloudServiceText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backIcon = (android.widget.ImageView) bindings[1];
        this.backIcon.setTag(null);
        this.languageLayout = (android.widget.LinearLayout) bindings[4];
        this.languageLayout.setTag(null);
        this.logoutLayout = (android.widget.LinearLayout) bindings[6];
        this.logoutLayout.setTag(null);
        this.redDotIcon = (android.widget.ImageView) bindings[7];
        this.redDotIcon.setTag(null);
        this.permissionText.setTag(null);
        this.privacyLevelText.setTag(null);
        this.privacyPolicyText.setTag(null);
        this.userFeedbackText.setTag(null);
        this.userGuideText.setTag(null);
        // setRootTag links this binding to its root view so DataBindingUtil can find it from the
        // view; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing works because 0x10 is in every mask executeBindings checks
        // (0x1c, 0x1a, 0x18).
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 10, 21 and 22 route to the three setters. Any other id returns false, so the caller
        // knows this binding does not take that variable. For id 10 the value must be a non-null
        // Boolean, since casting null to boolean throws NullPointerException.
        if (10 == variableId) {
            setIsLogin((boolean) variable);
        }
        else if (21 == variableId) {
            setUser((soldafen.nginx.annularlight.entity.User) variable);
        }
        else if (22 == variableId) {
            setViewModel((soldafen.nginx.annularlight.viewmodel.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable soldafen.nginx.annularlight.entity.User User) {
        this.mUser = User;
    }
    @Override
    public void setIsLogin(boolean IsLogin) {
        // Example: after setIsLogin(true) only 0x4 is pending. That bit hits mask 0x1c but neither
        // 0x1a nor 0x18, so the next pass redoes the cloud service text and leaves the red dot and
        // the click handlers as they were.
        this.mIsLogin = IsLogin;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.MineViewModel ViewModel) {
        // 0x8 is in all three masks, so a new view model redoes both registrations and every click
        // command.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    private boolean onChangeUser(User user, int fieldId) {
        // Only field id 0, which data binding uses for a whole-object change, marks the user
        // dirty; a single-property change returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpdateRedIcon(ObservableField<Integer> ViewModelUpdateRedIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true return makes the base class request a rebind; false means the change needs no
        // redraw.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((soldafen.nginx.annularlight.entity.User) object, fieldId);
            case 1 :
                return onChangeViewModelUpdateRedIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                // the cloud service state changed: redo the cloud service text (0x4)
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change arriving mid-pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLogin = mIsLogin;
        MineViewModel viewModel = mViewModel;
        int cloudServiceTextVisibility = 0;
        int cloudServiceTextRes = 0;
        BindingCommand cloudServiceCommand = null;
        BindingCommand finishCommand = null;
        BindingCommand openLanguageCommand = null;
        BindingCommand openAboutCommand = null;
        BindingCommand openAccountSettingCommand = null;
        BindingCommand openReportCommand = null;
        BindingCommand logoutCommand = null;
        BindingCommand openPermissionCommand = null;
        ObservableField<Integer> ViewModelUpdateRedIcon = null;
        int redDotIconVisibility = 0;

        // 0x4: isLogin changed, 0x8: viewModel changed, 0x2: red icon field changed, 0x10: full rebind
        if ((dirtyFlags & 0x1cL) != 0) {
                if (isLogin) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }

            cloudServiceTextVisibility = ((isLogin) ? (View.VISIBLE) : (View.INVISIBLE));
            // With no view model the field is null, so Boolean.TRUE.equals sees null and the
            // second resource is chosen. The same resource is chosen when logged out or when the
            // field holds null or false.
            ObservableField<Boolean> cloudServiceOpen = viewModel != null ? viewModel.cloudServiceOpen : null;
            // Registering again on each pass moves the listener to a newly set view model's field;
            // a null field unregisters slot 2.
            updateRegistration(2, cloudServiceOpen);
            // the word is the cloud service's state: on or off
            cloudServiceTextRes = ((isLogin && cloudServiceOpen != null && Boolean.TRUE.equals(cloudServiceOpen.get())) ? (2131756175) : (2131756165));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                // Commands are read only on a view model swap or a full rebind (0x18). On a
                // red-icon-only pass they stay null but are never applied, because the command
                // block checks the same mask.
                if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    cloudServiceCommand = viewModel.cloudServiceCommand;
                    finishCommand = viewModel.finishCommand;
                    openLanguageCommand = viewModel.openLanguageCommand;
                    openAboutCommand = viewModel.openAboutCommand;
                    openAccountSettingCommand = viewModel.openAccountSettingCommand;
                    openReportCommand = viewModel.openReportCommand;
                    logoutCommand = viewModel.logoutCommand;
                    openPermissionCommand = viewModel.openPermissionCommand;
                }

                if (viewModel != null) {
                    ViewModelUpdateRedIcon = viewModel.updateVisibility;
                }
            updateRegistration(1, ViewModelUpdateRedIcon);

                // safeUnbox turns a missing field or a null value into 0, which is View.VISIBLE.
                // The dot therefore shows until updateVisibility holds another visibility
                // constant.
                redDotIconVisibility = ViewDataBinding.safeUnbox(ViewModelUpdateRedIcon != null ? ViewModelUpdateRedIcon.get() : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.cloudServiceText.setText(cloudServiceTextRes);
            this.cloudServiceText.setVisibility(cloudServiceTextVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.cloudServiceText, cloudServiceCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.backIcon, finishCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.languageLayout, openLanguageCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.logoutLayout, logoutCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.permissionText, openPermissionCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.privacyLevelText, openAccountSettingCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.privacyPolicyText, openAboutCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.userFeedbackText, openReportCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.userGuideText, openReportCommand, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Runs on red icon changes (0x2), view model swaps and full rebinds. The value is
            // applied as-is, so it must be one of the View visibility constants.
            this.redDotIcon.setVisibility(redDotIconVisibility);
        }
    }
}
