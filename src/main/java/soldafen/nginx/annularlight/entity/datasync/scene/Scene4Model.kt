/*
 * Holds the adjustable settings for scene 4, starting at brightness 50 and cct 5500, with a fixed
 * KEY string naming the model.
 */
package soldafen.nginx.annularlight.entity.datasync.scene

data class Scene4Model(
    var brightness: Int = 50,
    var cct: Int = 5500,
    var gm: Int = 50,
    var speed: Int = 5,
    var ember: Int = 5
) {
    companion object {
        const val KEY = "scene4Model"
    }
}
