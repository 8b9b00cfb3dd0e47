/*
 * One method per outcome, so an implementer handles confirm and cancel separately.
 */
package unnamed

import soldafen.nginx.annularlight.entity.MusicFxMapBean

/** MusicFxDialog's outcome: the colour map it edited, or cancel. */
interface MusicFxListener {
    fun onSure(musicFxMapBean: MusicFxMapBean)
    fun onCancel()
}
