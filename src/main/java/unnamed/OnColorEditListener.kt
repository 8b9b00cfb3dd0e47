/*
 * Implementers must define all three callbacks; onSureForMultiColor receives a MutableList, which
 * the receiver can change in place.
 */
package unnamed

import soldafen.nginx.annularlight.entity.PixelEffectColor

/**
 * DIYColorEditDialog's outcome: the edited colour list (multi-colour effects), the edited single
 * colour, or cancel.
 */
interface OnColorEditListener {
    fun onCancel()
    fun onSureForMultiColor(multiColors: MutableList<PixelEffectColor>)
    fun onSureForSingleColor(singleColor: PixelEffectColor)
}
