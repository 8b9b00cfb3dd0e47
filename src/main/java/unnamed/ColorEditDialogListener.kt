/*
 * Adds a background-colour callback to the colour-edit callbacks, so one implementer receives
 * both.
 */
package unnamed

import soldafen.nginx.annularlight.entity.PixelEffectColor

/** Pixel12ColorEditDialog's outcome: ColorEditListener's, and a background colour. */
interface ColorEditDialogListener : ColorEditListener {
    fun onSureBgColor(bgColor: PixelEffectColor)
}
