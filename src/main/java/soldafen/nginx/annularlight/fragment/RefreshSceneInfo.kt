/*
 * Refreshes the scene info by calling updateSceneInfo, with nothing else.
 */
package soldafen.nginx.annularlight.fragment

/** 刷新场景信息 */
private fun SceneFragment.refreshSceneInfo() {
    updateSceneInfo()
}
