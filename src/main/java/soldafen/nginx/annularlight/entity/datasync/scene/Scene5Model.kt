/*
 * Holds the settings for scene 5, where brightness is a text range such as "0-50" rather than a
 * single number.
 */
package soldafen.nginx.annularlight.entity.datasync.scene

data class Scene5Model(
    var brightnessRange: String = "0-50",
    var cct: Int = 5500,
    var gm: Int = 0,
    var speed: Int = 5
){
    companion object {
        const val KEY = "scene5Model"
    }
}
