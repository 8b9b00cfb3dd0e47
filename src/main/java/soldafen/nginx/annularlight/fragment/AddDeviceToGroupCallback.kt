/*
 * Runs once lights are chosen for a group. It marks channel numbers for refresh, adds the lights
 * to the group, and reloads the groups. It then refreshes the fragment's list and visibility and
 * syncs scenes silently.
 */
package soldafen.nginx.annularlight.fragment

import com.blankj.utilcode.util.LogUtils

import soldafen.nginx.annularlight.httpservice.DataSyncUtils
import soldafen.nginx.annularlight.viewmodel.SceneViewModel

import unnamed.GroupEntity
import unnamed.LightDataHelper
import unnamed.LightDevice2

internal class AddDeviceToGroupCallback(
    private val group: GroupEntity,
    private val fragment: SceneFragment
) : (List<LightDevice2>) -> Unit {
    override fun invoke(result: List<LightDevice2>) {
        // The lights are added to the group this lookup returns, not to the instance captured when
        // the callback was built.
        val latestGroup = LightDataHelper.getLatestGroup(group)
        (fragment.viewModel as SceneViewModel).setNeedRefreshChannelNum(true)
        LogUtils.e("cloud", latestGroup, result)
        LightDataHelper.addDeviceToGroup(result, latestGroup)
        (fragment.viewModel as SceneViewModel).loadGroup()
        fragment.updateDataAreaVisible()
        fragment.sceneGroupAdapter.notifyDataSetChanged()
        DataSyncUtils.syncSceneSilently()
    }
}
