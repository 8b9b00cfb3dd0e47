/*
 * Callbacks for confirming one colour or several colours, or cancelling.
 */
package unnamed

import soldafen.nginx.annularlight.entity.PixelEffectColor

interface ColorSelectionListener {
    fun onSureForSingleColor(color: PixelEffectColor)
    fun onSureForMultiColor(colors: List<PixelEffectColor>)
    fun onCancel()
}
