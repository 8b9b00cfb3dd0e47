/*
 * Binds the flash-setting screen's views to a FlashLightDevice and a FlashSettingViewModel, and
 * refreshes only the views whose inputs changed. setDevice and setViewModel (called directly or
 * through setVariable), the two observable-field callbacks and invalidateAll each put bits into
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object lock, reads the device's fields and the view model's trigger method and device name, and
 * then writes text, checked state and visibility into the views. The view model's two
 * ObservableFields are registered as local fields 0 and 1, so replacing the view model moves the
 * listeners to the new view model's fields.
 */
package unnamed;

import soldafen.nginx.annularlight.BR;

import soldafen.nginx.annularlight.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Builds on FlashSettingBinding, which receives the views taken from the 52-slot array and
 * supplies the nameInput, switch, label and icon fields plus mDevice and mViewModel, all read and
 * written here.
 */
public class ActivityFlashSettingBinding extends FlashSettingBinding {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    /**
     * Maps layout view ids to slots 14–51 of the bindings array, so mapBindings finds those views
     * by id; slots 0–13 are the views that the constructor touches directly.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spacer_view, 14);
        sViewsWithIds.put(R.id.spacer_view1, 15);
        sViewsWithIds.put(R.id.back_button, 16);
        sViewsWithIds.put(R.id.spacer_view2, 17);
        sViewsWithIds.put(R.id.label_q0, 18);
        sViewsWithIds.put(R.id.spacer_view3, 19);
        sViewsWithIds.put(R.id.back_button2, 20);
        sViewsWithIds.put(R.id.textView8, 21);
        sViewsWithIds.put(R.id.time_switch, 22);
        sViewsWithIds.put(R.id.name_detail, 23);
        sViewsWithIds.put(R.id.button_light_id, 24);
        sViewsWithIds.put(R.id.button_light_id22, 25);
        sViewsWithIds.put(R.id.name_detail1, 26);
        sViewsWithIds.put(R.id.guideline3, 27);
        sViewsWithIds.put(R.id.name_detail2, 28);
        sViewsWithIds.put(R.id.textView19, 29);
        sViewsWithIds.put(R.id.duplicate_light_id, 30);
        sViewsWithIds.put(R.id.id_dm, 31);
        sViewsWithIds.put(R.id.spinner, 32);
        sViewsWithIds.put(R.id.duplicate_light_id2, 33);
        sViewsWithIds.put(R.id.id_dm1, 34);
        sViewsWithIds.put(R.id.spinner3, 35);
        sViewsWithIds.put(R.id.duplicate_light_id3, 36);
        sViewsWithIds.put(R.id.id_dm2, 37);
        sViewsWithIds.put(R.id.slave_button, 38);
        sViewsWithIds.put(R.id.slave_list, 39);
        sViewsWithIds.put(R.id.mixing_button, 40);
        sViewsWithIds.put(R.id.mixing_group_list, 41);
        sViewsWithIds.put(R.id.firmware_button, 42);
        sViewsWithIds.put(R.id.version_name, 43);
        sViewsWithIds.put(R.id.about_button, 44);
        sViewsWithIds.put(R.id.check_update_button, 45);
        sViewsWithIds.put(R.id.help_and_help_button, 46);
        sViewsWithIds.put(R.id.power_over_off_auot_catch, 47);
        sViewsWithIds.put(R.id.button_gooogle_fit, 48);
    // The last three entries fill slots 49–51, which are passed as the last three superclass
    // arguments; the slot count of 52 in mapBindings must stay one above the highest slot used.
    sViewsWithIds.put(R.id.et24gId, 49);
    sViewsWithIds.put(R.id.rlTitle, 50);
    sViewsWithIds.put(R.id.flashTypeText, 51);
    }

    /**
     * Slot 0 of the bindings array, the layout's root LinearLayout.
     */
    @NonNull
    private final LinearLayout mRootView;

    /**
     * Bit set of pending work, read and written only under synchronized(this): 0x1 trigger-method
     * field changed, 0x2 device-name field changed, 0x4 device replaced, 0x8 view model replaced,
     * 0x10 refresh everything. It starts as -1, and the constructor's invalidateAll replaces that
     * with 0x10.
     */
    private long mDirtyFlags = -1L;
    public ActivityFlashSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 52 is the length of the view array that mapBindings fills, one slot for each index from
        // 0 to 51.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludedLayouts, sViewsWithIds));
    }
    /**
     * Slot 13, a plain View kept here because the superclass does not expose it; its visibility
     * follows device.canUpdate.
     */
    @NonNull
    private final View mSpacerView;

    private ActivityFlashSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields, matching ids 0 and 1 in onFieldChange.
        // Each cast expects that slot to hold the named widget type, so a layout that puts a
        // different widget in a slot throws ClassCastException here.
        super(bindingComponent, root, 2
                , (android.widget.EditText) bindings[8]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.Switch) bindings[11]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.LinearLayout) bindings[7]
                , (soldafen.nginx.annularlight.ui.LoadingView) bindings[48]
                , (android.widget.RelativeLayout) bindings[30]
                , (android.widget.RelativeLayout) bindings[33]
                , (android.widget.RelativeLayout) bindings[36]
                , (android.widget.ImageView) bindings[45]
                , (android.widget.RelativeLayout) bindings[44]
                , (android.widget.RelativeLayout) bindings[22]
                , (android.widget.RelativeLayout) bindings[24]
                , (android.widget.RelativeLayout) bindings[46]
                , (android.widget.RelativeLayout) bindings[25]
                , (android.widget.RelativeLayout) bindings[27]
                , (android.widget.RelativeLayout) bindings[42]
                , (android.widget.RelativeLayout) bindings[38]
                , (android.widget.RelativeLayout) bindings[40]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[23]
                , (android.widget.Spinner) bindings[32]
                , (android.widget.Spinner) bindings[35]
                , (android.widget.Switch) bindings[9]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[47]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[3]
        
        , (android.widget.EditText) bindings[49]
        , (android.widget.RelativeLayout) bindings[50]
        , (android.widget.TextView) bindings[51]);
        // These are the views that executeBindings writes; their tags are reset to null so the
        // layout's binding tags do not remain once the views are mapped.
        this.nameInput.setTag(null);
        this.backButton.setTag(null);
        this.closeIcon.setTag(null);
        this.infoIcon.setTag(null);
        this.helpIcon.setTag(null);
        this.contentContainer.setTag(null);
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mSpacerView = (android.view.View) bindings[13];
        this.mSpacerView.setTag(null);
        this.enableSwitch.setTag(null);
        this.burstModeLabel.setTag(null);
        this.cctModeLabel.setTag(null);
        this.motifModeLabel.setTag(null);
        this.deviceNameLabel.setTag(null);
        this.timeLapseLabel.setTag(null);
        // Links this binding to the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // Schedules the first full bind; until then hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending bits are replaced by 0x10. That bit is
                // inside each mask that executeBindings tests (0x14, 0x19, 0x1a), so every view is
                // rewritten.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, including the initial -1 before the constructor's
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 and 22 are the variable ids for device and viewModel, the same numbers that the
        // setters pass to notifyPropertyChanged.
        if (6 == variableId) {
            setDevice((soldafen.nginx.annularlight.entity.FlashLightDevice) variable);
        }
        else if (22 == variableId) {
            setViewModel((soldafen.nginx.annularlight.viewmodel.FlashSettingViewModel) variable);
        }
        else {
            // For any other id, nothing is stored, and false tells the caller that this binding
            // has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable soldafen.nginx.annularlight.entity.FlashLightDevice Device) {
        this.mDevice = Device;
        synchronized(this) {
            // 0x4 is covered only by the 0x14 mask, so a new device rewrites only the
            // device-driven views, not the trigger-method icons or the device-name label.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        // requestRebind may be called many times before a frame; pending bits are ORed together
        // and handled in one executeBindings pass.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.FlashSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in both the 0x19 and 0x1a masks, so a new view model refreshes both
            // field-driven groups and re-registers both field listeners on its fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots given to updateRegistration in executeBindings; unknown
        // ids return false so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTriggerMethod((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTriggerMethod(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTriggerMethod, int fieldId) {
        // Only whole-value notifications (BR._all) mark the field dirty; returning true lets the
        // base class request the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceName(androidx.databinding.ObservableField<java.lang.String> ViewModelDeviceName, int fieldId) {
        // Same rule as the trigger-method callback, but it sets 0x2, which only the 0x1a
        // device-name block tests.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change that arrives while views are being written
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every computed value starts at false, 0 or null, so views still get definite values when
        // mDevice or mViewModel is null.
        java.lang.String deviceIsCCTMode0DeviceIsCCTMode = null;
        boolean deviceIsCCTMode = false;
        androidx.databinding.ObservableField<java.lang.Integer> ViewModelTriggerMethodMethod0 = null;
        java.lang.String deviceName = null;
        boolean viewModelTriggerMethodGetOrDefaultViewModelTriggerMethodInt3 = false;
        int DeviceMOTIFMode = 0;
        boolean IntegerValueOfJavaLangStringDeviceId = false;
        int viewVISIBLEViewGONE = 0;
        boolean viewModelTriggerMethodEqualsTriggerMethodMethod2 = false;
        java.lang.String valueOfJavaLangStringLongDeviceId = null;
        java.lang.String deviceIsBurstMode0DeviceIsBurstMode = null;
        java.lang.String deviceIsTimeLapse0DeviceIsTimeLapse = null;
        boolean viewModelTriggerMethodEqualsTriggerMethodMethod1 = false;
        boolean DeviceIsTimeLapse = false;
        boolean deviceIsBurstMode = false;
        java.lang.Integer viewModelTriggerMethodGetOrDefaultInteger0 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDeviceNameMethod = null;
        int deviceId0 = 0;
        boolean isDeviceCanUpdate = false;
        boolean IntegerValueOfJavaLangStringDeviceId0CONT = false;
        boolean viewModelTriggerMethodGetOrDefaultViewModelTriggerMethodInt0 = false;
        int viewModelTriggerMethodGetOrDefaultViewModelTriggerMethodInt3VIEWVISIBLEViewGONE = 0;
        int viewModelTriggerMethodEqualsTriggerMethodInt2VIEWVISIBLEViewGONE = 0;
        int viewModelTriggerMethodEqualsTriggerMethodInt1VIEWVISIBLEViewGONE = 0;
        int viewModelTriggerMethodGetOrDefaultViewModelTriggerMethodInt0VIEWVISIBLEViewGONE = 0;


        // Runs when the device was replaced (0x4) or everything was invalidated (0x10).
        if ((dirtyFlags & 0x14L) != 0) {



            // With no device, the defaults hold: id 0 gives nameInput the text "0" and hides it,
            // leaves enableSwitch unchecked, gives all three mode labels common_item_on, and gives
            // motifModeLabel "CONT".
            if (mDevice != null) {
                // read device.isCCTMode()
                deviceIsCCTMode = mDevice.isCCTMode();
                // read device.isBurstMode()
                deviceIsBurstMode = mDevice.isBurstMode();
                // read device.MOTIFMode
                DeviceMOTIFMode = mDevice.getMOTIFMode();
                // read device.id
                deviceId0 = mDevice.getId();
                // read device.canUpdate
                isDeviceCanUpdate = mDevice.isCanUpdate();
                // read device.isTimeLapse()
                DeviceIsTimeLapse = mDevice.isTimeLapse();
            }
        // The branch bits set from here on go only into the local dirtyFlags; the view writes at
        // the end test only the 0x14, 0x19 and 0x1a masks.
        if((dirtyFlags & 0x14L) != 0) {
            if(deviceIsCCTMode) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x14L) != 0) {
            if(deviceIsBurstMode) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if((dirtyFlags & 0x14L) != 0) {
            if(isDeviceCanUpdate) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if((dirtyFlags & 0x14L) != 0) {
            if(DeviceIsTimeLapse) {
                    dirtyFlags |= 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x800000L;
            }
        }
            // read (device.isCCTMode()) ? (cctModeLabel.getResources().getString(R.string.prompt_overheated)) : (cctModeLabel.getResources().getString(R.string.common_item_on))
            deviceIsCCTMode0DeviceIsCCTMode = (deviceIsCCTMode) ? (cctModeLabel.getResources().getString(R.string.prompt_overheated)) : (cctModeLabel.getResources().getString(R.string.common_item_on));
            // read (device.isBurstMode()) ? (burstModeLabel.getResources().getString(R.string.prompt_overheated)) : (burstModeLabel.getResources().getString(R.string.common_item_on))
            deviceIsBurstMode0DeviceIsBurstMode = (deviceIsBurstMode) ? (burstModeLabel.getResources().getString(R.string.prompt_overheated)) : (burstModeLabel.getResources().getString(R.string.common_item_on));
            // read (device.isTimeLapse()) ? (timeLapseLabel.getResources().getString(R.string.prompt_overheated)) : (timeLapseLabel.getResources().getString(R.string.common_item_on))
            deviceIsTimeLapse0DeviceIsTimeLapse = (DeviceIsTimeLapse) ? (timeLapseLabel.getResources().getString(R.string.prompt_overheated)) : (timeLapseLabel.getResources().getString(R.string.common_item_on));

        // MOTIFMode 0 selects "CONT"; any other value, such as 1 or -1, selects "INTER".
        if((dirtyFlags & 0x14L) != 0) {
            if(DeviceMOTIFMode == 0) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }
        // Example: id 17 gives nameInput the text "17", makes it VISIBLE and checks enableSwitch;
        // id 0 gives "0", GONE and unchecked.
        if((dirtyFlags & 0x14L) != 0) {
            if(deviceId0 != 0) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
        }
            // read device.MOTIFMode == 0
            IntegerValueOfJavaLangStringDeviceId0CONT = DeviceMOTIFMode == 0 ? true  : false;
            // read java.lang.String.valueOf(device.getId())
            valueOfJavaLangStringLongDeviceId = java.lang.String.valueOf(deviceId0);
            // read device.id != 0
            IntegerValueOfJavaLangStringDeviceId = deviceId0 != 0;
            // read (device.id != 0) ? (View.VISIBLE) : (View.GONE)
            viewVISIBLEViewGONE = (IntegerValueOfJavaLangStringDeviceId) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // Runs when the trigger-method field changed (0x1), the view model was replaced (0x8) or
        // everything was invalidated (0x10).
        if ((dirtyFlags & 0x19L) != 0) {



                // With a null view model the field stays null, and the value read from it is null
                // too.
                if (mViewModel != null) {
                    // read ViewModel.getTriggerMethod()
                    ViewModelTriggerMethodMethod0 = mViewModel.getTriggerMethod();
                }
                // Moves the slot-0 listener to the current field; passing null drops the listener,
                // so a previous view model's field no longer triggers rebinds.
                updateRegistration(0, ViewModelTriggerMethodMethod0);


                // read ViewModel.getTriggerMethod().get()
                viewModelTriggerMethodGetOrDefaultInteger0 = ViewModelTriggerMethodMethod0 != null ? ViewModelTriggerMethodMethod0.get() : null;


                // read ViewModel.getTriggerMethod().get() == 3
                viewModelTriggerMethodGetOrDefaultViewModelTriggerMethodInt3 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTriggerMethodGetOrDefaultInteger0) == 3;
                // read ViewModel.getTriggerMethod().get() == 2
                viewModelTriggerMethodEqualsTriggerMethodMethod2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTriggerMethodGetOrDefaultInteger0) == 2;
                // read ViewModel.getTriggerMethod().get() == 1
                viewModelTriggerMethodEqualsTriggerMethodMethod1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTriggerMethodGetOrDefaultInteger0) == 1;
                // read ViewModel.getTriggerMethod().get() == 0
                viewModelTriggerMethodGetOrDefaultViewModelTriggerMethodInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTriggerMethodGetOrDefaultInteger0) == 0;
        // safeUnbox turns null into 0, so a missing view model or an unset value counts as method
        // 0. The four tests are mutually exclusive: value 2 shows helpIcon and hides backButton,
        // contentContainer, closeIcon and infoIcon; value 5 hides all five.
        if((dirtyFlags & 0x19L) != 0) {
            if(viewModelTriggerMethodGetOrDefaultViewModelTriggerMethodInt3) {
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
            }
        }
        if((dirtyFlags & 0x19L) != 0) {
            if(viewModelTriggerMethodEqualsTriggerMethodMethod2) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        if((dirtyFlags & 0x19L) != 0) {
            if(viewModelTriggerMethodEqualsTriggerMethodMethod1) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
        if((dirtyFlags & 0x19L) != 0) {
            if(viewModelTriggerMethodGetOrDefaultViewModelTriggerMethodInt0) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }
            // read ViewModel.getTriggerMethod().get() == 3 ? (View.VISIBLE) : (View.GONE)
            viewModelTriggerMethodGetOrDefaultViewModelTriggerMethodInt3VIEWVISIBLEViewGONE = (viewModelTriggerMethodGetOrDefaultViewModelTriggerMethodInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // read ViewModel.getTriggerMethod().get() == 2 ? (View.VISIBLE) : (View.GONE)
            viewModelTriggerMethodEqualsTriggerMethodInt2VIEWVISIBLEViewGONE = (viewModelTriggerMethodEqualsTriggerMethodMethod2) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // read ViewModel.getTriggerMethod().get() == 1 ? (View.VISIBLE) : (View.GONE)
            viewModelTriggerMethodEqualsTriggerMethodInt1VIEWVISIBLEViewGONE = (viewModelTriggerMethodEqualsTriggerMethodMethod1) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // read ViewModel.getTriggerMethod().get() == 0 ? (View.VISIBLE) : (View.GONE)
            viewModelTriggerMethodGetOrDefaultViewModelTriggerMethodInt0VIEWVISIBLEViewGONE = (viewModelTriggerMethodGetOrDefaultViewModelTriggerMethodInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // Runs when the device-name field changed (0x2), the view model was replaced (0x8) or
        // everything was invalidated (0x10).
        if ((dirtyFlags & 0x1aL) != 0) {



                // With a null view model, or a field holding null, deviceName stays null and is
                // written to deviceNameLabel as such.
                if (mViewModel != null) {
                    // read ViewModel.getDeviceName()
                    viewModelDeviceNameMethod = mViewModel.getDeviceName();
                }
                // Slot 1 works the same way as slot 0 above: the listener follows the current view
                // model's device-name field.
                updateRegistration(1, viewModelDeviceNameMethod);


                // read ViewModel.getDeviceName().get()
                deviceName = viewModelDeviceNameMethod != null ? viewModelDeviceNameMethod.get() : null;
        }
        // Views are written only after all values are computed, and each group only when its own
        // mask has bits, so an unrelated change leaves these views untouched.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, valueOfJavaLangStringLongDeviceId);
            this.nameInput.setVisibility(viewVISIBLEViewGONE);
            // The spacer is shown only when the device reports canUpdate; with no device it is
            // GONE.
            this.mSpacerView.setVisibility(isDeviceCanUpdate ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enableSwitch, IntegerValueOfJavaLangStringDeviceId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.burstModeLabel, deviceIsBurstMode0DeviceIsBurstMode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cctModeLabel, deviceIsCCTMode0DeviceIsCCTMode);
            // Unlike the other labels, this text is a fixed string and does not come from
            // resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.motifModeLabel, IntegerValueOfJavaLangStringDeviceId0CONT ? "CONT" : "INTER");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeLapseLabel, deviceIsTimeLapse0DeviceIsTimeLapse);
        }
        // backButton and contentContainer share one value, both VISIBLE only when the trigger
        // method is 0 or missing.
        if ((dirtyFlags & 0x19L) != 0) {
            this.backButton.setVisibility(viewModelTriggerMethodGetOrDefaultViewModelTriggerMethodInt0VIEWVISIBLEViewGONE);
            this.closeIcon.setVisibility(viewModelTriggerMethodGetOrDefaultViewModelTriggerMethodInt3VIEWVISIBLEViewGONE);
            this.infoIcon.setVisibility(viewModelTriggerMethodEqualsTriggerMethodInt1VIEWVISIBLEViewGONE);
            this.helpIcon.setVisibility(viewModelTriggerMethodEqualsTriggerMethodInt2VIEWVISIBLEViewGONE);
            this.contentContainer.setVisibility(viewModelTriggerMethodGetOrDefaultViewModelTriggerMethodInt0VIEWVISIBLEViewGONE);
        }
        // Only the device-name field, a view model change or invalidateAll reaches this label;
        // setDevice alone does not update it.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameLabel, deviceName);
        }
    }
}
