/*
 * Same fields and defaults as the scene 2 settings, but a separate type whose KEY is
 * "scene3Model".
 */
package soldafen.nginx.annularlight.entity.datasync.scene

data class Scene3Model(
    var brightness: Int = 50,
    var cct: Int = 5500,
    var gm: Int = 50,
    var speed: Int = 5
) {

    companion object {
        const val KEY = "scene3Model"
    }
}
