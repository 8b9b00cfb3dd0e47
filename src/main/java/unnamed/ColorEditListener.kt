/*
 * Implementers receive the edited PixelEffectColor values together with int colours for display,
 * as a list for normal effects and a pair for fire. onCancel carries no data.
 */
package unnamed

import soldafen.nginx.annularlight.entity.PixelEffectColor

/**
 * ColorEditDialog's outcome: the edited color list, the edited fire color pair (each with the
 * display colors derived from it), or cancel.
 */
interface ColorEditListener {
    fun onSureForNormal(normalList: ArrayList<PixelEffectColor>, showNormalList: ArrayList<Int>)
    fun onSureForFire(fireColorPair: Pair<PixelEffectColor, PixelEffectColor>, showFireColorPair: Pair<Int, Int>)
    fun onCancel()
}
