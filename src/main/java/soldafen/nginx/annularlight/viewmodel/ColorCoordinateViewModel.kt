/*
 * Holds the brightness and x/y colour coordinate of a colour-coordinate control as observable
 * fields, keeps two switchable scene snapshots, and writes the live values to BLE lights. Setters
 * update the observable fields and rebuild brightnessString. The changeToScene methods save the
 * live fields into the scene being left before loading the other one, while a snapshot getter
 * refreshes its snapshot from the live fields only when that scene is active. sendData picks the
 * group or single-device path from isGroup, and favourites of type 0x1e are read from
 * LightDataHelper and filtered by device or group.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import androidx.annotation.ColorInt
import androidx.databinding.ObservableField

import com.blankj.utilcode.util.BusUtils

import kotlin.jvm.JvmField

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment

import unnamed.BleDeviceFilter
import unnamed.BleDeviceControl
import unnamed.DataModel
import unnamed.DeviceConfigUtil
import unnamed.LightDataHelper
import unnamed.SingleLiveEvent
import unnamed.UserLightEffect
import unnamed.UserLightFavorites

class ColorCoordinateViewModel(application: Application) : BaseViewModel<DataModel>(application) {

    @ColorInt
    var mCurrentColor: Int = 0

    /**
     * Brightness mode: when true, brightness has a separate decimal part in decimalBrightness,
     * which scene swaps save and restore and updateString shows as "whole.decimal"; when false,
     * setBrightness resets the decimal part to 0.
     */
    var isUnit1000: Boolean = false
    var mainFragment: RgbMainContrlFragment? = null

    /**
     * Fired by refreshEvent when the favourites refresh bus tag is posted, so the view can observe
     * that event.
     */
    @JvmField
    var refreshCommand = SingleLiveEvent<Void>()

    /**
     * Snapshot for scene one; while scene one is active it lags the live fields until
     * getColorCoordinateDataBeanOne or changeToSceneTwo copies them in.
     */
    private var colorCoordinateDataBean1 = ColorCoordinateDataBean()
    private var colorCoordinateDataBean2 = ColorCoordinateDataBean()
    /**
     * True while scene one is active; decides which snapshot the live observable fields belong to.
     */
    private var sceneOne = true
    var currentSelectDevices: ArrayList<BleDevice> = ArrayList()
    /**
     * Channel for the group command; -1 means none is set, and sendDataByGroup then skips the
     * group write.
     */
    private var groupChannel = -1
    var isGroup = false

    /**
     * Whole part of the brightness; decimalBrightness holds the digit after the point in
     * isUnit1000 mode.
     */
    @JvmField
    var brightness = ObservableField<Int>(50)
    @JvmField
    var brightnessString = ObservableField<String>()
    @JvmField
    var colorXCoordinate = ObservableField<Float>(0.3127f)   //X坐标
    @JvmField
    var colorYCoordinate = ObservableField<Float>(0.329f)   //Y坐标
    @JvmField
    var decimalBrightness = ObservableField<Int>(0)

    /**
     * Copies each favourite of type 0x1e into a new UserLightEffect field by field, building
     * effectString from getFavoriteString; other types are dropped, so an input with none yields
     * an empty list.
     */
    private fun setFavoritesToEffects(list: List<UserLightFavorites>): List<UserLightEffect> {
        val result = ArrayList<UserLightEffect>()
        for (new_light_effect in list) {
            if (new_light_effect.type == 0x1e) {
                val effect = UserLightEffect()
                effect.id = new_light_effect.id
                effect.userEmail = new_light_effect.userEmail
                effect.oldColorEffect = new_light_effect.oldColorEffect
                effect.type = new_light_effect.type
                effect.colorHsv = new_light_effect.colorHsv
                effect.colorCct = new_light_effect.colorCct
                effect.colorEffect = new_light_effect.colorEffect
                effect.rgbcwString = new_light_effect.rgbcwString
                effect.effectString = new_light_effect.getFavoriteString()
                effect.devicesMac = new_light_effect.devicesMac
                effect.devicesName = new_light_effect.devicesName
                effect.dataTime = new_light_effect.dataTime
                effect.collectName = new_light_effect.collectName
                effect.groupType = new_light_effect.groupType
                result.add(effect)
            }
        }
        return result
    }

    /**
     * A non-null MAC wins over groupType, and groupType -1 with no MAC falls through to
     * filterDeviceEffect with null; for example, deviceMac "AA" with groupType 2 filters by device
     * only.
     */
    private fun getTypeFavoritesData(list: List<UserLightEffect>, deviceMac: String?, groupType: Int): List<UserLightEffect> {
        return when {
            deviceMac != null -> FavoriteViewModel.filterDeviceEffect(list, deviceMac)
            groupType != -1 -> FavoriteViewModel.filterGroupEffect(list, groupType)
            else -> FavoriteViewModel.filterDeviceEffect(list, null)
        }
    }

    /**
     * Only the first selected device decides the path; nothing is sent if the selection is empty
     * or its first MAC is null.
     */
    private fun sendDataBySingleDevice() {
        if (currentSelectDevices.isNotEmpty() && currentSelectDevices[0].mac != null) {
            val light = LightDataHelper.getDeviceByMac(currentSelectDevices[0].mac)
            val x = colorXCoordinate.get()!!.toFloat()
            val y = colorYCoordinate.get()!!.toFloat()
            // Devices with command type 2 get a command built for their MAC, sent through the
            // first mInfinityDeviceList entry rather than to the device itself; if that list is
            // null or empty, nothing is written.
            if (light != null && DeviceConfigUtil.getCommandType(light.deviceType) == 2) {
                val writeTypeHSVArray = BleDeviceControl.getInstance().createColorCoordinateCommand(
                        light.deviceMac,
                        brightness.get()!!, x, y,
                        decimalBrightness.get()!!)
                if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size > 0) {
                    BleDeviceControl.getInstance().write(writeTypeHSVArray, App.getInstance().user.mInfinityDeviceList[0])
                }
            } else {
                // Any other or unknown device gets the plain Bluetooth command, written to the
                // whole selection.
                val writeTypeHSVArray = BleDeviceControl.getInstance().createColorCoordinateBluetoothCommand(brightness.get()!!, x, y, decimalBrightness.get()!!)
                BleDeviceControl.getInstance().write(writeTypeHSVArray, currentSelectDevices)
            }
        }
    }

    private fun sendDataByGroup() {
        // Each BLE device in the selection gets its own copy of the same command; this runs
        // whatever groupChannel is, so both writes can happen in one call.
        val bleDevices = BleDeviceFilter.getBleBleDevice(currentSelectDevices)
        if (bleDevices.isNotEmpty()) {
            bleDevices.forEach {
                val writeTypeHSVArray = BleDeviceControl.getInstance().createColorCoordinateBluetoothCommand(brightness.get()!!, colorXCoordinate.get()!!, colorYCoordinate.get()!!, decimalBrightness.get()!!)
                BleDeviceControl.getInstance().write(writeTypeHSVArray, it)
            }
        }
        // The group command carries the channel and goes out through the first mInfinityDeviceList
        // entry.
        if (groupChannel != -1) {
            if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size > 0) {
                val writeTypeHSVArray = BleDeviceControl.getInstance().createColorCoordinateGroupCommand(groupChannel, brightness.get()!!, colorXCoordinate.get()!!, colorYCoordinate.get()!!, decimalBrightness.get()!!)
                if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size > 0) {
                    BleDeviceControl.getInstance().write(writeTypeHSVArray, App.getInstance().user.mInfinityDeviceList[0])
                }
            }
        }
    }

    /**
     * Loads scene one into the live fields without saving the current values first, unlike
     * changeToSceneOne, so edits made before the call are discarded.
     */
    fun initSceneOne() {
        sceneOne = true

        if (!isUnit1000) {
            setBrightness(colorCoordinateDataBean1.brightness)
        } else {
            setDecimalBrightness(colorCoordinateDataBean1.brightness, colorCoordinateDataBean1.decimalBrightness)
        }
        setXCoordiante(colorCoordinateDataBean1.xCoordinate)
        setYCoordiante(colorCoordinateDataBean1.yCoordinate)
        setCurrentColor(colorCoordinateDataBean1.color)
    }

    /**
     * Same as initSceneOne, for scene two.
     */
    fun initSceneTwo() {
        sceneOne = false

        if (!isUnit1000) {
            setBrightness(colorCoordinateDataBean2.brightness)
        } else {
            setDecimalBrightness(colorCoordinateDataBean2.brightness, colorCoordinateDataBean2.decimalBrightness)
        }
        setXCoordiante(colorCoordinateDataBean2.xCoordinate)
        setYCoordiante(colorCoordinateDataBean2.yCoordinate)
        setCurrentColor(colorCoordinateDataBean2.color)
    }


    /**
     * The values sent are whatever the observable fields hold at call time.
     */
    fun sendData() {
        if (isGroup) {
            sendDataByGroup()
        } else {
            sendDataBySingleDevice()
        }
    }

    /**
     * Saves the live fields into scene two before loading scene one; loading first would overwrite
     * the values being saved.
     */
    fun changeToSceneOne() {
        sceneOne = true

        if (!isUnit1000) {
            colorCoordinateDataBean2.brightness = brightness.get()!!
        } else {
            colorCoordinateDataBean2.brightness = brightness.get()!!
            colorCoordinateDataBean2.decimalBrightness = decimalBrightness.get()!!
        }
        colorCoordinateDataBean2.xCoordinate = colorXCoordinate.get()!!
        colorCoordinateDataBean2.yCoordinate = colorYCoordinate.get()!!
        colorCoordinateDataBean2.color = mCurrentColor

        if (!isUnit1000) {
            setBrightness(colorCoordinateDataBean1.brightness)
        } else {
            setDecimalBrightness(colorCoordinateDataBean1.brightness, colorCoordinateDataBean1.decimalBrightness)
        }
        setXCoordiante(colorCoordinateDataBean1.xCoordinate)
        setYCoordiante(colorCoordinateDataBean1.yCoordinate)
        setCurrentColor(colorCoordinateDataBean1.color)
    }

    /**
     * Mirror of changeToSceneOne: scene one takes the live values, then scene two is loaded.
     */
    fun changeToSceneTwo() {
        sceneOne = false

        if (!isUnit1000) {
            colorCoordinateDataBean1.brightness = brightness.get()!!
        } else {
            colorCoordinateDataBean1.brightness = brightness.get()!!
            colorCoordinateDataBean1.decimalBrightness = decimalBrightness.get()!!
        }

        colorCoordinateDataBean1.xCoordinate = colorXCoordinate.get()!!
        colorCoordinateDataBean1.yCoordinate = colorYCoordinate.get()!!
        colorCoordinateDataBean1.color = mCurrentColor

        if (!isUnit1000) {
            setBrightness(colorCoordinateDataBean2.brightness)
        } else {
            setDecimalBrightness(colorCoordinateDataBean2.brightness, colorCoordinateDataBean2.decimalBrightness)
        }
        setXCoordiante(colorCoordinateDataBean2.xCoordinate)
        setYCoordiante(colorCoordinateDataBean2.yCoordinate)
        setCurrentColor(colorCoordinateDataBean2.color)
    }


    /**
     * The LED path filters UserLightEffect rows by MAC or group; the other path converts
     * UserLightFavorites without filtering and returns null, not an empty list, when there are
     * none.
     */
    fun getAllFavoritesData(isLED: Boolean, macAddress: String?, collectType: Int): List<UserLightEffect>? {
        val type = 0x1e
        return if (isLED) {
            val userLightEffectsByType = LightDataHelper.getUserLightEffect(type)
            getTypeFavoritesData(userLightEffectsByType, macAddress, collectType)
        } else {
            val userLightFavoritesByType = LightDataHelper.getUserLightFavorites(type)
            if (userLightFavoritesByType.size > 0) {
                setFavoritesToEffects(userLightFavoritesByType)
            } else null
        }
    }

    override fun registerRxBus() {
        super.registerRxBus()
        BusUtils.register(this)
    }

    override fun removeRxBus() {
        super.removeRxBus()
        BusUtils.unregister(this)
    }


    /**
     * Refreshes scene one from the live fields only while it is active, then returns the shared
     * instance, so later edits to it are seen by every holder.
     */
    fun getColorCoordinateDataBeanOne(): ColorCoordinateDataBean {
        if (sceneOne) {
            if (!isUnit1000) {
                colorCoordinateDataBean1.brightness = brightness.get()!!
            } else {
                colorCoordinateDataBean1.brightness = brightness.get()!!
                colorCoordinateDataBean1.decimalBrightness = decimalBrightness.get()!!
            }
            colorCoordinateDataBean1.xCoordinate = colorXCoordinate.get()!!
            colorCoordinateDataBean1.yCoordinate = colorYCoordinate.get()!!
            colorCoordinateDataBean1.color = mCurrentColor
        }
        return colorCoordinateDataBean1
    }

    /**
     * Replaces the snapshot by reference; the live fields keep their values until initSceneOne or
     * a scene swap loads it.
     */
    fun setColorCoordinateDataBeanOne(colorCoordinateDataBean: ColorCoordinateDataBean) {
        this.colorCoordinateDataBean1 = colorCoordinateDataBean
    }

    fun getColorCoordinateDataBeanTwo(): ColorCoordinateDataBean {
        if (!sceneOne) {
            if (!isUnit1000) {
                colorCoordinateDataBean2.brightness = brightness.get()!!
            } else {
                colorCoordinateDataBean2.brightness = brightness.get()!!
                colorCoordinateDataBean2.decimalBrightness = decimalBrightness.get()!!
            }
            colorCoordinateDataBean2.xCoordinate = colorXCoordinate.get()!!
            colorCoordinateDataBean2.yCoordinate = colorYCoordinate.get()!!
            colorCoordinateDataBean2.color = mCurrentColor
        }
        return colorCoordinateDataBean2
    }

    fun setColorCoordinateDataBeanTwo(colorCoordinateDataBeanTwo: ColorCoordinateDataBean) {
        this.colorCoordinateDataBean2 = colorCoordinateDataBeanTwo
    }

    /**
     * Returns the active scene's snapshot, refreshed from the live fields.
     */
    fun getCurrentDataBean(): ColorCoordinateDataBean {
        return if (sceneOne) getColorCoordinateDataBeanOne() else getColorCoordinateDataBeanTwo()
    }

    @BusUtils.Bus(tag = "TagFavEffectRefreshEvent")
    fun refreshEvent() {
        refreshCommand.call()
    }

    fun setCurrentColor(@ColorInt color: Int) {
        this.mCurrentColor = color
    }

    /**
     * Sets the whole brightness and clears the decimal part; for example, 75 leaves
     * decimalBrightness at 0 and brightnessString built from "75".
     */
    fun setBrightness(brightness: Int) {
        this.brightness.set(brightness)
        this.decimalBrightness.set(0)
        updateString()
    }

    fun setXCoordiante(xCoordinate: Float) {
        this.colorXCoordinate.set(xCoordinate)
    }


    fun setYCoordiante(yCoordinate: Float) {
        this.colorYCoordinate.set(yCoordinate)
    }

    /**
     * Sets both parts; for example, (12, 5) shows as "12.5" when isUnit1000 is true.
     */
    fun setDecimalBrightness(brightness: Int, decimalBrightness: Int) {
        this.brightness.set(brightness)
        this.decimalBrightness.set(decimalBrightness)
        updateString()
    }

    /**
     * Formats the number into the string_brightness resource: brightness 12 with decimal 5 gives
     * "12.5" in decimal mode, or "12" otherwise.
     */
    fun updateString() {
        if (!isUnit1000) {
            val temp = String.format("%d", brightness.get())
            this.brightnessString.set(getApplication<Application>().getString(R.string.string_brightness, temp))
        } else {
            val temp = String.format("%d.%d", brightness.get(), decimalBrightness.get())
            this.brightnessString.set(getApplication<Application>().getString(R.string.string_brightness, temp))
        }
    }

    /**
     * Returns the group channel, or -1 when none is set.
     */
    fun getCurrentCH(): Int {
        return groupChannel
    }

    fun setCurrentCH(channel: Int) {
        this.groupChannel = channel
    }
}
