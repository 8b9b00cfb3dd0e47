/*
 * Routes the options of a FavoriteTouchMenu opened on one effect back to the owning
 * ColorCoordinateFavoritesFragment. Position 0 opens the delete dialog, 1 toggles the light, 2
 * opens the rename dialog, and 3 applies the effect in adjust mode. The dialogs reuse the
 * fragment's isAdjust flag and mUiHandler, so confirming one reloads the list.
 */
package soldafen.nginx.annularlight.fragment

import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchMenu
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchWidget
import unnamed.BleDeviceControl
import unnamed.RxBus
import unnamed.UserLightEffect

class MenuSelectListener internal constructor(private val menu: FavoriteTouchMenu, private val fragment: ColorCoordinateFavoritesFragment, private val effect: UserLightEffect) : FavoriteTouchWidget.OnSelectListener {
    override fun onSelect(position: Int) {
        when (position) {
            0 ->  {//删除
                menu.hide()
                fragment.toShowDialogConnectStation(1, 0, fragment.isAdjust, fragment.mUiHandler, effect)
            }
            // Passes the inverse of effect.isLight. The menu is not hidden for this option.
            1 ->  BleDeviceControl.getInstance().setSwitchChange(!effect.isLight, effect)//开关
            2 ->  {//重命名
                menu.hide()
                fragment.toShowDialogConnectStation(0, 2, fragment.isAdjust, fragment.mUiHandler, effect)
            }
            // Only in adjust mode: posts the effect on RxBus, then goes back through the activity
            // of the parent FavoriteFragment. Outside adjust mode this position does nothing.
            3 ->  if (fragment.isAdjust) {//应用
                menu.hide()
                RxBus.getDefault().post(effect)
                //获取父Fragment
                val parent = fragment.parentFragment as FavoriteFragment?
                //返回上一页
                parent!!.activity!!.onBackPressed()
            }
        }
    }

    override fun hide() {
        menu.hide()
    }

}
