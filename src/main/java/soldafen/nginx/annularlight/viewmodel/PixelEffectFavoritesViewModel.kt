/*
 * Loads saved effect records for a favorites list and tracks which selection they belong to. The
 * init methods read the selected device mac or group id to set isAP600C, isGroupAllAP600C and
 * isSupportPixel12. getAllFavoritesData then uses isSupportPixel12 to pick the record type, so
 * initSupportPixel12 must run before it. Synced data is filtered by device or group, while local
 * favorites are converted field by field into UserLightEffect objects. A bus tag posted elsewhere
 * fires mRefreshEvent while the bus is registered.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import com.blankj.utilcode.util.BusUtils

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.clj.fastble.data.BleDevice

import unnamed.DataModel
import unnamed.DeviceConfigUtil
import unnamed.LightDataHelper
import unnamed.SingleLiveEvent
import unnamed.UserLightEffect
import unnamed.UserLightFavorites

class PixelEffectFavoritesViewModel(application: Application) : BaseViewModel<DataModel>(application) {

    //当前选中的单个灯具是否为 AP600C
    var isAP600C = false

    var isSupportPixel12 =false
        set(value) {field = value}
        get() = field

    var mRefreshEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    var isGroupAllAP600C = true

    /**
     * A non-null mac takes priority over the group id; with neither, the device filter is called
     * with null.
     */
    private fun getTypeFavoritesData(dataUserLight: List<UserLightEffect>, currentSelectDevices: String?, groupId: Int): List<UserLightEffect> {
        val list: List<UserLightEffect>

        if (currentSelectDevices != null) {
            list = FavoriteViewModel.filterDeviceEffect(dataUserLight, currentSelectDevices)
        } else if (groupId != -1) {
            list = FavoriteViewModel.filterGroupEffect(dataUserLight, groupId)
        } else {
            list = FavoriteViewModel.filterDeviceEffect(dataUserLight, null)
        }

        return list
    }

    /**
     * Drops favorites with type 0 and copies every other one into a new UserLightEffect, with
     * favoriteString going to effectString and isFavTop to isEffectTop.
     */
    private fun setFavoritesToEffects(list: List<UserLightFavorites>): List<UserLightEffect> {
        val effects: MutableList<UserLightEffect> = arrayListOf()
        for (favorite in list) {
            if (favorite.type != 0) {
                val effect = UserLightEffect()
                effect.id = (favorite.id)
                effect.userEmail = (favorite.userEmail)
                effect.oldColorEffect = (favorite.oldColorEffect)
                effect.type = (favorite.type)
                effect.groupType = (favorite.groupType)
                effect.colorHsv = (favorite.colorHsv)
                effect.colorCct = (favorite.colorCct)
                effect.colorEffect = (favorite.colorEffect)
                effect.rgbcwString = (favorite.rgbcwString)
                effect.effectString = (favorite.favoriteString)
                effect.devicesMac = (favorite.devicesMac)
                effect.devicesName = (favorite.devicesName)
                effect.dataTime = (favorite.dataTime)
                effect.collectName = (favorite.collectName)
                effect.topTime = (favorite.topTime)
                effect.isEffectTop = (favorite.isFavTop)
                effect.effectString = (favorite.favoriteString)
                effect.serverId = favorite.serverId
                effect.realStatus = favorite.realStatus
                effects.add(effect)
            }
        }
        return effects
    }

    fun getAllFavoritesData(
        isSyncCloud: Boolean,
        currentSelectDevices: String?,
        groupId: Int
    ): List<UserLightEffect> {
        var list: List<UserLightEffect> = arrayListOf()

        // Loads type 25, the type saveEffect in Pixel12EffectControlViewModel writes, when Pixel12
        // is supported, and type 1007 records otherwise.
        val typeMode = if (isSupportPixel12) {
            25
        } else {
            1007
        }

        if (isSyncCloud) {
            val dataUserLight = LightDataHelper.getUserLightEffect(typeMode)
            list = getTypeFavoritesData(dataUserLight, currentSelectDevices, groupId)
        } else {
            // Unlike the synced path, local favorites are not filtered by device or group, and an
            // empty result returns the empty list.
            val dataUserLight = LightDataHelper.getUserLightFavorites(typeMode)
            if (dataUserLight.isNotEmpty()) {
                list = setFavoritesToEffects(dataUserLight)
            }
        }

        return list
    }

    fun sendData(floats: FloatArray?, currentSelectDevices: ArrayList<BleDevice>?) {

    }

    /**
     * Group id -1 clears the flag; otherwise any device whose deviceType is not 219 clears it.
     * Nothing sets it back to true.
     */
    fun initGroupAllAP600C(groupId: Int) {
        if (groupId == -1) {
            isGroupAllAP600C = false
            return
        }
        val devices = LightDataHelper.getDevicesByGroupId2(groupId)
        for (device in devices) {
            if (device.deviceType != 219) {
                isGroupAllAP600C = false
                break
            }
        }
    }

    /**
     * A group selection forces false. A single mac sets true only when its stored record has
     * deviceType 219 and leaves the flag as it is otherwise.
     */
    fun initISAP600C(currentSelectDevices: String?, groupId: Int) {
        if (groupId != -1) {
            isAP600C = false
            return
        }

        if (currentSelectDevices != null) {
            val bind = LightDataHelper.getDeviceByMac(currentSelectDevices)
            if (bind != null) {
                if (bind.deviceType == 219) {
                    isAP600C = true
                }
            }
        }
    }

    /**
     * A classify value of 2 gives true and any other value false. With neither a group nor a mac,
     * the flag keeps its value.
     */
    fun initSupportPixel12(currentSelectDevices: String?, groupId: Int) {

        if (groupId != -1) {
            val groupPixelEffectClassify: Int = DeviceConfigUtil.getGroupPixelEffectClassify(groupId)
            if (groupPixelEffectClassify == 2) {
                isSupportPixel12 = true
            } else {
                isSupportPixel12 = false
            }
        } else {
            if (currentSelectDevices != null) {
                val integer: Int = DeviceConfigUtil.getPixelEffectClassify(currentSelectDevices)
                if (integer == 2) {
                    isSupportPixel12 = true
                } else {
                    isSupportPixel12 = false
                }
            }
        }

    }

    /**
     * Registers this object with BusUtils so refreshEvent receives its tag; removeRxBus undoes the
     * registration.
     */
    override fun registerRxBus() {
        super.registerRxBus()
        BusUtils.register(this)
    }

    override fun removeRxBus() {
        super.removeRxBus()
        BusUtils.unregister(this)
    }

    /**
     * Runs when TagFavEffectRefreshEvent is posted and signals observers once through the single
     * live event.
     */
    @BusUtils.Bus(tag = "TagFavEffectRefreshEvent")
    fun refreshEvent() {
        mRefreshEvent.call()
    }
}
