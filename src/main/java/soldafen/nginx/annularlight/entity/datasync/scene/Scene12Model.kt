/*
 * Holds a scene's brightness, a hueRange kept as dash-joined text and a speed; the no-argument
 * constructor starts them at 50, "0-360" and 5.
 */
package soldafen.nginx.annularlight.entity.datasync.scene

data class Scene12Model(
    var brightness: Int,
    var hueRange: String,
    var speed: Int,
) {

    constructor() : this(50, "0-360", 5)

    override fun toString(): String {
        return "Scene12Model(brightness=$brightness, hueRange=$hueRange, speed=$speed)"
    }

    companion object {
        const val KEY = "scene12Model"
    }
}
