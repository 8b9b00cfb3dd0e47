/*
 * Performs the same cancel steps as the other cancel actions. It deletes the group's latest
 * record, reloads the groups, updates the scene count, redraws the fragment's list and visibility,
 * and syncs scenes silently.
 */
package soldafen.nginx.annularlight.fragment

import soldafen.nginx.annularlight.httpservice.DataSyncUtils
import soldafen.nginx.annularlight.viewmodel.SceneViewModel

import unnamed.GroupEntity
import unnamed.LightDataHelper

internal class CancelAddGroupTypeFunction(
    private val group: GroupEntity,
    private val fragment: SceneFragment
) : () -> Unit {
    override fun invoke() {
        // The lookup result, not the captured group, is what gets deleted. The refresh flag is set
        // to false before the delete, the reload and the scene recount.
        LightDataHelper.getLatestGroup(group).let { g ->
            (fragment.viewModel as SceneViewModel).setNeedRefreshChannelNum(false)
            (fragment.viewModel as SceneViewModel).deleteGroup(g)
            (fragment.viewModel as SceneViewModel).loadGroup()
            (fragment.viewModel as SceneViewModel).updateSceneNum()
            fragment.updateDataAreaVisible()
            fragment.sceneGroupAdapter.notifyDataSetChanged()
            DataSyncUtils.syncSceneSilently()
        }
    }
}
