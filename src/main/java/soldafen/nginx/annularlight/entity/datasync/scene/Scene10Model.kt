/*
 * Stores a scene's brightness, colorType and speed in a plain mutable data class, not Parcelable;
 * the empty constructor starts them at 50, 2 and 5.
 */
package soldafen.nginx.annularlight.entity.datasync.scene

data class Scene10Model(
    var brightness: Int,
    var colorType: Int,
    var speed: Int
) {

    constructor() : this(50, 2, 5)

    override fun toString(): String {
        return "Scene10Model(brightness=$brightness, colorType=$colorType, speed=$speed)"
    }

    companion object {
        const val KEY = "scene10Model"
    }
}
