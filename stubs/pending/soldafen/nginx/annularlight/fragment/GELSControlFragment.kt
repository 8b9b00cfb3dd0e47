// Placeholder for the gels tab (GELSControlFragment.kt), built only while the real one is out of the build: an empty page with the members the control screen calls.
package soldafen.nginx.annularlight.fragment

import androidx.fragment.app.Fragment
import soldafen.nginx.annularlight.entity.datasync.GELSJson

class GELSControlFragment : Fragment() {
    open fun onEffectBtnOne() {}
    open fun onEffectBtnTwo() {}
    open fun onFavoriteBtnClick(name: String?) {}
    open fun onSwitchClick(isOn: Boolean) {}
    fun initFavData(json: GELSJson) {}
    fun getGELSJsonOne(): GELSJson? = null
    fun getGELSJsonTwo(): GELSJson? = null
    fun getCurrentGELSJson(): GELSJson = GELSJson()
}
