/*
 * Stores a brightness number, initially 50, identified by its KEY string.
 */
package soldafen.nginx.annularlight.entity.datasync.scene

data class SceneOld7Model(
    var brightness: Int = 50
) { companion object { const val KEY = "sceneOld7Model" } }
