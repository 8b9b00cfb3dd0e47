/*
 * Flips the scene light switch in the view model on the caller's dispatcher. It then launches the
 * fragment's UI update on Main without waiting for it.
 */
package soldafen.nginx.annularlight.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import soldafen.nginx.annularlight.viewmodel.SceneViewModel

internal suspend fun CoroutineScope.toggleSceneLightSwitch(fragment: SceneFragment) {
    (fragment.viewModel as SceneViewModel).changeSceneLightSwitch()
    launch(Dispatchers.Main) {
        fragment.runSceneLightSwitchUpdate()
    }
}
