/*
 * Holds the current page, batch-control state, the chosen devices as one comma-joined MAC string
 * and one bean per page. buildMacString writes that string from devices, and getDeviceList turns
 * it back into BleDevice objects through the Bluetooth adapter. isRunning reads the bean that
 * matches currentPage.
 */
package soldafen.nginx.annularlight.entity.zy

import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.entity.RunningStatus
import unnamed.BleManager

data class GM16PageStatus(
    var currentPage: Int,
    var forwardDirection: Boolean,
    var openBatchControl: Boolean, // 是否开启批量控制
    var macString: String,
    var manualBean: GM16ManualBean,
    var realtimeBean: GM16RealtimeBean,
    var timelapseBean: GM16TimelapseBean
) {
    constructor() : this(
        0,
        true,
        false,
        "",
        GM16ManualBean(),
        GM16RealtimeBean(),
        GM16TimelapseBean()
    )

    /**
     * Joins the MACs with commas and no trailing separator; for example, devices A and B give
     * "A,B", and an empty list gives an empty string.
     */
    fun buildMacString(list: List<BleDevice>) {
        val builder = StringBuilder()
        if (list.isNotEmpty()) {
            list.forEachIndexed { index, item ->
                builder.append(item.mac)
                if (index < list.size - 1) {
                    builder.append(",")
                }
            }
        }
        this.macString = builder.toString()
    }

    /**
     * An empty macString splits into one empty entry, not an empty list.
     */
    val macList: List<String>
        get() = macString.split(",")

    fun getDeviceList(): ArrayList<BleDevice> {
        val list = macList
        val result = arrayListOf<BleDevice>()
        // Returns an empty list while Bluetooth is off; empty entries are skipped, so the default
        // string yields no devices.
        if (BleManager.getInstance().isBlueEnable) {
            list.forEach { item ->
                if (item.isNotEmpty()) {
                    val device = BleManager.getInstance().bluetoothAdapter.getRemoteDevice(item)
                    device?.let {
                        result.add(BleDevice(it))
                    }
                }
            }
        }
        return result
    }

    val isRunning: Boolean
        get() {
            // Pages 1 and 2 count as running unless their bean's runState equals the STOP status;
            // any other page uses the manual running flag.
            return when (currentPage) {
                1 -> {
                    this.realtimeBean.runState != RunningStatus.STOP.status
                }

                2 -> {
                    this.timelapseBean.runState != RunningStatus.STOP.status
                }

                else -> {
                    this.manualBean.running
                }
            }
        }

    override fun toString(): String {
        return "GM16PageStatus(currentPage=$currentPage, forwardDirection=$forwardDirection, " +
            "openBatchControl=$openBatchControl, macString='$macString', manualBean=$manualBean, " +
            "realtimeBean=$realtimeBean, timelapseBean=$timelapseBean)"
    }
}
