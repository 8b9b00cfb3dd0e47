/*
 * Holds a single brightness value, starting at 50, and its KEY constant.
 */
package soldafen.nginx.annularlight.entity.datasync.scene

/**
 * 説明:旧シーン1
 */
data class SceneOld1Model(
    var brightness: Int = 50
){
    companion object {
        const val KEY = "sceneOld1Model"
    }
}
