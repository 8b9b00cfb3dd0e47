/*
 * Mutable scene settings holding only brightness, 50 unless given; KEY is a constant string.
 */
package soldafen.nginx.annularlight.entity.datasync.scene

data class Scene18Model(
    var brightness: Int = 50
) {

    companion object {
        const val KEY = "scene18Model"
    }
}
