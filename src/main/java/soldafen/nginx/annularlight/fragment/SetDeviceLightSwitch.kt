/*
 * Turns the light of the device at a list position on or off, then refreshes the scene info.
 */
package soldafen.nginx.annularlight.fragment

import com.blankj.utilcode.util.LogUtils

/** 设置设备灯光开关 */
fun SceneFragment.setDeviceLightSwitch(position: Int, isChecked: Boolean) {
    val vm = viewModel
    // Device and group lists are reloaded before position indexes deviceList.
    vm.loadDevice()
    vm.loadGroup()
    vm.currentDevice = getCurrentDevice(vm.deviceList[position].deviceMac)
    LogUtils.e(
        vm.currentDevice!!.deviceNickName,
        vm.currentDevice!!.modifiedName,
        position,
        isChecked,
    )
    vm.changeDeviceLightSwitch(vm.currentDevice!!, isChecked, true)
    updateSceneInfo()
}
