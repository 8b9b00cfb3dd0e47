/*
 * Passes the given data unchanged to runDirectBack on this fragment.
 */
package soldafen.nginx.annularlight.fragment

/** `handleDirectBack` - 处理直接返回操作 */
private suspend fun SceneFragment.handleDirectBack(data: String) {
    runDirectBack(data)
}
