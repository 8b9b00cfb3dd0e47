// Placeholder for the colour temperature film (CTO/CTB) tab (ColorTemperatureFilmFragment.kt), built only while the real one is out of the build: an empty page with the members the control screen calls.
package soldafen.nginx.annularlight.fragment

import androidx.fragment.app.Fragment
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.entity.CctDataBean
import soldafen.nginx.annularlight.entity.datasync.CCT_CTO_BJson

class ColorTemperatureFilmFragment : Fragment() {
    open fun onEffectBtnOne() {}
    open fun onEffectBtnTwo() {}
    open fun onFavoriteBtnClick(name: String?) {}
    open fun onSwitchClick(isOn: Boolean) {}
    fun initDevices(isHaveGroup: Boolean, isHaveGroupGone: Boolean, devices: ArrayList<BleDevice>) {}
    fun initFavData(cctDataBean: CctDataBean) {}
    fun getCCTJsonOne(): CCT_CTO_BJson? = null
    fun getCCTJsonTwo(): CCT_CTO_BJson? = null
    fun getDataBeanOne(): CctDataBean? = null
    fun getDataBeanTwo(): CctDataBean? = null
    fun getCctCtobDataBean(): CctDataBean = CctDataBean()
}
