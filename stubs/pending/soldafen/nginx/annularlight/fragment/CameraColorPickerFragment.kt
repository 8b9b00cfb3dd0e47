// Placeholder for the camera colour picker tab (CameraColorPickerFragment.kt), built only while the real one is out of the build: an empty page with the members the control screen calls.
package soldafen.nginx.annularlight.fragment

import androidx.fragment.app.Fragment
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.entity.HsvDataBean
import soldafen.nginx.annularlight.entity.datasync.HSIJson

class CameraColorPickerFragment : Fragment() {
    open fun onEffectBtnOne() {}
    open fun onEffectBtnTwo() {}
    open fun onFavoriteBtnClick(name: String?) {}
    open fun onSwitchClick(isOn: Boolean) {}
    fun initDevices(isHaveGroup: Boolean, isHaveGroupGone: Boolean, devices: ArrayList<BleDevice>) {}
    fun getDataBeanOne(): HsvDataBean = HsvDataBean()
    fun getDataBeanTwo(): HsvDataBean = HsvDataBean()
    fun getHSIJsonOne(): HSIJson = HSIJson()
    fun getHSIJsonTwo(): HSIJson = HSIJson()
}
