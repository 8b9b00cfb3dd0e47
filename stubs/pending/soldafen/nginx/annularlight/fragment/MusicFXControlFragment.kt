// Placeholder for the music effects tab (MusicFXControlFragment.kt), built only while the real one is out of the build: an empty page with the members the control screen calls.
package soldafen.nginx.annularlight.fragment

import androidx.fragment.app.Fragment
import soldafen.nginx.annularlight.entity.datasync.MusicFxJson

class MusicFXControlFragment : Fragment() {
    open fun onEffectBtnOne() {}
    open fun onEffectBtnTwo() {}
    open fun onFavoriteBtnClick(name: String?) {}
    open fun onSwitchClick(isOn: Boolean) {}
    fun onKeyBackPressed() {}
    fun getMusicFxJson(): MusicFxJson? = null
}
