/*
 * Connects a light-control screen's views to its view model: the constructor looks up eighteen
 * views by id and keeps them in public fields, setVariable hooks three click commands and marks
 * the binding dirty, and executeBindings copies three observable strings into their text views. A
 * single volatile dirty flag stands for every pending change, so any trigger (a new view model, a
 * changed field, invalidateAll) leads to the same full rebind of all three texts. Field changes
 * reach onFieldChange only after bindText has registered the fields, so live text updates begin
 * with the first rebind after a view model is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.NewTuyaAdjustLightViewModel;

/**
 * Binding for the newer Tuya Wi-Fi light screen (fragment_new_tuya_adjust_light): close, name and settings
 * at the top, the power button, the brightness and colour-temperature bars with their minus and plus buttons
 * and values, the three light-source presets with the chosen one's name, and the overlay over the controls
 * while the light is off. Close, settings and power run the view model's closeCommand, settingsCommand and
 * toggleCommand; the name and the two values follow its observable texts.
 */
public class FragmentNewTuyaAdjustLightBinding extends ViewDataBinding {

    /**
     * Maps each layout id to its slot in the bindings array; slot 0 is kept for the root, so the
     * numbers run from 1 to 18 and must match the casts in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.deviceNameText, 2);
        sViewsWithIds.put(R.id.settingsButton, 3);
        sViewsWithIds.put(R.id.btnPower, 4);
        sViewsWithIds.put(R.id.brightnessText, 5);
        sViewsWithIds.put(R.id.btnBrightnessDown, 6);
        sViewsWithIds.put(R.id.seekBarBrightness, 7);
        sViewsWithIds.put(R.id.btnBrightnessUp, 8);
        sViewsWithIds.put(R.id.colorTempText, 9);
        sViewsWithIds.put(R.id.btnTempDown, 10);
        sViewsWithIds.put(R.id.seekBarTemp, 11);
        sViewsWithIds.put(R.id.btnTempUp, 12);
        sViewsWithIds.put(R.id.tvPresetName, 13);
        sViewsWithIds.put(R.id.radioGroupPreset, 14);
        sViewsWithIds.put(R.id.radioWarm, 15);
        sViewsWithIds.put(R.id.radioMid, 16);
        sViewsWithIds.put(R.id.radioCool, 17);
        sViewsWithIds.put(R.id.overlay, 18);
    }

    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView deviceNameText;
    @NonNull
    public final ImageView settingsButton;
    @NonNull
    public final ImageView btnPower;
    @NonNull
    public final TextView brightnessText;
    @NonNull
    public final ImageButton btnBrightnessDown;
    @NonNull
    public final SeekBar seekBarBrightness;
    @NonNull
    public final ImageButton btnBrightnessUp;
    @NonNull
    public final TextView colorTempText;
    @NonNull
    public final ImageButton btnTempDown;
    @NonNull
    public final SeekBar seekBarTemp;
    @NonNull
    public final ImageButton btnTempUp;
    @NonNull
    public final TextView tvPresetName;
    @NonNull
    public final RadioGroup radioGroupPreset;
    @NonNull
    public final RadioButton radioWarm;
    @NonNull
    public final RadioButton radioMid;
    @NonNull
    public final RadioButton radioCool;
    @NonNull
    public final View overlay;

    @Nullable
    protected NewTuyaAdjustLightViewModel mViewModel;

    private volatile boolean mDirty;

    public FragmentNewTuyaAdjustLightBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 19 slots, one more than the highest index in sViewsWithIds, so index 18
        // (overlay) still fits.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private FragmentNewTuyaAdjustLightBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // three observed fields: the name, the brightness text, the colour-temperature text
        super(bindingComponent, root, 3);
        // Each cast relies on the slot number from sViewsWithIds: the view stored under
        // R.id.overlay at 18 ends up in overlay, and a wrong type in a slot throws
        // ClassCastException here.
        closeButton = (ImageView) bindings[1];
        deviceNameText = (TextView) bindings[2];
        settingsButton = (ImageView) bindings[3];
        btnPower = (ImageView) bindings[4];
        brightnessText = (TextView) bindings[5];
        btnBrightnessDown = (ImageButton) bindings[6];
        seekBarBrightness = (SeekBar) bindings[7];
        btnBrightnessUp = (ImageButton) bindings[8];
        colorTempText = (TextView) bindings[9];
        btnTempDown = (ImageButton) bindings[10];
        seekBarTemp = (SeekBar) bindings[11];
        btnTempUp = (ImageButton) bindings[12];
        tvPresetName = (TextView) bindings[13];
        radioGroupPreset = (RadioGroup) bindings[14];
        radioWarm = (RadioButton) bindings[15];
        radioMid = (RadioButton) bindings[16];
        radioCool = (RadioButton) bindings[17];
        overlay = (View) bindings[18];
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding; the root's own layout tag was cleared just before.
        setRootTag(root);
        // Starts dirty so the first frame runs executeBindings even before a view model is set,
        // which then returns at once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // There is one flag and no per-field bits, so a full invalidation and a single changed
        // field look the same.
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction and after any change until executeBindings clears the flag.
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, so the variable is not taken.
        if (soldafen.nginx.annularlight.BR.viewModel == variableId) {
            mViewModel = (NewTuyaAdjustLightViewModel) variable;
            NewTuyaAdjustLightViewModel vm = mViewModel;
            // The click commands are attached right here rather than in executeBindings, so a new
            // view model rewires the three buttons at once while its texts wait for the rebind; a
            // null view model passes null commands.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(closeButton, vm == null ? null : vm.closeCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(settingsButton, vm == null ? null : vm.settingsCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(btnPower, vm == null ? null : vm.toggleCommand, false);
            mDirty = true;
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Does not look at which field changed: an update to deviceName, for example, marks the
        // binding dirty and the next executeBindings rewrites all three texts.
        mDirty = true;
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        // Cleared before reading so a change that arrives during the rebind sets it again and
        // schedules another pass.
        mDirty = false;
        NewTuyaAdjustLightViewModel vm = mViewModel;
        // With no view model the texts keep what they showed and the earlier field registrations
        // stay as they were.
        if (vm == null) {
            return;
        }
        // Local ids 0, 1 and 2 must stay below the count of 3 passed to the super constructor; a
        // fourth observed text needs that count raised.
        bindText(0, vm.deviceName, deviceNameText);
        bindText(1, vm.brightnessText, brightnessText);
        bindText(2, vm.colorTempText, colorTempText);
    }

    private void bindText(int localFieldId, ObservableField<String> field, TextView view) {
        // Registers this binding on the field under the given id so later changes come back
        // through onFieldChange; a null field gives a null text.
        updateRegistration(localFieldId, field);
        view.setText(field == null ? null : field.get());
    }
}
