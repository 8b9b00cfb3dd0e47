/*
 * Holds the settings for music-driven dimming: a control mode matched against the four companion
 * constants, frequency, CCT and hue bounds as arrays, an optional CCT Range, per-mode division
 * counts, and a sensitivity that starts at 2.
 */
package soldafen.nginx.annularlight.entity

import android.util.Range

/*
 * MusicFx调光相关的必要数据对象
 * */

class MusicFxMapBean(var mControlMode: Int,
                     //用来映射频率对应的范围其index可以对应数组循环遍历
                     var freMinAndMAX:IntArray,
                     //cct可调节范围，可能为空
                     var cctRange:Range<Int>?,
                     //cct的范围
                     var cctMinAndMAX:IntArray,
                     //hue的范围
                     var huesMinAndMAX:IntArray,
                     //多个范围模式的范围划分数目
                     var HUE_NUM:Int,
                     var CCT_NUM:Int ,
                     var GM_NUM:Int,
                     var SAT_NUM:Int ) {
    //感应器设备灵敏度
    var sensitivity:Int = 2

    /**
     * The constructor does not check that mControlMode is one of these values 1 to 4, so callers
     * must pass a matching constant themselves.
     */
    companion object {
        //调光模式使用的静态变量
        val CCT_SINGLE_MODE = 1
        val CCT_RANGE_MODE = 2
        val HSI_SINGLE_MODE = 3
        val HSI_RANGE_MODE = 4
    }
}
