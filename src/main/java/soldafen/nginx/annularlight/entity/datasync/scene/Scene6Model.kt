/*
 * Holds the settings for scene 6: brightness, cct, gm and speed, each starting at a default value.
 */
package soldafen.nginx.annularlight.entity.datasync.scene

data class Scene6Model(
    var brightness: Int = 50,
    var cct: Int = 5500,
    var gm: Int = 50,
    var speed: Int = 5
) {
    companion object {
        const val KEY = "scene6Model"
    }
}
