// Placeholder for the DIY effect tab (DIYEffectControlFragment.kt), built only while the real one is out of the build: an empty page with the members the control screen calls, and DIY_IMAGES / DIY_TITLE_NAME (its effects' pictures and names, as the real one has them) for the favourites lists and the favourite menu.
package soldafen.nginx.annularlight.fragment

import androidx.fragment.app.Fragment
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.datasync.DIYEffectJson
import soldafen.nginx.annularlight.entity.datasync.DIYModel

class DIYEffectControlFragment : Fragment() {
    open fun onEffectBtnOne() {}
    open fun onEffectBtnTwo() {}
    open fun onFavoriteBtnClick(name: String?) {}
    open fun onSwitchClick(isOn: Boolean) {}
    fun initFavData(model: DIYModel?) {}
    fun getDIYEffectJsonOne(): DIYEffectJson? = null
    fun getDIYEffectJsonTwo(): DIYEffectJson? = null
    fun setStop() {}
    fun getRunningState(): Int = 0
    fun isViewModelNull(): Boolean = true

    companion object {
        val DIY_IMAGES = intArrayOf(R.drawable.diy_brightness, R.drawable.diy_bi_brightness, R.drawable.diy_bi_color, R.drawable.diy_color_breathing,
            R.drawable.diy_color_rotate, R.drawable.diy_multicolor, R.drawable.diy_e1, R.drawable.diy_e2)
        val DIY_TITLE_NAME = intArrayOf(R.string.diy_brightness, R.string.bi_brightness, R.string.bi_color, R.string.rhythm_breathing,
            R.string.rhythm_rotate, R.string.multicolor, R.string.auto, R.string.auto_two)
    }
}
