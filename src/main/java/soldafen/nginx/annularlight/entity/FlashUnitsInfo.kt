/*
 * Parcelable bundle of device names, device types, an identifier string and two sets of selected
 * indices, for passing between Android components.
 */
package soldafen.nginx.annularlight.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FlashUnitsInfo(
    var altNumber: String,
    // 所有灯设备的名称
    var allDevicesName: ArrayList<String>,
    // 所有的灯设备类型
    var allDevicesType: ArrayList<Int>,
    var currentSelectedIndex: MutableSet<Int>,
    var otherSelectedIndex: MutableSet<Int>
) : Parcelable {
    companion object
}
