/*
 * Concrete binding for the battery control screen. It maps 55 child views by id, hands most of
 * them to BatteryMainContrlBinding, and keeps the rest, plus per-port view arrays, for itself. It
 * fills them from observable fields of a BatteryMainContrlViewModel. Each executeBindings pass
 * rereads every field through watch, which registers the field in a numbered observable slot. A
 * change in any slot sets the 0x4 bit and requests a rebind, so the whole screen is redrawn. The
 * six switches' click commands are rebound only when a view model is set or everything is
 * invalidated.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
// (the base's view R hides the class R in this class)
import soldafen.nginx.annularlight.R.id;
import soldafen.nginx.annularlight.R.string;
import soldafen.nginx.annularlight.dmx.view.CircleProgressView;
import soldafen.nginx.annularlight.viewmodel.BatteryMainContrlViewModel;

/**
 * Binding implementation for the fragment_battery_control layout (views from BatteryMainContrlBinding): the level,
 * input/output power, remaining time and cell temperature the battery reported; per port its voltage/current, power,
 * switch (its command in the view model), warning and, for USB C1 and C2, power limit. USB C2 is hidden on the
 * types whose port texts name a single USB-C port (113, 237).
 */
public class FragmentBatteryControlBinding extends BatteryMainContrlBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The array order fixes the slots: ids[i] gets slot i + 1, and slot 0 is the root. The
        // constructor's indexes rely on this; for example, tv_battery_level is ids[6], which is
        // slot 7 and becomes level.
        int[] ids = {
                id.battery_title_layout, id.iv_battery_back, id.tv_battery_name, id.iv_battery_setting,
                id.iv_battery_charging, id.cpb_battery, id.tv_battery_level, id.iv_battery_discharging,
                id.tv_battery_input_power, id.tv_battery_remaining, id.iv_cell_temp_help, id.tv_cell_temp,
                id.tv_usb_c1, id.iv_usb_c1_help, id.iv_usb_c1_warn, id.tv_usb_c1_va, id.tv_usb_c1_power,
                id.tv_usb_c1_switch, id.sb_usb_c1_limit, id.layout_usb_c2, id.tv_usb_c2, id.iv_usb_c2_help,
                id.iv_usb_c2_warn, id.tv_usb_c2_va, id.tv_usb_c2_power, id.tv_usb_c2_switch, id.sb_usb_c2_limit,
                id.tv_usb_a, id.iv_usb_a_help, id.iv_usb_a_warn, id.tv_usb_a_va, id.tv_usb_a_power,
                id.tv_usb_a_switch, id.tv_dc_8v, id.iv_dc_8v_help, id.iv_dc_8v_warn, id.tv_dc_8v_va,
                id.tv_dc_8v_power, id.tv_dc_8v_switch, id.tv_dc_12v, id.iv_dc_12v_help, id.iv_dc_12v_warn,
                id.tv_dc_12v_va, id.tv_dc_12v_power, id.tv_dc_12v_switch, id.tv_dp_dtap, id.iv_dp_dtap_help,
                id.iv_dp_dtap_warn, id.tv_dp_dtap_va, id.tv_dp_dtap_power, id.tv_dp_dtap_switch, id.tv_cut_off_all,
                id.et_battery_command, id.tv_battery_send, id.tv_battery_command_info};
        sViewsWithIds = new android.util.SparseIntArray();
        for (int i = 0; i < ids.length; i++) {
            sViewsWithIds.put(ids[i], i + 1);
        }
    }

    @NonNull
    private final View mboundView0;
    /**
     * level, inputPower and remaining come from slots 7, 9 and 10, and commandInfo from slot 55;
     * usbC2Layout is slot 20, the view that holds the USB C2 row.
     */
    private final TextView level;
    private final TextView inputPower;
    private final TextView remaining;
    private final TextView commandInfo;
    private final View usbC2Layout;
    /** Per port (USB C1, USB C2, USB A, DC 8V, DC 12V, DP/D-TAP): voltage/current, power, switch. */
    private final TextView[] values = new TextView[6];
    private final TextView[] powers = new TextView[6];
    private final TextView[] switches = new TextView[6];
    /**
     * 0x1 means a full invalidation, 0x2 a new view model, and 0x4 any change to an observed
     * field.
     */
    private long mDirtyFlags = -1L;

    public FragmentBatteryControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 56 is the root plus the 55 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }

    private FragmentBatteryControlBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        // 33 observable slots, exactly as many as executeBindings uses: seven for the battery
        // values, four for each of the six ports and one for each of the two power limits (7 + 24
        // + 2 = 33). Each view argument is cast from the slot its id received.
        super(bindingComponent, root, 33, (TextView) b[52], (TextView) b[54], (ImageView) b[4],
                (CircleProgressView) b[6], (EditText) b[53], (ImageView) b[2], (ImageView) b[5], (ImageView) b[8],
                (ImageView) b[11], (ImageView) b[41], (ImageView) b[35], (ImageView) b[47], (ImageView) b[29],
                (ImageView) b[14], (ImageView) b[22], (ImageView) b[30], (ImageView) b[15], (ImageView) b[23],
                (ImageView) b[42], (ImageView) b[36], (ImageView) b[48], (SeekBar) b[19], (SeekBar) b[27], (View) b[1],
                (TextView) b[12], (TextView) b[40], (TextView) b[34], (TextView) b[46], (TextView) b[3],
                (TextView) b[28], (TextView) b[13], (TextView) b[21]);
        this.mboundView0 = (View) b[0];
        this.mboundView0.setTag(null);
        this.level = (TextView) b[7];
        this.inputPower = (TextView) b[9];
        this.remaining = (TextView) b[10];
        this.commandInfo = (TextView) b[55];
        this.usbC2Layout = (View) b[20];
        // Each port's voltage/current, power and switch views sit in consecutive slots, and first
        // holds the voltage/current slot. Example: USB A starts at 31, giving slots 31, 32 and 33
        // for values[2], powers[2] and switches[2].
        int[] first = {16, 24, 31, 37, 43, 49};
        for (int i = 0; i < 6; i++) {
            values[i] = (TextView) b[first[i]];
            powers[i] = (TextView) b[first[i] + 1];
            switches[i] = (TextView) b[first[i] + 2];
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 22 is the only variable id accepted; any other id returns false.
        if (variableId == 22) {
            setViewModel((BatteryMainContrlViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable BatteryMainContrlViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // The same id is reported to property listeners, and a rebind is scheduled.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // any reported value redraws them all
        synchronized (this) {
            // Which slot or field changed is ignored; every change marks 0x4 and returns true, so
            // a rebind follows.
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so changes arriving during the pass
            // mark the next one.
            mDirtyFlags = 0;
        }
        BatteryMainContrlViewModel model = mViewModel;
        // With no view model, the pass ends after clearing the flags: nothing is registered or
        // drawn.
        if (model == null) {
            return;
        }
        // Only bits 0x1 or 0x2 rebind the commands; a 0x4 change alone skips them.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.onClickCommand(switches[0], model.getOnUSBC1Control(), false);
            ViewAdapter.onClickCommand(switches[1], model.getOnUSBC2Control(), false);
            ViewAdapter.onClickCommand(switches[2], model.getOnUSBAControl(), false);
            ViewAdapter.onClickCommand(switches[3], model.getOnDc8vControl(), false);
            ViewAdapter.onClickCommand(switches[4], model.getOnDc12vControl(), false);
            ViewAdapter.onClickCommand(switches[5], model.getOnDpDtapControl(), false);
        }
        // slot grows with every watched field, so the order of the calls below decides each
        // field's slot, and the total must stay within the 33 given. The slots are battery values
        // 0 to 6, the C1 row 7 to 10, the C1 limit 11, the C2 row 12 to 15, the C2 limit 16, USB A
        // 17 to 20, DC 8V 21 to 24, DC 12V 25 to 28 and DP/D-TAP 29 to 32.
        int slot = 0;
        Integer num = watch(slot++, model.getBatteryNum());
        // A non-negative value is shown with a percent sign, so 57 becomes "57%"; a null or
        // negative value shows the view model's null string.
        level.setText(num != null && num >= 0 ? num + "%" : model.getNullStr().get());
        inputPower.setText(watch(slot++, model.getInputPower()));
        i0.setText(watch(slot++, model.getBatteryTemp()));
        remaining.setText(watch(slot++, model.getRemainderStr()));
        Integer charge = watch(slot++, model.getChargeState());
        // Charge state 1 shows only N and state 2 shows only O; any other state, or null, hides
        // both, and INVISIBLE keeps their layout space.
        N.setVisibility(charge != null && charge == 1 ? View.VISIBLE : View.INVISIBLE);
        O.setVisibility(charge != null && charge == 2 ? View.VISIBLE : View.INVISIBLE);
        commandInfo.setText(watch(slot++, model.getGetCommandInfo()));
        Integer type = watch(slot++, model.getDeviceType());
        // A null type leaves the USB C2 row visible; GONE removes the row from the layout.
        usbC2Layout.setVisibility(type != null && (type == 113 || type == 237) ? View.GONE : View.VISIBLE);

        slot = port(slot, 0, model.getC1State(), model.getC1VAValue(), model.getC1PValue(), model.getC1DisconnectCause(), Y);
        // safeUnbox turns a null progress into 0. The C1 limit takes the slot right after its
        // port's four.
        e0.setProgress(safeUnbox(watch(slot++, model.getC1LimitPowerProgress())));
        slot = port(slot, 1, model.getC2State(), model.getC2VAValue(), model.getC2PValue(), model.getC2DisconnectCause(), Z);
        f0.setProgress(safeUnbox(watch(slot++, model.getC2LimitPowerProgress())));
        slot = port(slot, 2, model.getAState(), model.getAVAValue(), model.getAPValue(), model.getADisconnectCause(), X);
        slot = port(slot, 3, model.getDc8vState(), model.getDc8vVAValue(), model.getDc8vPValue(), model.getDc8vDisconnectCause(), b0);
        slot = port(slot, 4, model.getDc12vState(), model.getDc12vVAValue(), model.getDc12vPValue(), model.getDc12vDisconnectCause(), a0);
        // The return value of this last call is not used; it would be 33, one past the last slot.
        port(slot, 5, model.getDpDtapState(), model.getDpDtapVAValue(), model.getDpDtapPValue(), model.getDpDtapDisconnectCause(), c0);
    }

    /** A port's row: on (state 1) or off, its values, the warning while it reports a disconnect cause. */
    private int port(int slot, int index, ObservableField<Integer> state, ObservableField<String> value,
            ObservableField<String> power, ObservableField<Integer> cause, ImageView warning) {
        // safeUnbox maps a null state to 0, so an unknown state shows as off; only exactly 1
        // counts as on.
        boolean on = safeUnbox(watch(slot, state)) == 1;
        switches[index].setActivated(on);
        switches[index].setText(on ? string.switch_on : string.switch_off);
        values[index].setText(watch(slot + 1, value));
        powers[index].setText(watch(slot + 2, power));
        // A null cause also unboxes to 0, which hides the warning.
        warning.setVisibility(safeUnbox(watch(slot + 3, cause)) != 0 ? View.VISIBLE : View.GONE);
        // Returns the next free slot, so the calls in executeBindings can chain.
        return slot + 4;
    }

    private <T> T watch(int slot, ObservableField<T> field) {
        // Registering under slot makes a later change to the field call onFieldChange with that
        // slot. Registering again on every pass keeps one field per slot and replaces whatever the
        // slot watched before, such as the previous view model's field.
        updateRegistration(slot, field);
        return field.get();
    }
}
