/*
 * Chooses the next screen once a network check finishes. When valid, the current App device's type
 * picks the fragment opened in a container activity with the view model's pendingBundle. Type 23
 * opens ERMainFragment, types 35, 41 or 93 open DL200MainFragment, and type 48 opens
 * R360ControlFragment. Any other type opens nothing. When not valid, noNetWorkEvent fires instead.
 */
package soldafen.nginx.annularlight.viewmodel

import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.fragment.DL200MainFragment
import soldafen.nginx.annularlight.fragment.ERMainFragment
import soldafen.nginx.annularlight.fragment.R360ControlFragment

private fun navigateAfterNetworkCheck(valid: Boolean, sceneViewModel: SceneViewModel) {
    when {
        valid -> when {
            App.getInstance().mDevice.deviceType == 23 -> {
                sceneViewModel.startContainerActivity(ERMainFragment::class.java.canonicalName, sceneViewModel.pendingBundle)
            }
            App.getInstance().mDevice.deviceType == 35 || App.getInstance().mDevice.deviceType == 41 || App.getInstance().mDevice.deviceType == 93 -> {
                sceneViewModel.startContainerActivity(DL200MainFragment::class.java.canonicalName, sceneViewModel.pendingBundle)
            }
            App.getInstance().mDevice.deviceType == 48 -> {
                sceneViewModel.startContainerActivity(R360ControlFragment::class.java.canonicalName, sceneViewModel.pendingBundle)
            }
        }
        else -> sceneViewModel.noNetWorkEvent.call()
    }
}
