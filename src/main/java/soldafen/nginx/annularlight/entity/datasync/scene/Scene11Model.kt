/*
 * Keeps brightnessRange as text holding two numbers joined by a dash, plus cct, gm, speed and
 * ember integers; the empty constructor fills in "50-100", 3200, 50, 5 and 5.
 */
package soldafen.nginx.annularlight.entity.datasync.scene

data class Scene11Model(
    var brightnessRange: String,
    var cct: Int,
    var gm: Int,
    var speed: Int,
    var ember: Int,
) {

    constructor() : this("50-100", 3200, 50, 5, 5)

    override fun toString(): String {
        return "Scene11Model(brightnessRange=$brightnessRange, cct=$cct, gm=$gm, speed=$speed, ember=$ember)"
    }

    companion object {
        const val KEY = "scene11Model"
    }
}
