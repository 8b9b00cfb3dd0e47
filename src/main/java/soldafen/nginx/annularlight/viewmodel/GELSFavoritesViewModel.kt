/*
 * Reads saved gel favourites for a list screen and passes a bus refresh event on to the UI.
 * getAllFavoritesData either filters stored effects through FavoriteViewModel's device or group
 * filters, or converts stored favorites into effect objects. BusUtils registration follows the
 * base class's bus lifecycle, and the tagged refresh event reaches observers through
 * mRefreshEvent.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import com.blankj.utilcode.util.BusUtils

import java.util.ArrayList

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.clj.fastble.data.BleDevice

import unnamed.DataModel
import unnamed.LightDataHelper
import unnamed.SingleLiveEvent
import unnamed.UserLightEffect
import unnamed.UserLightFavorites

class GELSFavoritesViewModel(application: Application) : BaseViewModel<DataModel>(application) {

    /**
     * Device type takes priority over group state. With neither (a null type and groupState -1),
     * it falls back to the device filter with a null type.
     */
    private fun getTypeFavoritesData(collectTemp: List<UserLightEffect>, devicesType: String?, groupState: Int): List<UserLightEffect> {
        if (devicesType != null) {
            return FavoriteViewModel.filterDeviceEffect(collectTemp, devicesType)
        } else if (groupState != -1) {
            return FavoriteViewModel.filterGroupEffect(collectTemp, groupState)
        }
        return FavoriteViewModel.filterDeviceEffect(collectTemp, null)
    }

    /**
     * Copies each favourite field by field into a new effect, skips any favourite with type 0, and
     * maps favoriteString to effectString.
     */
    private fun setFavoritesToEffects(favoritesList: List<UserLightFavorites>): List<UserLightEffect> {
        val effectList = mutableListOf<UserLightEffect>()
        for (fav in favoritesList) {
            if (fav.type == 0) {
                continue
            }
            val effect = UserLightEffect()
            effect.id = fav.id
            effect.userEmail = fav.userEmail
            effect.oldColorEffect = fav.oldColorEffect
            effect.type = fav.type

            effect.groupType = fav.groupType
            effect.colorHsv = fav.colorHsv
            effect.colorCct = fav.colorCct
            effect.colorEffect = fav.colorEffect
            effect.rgbcwString = fav.rgbcwString
            effect.effectString = fav.favoriteString
            effect.devicesMac = fav.devicesMac
            effect.devicesName = fav.devicesName
            effect.dataTime = fav.dataTime
            effect.collectName = fav.collectName
            effect.topTime = fav.topTime
            effect.isEffectTop = fav.isFavTop
            effect.effectString = fav.favoriteString
            effect.serverId = fav.serverId
            effect.realStatus = fav.realStatus
            effectList.add(effect)
        }
        return effectList
    }

    fun getAllFavoritesData(isEffects: Boolean, devicesType: String?, groupState: Int): List<UserLightEffect> {
        var effectList: List<UserLightEffect> = mutableListOf<UserLightEffect>()
        // Both branches query the same stored type value.
        val type = 6
        if (isEffects) {

            val collectTemp = LightDataHelper.getUserLightEffect(type)
            effectList = getTypeFavoritesData(collectTemp, devicesType, groupState)
        } else {
            val favoritesList = LightDataHelper.getUserLightFavorites(type)
            // An empty favourites list leaves the initial empty list as the result.
            if (favoritesList.isNotEmpty()) {
                effectList = setFavoritesToEffects(favoritesList)
            }
        }
        return effectList
    }

    fun sendData(sparkColor: FloatArray?, currentSelectDevices: ArrayList<BleDevice>?) {

    }

    /**
     * Registers this object with BusUtils so the tagged refreshEvent receives posts; removeRxBus
     * undoes the registration.
     */
    override fun registerRxBus() {
        super.registerRxBus()
        BusUtils.register(this)
    }

    override fun removeRxBus() {
        super.removeRxBus()
        BusUtils.unregister(this)
    }

    @BusUtils.Bus(tag = "TagFavEffectRefreshEvent")
    fun refreshEvent() {
        // Passes the bus event on to the UI through mRefreshEvent, which carries no value.
        mRefreshEvent.call()
    }

    var mRefreshEvent = SingleLiveEvent<Void>()
}
