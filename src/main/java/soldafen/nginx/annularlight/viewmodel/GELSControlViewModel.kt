/*
 * Holds the state of a gel (colour paper) control screen and turns it into Bluetooth commands.
 * Brightness is kept as a whole part plus a tenth digit, and the tenth is shown only when
 * isUnit1000 is set. Every brightness setter refreshes brightnessString through updateString. Two
 * scene records, gelsJsonOne and gelsJsonTwo, share the one live colorPaper and brightness:
 * switching scenes first saves the live values into the scene being left, then restores the other
 * scene's brightness and reloads its paper by number. sendData picks the group or single-device
 * path from isGroup, and both paths read colorPaper with !!, so a paper must be loaded before
 * sending.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import androidx.databinding.ObservableField

import java.util.ArrayList

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.datasync.GELSJson
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment

import unnamed.BleDeviceFilter
import unnamed.BleDeviceControl
import unnamed.ColorPaper
import unnamed.DataModel
import unnamed.DeviceConfigUtil
import unnamed.GelsNumberTable
import unnamed.LightDataHelper

//色纸(GEL)
class GELSControlViewModel(application: Application) : BaseViewModel<DataModel>(application) {
    /**
     * 是否为1000模式, 为true时亮度带一位小数
     */
    var isUnit1000 = false
    var mainFragment: RgbMainContrlFragment? = null
    // 色纸信息
    var colorPaper: ColorPaper? = null
    /**
     * Chooses the send path in sendData: true writes to every filtered selected device and to the
     * group channel, false writes only to the first selected device.
     */
    var isGroup = false
    // 亮度
    var brightness = ObservableField(50)
    /**
     * Text built by updateString from brightness, plus the tenth digit in 1000 mode; it stays in
     * step only when brightness is changed through setBrightness or setDecimalBrightness, not when
     * brightness is written directly.
     */
    var brightnessString = ObservableField<String>()
    /** 色纸信息 */
    var colorPaperShowInfo = ObservableField<String>()
    /** 色纸颜色块 */
    var colorPaperColor = ObservableField<Int>()
    /**
     * 亮度小数部分
     *
     * 小数点后一位数 0~9
     */
    var decimalBrightness = ObservableField(0)
    /** 方案session1的参数记录 */
    var gelsJsonOne = GELSJson()
    /** 方案session2的参数记录 */
    var gelsJsonTwo = GELSJson()
    /** 记录当前所在的方案 true - scene one, false - scene two */
    private var sceneOne = true
    /** 当前所显示的光源 */
    var currentSelectDevices = ArrayList<BleDevice>()
    /** 当前选择了哪个组 */
    var currentCH = -1

    /**
     * Sends the current paper in two ways. First it writes one direct Bluetooth colour-paper
     * command to each device that BleDeviceFilter returns from the selection. Then, if a group is
     * chosen (currentCH is not -1) and the infinity device list is non-empty, it writes one group
     * command for currentCH to the master device. The paper number is converted by
     * GelsNumberTable.getGELSNumber before it goes into either command.
     */
    private fun sendDataByGroup() {
        val bleDeviceList = BleDeviceFilter.getBleBleDevice(currentSelectDevices)
        if (bleDeviceList.isNotEmpty()) {
            for (bleDevice in bleDeviceList) {
                //发送色纸命令
                val bleCommand = BleDeviceControl.getInstance()
                    .createColorPaperBluetoothCommand(colorPaper!!.hue,
                        colorPaper!!.saturation,
                        brightness.get()!!,
                        colorPaper!!.brand,
                        GelsNumberTable.getGELSNumber(colorPaper!!.number),
                        decimalBrightness.get()!!)
                BleDeviceControl.getInstance().write(bleCommand, bleDevice)
            }
        }
        //sendDataToMasterDevice
        if (currentCH != -1 && App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size > 0) {
            //发送色纸命令
            val bleCommand = BleDeviceControl.getInstance()
                .createColorPaperGroupCommand(currentCH,
                    colorPaper!!.hue,
                    colorPaper!!.saturation,
                    brightness.get()!!,
                    colorPaper!!.brand,
                    GelsNumberTable.getGELSNumber(colorPaper!!.number),
                    decimalBrightness.get()!!)
            if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size > 0) {
                BleDeviceControl.getInstance().write(bleCommand, App.getInstance().user.getMasterDevice())
            }
        }
    }

    /**
     * Uses only the first selected device. The stored device type decides the route: command type
     * 2 builds a 2.4G command carrying the device's MAC and relays it through the master device,
     * which needs a non-empty infinity list. Any other type, or a MAC that LightDataHelper does
     * not know, falls back to a direct Bluetooth write to that device.
     */
    private fun sendDataBySingleDevice() {
        // An empty selection or a null MAC sends nothing.
        if (currentSelectDevices.isNotEmpty() && currentSelectDevices[0].mac != null) {
            val lightDevice2 = LightDataHelper.getDeviceByMac(currentSelectDevices[0].mac)
            if (lightDevice2 != null && DeviceConfigUtil.getCommandType(lightDevice2.deviceType) == 2) {
                // 2.4G命令, 经主设备转发
                val bleCommand = BleDeviceControl.getInstance()
                    .createColorPaper24GCommand(lightDevice2.deviceMac,
                        colorPaper!!.hue,
                        colorPaper!!.saturation,
                        brightness.get()!!,
                        colorPaper!!.brand,
                        GelsNumberTable.getGELSNumber(colorPaper!!.number),
                        decimalBrightness.get()!!)
                if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size > 0) {
                    BleDeviceControl.getInstance()
                        .write(bleCommand, App.getInstance().user.getMasterDevice())
                }
            } else {
                //蓝牙单播
                //发送色纸命令
                val bleCommand = BleDeviceControl.getInstance()
                    .createColorPaperBluetoothCommand(colorPaper!!.hue,
                        colorPaper!!.saturation,
                        brightness.get()!!,
                        colorPaper!!.brand,
                        GelsNumberTable.getGELSNumber(colorPaper!!.number),
                        decimalBrightness.get()!!)
                BleDeviceControl.getInstance().write(bleCommand, currentSelectDevices[0])
            }
        }
    }

    /**
     * 更新色纸的UI
     */
    private fun updateColorPaperPanel() {
        // The local copy lets the null check smart-cast the mutable property; a null paper leaves
        // the previous text and colour on screen.
        val colorPaper = colorPaper
        if (colorPaper != null) {
            // Brand and number go on the first line and the name on the second; for example, brand
            // B with number 10 shows "B 10" above the name.
            colorPaperShowInfo.set(colorPaper.brand + " " + colorPaper.number + "\n" + colorPaper.name)
            colorPaperColor.set(GelsNumberTable.getColorInt(colorPaper))
        }
    }


    /**
     * Saves the live paper and brightness into scene two before restoring scene one. The save must
     * come first, because setBrightness and loadColorPaperByNumber overwrite the live values.
     * Throws on the !! reads if no paper is loaded.
     */
    fun changeToSceneOne() {
        sceneOne = true
        gelsJsonTwo.brightness = brightness.get()!!
        gelsJsonTwo.number = colorPaper!!.number.toString()
        gelsJsonTwo.name = colorPaper!!.name.toString()
        gelsJsonTwo.hue = colorPaper!!.hue
        gelsJsonTwo.saturation = colorPaper!!.saturation
        gelsJsonTwo.brand = colorPaper!!.brand.toString()
        gelsJsonTwo.decimalBrightness = decimalBrightness.get()!!

        // In normal mode setBrightness also resets the tenth digit to 0, so a stored tenth is not
        // restored.
        if (!isUnit1000) {
            setBrightness(gelsJsonOne.brightness)
        } else {
            setDecimalBrightness(gelsJsonOne.brightness, gelsJsonOne.decimalBrightness)
        }
        loadColorPaperByNumber(gelsJsonOne.number)
    }

    /**
     * Mirror of changeToSceneOne: saves the live values into scene one, then loads scene two's
     * brightness and paper.
     */
    fun changeToSceneTwo() {
        sceneOne = false
        gelsJsonOne.brightness = brightness.get()!!
        gelsJsonOne.number = colorPaper!!.number.toString()
        gelsJsonOne.name = colorPaper!!.name.toString()
        gelsJsonOne.hue = colorPaper!!.hue
        gelsJsonOne.saturation = colorPaper!!.saturation
        gelsJsonOne.brand = colorPaper!!.brand.toString()
        gelsJsonOne.decimalBrightness = decimalBrightness.get()!!

        if (!isUnit1000) {
            setBrightness(gelsJsonTwo.brightness)
        } else {
            setDecimalBrightness(gelsJsonTwo.brightness, gelsJsonTwo.decimalBrightness)
        }

        loadColorPaperByNumber(gelsJsonTwo.number)
    }

    /**
     * Returns the active scene's record, refreshed from the live values by the getter it calls.
     */
    fun getCurrentGELSJson(): GELSJson {
        return if (sceneOne) {
            getGELSJsonOne()
        } else {
            getGELSJsonTwo()
        }
    }

    /**
     * Copies the live paper and brightness into scene one only while scene one is active.
     * Otherwise it returns the record as last saved by changeToSceneTwo or set by setGELSJsonOne.
     */
    fun getGELSJsonOne(): GELSJson {
        if (sceneOne && colorPaper != null && brightness.get() != null) {
            gelsJsonOne.name = colorPaper!!.name.toString()
            gelsJsonOne.number = colorPaper!!.number.toString()
            gelsJsonOne.hue = colorPaper!!.hue
            gelsJsonOne.saturation = colorPaper!!.saturation
            gelsJsonOne.brand = colorPaper!!.brand.toString()
            gelsJsonOne.brightness = brightness.get()!!
            gelsJsonOne.decimalBrightness = decimalBrightness.get()!!
        }
        return gelsJsonOne

    }

    /**
     * Same as getGELSJsonOne but for scene two, refreshed only while scene two is active.
     */
    fun getGELSJsonTwo(): GELSJson {
        if (sceneOne == false && colorPaper != null && brightness.get() != null) {
            gelsJsonTwo.name = colorPaper!!.name.toString()
            gelsJsonTwo.number = colorPaper!!.number.toString()
            gelsJsonTwo.hue = colorPaper!!.hue
            gelsJsonTwo.saturation = colorPaper!!.saturation
            gelsJsonTwo.brand = colorPaper!!.brand.toString()
            gelsJsonTwo.brightness = brightness.get()!!
            gelsJsonTwo.decimalBrightness = decimalBrightness.get()!!
        }
        return gelsJsonTwo
    }

    /**
     * Unlike changeToSceneOne, makes scene one active without saving the live values anywhere, so
     * whatever was on screen before is dropped.
     */
    fun initSceneOne() {
        sceneOne = true
        if (!isUnit1000) {
            setBrightness(gelsJsonOne.brightness)
        } else {
            setDecimalBrightness(gelsJsonOne.brightness, gelsJsonOne.decimalBrightness)
        }
        loadColorPaperByNumber(gelsJsonOne.number)
    }

    /**
     * Scene two counterpart of initSceneOne; it also saves nothing before loading.
     */
    fun initSceneTwo() {
        sceneOne = false
        if (!isUnit1000) {
            setBrightness(gelsJsonTwo.brightness)
        } else {
            setDecimalBrightness(gelsJsonTwo.brightness, gelsJsonTwo.decimalBrightness)
        }
        loadColorPaperByNumber(gelsJsonTwo.number)
    }

    /**
     * 加载色纸
     *
     * @param number 色纸的色号
     */
    fun loadColorPaperByNumber(number: String) {
        // If the table yields null, updateColorPaperPanel keeps the old display, and later sends
        // or scene switches throw on their !! reads.
        colorPaper = GelsNumberTable.loadColorPaperByNumber(number)
        updateColorPaperPanel()
    }

    /**
     * 发送数据
     */
    fun sendData() {
        if (isGroup) {
            sendDataByGroup()
        } else {
            sendDataBySingleDevice()
        }
    }

    /**
     * Formats brightness as a whole number, or as whole.tenth in 1000 mode (45 and 7 give "45.7"),
     * and passes the result into the adjust_brightness string resource.
     */
    fun updateString() {
        if (!isUnit1000) {
            brightnessString.set(getApplication<Application>().getString(R.string.adjust_brightness, String.format(
                "%d",
                brightness.get())))
        } else {
            brightnessString.set(getApplication<Application>().getString(R.string.adjust_brightness, String.format(
                "%d.%d",
                brightness.get(),
                decimalBrightness.get())))
        }
    }

    /**
     * Whole-number setter: it clears the tenth digit, so the commands built later carry 0 as the
     * tenth.
     */
    fun setBrightness(brightness: Int) {
        this.brightness.set(brightness)
        this.decimalBrightness.set(0)
        updateString()
    }

    /**
     * Sets both parts for 1000 mode; the tenth is meant to be 0 to 9 but is not checked here.
     */
    fun setDecimalBrightness(brightness: Int, decimalBrightness: Int) {
        this.brightness.set(brightness)
        this.decimalBrightness.set(decimalBrightness)
        updateString()
    }

    /**
     * Replaces the record object rather than its fields, so later refreshes through getGELSJsonOne
     * write into the new object.
     */
    fun setGELSJsonOne(gelsJsonOne: GELSJson) {
        this.gelsJsonOne = gelsJsonOne
    }

    fun setGELSJsonTwo(gelsJsonTwo: GELSJson) {
        this.gelsJsonTwo = gelsJsonTwo
    }
}
