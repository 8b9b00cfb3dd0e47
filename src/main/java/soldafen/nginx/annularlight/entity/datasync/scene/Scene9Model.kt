/*
 * Holds the settings for scene 9, with the same hue, saturation and speed fields as scene 7.
 */
package soldafen.nginx.annularlight.entity.datasync.scene

data class Scene9Model(
    var brightness: Int = 50,
    var hue: Int = 210,
    var saturation: Int = 100,
    var speed: Int = 5
){
    companion object {
        const val KEY = "scene9Model"
    }
}
