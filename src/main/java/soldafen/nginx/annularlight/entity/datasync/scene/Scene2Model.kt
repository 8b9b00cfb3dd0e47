/*
 * Mutable scene settings with defaults brightness 50, cct 5500, gm 50 and speed 5; KEY is
 * "scene2Model".
 */
package soldafen.nginx.annularlight.entity.datasync.scene

data class Scene2Model(
    var brightness: Int = 50,
    var cct: Int = 5500,
    var gm: Int = 50,
    var speed: Int = 5
) {

    companion object {
        const val KEY = "scene2Model"
    }
}
