/*
 * Replays saved light favourites for the current scene onto Bluetooth lighting devices and passes
 * refresh notifications on to the UI. loadSceneCollection fills mCollectionList from
 * LightDataHelper for the app's current scene. invokingSceneCollection parses one favourite's
 * device list, rebuilding it from legacy fields through handleOldFavString when needed. On the IO
 * dispatcher it then walks each device item, sends power and mode commands through the first
 * infinity device or straight to the light, and copies the applied settings onto the scene device.
 * The companion helpers turn a SceneJson into the int payload for scene commands;
 * mHideInvokingEvent fires on the main thread once the walk ends, and a bus refresh tag fires
 * mRefreshEvent.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.goldze.mvvmhabit.base.BaseViewModel
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean
import soldafen.nginx.annularlight.entity.EffectType
import soldafen.nginx.annularlight.entity.FusionFavDevItemJson
import soldafen.nginx.annularlight.entity.FusionFavJson
import soldafen.nginx.annularlight.entity.PixelEffectType
import soldafen.nginx.annularlight.entity.RunningStatus
import soldafen.nginx.annularlight.entity.datasync.CCTJson
import soldafen.nginx.annularlight.entity.datasync.FavEffectStringUtil
import soldafen.nginx.annularlight.entity.datasync.GELSJson
import soldafen.nginx.annularlight.entity.datasync.HSIJson
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson
import soldafen.nginx.annularlight.entity.datasync.RGBCWJson
import soldafen.nginx.annularlight.entity.datasync.RGBWJson
import soldafen.nginx.annularlight.entity.datasync.SceneJson
import unnamed.BleManager
import unnamed.BleDeviceControl
import unnamed.JsonUtils
import unnamed.ColorUtil
import unnamed.DataModel
import unnamed.DeviceConfigUtil
import unnamed.LightDataHelper
import unnamed.EffectTypeConverter
import unnamed.SingleLiveEvent
import unnamed.UserLightFavorites

/**
 * Holds the scene's favourites list and the one-shot events the screen observes; it owns no
 * connection itself and sends every command through the BleDeviceControl and BleManager
 * singletons.
 */
class SceneCollectionViewModel(application: Application) : BaseViewModel<DataModel>(application) {

    /**
     * Refilled in place by loadSceneCollection, so any adapter that holds this same list instance
     * sees the new contents after a reload.
     */
    var mCollectionList: ArrayList<UserLightFavorites> = arrayListOf()

    var currentColl: UserLightFavorites? = null

    /**
     * Fired once per invokingSceneCollection run, after every item has been handled or skipped,
     * including a favourite with no device items at all.
     */
    var mHideInvokingEvent = SingleLiveEvent<Void>()
    /**
     * Fired whenever the bus delivers the tag handled by handleRefreshEvent; it carries no
     * payload.
     */
    var mRefreshEvent = SingleLiveEvent<Void>()

    /**
     * Registers with BusUtils on top of the base RxBus setup, which lets the annotated
     * handleRefreshEvent receive its tag; removeRxBus must undo this.
     */
    override fun registerRxBus() {
        super.registerRxBus()
        BusUtils.register(this)
    }

    /**
     * Unregisters from BusUtils so the bus stops dispatching to this instance once its owner
     * removes the bus subscriptions.
     */
    override fun removeRxBus() {
        super.removeRxBus()
        BusUtils.unregister(this)
    }

    /**
     * Runs when something posts the TagFavEffectRefreshEvent tag, and only between registerRxBus
     * and removeRxBus.
     */
    @BusUtils.Bus(tag = "TagFavEffectRefreshEvent")
    fun handleRefreshEvent() {
        mRefreshEvent.call()
    }

    /**
     * Clears first so repeated calls replace the list rather than append to it; the contents
     * reflect App's currentScene at the moment of the call.
     */
    fun loadSceneCollection() {
        mCollectionList.clear()
        mCollectionList.addAll(LightDataHelper.getFavByScene(App.getInstance().currentScene))
    }

    /**
     * Applies one favourite to its devices in a coroutine on Dispatchers.IO, so the delays between
     * commands never block the caller, and the method returns before any command is sent.
     * Completion is signalled only through mHideInvokingEvent.
     */
    fun invokingSceneCollection(invokeFav: UserLightFavorites) {

        viewModelScope.launch(Dispatchers.IO) {

            var fusionFavJson: FusionFavJson
            // A string that parses but has no deviceItems gets the same treatment as one that
            // throws: both are rebuilt from the favourite's legacy fields.
            try {
                fusionFavJson = GsonUtils.fromJson(invokeFav.favoriteString, FusionFavJson::class.java)
                if (fusionFavJson.deviceItems == null) {
                    fusionFavJson = handleOldFavString(invokeFav)
                }
            } catch (e: Exception) {
                fusionFavJson = handleOldFavString(invokeFav)
            }

            // An empty device list, for example from a legacy favourite whose devicesMac is blank,
            // only waits 50 ms before the completion event.
            if (fusionFavJson.deviceItems.isNullOrEmpty()) {
                delay(50)
            } else {
                // Items run one at a time in list order, and each item's commands and pauses
                // finish before the next starts, because every delay suspends this same coroutine.
                for (item in fusionFavJson.deviceItems!!) {
                    // Items whose MAC BleDeviceControl does not accept, or for which no scene device
                    // exists, are skipped without any command being sent.
                    if (!BleDeviceControl.getInstance().isBleMac(item.devMac)) {
                        continue
                    }

                    val device = LightDataHelper.getSceneDeviceByMac(item.devMac)
                    if (device == null) {
                        continue
                    }

                    // A device whose isCollect flag is false gets a 50 ms pause and no commands,
                    // and device.update() is not called for it.
                    if (!device.isCollect) {
                        delay(50)
                    } else {
                        // A missing modeType in the item is recorded on the device as 1.
                        device.modeType = item.modeType ?: 1

                        var cmd: ByteArray
                        // Built from the device's own stored MAC for every collected device,
                        // though only the direct Bluetooth branch writes to it; Android's
                        // getRemoteDevice throws IllegalArgumentException for an address it cannot
                        // parse.
                        val scanDevice = BleDevice(
                            BleManager.getInstance().bluetoothAdapter.getRemoteDevice(device.deviceMac)
                        )
                        // Both values are looked up from the device type; commandType changes
                        // behaviour only in the direct CCT case further down.
                        val connectionType = DeviceConfigUtil.getConnectionType(device.deviceType)
                        val commandType = DeviceConfigUtil.getCommandType(device.deviceType)

                        // 1: 2.4G through the first infinity device, 2: direct Bluetooth
                        when (connectionType) {
                            1 -> {
                                // Any openStatus other than 0 powers the light on. The power
                                // command always goes out before the mode command, and
                                // isSwitchPower records what was sent.
                                if (item.openStatus != 0) {
                                    BleDeviceControl.getInstance().RGB1powerOn(item.devMac)
                                    device.isSwitchPower = true
                                } else {
                                    BleDeviceControl.getInstance().RGB1powerOff(item.devMac)
                                    device.isSwitchPower = false
                                }
                                // Pause between the power command and the mode command on the 2.4G
                                // path.
                                delay(100)

                                val mode = item.modeType
                                // Modes 1, 14, 15 and 16 all carry a CCTJson and send the same
                                // three values (brightness, cct, gm), addressed by the device MAC
                                // inside the command; the saved string goes into a field chosen by
                                // the mode.
                                if (mode == 1 || mode == 14 || mode == 15 || mode == 16) {
                                    val cct = GsonUtils.fromJson(item.modeDetail, CCTJson::class.java)
                                    cmd = BleDeviceControl.getInstance()
                                        .setRGB1EffectValue(0x90, 3, 0x87, intArrayOf(cct.brightness, cct.cct, cct.gm), device.getDeviceMac())
                                    // Every 2.4G write goes through the first entry of the user's
                                    // infinity device list, and the target light is named by the
                                    // MAC inside the command, so at least one infinity device must
                                    // be present.
                                    BleDeviceControl.getInstance().write(cmd, App.getInstance().user.mInfinityDeviceList[0])
                                    val json = JsonUtils.getJsonString(cct)
                                    when (mode) {
                                        1 -> device.cct1 = FavEffectStringUtil.convertToCctDataBeanString(json)
                                        14 -> device.cctlib1 = FavEffectStringUtil.convertToCctDataBeanString(json)
                                        16 -> device.cctctob1 = FavEffectStringUtil.convertToCctDataBeanString(json)
                                    }
                                } else if (mode == 2 || mode == 17 || mode == 18) {
                                    val hsi = GsonUtils.fromJson(item.modeDetail, HSIJson::class.java)
                                    // Hue is sent as two values, low byte then high byte. Hue 300
                                    // (0x12C) becomes 44 then 1, and hue 200 becomes -56 then 0,
                                    // because toByte wraps values above 127.
                                    cmd = BleDeviceControl.getInstance().setRGB1EffectValue(
                                        0x8F, 4, 0x86,
                                        intArrayOf(
                                            (hsi.hue shl 8 shr 8).toByte().toInt(), (hsi.hue shr 8).toByte().toInt(),
                                            hsi.saturation, hsi.brightness
                                        ),
                                        device.getDeviceMac()
                                    )
                                    BleDeviceControl.getInstance().write(cmd, App.getInstance().user.mInfinityDeviceList[0])
                                    val json = JsonUtils.getJsonString(hsi)
                                    when (mode) {
                                        2 -> device.hsi1 = FavEffectStringUtil.convertToHsvDataBeanString(json)
                                        17 -> device.hsirgb1 = FavEffectStringUtil.convertToHsvDataBeanString(json)
                                    }
                                } else if (mode == 26) {
                                    try {
                                        // The DIY string is converted to a bean and then to a
                                        // model, and only the first entry of colorArray is sent.
                                        val diyJson = JsonUtils.convertDiyJsonToBean(item.modeDetail)
                                        val diy = JsonUtils.getDIYModel(diyJson)
                                        if (diy.colorArray.isEmpty()) break
                                        val color = diy.colorArray[0]
                                        // Five values: hue low, hue high, saturation, a brightness
                                        // and a trailing 0. When diy.index is 3 the brightness
                                        // comes from doubleBrightness[1] instead of
                                        // diy.brightness.
                                        cmd = BleDeviceControl.getInstance().setRGB1EffectValue(
                                            0x8F, 5, 0x86,
                                            intArrayOf(
                                                (color.hue shl 8 shr 8).toByte().toInt(), (color.hue shr 8).toByte().toInt(),
                                                color.saturation, if (diy.index == 3) diy.doubleBrightness[1] else diy.brightness, 0
                                            ),
                                            device.getDeviceMac()
                                        )
                                        BleDeviceControl.getInstance().write(cmd, App.getInstance().user.mInfinityDeviceList[0])
                                        // The DIY bean is saved back as JSON only after the write
                                        // call has returned without throwing.
                                        device.diy1 = JsonUtils.convertDiyBeanToJson(diyJson)
                                    } catch (e: Exception) {
                                        break
                                    }
                                } else if (mode == 3) {
                                    // On the 2.4G path the newer scene payload is used whatever
                                    // sceneSpecialType holds, and the payload length is passed as
                                    // the value count.
                                    val jsonObject = GsonUtils.fromJson(item.modeDetail, SceneJson::class.java)
                                    val data = getNewLightEffectData(jsonObject)
                                    cmd = BleDeviceControl.getInstance().setRGB1EffectValue(0x91, data.size, 0x8B, data, device.getDeviceMac())
                                    BleDeviceControl.getInstance().write(cmd, App.getInstance().user.mInfinityDeviceList[0])
                                    device.scence1 = FavEffectStringUtil.convertToSceneDataBeanString(JsonUtils.getJsonString(jsonObject))
                                }
                                else if (mode == 4) {
                                    // This and the following 2.4G builders take the target MAC as
                                    // a parameter instead of going through setRGB1EffectValue.
                                    val rgbcwJson = GsonUtils.fromJson(item.modeDetail, RGBCWJson::class.java)
                                    val cmd = BleDeviceControl.getInstance().createRGBCWCommandWithMac(
                                        rgbcwJson.brightness,
                                        rgbcwJson.red,
                                        rgbcwJson.green,
                                        rgbcwJson.blue,
                                        rgbcwJson.c,
                                        rgbcwJson.w,
                                        device.deviceMac,
                                        rgbcwJson.decimalBrightness
                                    )
                                    BleDeviceControl.getInstance().write(cmd, App.getInstance().user.mInfinityDeviceList[0])
                                    device.rgbcw1 = FavEffectStringUtil.convertToRGBCWDataBeanString(JsonUtils.getJsonString(rgbcwJson))
                                }
                                else if (mode == 5) {
                                    val gelJson = GsonUtils.fromJson(item.modeDetail, GELSJson::class.java)
                                    // The GEL number is mapped through ColorUtil.getGELSNumber
                                    // before it goes into the command, while gels1 below saves the
                                    // parsed bean unchanged.
                                    val value = ColorUtil.getGELSNumber(gelJson.number)
                                    val cmd = BleDeviceControl.getInstance().createColorPaper24GCommand(
                                        device.deviceMac,
                                        gelJson.hue,
                                        gelJson.saturation,
                                        gelJson.brightness,
                                        gelJson.brand,
                                        value,
                                        gelJson.decimalBrightness
                                    )
                                    BleDeviceControl.getInstance().write(cmd, App.getInstance().user.mInfinityDeviceList[0])
                                    device.gels1 = JsonUtils.convertGELSBeanToJson(gelJson)
                                }
                                else if (mode == 30) {
                                    val ccdJson = GsonUtils.fromJson(item.modeDetail, ColorCoordinateDataBean::class.java)
                                    val cmd = BleDeviceControl.getInstance()
                                        .createColorCoordinateCommand(
                                            device.deviceMac,
                                            ccdJson.brightness,
                                            ccdJson.xCoordinate,
                                            ccdJson.yCoordinate,
                                            ccdJson.decimalBrightness
                                        )
                                    BleDeviceControl.getInstance().write(cmd, App.getInstance().user.mInfinityDeviceList[0])
                                    device.colorCoordinate1 = JsonUtils.convertCCDBeanToJson(ccdJson)
                                }
                                else if (mode == 6) {
                                    val pixelEffectJson = GsonUtils.fromJson(item.modeDetail, PixelEffectJson::class.java)
                                    val idx = pixelEffectJson.pixelIdx
                                    // pixelIdx indexes PixelEffectType.values() in declaration
                                    // order, so index 0 selects the first declared type.
                                    val pixelEffectType = PixelEffectType.values()[idx]
                                    // Before the payload is built, the chosen effect's model is
                                    // set to PLAY so that createPixelEffectData sees that status;
                                    // a null model is left alone by the safe call.
                                    when (pixelEffectType) {
                                        PixelEffectType.ColorReplacement -> pixelEffectJson.pixel1Model?.runningStatus = RunningStatus.PLAY.status
                                        PixelEffectType.ColorAlternate -> pixelEffectJson.pixel2Model?.runningStatus = RunningStatus.PLAY.status
                                        PixelEffectType.SingleColorMoving -> pixelEffectJson.pixel3Model?.runningStatus = RunningStatus.PLAY.status
                                        PixelEffectType.TwoColorMoving -> pixelEffectJson.pixel4Model?.runningStatus = RunningStatus.PLAY.status
                                        PixelEffectType.ThreeColorMoving -> pixelEffectJson.pixel5Model?.runningStatus = RunningStatus.PLAY.status
                                        PixelEffectType.Colorful -> pixelEffectJson.pixel6Model?.runningStatus = RunningStatus.PLAY.status
                                        PixelEffectType.Fire -> pixelEffectJson.pixel7Model?.runningStatus = RunningStatus.PLAY.status
                                        PixelEffectType.ColorGradient -> pixelEffectJson.pixel8Model?.runningStatus = RunningStatus.PLAY.status
                                        PixelEffectType.Trail -> pixelEffectJson.pixel9Model?.runningStatus = RunningStatus.PLAY.status
                                        PixelEffectType.ColorShift -> pixelEffectJson.pixel10Model?.runningStatus = RunningStatus.PLAY.status
                                        else -> { }
                                    }
                                    // An effect can need several packets. Each chunk from
                                    // createPixelEffectData is wrapped in its own 2.4G command,
                                    // the list is sent as one continuous sequence, and pixel1 is
                                    // updated only if at least one command was built.
                                    val data = BleDeviceControl.getInstance().createPixelEffectData(pixelEffectJson)
                                    val temp = arrayListOf<ByteArray>()
                                    if (data.isNotEmpty()) {
                                        data.forEach { value ->
                                            temp.add(BleDeviceControl.getInstance().createPixelEffect24GCommand(device.deviceMac, value))
                                        }
                                        if (temp.isNotEmpty()) {
                                            BleDeviceControl.getInstance().sendContinuityValueTo24G(temp)
                                            device.pixel1 = JsonUtils.convertPixelEffectBeanToJson(pixelEffectJson)
                                        }
                                    }
                                }
                                else if (mode == 25) {
                                    // Every model is set to STOP and then only the one at pixelIdx
                                    // to PLAY, so the saved JSON and the payload built from that
                                    // single model agree. pixelIdx must be a valid index into
                                    // pixelModelArray.
                                    val pixel12Json = JsonUtils.convertPixel12EffectJsonToBean(item.modeDetail)
                                    for (pixelModel in pixel12Json.pixelModelArray) {
                                        pixelModel.openState = RunningStatus.STOP.status
                                    }
                                    val model = pixel12Json.pixelModelArray[pixel12Json.pixelIdx]
                                    model.openState = RunningStatus.PLAY.status
                                    val data = BleDeviceControl.getInstance().createPixel12EffectData(model)
                                    val temp = arrayListOf<ByteArray>()
                                    if (data.isNotEmpty()) {
                                        data.forEach { value ->
                                            temp.add(BleDeviceControl.getInstance().createPixel12Effect24GCommand(device.deviceMac, value))
                                        }
                                        if (temp.isNotEmpty()) {
                                            BleDeviceControl.getInstance().sendContinuityValueTo24G(temp)
                                            device.pixel1 = JsonUtils.convertPixel12EffectBeanToJson(pixel12Json)
                                        }
                                    }
                                }
                                // 100 ms after the mode command on the 2.4G path (50 ms on the
                                // direct path) before device.update() and the next item.
                                delay(100)
                            }

                            2 -> {
                                // The direct path switches power on the scanDevice itself and then
                                // pauses 50 ms, half the 2.4G gap.
                                if (item.openStatus != 0) {
                                    BleDeviceControl.getInstance().powerOn(scanDevice)
                                    device.isSwitchPower = true
                                } else {
                                    BleDeviceControl.getInstance().powerOff(scanDevice)
                                    device.isSwitchPower = false
                                }
                                delay(50)

                                val mode = item.modeType
                                if (mode == 1 || mode == 14 || mode == 15 || mode == 16) {
                                    val cct = GsonUtils.fromJson(item.modeDetail, CCTJson::class.java)
                                    // Command type 0 sends brightness and CCT as two separate
                                    // writes 200 ms apart. Type 1 sends a single write and
                                    // includes gm only when DeviceConfigUtil.haveGM reports it for
                                    // the item's MAC. Any other command type sends nothing here,
                                    // but the CCT state is still saved below.
                                    when (commandType) {
                                        0 -> {
                                            cmd = BleDeviceControl.getInstance().setLightValue(0x82, 1, cct.brightness)
                                            BleDeviceControl.getInstance().write(cmd, scanDevice)
                                            delay(200)
                                            cmd = BleDeviceControl.getInstance().setLightValue(0x83, 1, cct.cct)
                                            BleDeviceControl.getInstance().write(cmd, scanDevice)
                                        }
                                        1 -> {
                                            cmd = if (DeviceConfigUtil.haveGM(item.devMac)) {
                                                BleDeviceControl.getInstance().setRGBLightValue(0x87, 3, intArrayOf(cct.brightness, cct.cct, cct.gm))
                                            } else {
                                                BleDeviceControl.getInstance().setRGBLightValue(0x87, 2, intArrayOf(cct.brightness, cct.cct))
                                            }
                                            BleDeviceControl.getInstance().write(cmd, scanDevice)
                                        }
                                    }
                                    val json = JsonUtils.getJsonString(cct)
                                    when (mode) {
                                        1 -> device.cct1 = FavEffectStringUtil.convertToCctDataBeanString(json)
                                        14 -> device.cctlib1 = FavEffectStringUtil.convertToCctDataBeanString(json)
                                        16 -> device.cctctob1 = FavEffectStringUtil.convertToCctDataBeanString(json)
                                    }
                                } else if (mode == 2 || mode == 17 || mode == 18) {
                                    val hsi = GsonUtils.fromJson(item.modeDetail, HSIJson::class.java)
                                    // Same low/high hue split as on the 2.4G path, with no MAC
                                    // because the write goes straight to scanDevice.
                                    cmd = BleDeviceControl.getInstance().setRGBLightValue(
                                        0x86, 4,
                                        intArrayOf(
                                            (hsi.hue shl 8 shr 8).toByte().toInt(), (hsi.hue shr 8).toByte().toInt(),
                                            hsi.saturation, hsi.brightness
                                        )
                                    )
                                    BleDeviceControl.getInstance().write(cmd, scanDevice)
                                    val json = JsonUtils.getJsonString(hsi)
                                    when (mode) {
                                        2 -> device.hsi1 = FavEffectStringUtil.convertToHsvDataBeanString(json)
                                        17 -> device.hsirgb1 = FavEffectStringUtil.convertToHsvDataBeanString(json)
                                    }
                                } else if (mode == 26) {
                                    try {
                                        val diyJson = JsonUtils.convertDiyJsonToBean(item.modeDetail)
                                        val diy = JsonUtils.getDIYModel(diyJson)
                                        if (diy.colorArray.isEmpty()) break
                                        val color = diy.colorArray[0]
                                        // Same five-value DIY layout as the 2.4G branch, without
                                        // the MAC argument.
                                        cmd = BleDeviceControl.getInstance().setRGBLightValue(
                                            0x86, 5,
                                            intArrayOf(
                                                (color.hue shl 8 shr 8).toByte().toInt(), (color.hue shr 8).toByte().toInt(),
                                                color.saturation, if (diy.index == 3) diy.doubleBrightness[1] else diy.brightness, 0
                                            )
                                        )
                                        BleDeviceControl.getInstance().write(cmd, scanDevice)
                                        device.diy1 = JsonUtils.convertDiyBeanToJson(diyJson)
                                    } catch (e: Exception) {
                                        break
                                    }
                                } else if (mode == 3) {
                                    val sceneJson = GsonUtils.fromJson(item.modeDetail, SceneJson::class.java)
                                    // sceneSpecialType 1 selects the two-value legacy payload from
                                    // getOldLightEffectData, sent with its own command code; every
                                    // other value uses the newer payload.
                                    if (sceneJson.sceneSpecialType == 1) {
                                        val data = getOldLightEffectData(sceneJson)
                                        cmd = BleDeviceControl.getInstance().setRGBLightValue(0x88, data.size, data)
                                        BleDeviceControl.getInstance().write(cmd, scanDevice)
                                    } else {
                                        val data = getNewLightEffectData(sceneJson)
                                        cmd = BleDeviceControl.getInstance().setRGBLightValue(0x8B, data.size, data)
                                        BleDeviceControl.getInstance().write(cmd, scanDevice)
                                    }
                                    // The scene string is saved the same way for both payload
                                    // layouts.
                                    device.scence1 = FavEffectStringUtil.convertToSceneDataBeanString(JsonUtils.getJsonString(sceneJson))
                                }
                                else if (mode == 4) {
                                    val rgbcwJson = GsonUtils.fromJson(item.modeDetail, RGBCWJson::class.java)
                                    val cmd = BleDeviceControl.getInstance().createRGBCWCommand(
                                        rgbcwJson.brightness,
                                        rgbcwJson.red,
                                        rgbcwJson.green,
                                        rgbcwJson.blue,
                                        rgbcwJson.c,
                                        rgbcwJson.w,
                                        rgbcwJson.decimalBrightness
                                    )
                                    BleDeviceControl.getInstance().write(cmd, scanDevice)
                                    device.rgbcw1 = FavEffectStringUtil.convertToRGBCWDataBeanString(JsonUtils.getJsonString(rgbcwJson))
                                }
                                else if (mode == 27) {
                                    // Mode 27 is handled only on the direct path; a null parse
                                    // result sends nothing and leaves rgbw1 unchanged.
                                    val rgbwJson = GsonUtils.fromJson(item.modeDetail, RGBWJson::class.java)
                                    if (rgbwJson != null) {
                                        val cmd = BleDeviceControl.getInstance().createRGBWCommandWithMac(device.deviceMac, rgbwJson)
                                        BleDeviceControl.getInstance().write(cmd, scanDevice)
                                        device.rgbw1 = JsonUtils.convertRGBWJsonToJson(rgbwJson)
                                    }
                                }
                                else if (mode == 5) {
                                    val gelJson = GsonUtils.fromJson(item.modeDetail, GELSJson::class.java)
                                    val cmd = BleDeviceControl.getInstance().createColorPaperBluetoothCommand(
                                        gelJson.hue,
                                        gelJson.saturation,
                                        gelJson.brightness,
                                        gelJson.brand,
                                        ColorUtil.getGELSNumber(gelJson.number),
                                        gelJson.decimalBrightness
                                    )
                                    BleDeviceControl.getInstance().write(cmd, scanDevice)
                                    device.gels1 = JsonUtils.convertGELSBeanToJson(gelJson)
                                }
                                else if (mode == 30) {
                                    val ccdJson = GsonUtils.fromJson(item.modeDetail, ColorCoordinateDataBean::class.java)
                                    // The colour-coordinate builder still takes the device MAC,
                                    // although the write goes straight to scanDevice.
                                    val cmd = BleDeviceControl.getInstance()
                                        .createColorCoordinateCommand(
                                            device.deviceMac,
                                            ccdJson.brightness,
                                            ccdJson.xCoordinate,
                                            ccdJson.yCoordinate,
                                            ccdJson.decimalBrightness
                                        )
                                    BleDeviceControl.getInstance().write(cmd, scanDevice)
                                    device.colorCoordinate1 = JsonUtils.convertCCDBeanToJson(ccdJson)
                                }
                                else if (mode == 6) {
                                    val pixelEffectJson = GsonUtils.fromJson(item.modeDetail, PixelEffectJson::class.java)
                                    // The pixel payload is built from the favourite as parsed;
                                    // each chunk becomes a Bluetooth command, and the list is sent
                                    // to scanDevice as one continuous sequence.
                                    val data = BleDeviceControl.getInstance().createPixelEffectData(pixelEffectJson)
                                    val temp  = arrayListOf<ByteArray>()
                                    if (data.isNotEmpty()) {
                                        data.forEach { value ->
                                            temp.add(BleDeviceControl.getInstance().createPixelEffectBluetoothCommand(value))
                                        }
                                        if (temp.isNotEmpty()) {
                                            BleDeviceControl.getInstance().sendContinuityValueToDevice(scanDevice, temp)
                                            device.pixel1 = JsonUtils.convertPixelEffectBeanToJson(pixelEffectJson)
                                        }
                                    }
                                }
                                else if (mode == 25) {
                                    // Same STOP-all then PLAY-one preparation as the 2.4G mode 25
                                    // branch, with the chunks sent directly to scanDevice.
                                    val pixel12Json = JsonUtils.convertPixel12EffectJsonToBean(item.modeDetail)
                                    for (pixelModel in pixel12Json.pixelModelArray) {
                                        pixelModel.openState = RunningStatus.STOP.status
                                    }
                                    val model = pixel12Json.pixelModelArray[pixel12Json.pixelIdx]
                                    model.openState = RunningStatus.PLAY.status
                                    val data = BleDeviceControl.getInstance().createPixel12EffectData(model)
                                    val temp  = arrayListOf<ByteArray>()
                                    if (data.isNotEmpty()) {
                                        data.forEach { value ->
                                            temp.add(BleDeviceControl.getInstance().createPixel12EffectBluetoothCommand(value))
                                        }
                                        if (temp.isNotEmpty()) {
                                            BleDeviceControl.getInstance().sendContinuityValueToDevice(scanDevice, temp)
                                            device.pixel1 = JsonUtils.convertPixel12EffectBeanToJson(pixel12Json)
                                        }
                                    }
                                }
                                delay(50)
                            }

                            3 -> {
                                // Connection type 3 only waits, yet device.update() below still
                                // runs for it, as it does for unrecognised types.
                                delay(50)
                            }
                            else -> { }
                        }
                        // Runs for each collected device that reaches this point and applies
                        // modeType, isSwitchPower and whichever mode field was set above.
                        device.update()
                    }
                }
            }

            // Child coroutine on the main dispatcher, so the event fires on the UI thread once the
            // IO loop is done.
            launch(Dispatchers.Main) {
                mHideInvokingEvent.call()
            }
        }
    }

    // Builds a favourite from the legacy per-mode fields when the stored string is not a FusionFavJson
    private fun handleOldFavString(invokeFav: UserLightFavorites): FusionFavJson {
        // devicesMac is a comma-separated list: "A,B" gives two entries, a value with no comma
        // gives one, and null or blank gives none, which leaves the result with no device items;
        // the parts are not trimmed.
        val macAddrList = arrayListOf<String>()
        if (!invokeFav.devicesMac.isNullOrBlank()) {
            if (invokeFav.devicesMac!!.contains(",")) {
                macAddrList.addAll(invokeFav.devicesMac!!.split(","))
            } else {
                macAddrList.add(invokeFav.devicesMac!!)
            }
        }

        val deviceItems = arrayListOf<FusionFavDevItemJson>()
        // The local favourite type becomes the server mode number, which picks the legacy field to
        // serialise and is stored on every item.
        val modeType = EffectTypeConverter.localType2ServerType(invokeFav.type)
        // A non-empty favoriteString is reused as the detail unchanged; only an empty one is
        // rebuilt from colorEffect, colorHsv, colorCct or rgbcwString, and any mode without such a
        // field gets an empty detail.
        val modeDetail = if (invokeFav.favoriteString.isNullOrEmpty()) {
            when (modeType) {
                3 -> FavEffectStringUtil.convertToSceneJsonString(invokeFav.colorEffect)
                2, 17, 18 -> FavEffectStringUtil.convertToHSIJsonString(invokeFav.colorHsv)
                1, 14, 15, 16 -> FavEffectStringUtil.convertToCCTJsonString(invokeFav.colorCct)
                4 -> FavEffectStringUtil.convertToRGBCWJsonString(invokeFav.rgbcwString)
                else -> ""
            }
        } else {
            invokeFav.favoriteString!!
        }

        // Every MAC gets the same mode and detail with 1 as the last constructor argument, and the
        // count given to FusionFavJson equals the number of items.
        for (mac in macAddrList) {
            deviceItems.add(FusionFavDevItemJson(mac, modeType, modeDetail, 1))
        }
        return FusionFavJson(deviceItems.size, deviceItems)
    }

    /**
     * Accepts six pairs of hex digits in either case, separated by ':' or '-', for example
     * "AA:bb:01:23:45:67"; separators may be mixed, so "AA-BB:CC-DD:EE-FF" also matches. Null,
     * empty or blank input returns false without running the regex.
     */
    fun isValidBluetoothMac(mac: String?): Boolean {
        if (mac.isNullOrBlank()) return false
        val regex = "^([0-9A-Fa-f]{2}[:-]){5}([0-9A-Fa-f]{2})$"
        return Regex(regex).matches(mac)
    }

    companion object {
    /**
     * Builds the newer scene payload: element 0 is the effect type and the following elements hold
     * that effect's settings. The array length comes from EffectType.getDataLengthByRawEffectType
     * and must cover every index written below. If the matching model is null, or the type has no
     * branch, only element 0 is set and the rest stay 0.
     */
    @JvmStatic
    fun getNewLightEffectData(json: SceneJson): IntArray {
        // sceneIdx is zero-based, so sceneIdx 0 gives effect type 1 and reads scene1Model.
        val effectType = json.sceneIdx + 1
        val data = IntArray(EffectType.getDataLengthByRawEffectType(effectType)).also {
            it[0] = effectType
        }
        when(effectType) {
            1 -> {
                val model = json.scene1Model
                model?.let {
                    data[1] = it.brightness
                    data[2] = it.cct
                    data[3] = it.speed
                }
            }
            2 -> {
                val model = json.scene2Model
                model?.let {
                    data[1] = it.brightness
                    data[2] = it.cct
                    data[3] = it.gm
                    data[4] = it.speed
                }
            }
            3 -> {
                val model = json.scene3Model
                model?.let {
                    data[1] = it.brightness
                    data[2] = it.cct
                    data[3] = it.gm
                    data[4] = it.speed
                }
            }
            6 -> {
                val model = json.scene6Model
                model?.let {
                    data[1] = it.brightness
                    data[2] = it.cct
                    data[3] = it.gm
                    data[4] = it.speed
                }
            }
            8 -> {
                val model = json.scene8Model
                model?.let {
                    data[1] = it.brightness
                    data[2] = it.cct
                    data[3] = it.gm
                    data[4] = it.speed
                }
            }
            4 -> {
                val model = json.scene4Model
                model?.let {
                    data[1] = it.brightness
                    data[2] = it.cct
                    data[3] = it.gm
                    data[4] = it.speed
                    data[5] = it.ember
                }
            }
            5 -> {
                val model = json.scene5Model
                model?.let {
                    // brightnessRange is a "low-high" string: "20-80" puts 20 in element 1 and 80
                    // in element 2. A string with no '-' or with non-numeric parts throws from the
                    // index or from toInt.
                    val brightness = it.brightnessRange.split("-")
                    data[1] = brightness[0].toInt()
                    data[2] = brightness[1].toInt()
                    data[3] = it.cct
                    data[4] = it.gm
                    data[5] = it.speed
                }
            }
            15 -> {
                val model = json.scene15Model
                model?.let {
                    val brightness = it.brightnessRange.split("-")
                    data[1] = brightness[0].toInt()
                    data[2] = brightness[1].toInt()
                    data[3] = it.cct
                    data[4] = it.gm
                    data[5] = it.speed
                }
            }
            7 -> {
                val model = json.scene7Model
                model?.let {
                    data[1] = it.brightness
                    // Element 2 gets the full hue and element 3 the hue shifted right by 8, so hue
                    // 300 gives 300 and 1.
                    data[2] = it.hue
                    data[3] = (it.hue) shr 8
                    data[4] = it.saturation
                    data[5] = it.speed
                }
            }
            9 -> {
                val model = json.scene9Model
                model?.let {
                    data[1] = it.brightness
                    data[2] = it.hue
                    data[3] = (it.hue) shr 8
                    data[4] = it.saturation
                    data[5] = it.speed
                }
            }
            10 -> {
                val model = json.scene10Model
                model?.let {
                    data[1] = it.brightness
                    data[2] = it.colorType
                    data[3] = it.speed
                }
            }
            11 -> {
                val model = json.scene11Model
                model?.let {
                    // Same "low-high" brightness split as scene 5, with ember added as element 6.
                    val brightness = it.brightnessRange.split("-")
                    data[1] = brightness[0].toInt()
                    data[2] = brightness[1].toInt()
                    data[3] = it.cct
                    data[4] = it.gm
                    data[5] = it.speed
                    data[6] = it.ember
                }
            }
            12 -> {
                val model = json.scene12Model
                model?.let {
                    // Both ends of hueRange are sent as a value followed by its high part:
                    // "30-300" fills elements 2 to 5 with 30, 0, 300 and 1.
                    val hue = it.hueRange.split("-")
                    data[1] = it.brightness
                    data[2] = hue[0].toInt()
                    data[3] = (hue[0].toInt()) shr 8
                    data[4] = hue[1].toInt()
                    data[5] = (hue[1].toInt()) shr 8
                    data[6] = it.speed
                }
            }
            13 -> {
                val model = json.scene13Model
                model?.let {
                    // Both ends of cctRange go into elements 2 and 3 unshifted, so "32-56" gives
                    // 32 and 56.
                    val cct = it.cctRange.split("-")
                    data[1] = it.brightness
                    data[2] = cct[0].toInt()
                    data[3] = cct[1].toInt()
                    data[4] = it.speed
                }
            }
            14 -> {
                val model = json.scene14Model
                model?.let {
                    // Mode 0x01 is sent as 0 and selects brightnessRangeCct and speedCct; any
                    // other mode is sent as 1 and uses brightnessRangeHue and speedHue. Hue and
                    // CCT are written in both cases.
                    data[1] = if (it.mode == 0x01) 0x00 else 0x01
                    val brightness = if (model.mode == 0x01) {
                        it.brightnessRangeCct.split("-")
                    } else {
                        it.brightnessRangeHue.split("-")
                    }
                    data[2] = brightness[0].toInt()
                    data[3] = brightness[1].toInt()
                    data[4] = it.hue
                    data[5] = (it.hue) shr 8
                    data[6] = it.cct
                    data[7] = if (model.mode == 0x01) it.speedCct else it.speedHue
                }
            }
            16 -> {
                val model = json.scene16Model
                model?.let {
                    data[1] = it.brightness
                    data[2] = it.colorType
                    data[3] = it.speed
                    data[4] = it.ember
                }
            }
            17 -> {
                val model = json.scene17Model
                model?.let {
                    data[1] = it.brightness
                    data[2] = it.colorType
                    data[3] = it.speed
                }
            }
            18 -> {
                val model = json.scene18Model
                model?.let {
                    // Scene 18 carries only brightness after the type.
                    data[1] = it.brightness
                }
            }
        }
        return data
    }

    /**
     * Builds the legacy two-value payload, brightness first and effect type second, the reverse of
     * the newer layout. Brightness stays 100 when the matching sceneOld model is null or the type
     * is outside 1 to 9. For example, sceneIdx 2 with sceneOld3Model brightness 40 gives [40, 3].
     */
    @JvmStatic
    fun getOldLightEffectData(json: SceneJson): IntArray {
        val effectType = json.sceneIdx + 1
        val data = IntArray(2)
        var brightness = 100
        when (effectType) {
            1 -> {
                val model = json.sceneOld1Model
                if (model != null) {
                    brightness = model.brightness
                }
            }
            2 -> {
                val model = json.sceneOld2Model
                if (model != null) {
                    brightness = model.brightness
                }
            }
            3 -> {
                val model = json.sceneOld3Model
                if (model != null) {
                    brightness = model.brightness
                }
            }
            4 -> {
                val model = json.sceneOld4Model
                if (model != null) {
                    brightness = model.brightness
                }
            }
            5 -> {
                val model = json.sceneOld5Model
                if (model != null) {
                    brightness = model.brightness
                }
            }
            6 -> {
                val model = json.sceneOld6Model
                if (model != null) {
                    brightness = model.brightness
                }
            }
            7 -> {
                val model = json.sceneOld7Model
                if (model != null) {
                    brightness = model.brightness
                }
            }
            8 -> {
                val model = json.sceneOld8Model
                if (model != null) {
                    brightness = model.brightness
                }
            }
            9 -> {
                val model = json.sceneOld9Model
                if (model != null) {
                    brightness = model.brightness
                }
            }
        }
        data[0] = brightness
        data[1] = effectType
        return data
    }
    }
}
