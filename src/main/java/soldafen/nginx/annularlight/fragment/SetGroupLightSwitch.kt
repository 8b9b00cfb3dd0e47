/*
 * Turns the light of the group at a list position on or off, then refreshes the scene info.
 */
package soldafen.nginx.annularlight.fragment

import com.blankj.utilcode.util.LogUtils

/** 设置组灯光开关 */
fun SceneFragment.setGroupLightSwitch(position: Int, checked: Boolean) {
    val vm = viewModel
    vm.loadGroup()
    // position must lie within groupList after the reload, or indexing throws.
    vm.currentGroup = vm.groupList[position]
    LogUtils.e(vm.groupList.size)
    vm.changeGroupLightSwitch(vm.currentGroup!!, checked)
    updateSceneInfo()
}
