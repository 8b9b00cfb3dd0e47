/*
 * Turns a hue and saturation chosen in the settings dialog into RGB at value 100, stored on the
 * HSI fragment. It then flags CommandTimer for an update and posts message 10000 to the fragment's
 * UI handler.
 */
package soldafen.nginx.annularlight.fragment

import soldafen.nginx.annularlight.utils.ParamsSettingDialog

import unnamed.ColorUtils
import unnamed.CommandTimer

class HueSatListenerOne(private val fragment: HSIControlFragment) : ParamsSettingDialog.ValueChangeListener {
    override fun onValueChanged(huePar: Int, satPar: Int) {
        fragment.HUE_NUM = huePar
        fragment.SAT_NUM = satPar
        val colorOne = ColorUtils.HSVToColor(fragment.HUE_NUM, fragment.SAT_NUM, 100)
        // Indices 0, 1 and 2 of colorToRgb are stored as red, green and blue.
        fragment.RED = ColorUtils.colorToRgb(colorOne)[0]
        fragment.GREEN = ColorUtils.colorToRgb(colorOne)[1]
        fragment.BLUE = ColorUtils.colorToRgb(colorOne)[2]
        CommandTimer.needUpdate = true
        fragment.mUiHandler.sendEmptyMessage(10000)
    }
}
