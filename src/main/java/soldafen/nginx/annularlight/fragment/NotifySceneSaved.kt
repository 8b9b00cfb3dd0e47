/*
 * Collects the current scene through the view model and, only when that succeeds, silently syncs
 * scenes and shows a saved tip.
 */
package soldafen.nginx.annularlight.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.httpservice.DataSyncUtils

import unnamed.TipDialog

/** `notifySceneSaved` - 保存场景后通知用户 */
private suspend fun SceneFragment.notifySceneSaved() {
    // coroutineScope keeps this function suspended until the launched job finishes.
    coroutineScope {
        val vm = viewModel
        if (vm.collectScene()) {
            // The sync and the dialog run on the main dispatcher.
            launch(Dispatchers.Main) {
                DataSyncUtils.syncSceneSilently()
                TipDialog.Builder.message(R.string.toast_save_scene).show(requireFragmentManager())
            }
        }
    }
}
