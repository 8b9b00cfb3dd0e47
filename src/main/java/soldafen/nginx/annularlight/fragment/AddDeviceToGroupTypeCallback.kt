/*
 * Follows the same flow as the plain group callback. It looks the group up again, flags a
 * channel-number refresh, adds the chosen lights and reloads the groups into the view model. It
 * then updates the fragment's list and visibility and syncs scenes.
 */
package soldafen.nginx.annularlight.fragment

import com.blankj.utilcode.util.LogUtils

import soldafen.nginx.annularlight.httpservice.DataSyncUtils
import soldafen.nginx.annularlight.viewmodel.SceneViewModel

import unnamed.GroupEntity
import unnamed.LightDataHelper
import unnamed.LightDevice2

internal class AddDeviceToGroupTypeCallback(
    private val group: GroupEntity,
    private val fragment: SceneFragment
) : (List<LightDevice2>) -> Unit {
    override fun invoke(result: List<LightDevice2>) {
        // Same as AddDeviceToGroupCallback: the reload tells the group's 2.4G lights their channels.
        val latestGroup = LightDataHelper.getLatestGroup(group)
        (fragment.viewModel as SceneViewModel).setNeedRefreshChannelNum(true)
        LogUtils.e("cloud", latestGroup, result)
        LightDataHelper.addDeviceToGroup(result, latestGroup)
        (fragment.viewModel as SceneViewModel).loadGroup()
        fragment.updateDataAreaVisible()
        // This call comes after loadGroup, so the adapter redraws from the reloaded groups, with
        // its whole data set marked as changed.
        fragment.sceneGroupAdapter.notifyDataSetChanged()
        DataSyncUtils.syncSceneSilently()
    }
}
