package soldafen.nginx.annularlight.entity

import androidx.fragment.app.Fragment

/**
 * 灯光模式
 */
data class ControlPageInfo(
    var modeType    : Int = 0,
    var showTitle   : String? = null,//title显示名
    var showFragment: Fragment? = null,//显示fragment对象
)
