/*
 * Holds only a brightness value, starting at 50, with its own KEY string.
 */
package soldafen.nginx.annularlight.entity.datasync.scene

/**
 * 描述：旧シーン２
 */
data class SceneOld2Model(
    var brightness: Int = 50
){
    companion object {
        const val KEY = "sceneOld2Model"
    }
}
