/*
 * Turns a given device's light on or off, resolving it by deviceMac, then refreshes the scene
 * info.
 */
package soldafen.nginx.annularlight.fragment

import com.blankj.utilcode.util.LogUtils

import unnamed.DeviceInfo

/** 设置设备开关 */
private fun SceneFragment.setDeviceSwitchFor(device: DeviceInfo, isChecked: Boolean) {
    val vm = viewModel
    vm.loadDevice()
    vm.loadGroup()
    // The !! calls below throw if getCurrentDevice returns null for this MAC.
    vm.currentDevice = getCurrentDevice(device.deviceMac)
    LogUtils.e(
        vm.currentDevice!!.deviceNickName,
        vm.currentDevice!!.modifiedName,
        isChecked,
    )
    // Resolves the device again from the current device's MAC before switching it.
    val dd = getCurrentDevice(vm.currentDevice!!.deviceMac)
    vm.changeDeviceLightSwitch(dd!!, isChecked, true)
    updateSceneInfo()
}
