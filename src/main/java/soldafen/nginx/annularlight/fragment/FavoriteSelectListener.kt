/*
 * Turns the index chosen in a favorites touch menu into an action on one saved light effect.
 * Dialogs, the adjust flag and the UI handler all come from the owning GELSFavoritesFragment.
 */
package soldafen.nginx.annularlight.fragment

import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchMenu
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchWidget
import unnamed.BleDeviceControl
import unnamed.RxBus
import unnamed.UserLightEffect

class FavoriteSelectListener(
    private val menu: FavoriteTouchMenu,
    private val fragment: GELSFavoritesFragment,
    private val effect: UserLightEffect
) : FavoriteTouchWidget.OnSelectListener {
    override fun onSelect(which: Int) {
        // Index 0 opens the delete confirmation (dialog style 1, type 0) and 2 opens rename (style
        // 0, type 2). Index 1 toggles the light, and 3 applies the effect.
        when (which) {
            0 -> {
                menu.hide()
                fragment.toShowDialogConnectStation(
                    1,
                    0,
                    fragment.isAdjust,
                    fragment.mUiHandler,
                    effect
                )
            }
            2 -> {
                menu.hide()
                fragment.toShowDialogConnectStation(
                    0,
                    2,
                    fragment.isAdjust,
                    fragment.mUiHandler,
                    effect
                )
            }
            1 -> {
                // Unlike the other cases the menu stays open here, and the requested state is the
                // inverse of the effect's current isLight flag.
                BleDeviceControl.getInstance().setSwitchChange(!effect.isLight, effect)
            }
            3 -> {
                if (fragment.isAdjust) {
                    menu.hide()
                    RxBus.getDefault().post(effect)
                    fragment.parentFragment!!.activity!!.onBackPressed()
                }
            }
        }
    }

    override fun hide() {
        menu.hide()
    }
}
