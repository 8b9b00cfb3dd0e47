// Placeholder for the pixel effect tab (PixelEffectControlFragment.kt), built only while the real one is out of the build: an empty page with the members the control screen calls.
package soldafen.nginx.annularlight.fragment

import androidx.fragment.app.Fragment
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson

class PixelEffectControlFragment : Fragment() {
    open fun onEffectBtnOne() {}
    open fun onEffectBtnTwo() {}
    open fun onFavoriteBtnClick(name: String?) {}
    open fun onSwitchClick(isOn: Boolean) {}
    fun initFavData(json: PixelEffectJson) {}
    fun aiControlData(json: PixelEffectJson) {}
    fun getCurrentPixelEffectJson(): PixelEffectJson = PixelEffectJson(true)
    fun getPixelEffectJsonOne(): PixelEffectJson? = null
    fun getPixelEffectJsonTwo(): PixelEffectJson? = null
}
