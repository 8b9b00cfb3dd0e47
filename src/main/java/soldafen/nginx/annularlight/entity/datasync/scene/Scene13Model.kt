/*
 * Holds brightness, a cctRange kept as dash-joined text and a speed; the no-argument constructor
 * starts them at 50, "2500-8500" and 5.
 */
package soldafen.nginx.annularlight.entity.datasync.scene

data class Scene13Model(
    var brightness: Int,
    var cctRange: String,
    var speed: Int
) {

    constructor() : this(50, "2500-8500", 5)

    override fun toString(): String {
        return "Scene13Model(brightness=$brightness, cctRange=$cctRange, speed=$speed)"
    }

    companion object {
        const val KEY = "scene13Model"
    }
}
