/*
 * Holds the settings for scene 8, with the same fields and defaults as scene 6.
 */
package soldafen.nginx.annularlight.entity.datasync.scene

data class Scene8Model(
    var brightness: Int = 50,
    var cct: Int = 5500,
    var gm: Int = 50,
    var speed: Int = 5
) {
    companion object {
        const val KEY = "scene8Model"
    }
}
