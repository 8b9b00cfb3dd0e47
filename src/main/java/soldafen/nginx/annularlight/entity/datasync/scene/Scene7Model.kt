/*
 * Holds the settings for scene 7, a colour scene set by hue and saturation instead of cct.
 */
package soldafen.nginx.annularlight.entity.datasync.scene

data class Scene7Model(
    var brightness: Int = 50,
    var hue: Int = 210,
    var saturation: Int = 100,
    var speed: Int = 5
) {
    companion object {
        const val KEY = "scene7Model"
    }
}
