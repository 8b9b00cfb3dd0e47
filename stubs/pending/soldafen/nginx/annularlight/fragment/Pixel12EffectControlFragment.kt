// Placeholder for the 12-pixel effect tab (Pixel12EffectControlFragment.kt), built only while the real one is out of the build: an empty page with the members the control screen calls.
package soldafen.nginx.annularlight.fragment

import androidx.fragment.app.Fragment
import soldafen.nginx.annularlight.entity.Pixel12Model
import soldafen.nginx.annularlight.entity.PixelEffect12Json

class Pixel12EffectControlFragment : Fragment() {
    open fun onEffectBtnOne() {}
    open fun onEffectBtnTwo() {}
    open fun onFavoriteBtnClick(name: String?) {}
    open fun onSwitchClick(isOn: Boolean) {}
    fun initFavData(pixelModel: Pixel12Model) {}
    fun getPixelEffectJsonOne(): PixelEffect12Json? = null
    fun getPixelEffectJsonTwo(): PixelEffect12Json? = null
}
