/*
 * Shows one of several fixed info panels in a dialog, picked by an integer type: a
 * cell-temperature panel, a port-detail panel, or an alarm panel. The caller sets the type with
 * setDialogType before the view is built. The type is written to the saved-instance bundle and
 * read back in onCreateView, so a recreated dialog shows the same panel. onCreateView hides all
 * three containers, then reveals one and fills its labels and icon, some of them chosen by the
 * current device's type as read from App. The close button dismisses the dialog, and onDismiss
 * then notifies the optional listener.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.content.DialogInterface
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R

class PortInfoDialog : BaseDialogFragment() {
    private lateinit var binding: DialogPortInfoBinding
    companion object {
        /**
         * Panel selectors for setDialogType; each value matches one branch of the when in
         * onCreateView, and a value outside 0..10 matches none, so all three containers stay
         * hidden.
         */
        val CELL_TEMP_INFO = 0
        val C1_PORT_INFO = 1
        val C2_PORT_INFO = 2
        val A_PORT_INFO = 3
        val DC8_PORT_INFO = 4
        val DC12_PORT_INFO = 5
        val DP_PORT_INFO = 6
        val OVER_TEMP_1_INFO = 7
        val OVER_TEMP_2_INFO = 8
        val OVER_CURRENT_INFO = 9
        val STRATEGY_POWER_OUTAGE_INFO = 10
        /**
         * Bundle key under which dialogType is kept across recreation.
         */
        private const val KEY_DIALOG_TYPE = "dialog_type"
    }

    /**
     * Called after every dismissal that reaches onDismiss, not only the close button; nothing
     * happens while it is null.
     */
    var onDismissListener: DismissCallback? = null
    /**
     * Stays on the cell-temperature panel if setDialogType is never called and no saved state
     * exists.
     */
    private var dialogType = CELL_TEMP_INFO

    /**
     * Only takes effect if called before onCreateView, because the field is read once when the
     * view is built.
     */
    fun setDialogType(type: Int) {
        dialogType = type
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the current type so the restore step in onCreateView finds it.
        outState.putInt(KEY_DIALOG_TYPE, dialogType)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The no-title feature has to be requested before the dialog's content is set, which is
        // why this comes ahead of inflation.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // A saved value overrides anything set through setDialogType; the current field is only
        // the fallback when the key is missing.
        savedInstanceState?.let { dialogType = it.getInt(KEY_DIALOG_TYPE, dialogType) }
        binding = DialogPortInfoBinding.inflate(inflater, container, false)
        initEvent()
        // All three containers start hidden so that exactly one branch below makes a single one
        // visible.
        binding.layoutTop.visibility = View.GONE
        binding.layoutBottom.visibility = View.GONE
        binding.layoutDetail.visibility = View.GONE
        when (dialogType) {
            CELL_TEMP_INFO -> {
                binding.layoutTop.visibility = View.VISIBLE
            }
            C1_PORT_INFO -> {
                binding.layoutBottom.visibility = View.VISIBLE
                binding.textLabel3.text = getString(R.string.port_max_power)
                // Device types 113 and 237 get the battery USB-C title and icon_c_4; every other
                // type gets the generic C1 title and detail icon.
                binding.textLabel2.text =
                    getString(if (App.getInstance().mDevice.deviceType != 113
                        && App.getInstance().mDevice.deviceType != 237
                    ) R.string.dialog_msg_type_c_1 else R.string.battery_usb_c_port)
                binding.imageViewIcon.setImageResource(if (App.getInstance().mDevice.deviceType != 113
                    && App.getInstance().mDevice.deviceType != 237
                ) R.drawable.icon_c_detail else R.drawable.icon_c_4)
                binding.textLabel1.text = getString(R.string.io_direction_out)
                // This check uses 212 and 237, a different pair from the title and icon, so type
                // 113 gets icon_c_4 but the first protocol list. The second list differs only in
                // the 20V current and the PPS upper voltage.
                binding.textLabel5.text =
                    if (App.getInstance().mDevice.deviceType != 212
                        && App.getInstance().mDevice.deviceType != 237
                    ) "PD3.0 : 5V/3A、 9V/3A 、12V/3A、 15V/3A 、20V/5A\nQC2.0/AFC/FCP :5V/3A、 9V/3A 、12V/2A\nQC3.0 : 4.2-9V/2A、9-12V/2A\nSCP : 4.5V/5A、5V/4.5A\nDCP-1.5A:5V/1.5A\nPPS:3.3-21V/3A\nAPPLE-2.4A-5V/2.4A"
                    else "PD3.0 : 5V/3A、 9V/3A 、12V/3A、 15V/3A 、20V/2.25A\nQC2.0/AFC/FCP :5V/3A、 9V/3A 、12V/2A\nQC3.0 : 4.2-9V/2A、9-12V/2A\nSCP : 4.5V/5A、5V/4.5A\nDCP-1.5A:5V/1.5A\nPPS:3.3-16V/3A\nAPPLE-2.4A-5V/2.4A"
            }
            C2_PORT_INFO -> {
                binding.layoutBottom.visibility = View.VISIBLE
                binding.textLabel3.text = getString(R.string.port_max_power)
                binding.textLabel2.text = getString(R.string.dialog_msg_type_c_2)
                binding.imageViewIcon.setImageResource(R.drawable.icon_c_global)
                binding.textLabel1.text = getString(R.string.io_direction_out)
            }
            A_PORT_INFO -> {
                binding.layoutBottom.visibility = View.VISIBLE
                binding.textLabel3.text = getString(R.string.port_max_power)
                binding.textLabel2.text = getString(R.string.dialog_msg_type_a)
                // Same 113/237 rule as the C1 panel picks between the detail icon and the global
                // icon.
                binding.imageViewIcon.setImageResource(if (App.getInstance().mDevice.deviceType != 113
                    && App.getInstance().mDevice.deviceType != 237
                ) R.drawable.icon_a_detail else R.drawable.icon_a_global)
                binding.textLabel1.text = getString(R.string.io_direction_inout)
                binding.textLabel5.text = "QC2.0/AFC/FCP :5V/3A、 9V/3A 、12V/2A\nQC3.0 : 4.2-9V/2A、9-12V/2A\nDCP-1.5A:5V/1.5A\nAPPLE-2.4A-5V/2.4A"
                // In this panel textLabel5 carries the protocol list and textLabel4 is hidden.
                binding.textLabel4.visibility = View.GONE
            }
            DC8_PORT_INFO -> {
                binding.layoutBottom.visibility = View.VISIBLE
                binding.textLabel3.text = getString(R.string.dialog_msg_8025_voltage)
                binding.textLabel2.text = getString(R.string.dialog_msg_port_8025)
                // Same 113/237 rule picks the plain 8025 icon over the detail one.
                binding.imageViewIcon.setImageResource(
                    if (App.getInstance().mDevice.deviceType != 113
                && App.getInstance().mDevice.deviceType != 237
                    ) R.drawable.icon_8025_detail else R.drawable.icon_8025
                )
                binding.textLabel1.text = getString(R.string.io_direction_inout)
                binding.textLabel5.text = getString(R.string.dialog_msg_8025_service)
                binding.textLabel4.visibility = View.GONE
            }
            DC12_PORT_INFO -> {
                binding.layoutBottom.visibility = View.VISIBLE
                binding.textLabel3.text = getString(R.string.dialog_msg_8025_voltage)
                binding.textLabel2.text = getString(R.string.dialog_msg_port_8025_global)
                // Uses the global variants of both icons under the same 113/237 rule.
                binding.imageViewIcon.setImageResource(
                    if (App.getInstance().mDevice.deviceType != 113
                && App.getInstance().mDevice.deviceType != 237
                    ) R.drawable.icon_8025_detail_global else R.drawable.icon_8025_global
                )
                binding.textLabel1.text = getString(R.string.io_direction_inout)
                binding.textLabel5.text = getString(R.string.dialog_msg_8025_service_high)
                binding.textLabel4.visibility = View.GONE
            }
            DP_PORT_INFO -> {
                binding.layoutBottom.visibility = View.VISIBLE
                binding.textLabel3.text = getString(R.string.dialog_msg_8025_voltage)
                binding.textLabel2.text = getString(R.string.dialog_msg_dp)
                binding.imageViewIcon.setImageResource(R.drawable.icon_dp_1)
                binding.textLabel1.text = getString(R.string.io_direction_out)
                // After these calls the bottom container shows only the icon, textLabel1 and
                // textLabel2.
                binding.textLabel3.visibility = View.GONE
                binding.textLabel5.visibility = View.GONE
                binding.textLabel4.visibility = View.GONE
            }
            OVER_TEMP_1_INFO -> {
                // All alarm panels share layoutDetail: textLabel7 names the condition and
                // textLabel6 takes either the warning or the alarm string, and OVER_TEMP_2 is the
                // only one given the alarm string.
                binding.layoutDetail.visibility = View.VISIBLE
                binding.textLabel7.text = getString(R.string.dialog_msg_alarm_temperature)
                binding.textLabel6.text = getString(R.string.dialog_msg_warning)
            }
            OVER_TEMP_2_INFO -> {
                binding.layoutDetail.visibility = View.VISIBLE
                binding.textLabel7.text = getString(R.string.dialog_msg_alarm_temperature)
                binding.textLabel6.text = getString(R.string.dialog_msg_alarm)
            }
            OVER_CURRENT_INFO -> {
                binding.layoutDetail.visibility = View.VISIBLE
                binding.textLabel7.text = getString(R.string.dialog_msg_alarm_current)
                binding.textLabel6.text = getString(R.string.dialog_msg_warning)
            }
            STRATEGY_POWER_OUTAGE_INFO -> {
                binding.layoutDetail.visibility = View.VISIBLE
                binding.textLabel7.text = getString(R.string.blackout_alarm)
                binding.textLabel6.text = getString(R.string.dialog_msg_warning)
            }
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the superclass has handled the dismissal.
        onDismissListener?.onDismiss()
    }

    private fun initEvent() {
        // The close button is the only dismiss trigger this class sets up.
        binding.buttonClose.setOnClickListener {
            dismiss()
        }
    }
}
