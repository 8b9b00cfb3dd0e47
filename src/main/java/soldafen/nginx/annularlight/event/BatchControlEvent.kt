/*
 * Pairs a mutable open flag with a mutable list of BLE devices.
 */
package soldafen.nginx.annularlight.event

import soldafen.clj.fastble.data.BleDevice

data class BatchControlEvent(var open: Boolean, var list: ArrayList<BleDevice>)
