/*
 * Holds the editable state of a pixel-effect control page for two scenes, and moves it between
 * three layers: observable fields bound to the UI, a per-scene page cache with one entry per
 * effect type, and a per-scene PixelEffectJson. setJsonToPage and changePageByCache push stored
 * values into the page through the set... methods, which also refresh the display strings and fire
 * the refresh events. savePageToJson and savePageCache read the page back for whichever effect
 * currentType names. The sceneOne flag decides which JSON and cache every call touches, so a scene
 * switch must save before flipping it and load after. sendData turns the current scene's JSON into
 * command chunks and routes them either to a device group or to the first selected device.
 */
package soldafen.nginx.annularlight.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.util.Range
import androidx.databinding.ObservableField
import com.blankj.utilcode.util.CloneUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import me.goldze.mvvmhabit.base.BaseViewModel
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.entity.PixelEffectPageCache
import soldafen.nginx.annularlight.entity.PixelEffectType
import soldafen.nginx.annularlight.entity.RunningStatus
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel10Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel1Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel2Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel3Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel4Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel5Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel6Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel7Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel8Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel9Model
import soldafen.nginx.annularlight.ui.view.GridShowBean
import unnamed.BleDeviceControl
import unnamed.BleDeviceFilter
import unnamed.ColorUtils
import unnamed.DataModel
import unnamed.DeviceConfigUtil
import unnamed.LightDataHelper
import unnamed.SingleLiveEvent

/**
 * One shared set of observables serves every effect type; at any moment only the fields read by
 * the currentType branch of the save and restore methods carry meaning for that effect, and the
 * rest keep whatever the last effect left in them.
 */
class PixelEffectControlViewModel(application: Application) : BaseViewModel<DataModel>(application) {
    //用于读取文字资源
    @SuppressLint("StaticFieldLeak")
    private var context: Context? = null

    /**
     * Read only by sendData: true sends through sendDataByGroup, false through
     * sendDataBySingleDevice.
     */
    var isGroup = false

    //效果名称的字符串资源
    private val nameResIds = mutableListOf(
        2131755347,
        2131755346,
        2131755350,
        2131755352,
        2131755351,
        2131755348,
        2131755349
    )

    //效果图标资源
    private val iconResIds = mutableListOf(
        2131231389,
        2131231388,
        2131231394,
        2131231396,
        2131231395,
        2131231390,
        2131231393
    )

    /**
     * Index-aligned with nameResIds and iconResIds: initGridViewData reads entry i of all three
     * lists, so the three must keep the same length and order, and iconResIds sets the loop bound.
     */
    private val effectTypeValues = mutableListOf(
        PixelEffectType.ColorReplacement.type,
        PixelEffectType.ColorAlternate.type,
        PixelEffectType.SingleColorMoving.type,
        PixelEffectType.TwoColorMoving.type,
        PixelEffectType.ThreeColorMoving.type,
        PixelEffectType.Colorful.type,
        PixelEffectType.Fire.type
    )

    /**
     * Filled only by initGridViewData, which appends without clearing, so each extra call adds
     * seven more entries.
     */
    private val gridShowList = ArrayList<GridShowBean>()

    /**
     * Exposes the backing list itself, not a copy, so entries added later show through to earlier
     * readers.
     */
    val gridViewList: List<GridShowBean>
        get() = gridShowList

    //默认为1
    var classify = 1

    //true代表场景1，false代表场景2
    private var sceneOne = true

    //已选选择的设备，一台或多台
    private var selectedDevices = ArrayList<BleDevice>()

    //设备通道号默认-1
    private var currentChannel = -1

    //火焰亮度
    var mFireBrightness = ObservableField<Range<Int>>(Range(50, 100))

    //火焰亮度
    var mFireBrightnessString = ObservableField<String>()

    //灯光亮度
    var mColorBrightness = ObservableField<Int>(50)

    //灯光亮度
    var mColorBrightnessString = ObservableField<String>()

    //背景亮度
    var mBackgroundBrightness = ObservableField<Int>(50)

    //背景亮度
    var mBackgroundBrightnessString = ObservableField<String>()

    //默认的一般颜色列表
    var mNormalColorList = ArrayList<PixelEffectColor>()
        set(value) {
            // The passed list is copied into the existing backing list, so the caller keeps its
            // own list and later changes to it do not reach this field.
            field.clear()
            field.addAll(value)
            // The shown colours are rebuilt before the event fires, so observers of
            // mNormalColorEvent always read an mShowNormalColorList that matches the new colours.
            parseNormalShowColor()
            mNormalColorEvent.call()
        }

    //转换好的的一般颜色列表
    var mShowNormalColorList = ArrayList<Int>()
        set(value) {
            // Copies into the same backing list; parseNormalShowColor fills that list directly and
            // does not go through this setter.
            field.clear()
            field.addAll(value)
        }

    //火焰颜色,前景色和背景色
    var mFireColorPair: Pair<PixelEffectColor, PixelEffectColor> = Pair(
        PixelEffectColor(1, null, null, 30, 100, 0), PixelEffectColor(
            2,
            null,
            null,
            null,
            null,
            0
        )
    )
        set(value) {
            // The field must hold the new pair before parseFireShowColor runs, because that method
            // reads mFireColorPair rather than the argument; the event then fires with
            // mShowFireColorPair already converted.
            field = value
            parseFireShowColor()
            mFireColorEvent.call()
        }

    //转换好的火焰颜色
    var mShowFireColorPair: Pair<Int, Int> =
        Pair(0xFFC076, Color.BLACK)

    //移动模式下锁定的颜色位置范围
    var mLockRange: Range<Int>? = Range(0, 0)

    //替换颜色数量
    var mReplacementNumber = ObservableField<Int>(4)

    //替换颜色数量
    var mReplacementNumberString = ObservableField<String>()

    //单向/双向
    var isOneWay = ObservableField<Boolean>(true)

    //单向/双向
    var mWayString = ObservableField<String>()

    //动态速度
    var mSpeed = ObservableField<Int>(20)

    //动态速度
    var mSpeedString = ObservableField<String>()

    //动态方向
    var isLeft = ObservableField<Boolean>(true)

    //动态方向
    var mDirectionString = ObservableField<String>()

    //过渡方式
    var isSmooth = ObservableField<Boolean>(true)

    //过渡方式
    var mTransitionString = ObservableField<String>()

    //运动方式
    var isRebound = ObservableField<Boolean>(true)

    //运动方式
    var mMovementString = ObservableField<String>()

    //火焰朝向
    var isHorizontal = ObservableField<Boolean>(true)

    //火焰朝向
    var mOrientationString = ObservableField<String>()

    //彩色段
    var isFullSpectrum = ObservableField<Boolean>(true)

    //彩色段
    var mSectionType = ObservableField<String>()

    //操控模式
    var isBrightness = ObservableField<Boolean>(true)

    //操控模式
    var mOperatingMode = ObservableField<String>()

    //灯光的运行状态
    private var runningStatus: RunningStatus = RunningStatus.STOP

    /**
     * The effect shown on the page. setJsonToPage sets it from the JSON's pixelIdx, and it picks
     * the branch in every save, restore, padding and lock-range method.
     */
    var currentType: PixelEffectType = PixelEffectType.ColorReplacement
    /**
     * The effect last sent by sendData. needSend compares it with currentType, and
     * setRunningStatus uses it to mark that effect's cache entry as stopped when another one
     * starts playing.
     */
    var currentRunningType: PixelEffectType = PixelEffectType.ColorReplacement


    /**
     * Each cache holds one entry per effect type, so edits made to one effect survive while the
     * user looks at another within the same scene.
     */
    private var pageCacheOne = PixelEffectPageCache()//场景一缓存页面数据
    private var pageCacheTwo = PixelEffectPageCache()//场景二缓存页面数据

    //场景一数据
    private var sceneOneJson = PixelEffectJson(true)

    //场景二数据
    private var sceneTwoJson = PixelEffectJson()

    /**
     * Reading this while scene one is active first writes the page into sceneOneJson, so the
     * caller gets the current edits; the read therefore changes collectNo, pixelIdx and the
     * current effect's model. While scene two is active it returns scene one's JSON as last saved.
     */
    var pixelEffectJsonOne: PixelEffectJson
        get() {
            if (sceneOne)
                savePageToJson()
            return sceneOneJson
        }
        set(json) {
            // Replaces the reference only; the page is not reloaded, and the next read while scene
            // one is active overwrites the model of currentType in the new JSON with the page
            // values.
            sceneOneJson = json
        }

    /**
     * Mirror of pixelEffectJsonOne: it flushes the page into sceneTwoJson only while scene two is
     * active.
     */
    var pixelEffectJsonTwo: PixelEffectJson
        get() {
            if (!sceneOne)
                savePageToJson()
            return sceneTwoJson
        }
        set(json) {
            sceneTwoJson = json
        }

    //效果类型事件
    var mEffectTypeEvent: SingleLiveEvent<PixelEffectType> =
        SingleLiveEvent()

    //一般颜色列表发生变化，自定义View需要显示/刷新，
    var mNormalColorEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    //火焰亮度变化，自定义View需要显示/刷新，
    var mFireBrightnessEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    //火焰颜色发生变化，自定义View需要显示/刷新，
    var mFireColorEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    //锁定范围发生变化
    var mLockRangeEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    //运行态事件，提醒外观组件运行状态变化
    var mRunningStatusEvent: SingleLiveEvent<RunningStatus> = SingleLiveEvent()


    /**
     * Goes through the property getters, so the active scene's JSON is always refreshed from the
     * page before it is returned; sendData and both send paths rely on this.
     */
    fun getCurrentJson(): PixelEffectJson {
        return if (sceneOne) pixelEffectJsonOne else pixelEffectJsonTwo
    }

    /**
     * Returns the cache object itself, with no flush from the page.
     */
    fun getCurrentPageCache(): PixelEffectPageCache {
        return if (sceneOne) pageCacheOne else pageCacheTwo
    }

    /**
     * Returns the stored list reference, not a copy.
     */
    fun getCurrentSelectDevices(): ArrayList<BleDevice> {
        return selectedDevices
    }

    /**
     * Keeps the caller's list reference; the single-device path only ever reads its first element.
     */
    fun setCurrentSelectDevices(currentSelectDevices: ArrayList<BleDevice>) {
        selectedDevices = currentSelectDevices
    }

    /**
     * -1 means no group channel; sendDataByGroup builds the group command for the 2.4G path only
     * when it is anything else.
     */
    fun setCurrentCH(currentCH: Int) {
        currentChannel = currentCH
    }

    /**
     * May be null; every set... method then falls back to the Application's resources for its
     * strings, so the labels are filled either way.
     */
    fun setContext(context: Context?) {
        this.context = context
    }

    /** 判断是否需要发送数据 */
    private fun needSend(): Boolean {
        // Sending is allowed when the edited effect is the one last sent, or when the status is
        // PLAY. For example, with Fire running and Colorful shown under STOP, the result is false
        // and nothing goes out; once the status becomes PLAY it is true and sendData makes
        // Colorful the running effect.
        return currentType == currentRunningType || runningStatus == RunningStatus.PLAY
    }

    //转颜色
    private fun parseFireShowColor() {
        // Mode 0 converts colour temperature, with the stored cct multiplied by 100, so a cct of
        // 56 is passed as 5600; mode 1 converts hue and saturation; any other mode leaves the
        // colour black. The first colour of the pair becomes the top colour and the second the
        // bottom.
        var topShowColor: Int = Color.BLACK
        when (mFireColorPair.first.mode) {
            0 -> {
                topShowColor =
                    ColorUtils.CCTToColor(mFireColorPair.first.cct * 100)
            }
            1 -> {
                topShowColor =
                    ColorUtils.HSVToColor(mFireColorPair.first.hue, mFireColorPair.first.saturation)
            }
        }
        var bottomShowColor: Int = Color.BLACK
        when (mFireColorPair.second.mode) {
            0 -> {
                bottomShowColor =
                    ColorUtils.CCTToColor(mFireColorPair.second.cct * 100)
            }
            1 -> {
                bottomShowColor =
                    ColorUtils.HSVToColor(mFireColorPair.second.hue, mFireColorPair.second.saturation)
            }
        }
        // Assigned directly with no event; the mFireColorPair setter fires mFireColorEvent once
        // this returns.
        mShowFireColorPair =
            Pair(topShowColor, bottomShowColor)
    }

    /**
     * Produces exactly one shown colour per entry in the same order, and any unknown mode becomes
     * black, so index i of both lists always refers to the same colour. The shown list is cleared
     * first, so entries never pile up across calls.
     */
    private fun parseNormalShowColor() {
        mShowNormalColorList.clear()
        mNormalColorList.forEach {
            when (it.mode) {
                0 -> {
                    mShowNormalColorList.add(ColorUtils.CCTToColor(it.cct * 100))
                }
                1 -> {
                    mShowNormalColorList.add(ColorUtils.HSVToColor(it.hue, it.saturation))
                }
                else -> {
                    mShowNormalColorList.add(Color.BLACK)

                }
            }
        }
    }

    //模拟分组下发命令
    private fun sendDataByGroup() {
        // Two independent outputs can fire in one call. Every Bluetooth device filtered from the
        // selection gets the whole list of Bluetooth commands, and if a channel is set the same
        // data chunks are also wrapped as group commands for the 2.4G link. The data is built
        // once, from a freshly flushed JSON.
        val bleDeviceList = BleDeviceFilter.getBleBleDevice(selectedDevices)
        val dataList = BleDeviceControl.getInstance().createPixelEffectData(getCurrentJson())
        if (bleDeviceList.isNotEmpty()) {
            val entityList: ArrayList<ByteArray> = ArrayList()
            // With no data chunks nothing is queued, and each device receives its chunks as one
            // list in the order createPixelEffectData returned them.
            if (dataList.isNotEmpty()) {
                dataList.forEach {
                    val bleBluetoothCommand =
                        BleDeviceControl.getInstance().createPixelEffectBluetoothCommand(it)
                    entityList.add(bleBluetoothCommand)
                }
                if (entityList.isNotEmpty()) {
                    bleDeviceList.forEach {
                        BleDeviceControl.getInstance().sendContinuityValueToDevice(
                            it,
                            entityList
                        )
                    }
                }
            }
        }
        //发送（组）真实分组命令
        if (currentChannel != -1) {
            // A fresh list is built here. It reuses the dataList made above, which exists even
            // when no Bluetooth device matched the selection.
            val entityList: ArrayList<ByteArray> = ArrayList()
            if (dataList.isNotEmpty()) {
                dataList.forEach {
                    val byteArray = BleDeviceControl.getInstance()
                        .createPixelEffectGroupCommand(currentChannel, it)
                    entityList.add(byteArray)
                }
                if (entityList.isNotEmpty()) {
                    BleDeviceControl.getInstance()
                        .sendContinuityValueTo24G(entityList)
                }
            }
        }
    }

    //单个设备的命令，根据设备的命令做处理
    private fun sendDataBySingleDevice() {
        // Only the first selected device is used, and it needs a non-null mac. When
        // LightDataHelper finds no stored device for that mac, nothing is sent at all.
        if (selectedDevices.isNotEmpty() && selectedDevices[0].mac != null) {
            val lightDevice24G = LightDataHelper.getDeviceByMac(selectedDevices[0].mac)
            if (lightDevice24G != null) {
                val type: Int = DeviceConfigUtil.getCommandType(lightDevice24G.deviceType)
                // Command type 2 sends 2.4G commands addressed by the stored device's mac; any
                // other type sends Bluetooth commands to selectedDevices[0].
                if (type == 2) {
                    val dataList =
                        BleDeviceControl.getInstance().createPixelEffectData(getCurrentJson())
                    val entityList: ArrayList<ByteArray> = ArrayList()
                    if (dataList.isNotEmpty()) {
                        dataList.forEach {
                            val byteArray = BleDeviceControl.getInstance()
                                .createPixelEffect24GCommand(lightDevice24G.deviceMac, it)
                            entityList.add(byteArray)

                        }
                        if (entityList.isNotEmpty()) {
                            BleDeviceControl.getInstance()
                                .sendContinuityValueTo24G(entityList)
                        }
                    }
                } else {
                    val dataList =
                        BleDeviceControl.getInstance().createPixelEffectData(getCurrentJson())
                    val entityList: ArrayList<ByteArray> = ArrayList()
                    if (dataList.isNotEmpty()) {
                        dataList.forEach {
                            val byteArray =
                                BleDeviceControl.getInstance()
                                    .createPixelEffectBluetoothCommand(it)
                            entityList.add(byteArray)
                        }
                        if (entityList.isNotEmpty()) {
                            BleDeviceControl.getInstance().sendContinuityValueToDevice(
                                selectedDevices[0],
                                entityList
                            )
                        }
                    }
                }
            }
        }
    }

    //切换界面时从缓存或场景数据恢复页面
    fun changePageByCache(initUpdate: Boolean, scene: Int) {
        // With initUpdate false, the current effect's model is first copied from a scene JSON into
        // the page cache and the page is then set from the cache. With initUpdate true, only the
        // cache is read. The cache always follows the sceneOne flag, while the JSON source follows
        // the scene argument: 2 picks scene two and any other value picks scene one.
        val pageCache = getCurrentPageCache()
        when (currentType) {
            PixelEffectType.ColorReplacement -> {
                if (!initUpdate) {
                    val pixelEffectJson = if (scene == 2) sceneTwoJson else sceneOneJson
                    // Each !! throws a NullPointerException when the chosen JSON has no model for
                    // the current effect, and RunningStatus.values() throws when the stored status
                    // index is out of range.
                    pageCache.colorReplacement.brightness = pixelEffectJson.pixel1Model!!.brightness
                    pageCache.colorReplacement.colorNumber =
                        pixelEffectJson.pixel1Model!!.colorNumber
                    pageCache.colorReplacement.speed = pixelEffectJson.pixel1Model!!.speed
                    pageCache.colorReplacement.direction = pixelEffectJson.pixel1Model!!.direction
                    pageCache.colorReplacement.runningStatus =
                        RunningStatus.values()[pixelEffectJson.pixel1Model!!.runningStatus]
                    // Only the page receives the stored colour list here; the cache entry's
                    // colorList keeps its earlier value.
                    mNormalColorList = pixelEffectJson.pixel1Model!!.colorList
                } else {
                    mNormalColorList = pageCache.colorReplacement.colorList
                }
                // The colour list is set before setReplacementNumber because that call trims or
                // pads mNormalColorList to the colour count. For example, six stored colours with
                // a count of 4 leave the first four.
                setColorBrightness(pageCache.colorReplacement.brightness)
                setReplacementNumber(pageCache.colorReplacement.colorNumber)
                // A stored direction of 0 maps to true, which is the isLeft state.
                setDirection(pageCache.colorReplacement.direction == 0)
                setSpeed(pageCache.colorReplacement.speed)
                setRunningStatus(pageCache.colorReplacement.runningStatus)
            }
            PixelEffectType.ColorGradient -> {
                if (!initUpdate) {
                    val pixelEffectJson = if (scene == 2) sceneTwoJson else sceneOneJson
                    // Same flow as ColorReplacement, plus sectionType, which drives
                    // setSectionType; padding uses the ColorGradient default list.
                    pageCache.colorGradient.brightness = pixelEffectJson.pixel8Model!!.brightness
                    pageCache.colorGradient.colorNumber = pixelEffectJson.pixel8Model!!.colorNumber
                    pageCache.colorGradient.speed = pixelEffectJson.pixel8Model!!.speed
                    pageCache.colorGradient.direction = pixelEffectJson.pixel8Model!!.direction
                    pageCache.colorGradient.runningStatus =
                        RunningStatus.values()[pixelEffectJson.pixel8Model!!.runningStatus]
                    pageCache.colorGradient.sectionType = pixelEffectJson.pixel8Model!!.sectionType
                    mNormalColorList = pixelEffectJson.pixel8Model!!.colorList
                } else {
                    mNormalColorList = pageCache.colorGradient.colorList
                }
                setColorBrightness(pageCache.colorGradient.brightness)
                setReplacementNumber(pageCache.colorGradient.colorNumber)
                setDirection(pageCache.colorGradient.direction == 0)
                setSpeed(pageCache.colorGradient.speed)
                setRunningStatus(pageCache.colorGradient.runningStatus)
                setSectionType(pageCache.colorGradient.sectionType == 0)
            }
            PixelEffectType.Trail -> {
                if (!initUpdate) {
                    val pixelEffectJson = if (scene == 2) sceneTwoJson else sceneOneJson
                    // Same flow as ColorReplacement, plus brightnessSatType, where 0 maps to true
                    // in setOperatingMode.
                    pageCache.trail.brightness = pixelEffectJson.pixel9Model!!.brightness
                    pageCache.trail.colorNumber = pixelEffectJson.pixel9Model!!.colorNumber
                    pageCache.trail.speed = pixelEffectJson.pixel9Model!!.speed
                    pageCache.trail.direction = pixelEffectJson.pixel9Model!!.direction
                    pageCache.trail.runningStatus =
                        RunningStatus.values()[pixelEffectJson.pixel9Model!!.runningStatus]
                    pageCache.trail.brightnessSatType =
                        pixelEffectJson.pixel9Model!!.brightnessSatType
                    mNormalColorList = pixelEffectJson.pixel9Model!!.colorList
                } else {
                    mNormalColorList = pageCache.trail.colorList
                }
                setColorBrightness(pageCache.trail.brightness)
                setReplacementNumber(pageCache.trail.colorNumber)
                setDirection(pageCache.trail.direction == 0)
                setSpeed(pageCache.trail.speed)
                setRunningStatus(pageCache.trail.runningStatus)
                setOperatingMode(pageCache.trail.brightnessSatType == 0)
            }
            PixelEffectType.ColorShift -> {
                if (!initUpdate) {
                    val pixelEffectJson = if (scene == 2) sceneTwoJson else sceneOneJson
                    pageCache.colorShift.brightness = pixelEffectJson.pixel10Model!!.brightness
                    pageCache.colorShift.colorNumber = pixelEffectJson.pixel10Model!!.colorNumber
                    pageCache.colorShift.speed = pixelEffectJson.pixel10Model!!.speed
                    pageCache.colorShift.direction = pixelEffectJson.pixel10Model!!.direction
                    pageCache.colorShift.runningStatus =
                        RunningStatus.values()[pixelEffectJson.pixel10Model!!.runningStatus]
                    mNormalColorList = pixelEffectJson.pixel10Model!!.colorList
                } else {
                    mNormalColorList = pageCache.colorShift.colorList
                }
                setColorBrightness(pageCache.colorShift.brightness)
                setReplacementNumber(pageCache.colorShift.colorNumber)
                setDirection(pageCache.colorShift.direction == 0)
                setSpeed(pageCache.colorShift.speed)
                setRunningStatus(pageCache.colorShift.runningStatus)
            }
            PixelEffectType.SingleColorMoving -> {
                if (!initUpdate) {
                    val pixelEffectJson = if (scene == 2) sceneTwoJson else sceneOneJson
                    // The moving effects store left colours, one background colour and right
                    // colours instead of a flat list, so the eight-slot page list is rebuilt. In
                    // one-way mode this gives [L0, B, B, B, B, B, B, B]; in two-way mode it gives
                    // [L0, B×6, R0]. An empty left list drops slot 0 and leaves seven slots.
                    pageCache.singleColorMoving.colorBrightness =
                        pixelEffectJson.pixel3Model!!.colorBrightness
                    pageCache.singleColorMoving.backgroundBrightness =
                        pixelEffectJson.pixel3Model!!.backgroundBrightness
                    pageCache.singleColorMoving.way = pixelEffectJson.pixel3Model!!.way
                    pageCache.singleColorMoving.speed = pixelEffectJson.pixel3Model!!.speed
                    pageCache.singleColorMoving.direction = pixelEffectJson.pixel3Model!!.direction
                    pageCache.singleColorMoving.movement = pixelEffectJson.pixel3Model!!.movement
                    pageCache.singleColorMoving.runningStatus =
                        RunningStatus.values()[pixelEffectJson.pixel3Model!!.runningStatus]
                    var mutableList = ArrayList<PixelEffectColor>()
                    // Like setJsonToPage, the stored way of this model decides the right slots;
                    // it is read directly, since setWay runs only after this block.
                    for (i in 0 until 8) {
                        when (i) {
                            0 -> {//前部位置为左侧颜色
                                if (pixelEffectJson.pixel3Model!!.leftColorList.isNotEmpty())
                                    mutableList.add(pixelEffectJson.pixel3Model!!.leftColorList.get(i))
                            }
                            7 -> {//后部位置：单向为背景色，双向为右侧颜色
                                if (pixelEffectJson.pixel3Model!!.way == 0)
                                    mutableList.add(pixelEffectJson.pixel3Model!!.backgroundColor)
                                else
                                    pixelEffectJson.pixel3Model!!.rightColorList?.let {
                                        if (it.isNotEmpty())
                                            mutableList.add(it.get(i - 7))
                                    }
                            }
                            else -> mutableList.add(pixelEffectJson.pixel3Model!!.backgroundColor)
                        }
                    }
                    mNormalColorList = mutableList
                } else {
                    mNormalColorList = pageCache.singleColorMoving.colorList
                }
                // No setReplacementNumber call is made here, so the rebuilt eight-slot list is
                // neither trimmed nor padded.
                setColorBrightness(pageCache.singleColorMoving.colorBrightness)
                setBackgroundBrightness(pageCache.singleColorMoving.backgroundBrightness)
                setWay(pageCache.singleColorMoving.way == 0)
                setSpeed(pageCache.singleColorMoving.speed)
                setDirection(pageCache.singleColorMoving.direction == 0)
                setMovement(pageCache.singleColorMoving.movement == 0)
                setRunningStatus(pageCache.singleColorMoving.runningStatus)
            }
            PixelEffectType.TwoColorMoving -> {
                if (!initUpdate) {
                    val pixelEffectJson = if (scene == 2) sceneTwoJson else sceneOneJson
                    // The layout becomes [L0, L1, B, B, B, B, X, X], where X is the background in
                    // one-way mode and R0, R1 in two-way mode. A non-empty left list must hold at
                    // least two colours, and a two-way right list at least two, or get throws.
                    pageCache.twoColorMoving.colorBrightness =
                        pixelEffectJson.pixel4Model!!.colorBrightness
                    pageCache.twoColorMoving.backgroundBrightness =
                        pixelEffectJson.pixel4Model!!.backgroundBrightness
                    pageCache.twoColorMoving.way = pixelEffectJson.pixel4Model!!.way
                    pageCache.twoColorMoving.speed = pixelEffectJson.pixel4Model!!.speed
                    pageCache.twoColorMoving.direction = pixelEffectJson.pixel4Model!!.direction
                    pageCache.twoColorMoving.movement = pixelEffectJson.pixel4Model!!.movement
                    pageCache.twoColorMoving.runningStatus =
                        RunningStatus.values()[pixelEffectJson.pixel4Model!!.runningStatus]
                    var mutableList = ArrayList<PixelEffectColor>()
                    for (i in 0 until 8) {
                        when (i) {
                            0, 1 -> {//前两个位置的颜色都为左侧颜色
                                if (pixelEffectJson.pixel4Model!!.leftColorList.isNotEmpty())
                                    mutableList.add(pixelEffectJson.pixel4Model!!.leftColorList.get(i))
                            }
                            6, 7 -> {//后两个位置：单向为背景色，双向为右侧颜色
                                if (pixelEffectJson.pixel4Model!!.way == 0)
                                    mutableList.add(pixelEffectJson.pixel4Model!!.backgroundColor)
                                else
                                    pixelEffectJson.pixel4Model!!.rightColorList?.let {
                                        if (it.isNotEmpty())
                                            mutableList.add(it.get(i - 6))
                                    }
                            }
                            else -> mutableList.add(pixelEffectJson.pixel4Model!!.backgroundColor)
                        }
                    }
                    mNormalColorList = mutableList
                } else {
                    mNormalColorList = pageCache.twoColorMoving.colorList
                }
                setColorBrightness(pageCache.twoColorMoving.colorBrightness)
                setBackgroundBrightness(pageCache.twoColorMoving.backgroundBrightness)
                setWay(pageCache.twoColorMoving.way == 0)
                setSpeed(pageCache.twoColorMoving.speed)
                setDirection(pageCache.twoColorMoving.direction == 0)
                setMovement(pageCache.twoColorMoving.movement == 0)
                setRunningStatus(pageCache.twoColorMoving.runningStatus)
            }
            PixelEffectType.ThreeColorMoving -> {
                if (!initUpdate) {
                    val pixelEffectJson = if (scene == 2) sceneTwoJson else sceneOneJson
                    // The layout becomes [L0, L1, L2, B, B, X, X, X], with X being the background
                    // in one-way mode and R0 to R2 in two-way mode. The left list needs three
                    // colours if it is non-empty; slot 4 stays the background, which
                    // savePageToJson reads back as size / 2.
                    pageCache.threeColorMoving.colorBrightness =
                        pixelEffectJson.pixel5Model!!.colorBrightness
                    pageCache.threeColorMoving.backgroundBrightness =
                        pixelEffectJson.pixel5Model!!.backgroundBrightness
                    pageCache.threeColorMoving.way = pixelEffectJson.pixel5Model!!.way
                    pageCache.threeColorMoving.speed = pixelEffectJson.pixel5Model!!.speed
                    pageCache.threeColorMoving.direction = pixelEffectJson.pixel5Model!!.direction
                    pageCache.threeColorMoving.movement = pixelEffectJson.pixel5Model!!.movement
                    pageCache.threeColorMoving.runningStatus =
                        RunningStatus.values()[pixelEffectJson.pixel5Model!!.runningStatus]
                    var mutableList = ArrayList<PixelEffectColor>()
                    for (i in 0 until 8) {
                        when (i) {
                            0, 1, 2 -> {//前三个位置的颜色都为左侧颜色
                                if (pixelEffectJson.pixel5Model!!.leftColorList.isNotEmpty())
                                    mutableList.add(pixelEffectJson.pixel5Model!!.leftColorList.get(i))
                            }
                            5, 6, 7 -> {//后三个位置：单向为背景色，双向为右侧颜色
                                if (pixelEffectJson.pixel5Model!!.way == 0)
                                    mutableList.add(pixelEffectJson.pixel5Model!!.backgroundColor)
                                else
                                    pixelEffectJson.pixel5Model!!.rightColorList?.let {
                                        if (it.isNotEmpty())
                                            mutableList.add(it.get(i - 5))
                                    }
                            }
                            else -> mutableList.add(pixelEffectJson.pixel5Model!!.backgroundColor)
                        }
                    }
                    mNormalColorList = mutableList
                } else {
                    mNormalColorList = pageCache.threeColorMoving.colorList
                }

                setColorBrightness(pageCache.threeColorMoving.colorBrightness)
                setBackgroundBrightness(pageCache.threeColorMoving.backgroundBrightness)
                setWay(pageCache.threeColorMoving.way == 0)
                setSpeed(pageCache.threeColorMoving.speed)
                setDirection(pageCache.threeColorMoving.direction == 0)
                setMovement(pageCache.threeColorMoving.movement == 0)
                setRunningStatus(pageCache.threeColorMoving.runningStatus)
            }

            PixelEffectType.ColorAlternate -> {
                if (!initUpdate) {
                    val pixelEffectJson = if (scene == 2) sceneTwoJson else sceneOneJson
                    // The colour list is taken as stored, with no count trimming; transition 0
                    // maps to true, which is the smooth state.
                    pageCache.colorAlternate.brightness = pixelEffectJson.pixel2Model!!.brightness
                    pageCache.colorAlternate.speed = pixelEffectJson.pixel2Model!!.speed
                    pageCache.colorAlternate.direction = pixelEffectJson.pixel2Model!!.direction
                    pageCache.colorAlternate.transition = pixelEffectJson.pixel2Model!!.transition
                    pageCache.colorAlternate.runningStatus =
                        RunningStatus.values()[pixelEffectJson.pixel2Model!!.runningStatus]
                    mNormalColorList = pixelEffectJson.pixel2Model!!.colorList
                } else {
                    mNormalColorList = pageCache.colorAlternate.colorList
                }
                setColorBrightness(pageCache.colorAlternate.brightness)
                setTransition(pageCache.colorAlternate.transition == 0)
                setDirection(pageCache.colorAlternate.direction == 0)
                setSpeed(pageCache.colorAlternate.speed)
                setRunningStatus(pageCache.colorAlternate.runningStatus)
            }
            PixelEffectType.Colorful -> {
                if (!initUpdate) {
                    val pixelEffectJson = if (scene == 2) sceneTwoJson else sceneOneJson
                    // Colorful keeps its colour list unchanged and has no colour count, so there
                    // is neither padding nor trimming.
                    pageCache.colorful.brightness = pixelEffectJson.pixel6Model!!.brightness
                    pageCache.colorful.speed = pixelEffectJson.pixel6Model!!.speed
                    pageCache.colorful.direction = pixelEffectJson.pixel6Model!!.direction
                    pageCache.colorful.runningStatus =
                        RunningStatus.values()[pixelEffectJson.pixel6Model!!.runningStatus]
                    mNormalColorList = pixelEffectJson.pixel6Model!!.colorList
                } else {
                    mNormalColorList = pageCache.colorful.colorList
                }
                setColorBrightness(pageCache.colorful.brightness)
                setDirection(pageCache.colorful.direction == 0)
                setSpeed(pageCache.colorful.speed)
                setRunningStatus(pageCache.colorful.runningStatus)
            }
            PixelEffectType.Fire -> {
                if (!initUpdate) {
                    val pixelEffectJson = if (scene == 2) sceneTwoJson else sceneOneJson

                    // brightnessRange is text of the form lower-upper, so "50-100" gives Range(50,
                    // 100). A missing part or a non-number throws, and Range rejects a lower bound
                    // above the upper one.
                    val intArray = pixelEffectJson.pixel7Model!!.brightnessRange.split("-")
                    pageCache.fire.fireBrightness = Range(intArray[0].toInt(), intArray[1].toInt())
                    pageCache.fire.backgroundBrightness =
                        pixelEffectJson.pixel7Model!!.backgroundBrightness
                    pageCache.fire.speed = pixelEffectJson.pixel7Model!!.speed
                    pageCache.fire.orientation = pixelEffectJson.pixel7Model!!.orientation
                    pageCache.fire.runningStatus =
                        RunningStatus.values()[pixelEffectJson.pixel7Model!!.runningStatus]
                    // In JSON mode the JSON's own colour objects are shared with the page, and the
                    // setter converts them and fires mFireColorEvent.
                    mFireColorPair = Pair(
                        pixelEffectJson.pixel7Model!!.fireColor,
                        pixelEffectJson.pixel7Model!!.backgroundColor
                    )
                } else {
                    // The cache mode deep-clones the pair through Gson type information, so later
                    // edits to mFireColorPair cannot reach the colours held in the cache.
                    mFireColorPair = CloneUtils.deepClone(
                        Pair(
                            pageCache.fire.fireColor,
                            pageCache.fire.backgroundColor
                        ), object : TypeToken<Pair<PixelEffectColor, PixelEffectColor>>() {}.type
                    )
                }
                // setFireBrightness also fires mFireBrightnessEvent so the fire view redraws.
                setFireBrightness(pageCache.fire.fireBrightness)
                setBackgroundBrightness(pageCache.fire.backgroundBrightness)
                setSpeed(pageCache.fire.speed)
                setOrientation(pageCache.fire.orientation == 0)
                setRunningStatus(pageCache.fire.runningStatus)
            }
            else -> {

            }
        }
    }

    //切换当前页面为场景1
    fun changeToSceneOne() {
        // The save must run while sceneOne still names the outgoing scene; flipping the flag first
        // would write this page into the other scene's JSON. setJsonToPage updates currentType,
        // which is then posted so the UI selects the matching effect.
        savePageToJson()
        sceneOne = true
        setJsonToPage(sceneOneJson)
        mEffectTypeEvent.value = currentType
    }

    //切换当前页面为场景2
    fun changeToSceneTwo() {
        // Same order as changeToSceneOne: save the outgoing scene, flip the flag, load the new
        // JSON, then post the effect type.
        savePageToJson()
        sceneOne = false
        setJsonToPage(sceneTwoJson)
        mEffectTypeEvent.value = currentType
    }

    /**
     * Only classify 1 fills the grid; any other value leaves the list empty. Each entry pairs
     * entry i of the name, icon and type lists.
     */
    fun initGridViewData() {
        if (classify == 1) {
            for (i in 0 until iconResIds.size) {
                gridShowList.add(
                    GridShowBean(nameResIds[i], iconResIds[i], effectTypeValues[i])
                )
            }
        }
    }

    //初始化场景1
    fun initSceneOne() {
        // Unlike changeToSceneOne, this does not save first, so the page's current values are not
        // written into either JSON before scene one is loaded.
        sceneOne = true
        setJsonToPage(sceneOneJson)
        mEffectTypeEvent.value = currentType
    }

    //初始化场景2
    fun initSceneTwo() {
        sceneOne = false
        setJsonToPage(sceneTwoJson)
        mEffectTypeEvent.value = currentType
    }

    //将当前效果对应模型的运行状态设为播放
    fun makeDefaultRunningStatusPlay(json: PixelEffectJson) {
        // pixelIdx indexes PixelEffectType.values() and throws when out of range. Only the model
        // of that effect is changed, and only if it exists; other models and the page are left as
        // they are.
        when (PixelEffectType.values()[json.pixelIdx]) {
            PixelEffectType.ColorReplacement -> json.pixel1Model?.runningStatus =
                RunningStatus.PLAY.status
            PixelEffectType.ColorGradient -> json.pixel8Model?.runningStatus =
                RunningStatus.PLAY.status
            PixelEffectType.Trail -> json.pixel9Model?.runningStatus =
                RunningStatus.PLAY.status
            PixelEffectType.ColorShift -> json.pixel10Model?.runningStatus =
                RunningStatus.PLAY.status
            PixelEffectType.SingleColorMoving -> json.pixel3Model?.runningStatus =
                RunningStatus.PLAY.status
            PixelEffectType.TwoColorMoving -> json.pixel4Model?.runningStatus =
                RunningStatus.PLAY.status
            PixelEffectType.ThreeColorMoving -> json.pixel5Model?.runningStatus =
                RunningStatus.PLAY.status
            PixelEffectType.ColorAlternate -> json.pixel2Model?.runningStatus =
                RunningStatus.PLAY.status
            PixelEffectType.Colorful -> json.pixel6Model?.runningStatus =
                RunningStatus.PLAY.status
            PixelEffectType.Fire -> json.pixel7Model?.runningStatus =
                RunningStatus.PLAY.status
            else -> {}
        }
    }

    //保存页面参数到当前场景的缓存中
    fun savePageCache() {
        // Writes the page into the active scene's cache entry for currentType; every other entry,
        // and the other scene's cache, stay as they are.
        when (currentType) {
            PixelEffectType.ColorReplacement -> {
                val pageCache = getCurrentPageCache()
                pageCache.colorReplacement.brightness = mColorBrightness.get()!!
                pageCache.colorReplacement.colorNumber = mReplacementNumber.get()!!
                // The cache stores the live backing list, not a copy, so later edits to
                // mNormalColorList also show up in this cache entry.
                getCurrentPageCache().colorReplacement.colorList = mNormalColorList
                pageCache.colorReplacement.direction =
                    if (!isLeft.get()!!) 1 else 0//向左为0，向右为1
                pageCache.colorReplacement.speed = mSpeed.get()!!
                pageCache.colorReplacement.runningStatus = runningStatus
            }
            PixelEffectType.ColorGradient -> {
                val pageCache = getCurrentPageCache()
                pageCache.colorGradient.brightness = mColorBrightness.get()!!
                pageCache.colorGradient.colorNumber = mReplacementNumber.get()!!
                getCurrentPageCache().colorGradient.colorList = mNormalColorList
                pageCache.colorGradient.direction =
                    if (!isLeft.get()!!) 1 else 0//向左为0，向右为1
                pageCache.colorGradient.speed = mSpeed.get()!!
                pageCache.colorGradient.runningStatus = runningStatus
                pageCache.colorGradient.sectionType = if (!isFullSpectrum.get()!!) 1 else 0
            }
            PixelEffectType.Trail -> {
                val pageCache = getCurrentPageCache()
                pageCache.trail.brightness = mColorBrightness.get()!!
                pageCache.trail.colorNumber = mReplacementNumber.get()!!
                getCurrentPageCache().trail.colorList = mNormalColorList
                pageCache.trail.direction =
                    if (!isLeft.get()!!) 1 else 0//向左为0，向右为1
                pageCache.trail.speed = mSpeed.get()!!
                pageCache.trail.runningStatus = runningStatus
                pageCache.trail.brightnessSatType = if (!isBrightness.get()!!) 1 else 0
            }
            PixelEffectType.ColorShift -> {
                val pageCache = getCurrentPageCache()
                pageCache.colorShift.brightness = mColorBrightness.get()!!
                pageCache.colorShift.colorNumber = mReplacementNumber.get()!!
                getCurrentPageCache().colorShift.colorList = mNormalColorList
                pageCache.colorShift.direction =
                    if (!isLeft.get()!!) 1 else 0//向左为0，向右为1
                pageCache.colorShift.speed = mSpeed.get()!!
                pageCache.colorShift.runningStatus = runningStatus
            }
            PixelEffectType.SingleColorMoving -> {
                val pageCache = getCurrentPageCache()
                pageCache.singleColorMoving.colorBrightness = mColorBrightness.get()!!
                pageCache.singleColorMoving.backgroundBrightness = mBackgroundBrightness.get()!!
                getCurrentPageCache().singleColorMoving.colorList = mNormalColorList
                // Booleans are stored as 0 or 1 with true mapping to 0, matching the == 0 checks
                // used when the values are read back.
                pageCache.singleColorMoving.way = if (!isOneWay.get()!!) 1 else 0//1双向，0单向
                pageCache.singleColorMoving.direction =
                    if (!isLeft.get()!!) 1 else 0//向左为0，向右为1
                pageCache.singleColorMoving.speed = mSpeed.get()!!
                pageCache.singleColorMoving.movement = if (!isRebound.get()!!) 1 else 0
                pageCache.singleColorMoving.runningStatus = runningStatus
            }
            PixelEffectType.TwoColorMoving -> {
                val pageCache = getCurrentPageCache()
                pageCache.twoColorMoving.colorBrightness = mColorBrightness.get()!!
                pageCache.twoColorMoving.backgroundBrightness = mBackgroundBrightness.get()!!
                getCurrentPageCache().twoColorMoving.colorList = mNormalColorList
                pageCache.twoColorMoving.way = if (!isOneWay.get()!!) 1 else 0//1双向，0单向
                pageCache.twoColorMoving.direction =
                    if (!isLeft.get()!!) 1 else 0//向左为0，向右为1
                pageCache.twoColorMoving.speed = mSpeed.get()!!
                pageCache.twoColorMoving.movement = if (!isRebound.get()!!) 1 else 0
                pageCache.twoColorMoving.runningStatus = runningStatus
            }
            PixelEffectType.ThreeColorMoving -> {
                val pageCache = getCurrentPageCache()
                pageCache.threeColorMoving.colorBrightness = mColorBrightness.get()!!
                pageCache.threeColorMoving.backgroundBrightness = mBackgroundBrightness.get()!!
                getCurrentPageCache().threeColorMoving.colorList = mNormalColorList
                pageCache.threeColorMoving.way = if (!isOneWay.get()!!) 1 else 0//1双向，0单向
                pageCache.threeColorMoving.direction =
                    if (!isLeft.get()!!) 1 else 0//向左为0，向右为1
                pageCache.threeColorMoving.speed = mSpeed.get()!!
                pageCache.threeColorMoving.movement = if (!isRebound.get()!!) 1 else 0
                pageCache.threeColorMoving.runningStatus = runningStatus
            }
            PixelEffectType.ColorAlternate -> {
                val pageCache = getCurrentPageCache()
                pageCache.colorAlternate.brightness = mColorBrightness.get()!!
                getCurrentPageCache().colorAlternate.colorList = mNormalColorList
                pageCache.colorAlternate.transition = if (!isSmooth.get()!!) 1 else 0
                pageCache.colorAlternate.direction =
                    if (!isLeft.get()!!) 1 else 0//向左为0，向右为1
                pageCache.colorAlternate.speed = mSpeed.get()!!
                pageCache.colorAlternate.runningStatus = runningStatus
            }
            PixelEffectType.Colorful -> {
                val pageCache = getCurrentPageCache()
                pageCache.colorful.brightness = mColorBrightness.get()!!
                getCurrentPageCache().colorful.colorList = mNormalColorList
                pageCache.colorful.direction =
                    if (!isLeft.get()!!) 1 else 0//向左为0，向右为1
                pageCache.colorful.speed = mSpeed.get()!!
                pageCache.colorful.runningStatus = runningStatus
            }
            PixelEffectType.Fire -> {
                val pageCache = getCurrentPageCache()
                // A new Range is built from the same bounds, and the colours are deep-cloned, so
                // the cache does not share objects with the page.
                pageCache.fire.fireBrightness =
                    Range.create(mFireBrightness.get()!!.lower, mFireBrightness.get()!!.upper)
                pageCache.fire.backgroundBrightness = mBackgroundBrightness.get()!!
                pageCache.fire.fireColor =
                    CloneUtils.deepClone(
                        mFireColorPair.first,
                        object : TypeToken<PixelEffectColor>() {}.type
                    )
                pageCache.fire.backgroundColor =
                    CloneUtils.deepClone(
                        mFireColorPair.second,
                        object : TypeToken<PixelEffectColor>() {}.type
                    )
                pageCache.fire.speed = mSpeed.get()!!
                pageCache.fire.orientation = if (!isHorizontal.get()!!) 1 else 0
                pageCache.fire.runningStatus = runningStatus
            }
            else -> {

            }
        }
    }

    /**
     * Writes the page into the active scene's JSON and tags it with collectNo "1" or "2".
     */
    fun savePageToJson() {
        if (sceneOne) {
            savePageToJson(sceneOneJson, "1")
        } else {
            savePageToJson(sceneTwoJson, "2")
        }
    }

    //发送全参数指令
    fun sendData() {
        // needSend runs before currentRunningType is updated, so the check compares against the
        // previously sent effect; any matching call then records the current effect as running,
        // whichever path sends it.
        val responseData = needSend()
        if (responseData) {
            this.currentRunningType = currentType
            if (isGroup) sendDataByGroup() else sendDataBySingleDevice()
        }
    }


    /**
     * Stores the number and builds the label by passing its decimal text as the only format
     * argument of the resource string.
     */
    fun setBackgroundBrightness(Brightness: Int) {
        mBackgroundBrightness.set(Brightness)
        val field1 = String.format("%d", Brightness)
        mBackgroundBrightnessString.set(
            context?.getString(
                2131755280,
                field1
            ) ?: getApplication<Application>().getString(
                2131755280,
                field1
            )
        )
    }

    /**
     * Same pattern as setBackgroundBrightness, using a different resource; it fires no event.
     */
    fun setColorBrightness(Brightness: Int) {
        mColorBrightness.set(Brightness)
        val field = String.format("%d", Brightness)
        mColorBrightnessString.set(
            context?.getString(
                2131755289,
                field
            ) ?: getApplication<Application>().getString(
                2131755289,
                field
            )
        )
    }

    /**
     * Replaces the active scene's JSON without reloading the page, so the next read through
     * getCurrentJson overwrites that JSON's current-effect model with the page values.
     */
    fun setCurrentJson(json: PixelEffectJson) {
        if (sceneOne) {
            pixelEffectJsonOne = json
        } else {
            pixelEffectJsonTwo = json
        }
    }

    /**
     * True stores the isLeft state, and one of two resource strings is chosen as the label.
     */
    fun setDirection(Direction: Boolean) {
        isLeft.set(Direction)
        //运动方向
        var rotateDirection = ""
        if (Direction) {
            rotateDirection =
                context?.getString(2131756556) ?: getApplication<Application>()
                    .getString(2131756556)

        } else {
            rotateDirection =
                context?.getString(2131756565) ?: getApplication<Application>()
                    .getString(2131756565)
        }
        mDirectionString.set(rotateDirection)
    }

    /**
     * The label gets the lower and upper bounds as two format arguments; the event lets the custom
     * view redraw the range.
     */
    fun setFireBrightness(fireBrightness: Range<Int>) {
        mFireBrightness.set(fireBrightness)
        //火焰亮度
        val field1 = String.format("%d", fireBrightness.lower)
        val field2 = String.format("%d", fireBrightness.upper)
        mFireBrightnessString.set(
            context?.getString(
                2131755307,
                field1,
                field2
            ) ?: getApplication<Application>().getString(
                2131755307, field1, field2
            )
        )
        mFireBrightnessEvent.call()
    }

    //将PixelEffectJson中的数据取出刷新到UI页面
    fun setJsonToPage(json: PixelEffectJson) {
        // currentType is set even when the matching model is null; in that case nothing else
        // changes and the page keeps its old values. The enum lookup throws for a pixelIdx outside
        // its range.
        val pixelEffectType = PixelEffectType.values()[json.pixelIdx]
        this.currentType = pixelEffectType
        when (pixelEffectType) {
            PixelEffectType.ColorReplacement -> {
                json.pixel1Model?.let {
                    setColorBrightness(it.brightness)
                    // The colour list is assigned before setReplacementNumber so the count trims
                    // or pads it.
                    mNormalColorList = it.colorList
                    setReplacementNumber(it.colorNumber)
                    setSpeed(it.speed)
                    setDirection(it.direction == 0)
                    setRunningStatus(RunningStatus.values()[it.runningStatus])
                }
            }
            PixelEffectType.ColorGradient -> {
                json.pixel8Model?.let {
                    setColorBrightness(it.brightness)
                    mNormalColorList = it.colorList
                    setReplacementNumber(it.colorNumber)
                    setSpeed(it.speed)
                    setDirection(it.direction == 0)
                    setRunningStatus(RunningStatus.values()[it.runningStatus])
                    setSectionType(it.sectionType == 0)
                }
            }
            PixelEffectType.Trail -> {
                json.pixel9Model?.let {
                    setColorBrightness(it.brightness)
                    mNormalColorList = it.colorList
                    setReplacementNumber(it.colorNumber)
                    setSpeed(it.speed)
                    setDirection(it.direction == 0)
                    setRunningStatus(RunningStatus.values()[it.runningStatus])
                    setOperatingMode(it.brightnessSatType == 0)
                }
            }
            PixelEffectType.ColorShift -> {
                json.pixel10Model?.let {
                    setColorBrightness(it.brightness)
                    mNormalColorList = it.colorList
                    setReplacementNumber(it.colorNumber)
                    setSpeed(it.speed)
                    setDirection(it.direction == 0)
                    setRunningStatus(RunningStatus.values()[it.runningStatus])
                }
            }
            PixelEffectType.SingleColorMoving -> {
                json.pixel3Model?.let {
                    setColorBrightness(it.colorBrightness)
                    setBackgroundBrightness(it.backgroundBrightness)
                    // setWay runs before the slot loop, so the isOneWay check below reads the
                    // stored way rather than the previous page state.
                    setWay(it.way == 0)
                    setSpeed(it.speed)
                    setDirection(it.direction == 0)
                    setMovement(it.movement == 0)
                    setRunningStatus(RunningStatus.values()[it.runningStatus])
                    var mutableList = ArrayList<PixelEffectColor>()
                    for (i in 0 until 8) {
                        when (i) {
                            0 -> {//前部位置为左侧颜色
                                if (it.leftColorList.isNotEmpty())
                                    mutableList.add(it.leftColorList.get(i))
                            }
                            7 -> {//后部位置：单向为背景色，双向为右侧颜色
                                if (isOneWay.get()!!)
                                    mutableList.add(it.backgroundColor)
                                else
                                    it.rightColorList?.let { list ->
                                        if (list.isNotEmpty())
                                            mutableList.add(list.get(i - 7))
                                    }
                            }
                            else -> mutableList.add(it.backgroundColor)
                        }
                    }
                    mNormalColorList = mutableList
                }
            }
            PixelEffectType.TwoColorMoving -> {
                json.pixel4Model?.let {
                    setColorBrightness(it.colorBrightness)
                    setBackgroundBrightness(it.backgroundBrightness)
                    setWay(it.way == 0)
                    setSpeed(it.speed)
                    setDirection(it.direction == 0)
                    setMovement(it.movement == 0)
                    setRunningStatus(RunningStatus.values()[it.runningStatus])
                    var mutableList = ArrayList<PixelEffectColor>()
                    for (i in 0 until 8) {
                        when (i) {
                            0, 1 -> {//前两个位置的颜色都为左侧颜色
                                if (it.leftColorList.isNotEmpty())
                                    mutableList.add(it.leftColorList.get(i))
                            }
                            6, 7 -> {//后两个位置：单向为背景色，双向为右侧颜色
                                if (isOneWay.get()!!)
                                    mutableList.add(it.backgroundColor)
                                else
                                    it.rightColorList?.let { list ->
                                        if (list.isNotEmpty())
                                            mutableList.add(list.get(i - 6))
                                    }
                            }
                            else -> mutableList.add(it.backgroundColor)
                        }
                    }
                    mNormalColorList = mutableList
                }
            }
            PixelEffectType.ThreeColorMoving -> {
                json.pixel5Model?.let {
                    setColorBrightness(it.colorBrightness)
                    setBackgroundBrightness(it.backgroundBrightness)
                    setWay(it.way == 0)
                    setSpeed(it.speed)
                    setDirection(it.direction == 0)
                    setMovement(it.movement == 0)
                    setRunningStatus(RunningStatus.values()[it.runningStatus])
                    var mutableList = ArrayList<PixelEffectColor>()
                    for (i in 0 until 8) {
                        when (i) {
                            0, 1, 2 -> {//前三个位置的颜色都为左侧颜色
                                if (it.leftColorList.isNotEmpty())
                                    mutableList.add(it.leftColorList.get(i))
                            }
                            5, 6, 7 -> {//后三个位置：单向为背景色，双向为右侧颜色
                                if (isOneWay.get()!!)
                                    mutableList.add(it.backgroundColor)
                                else
                                    it.rightColorList?.let { list ->
                                        if (list.isNotEmpty())
                                            mutableList.add(list.get(i - 5))
                                    }
                            }
                            else -> mutableList.add(it.backgroundColor)
                        }
                    }
                    mNormalColorList = mutableList
                }
            }
            PixelEffectType.ColorAlternate -> {
                // No count is applied to ColorAlternate or Colorful, so their colour lists are
                // kept exactly as stored.
                json.pixel2Model?.let {
                    setColorBrightness(it.brightness)
                    setSpeed(it.speed)
                    setDirection(it.direction == 0)
                    setTransition(it.transition == 0)
                    setRunningStatus(RunningStatus.values()[it.runningStatus])
                    mNormalColorList = it.colorList
                }
            }
            PixelEffectType.Colorful -> {
                json.pixel6Model?.let {
                    setColorBrightness(it.brightness)
                    setSpeed(it.speed)
                    setDirection(it.direction == 0)
                    setRunningStatus(RunningStatus.values()[it.runningStatus])
                    mNormalColorList = it.colorList
                }
            }
            PixelEffectType.Fire -> {
                json.pixel7Model?.let {
                    val split = it.brightnessRange.split("-")
                    setFireBrightness(Range(split[0].toInt(), split[1].toInt()))
                    setBackgroundBrightness(it.backgroundBrightness)
                    setSpeed(it.speed)
                    setOrientation(it.orientation == 0)
                    setRunningStatus(RunningStatus.values()[it.runningStatus])
                    // The JSON's colour objects are used directly, without cloning, and the setter
                    // converts them and fires the fire-colour event.
                    mFireColorPair = Pair(it.fireColor, it.backgroundColor)
                }
            }
            else -> {}
        }
    }

    /**
     * True selects the isBrightness state; one of two resource strings becomes the label.
     */
    fun setOperatingMode(operatingMode: Boolean) {
        isBrightness.set(operatingMode)
        //操控模式
        mOperatingMode.set(
            if (operatingMode) {
                context?.getString(2131755314)
                    ?: getApplication<Application>().getString(2131755314)
            } else {
                context?.getString(2131756631)
                    ?: getApplication<Application>().getString(2131756631)
            }
        )
    }

    //运动方式
    fun setMovement(movement: Boolean) {
        // True stores the isRebound state, which savePageToJson writes as movement 0.
        isRebound.set(movement)
        mMovementString.set(
            context?.getString(if (movement) 2131756564 else 2131756568)
                ?: getApplication<Application>().getString(if (movement) 2131756564 else 2131756568)
        )
    }

    //火焰朝向
    fun setOrientation(orientation: Boolean) {
        // True stores the isHorizontal state, which is written as orientation 0.
        isHorizontal.set(orientation)
        mOrientationString.set(
            context?.getString(if (orientation) 2131756555 else 2131756570)
                ?: getApplication<Application>().getString(if (orientation) 2131756555 else 2131756570)
        )
    }

    //如果设置的颜色替换数量大于当前的数量，则添加默认颜色；如果小于，则删除多出的末尾颜色
    fun setReplacementNumber(replacementNumber: Int) {
        // Trimming drops tail colours for any effect. Padding only happens for the four counted
        // effects, which copy the missing tail from their default list: a list of 3 with a count
        // of 5 appends defaults at indexes 3 and 4. The default list must hold at least
        // replacementNumber colours, or subList throws.
        mReplacementNumber.set(replacementNumber)
        //颜色数
        val field = String.format("%d", replacementNumber)
        mReplacementNumberString.set(
            context?.getString(
                2131755357,
                field
            ) ?: getApplication<Application>().getString(
                2131755357, field
            )
        )
        // The absolute size gap serves both directions: it is the number of colours to cut or the
        // number to copy from the defaults.
        val offset = Math.abs(mNormalColorList.size - replacementNumber)
        if (replacementNumber < mNormalColorList.size) {
            if (mNormalColorList.isNotEmpty())
                // Only the tail positions are dropped, so the list ends at replacementNumber.
                mNormalColorList
                    .subList(
                        mNormalColorList.size - offset,
                        mNormalColorList.size
                    ).clear()
        } else if (replacementNumber > mNormalColorList.size) {
            when (currentType) {
                PixelEffectType.ColorReplacement -> {
                    mNormalColorList.addAll(
                        PixelEffectPageCache.ColorReplacement.DEFAULT_COLOR_LIST.subList(
                            mNormalColorList.size,
                            mNormalColorList.size + offset
                        )
                    )
                }
                PixelEffectType.ColorGradient -> {
                    mNormalColorList.addAll(
                        PixelEffectPageCache.ColorGradient.DEFAULT_COLOR_LIST.subList(
                            mNormalColorList.size,
                            mNormalColorList.size + offset
                        )
                    )
                }
                PixelEffectType.Trail -> {
                    mNormalColorList.addAll(
                        PixelEffectPageCache.Trail.DEFAULT_COLOR_LIST.subList(
                            mNormalColorList.size,
                            mNormalColorList.size + offset
                        )
                    )
                }
                PixelEffectType.ColorShift -> {
                    mNormalColorList.addAll(
                        PixelEffectPageCache.ColorShift.DEFAULT_COLOR_LIST.subList(
                            mNormalColorList.size,
                            mNormalColorList.size + offset
                        )
                    )
                }
                else -> {
                }
            }
        }
        // The shown colours are rebuilt and the event fires even when the count matched the list
        // and nothing changed.
        LogUtils.d(mNormalColorList.size)
        parseNormalShowColor()
        //更新颜色
        mNormalColorEvent.call()
    }

    /**
     * A change to PLAY first marks the previously running effect's entry in the active scene's
     * cache as STOP; currentRunningType still names that older effect here, because sendData
     * updates it later. Loading a stored PLAY status through the restore paths triggers the same
     * reset. An unchanged status fires no event.
     */
    fun setRunningStatus(status: RunningStatus) {
        if (runningStatus != status) {
            //开始播放时，将正在运行的效果类型的缓存状态置为停止
            if (status == RunningStatus.PLAY) {
                LogUtils.d(currentRunningType, currentType)
                when (currentRunningType) {
                    PixelEffectType.ColorReplacement -> getCurrentPageCache().colorReplacement.runningStatus =
                        RunningStatus.STOP
                    PixelEffectType.ColorGradient -> getCurrentPageCache().colorGradient.runningStatus =
                        RunningStatus.STOP
                    PixelEffectType.Trail -> getCurrentPageCache().trail.runningStatus =
                        RunningStatus.STOP
                    PixelEffectType.ColorShift -> getCurrentPageCache().colorShift.runningStatus =
                        RunningStatus.STOP
                    PixelEffectType.SingleColorMoving -> getCurrentPageCache().singleColorMoving.runningStatus =
                        RunningStatus.STOP
                    PixelEffectType.TwoColorMoving -> getCurrentPageCache().twoColorMoving.runningStatus =
                        RunningStatus.STOP
                    PixelEffectType.ThreeColorMoving -> getCurrentPageCache().threeColorMoving.runningStatus =
                        RunningStatus.STOP
                    PixelEffectType.ColorAlternate -> getCurrentPageCache().colorAlternate.runningStatus =
                        RunningStatus.STOP
                    PixelEffectType.Colorful -> getCurrentPageCache().colorful.runningStatus =
                        RunningStatus.STOP
                    PixelEffectType.Fire -> getCurrentPageCache().fire.runningStatus =
                        RunningStatus.STOP
                    else -> {}
                }
            }
            mRunningStatusEvent.setValue(status)
        }
        runningStatus = status
    }

    //彩色段
    fun setSectionType(sectionType: Boolean) {
        // True stores the isFullSpectrum state, written back as sectionType 0.
        isFullSpectrum.set(sectionType)
        mSectionType.set(
            context?.getString(if (sectionType) 2131756540 else 2131756566)
                ?: getApplication<Application>().getString(if (sectionType) 2131756540 else 2131756566)
        )
    }

    //设置速度，0按1处理
    fun setSpeed(speed: Int) {
        // A speed of 0 is stored as 1, and the label reads the stored value, so it also shows 1;
        // other values, negative ones included, pass through unchanged.
        mSpeed.set(if (speed == 0) 1 else speed)
        //速度
        val field = String.format("%d", mSpeed.get())
        mSpeedString.set(
            context?.getString(
                2131755337,
                field
            ) ?: getApplication<Application>().getString(
                2131755337, field
            )
        )
    }

    /**
     * True stores the isSmooth state, written back as transition 0.
     */
    fun setTransition(smooth: Boolean) {
        isSmooth.set(smooth)
        //过渡方式
        mTransitionString.set(
            context?.getString(if (smooth) 2131756567 else 2131756563)
                ?: getApplication<Application>().getString(if (smooth) 2131756567 else 2131756563)
        )
    }

    //单双向
    fun setWay(oneWay: Boolean) {
        // This only changes the flag and label; updateMovingColorList and updateLockRange have to
        // be called to bring the back slots and the lock bounds in line with the new way.
        isOneWay.set(oneWay)
        mWayString.set(
            context?.getString(if (oneWay) 2131756561 else 2131756569)
                ?: getApplication<Application>().getString(if (oneWay) 2131756561 else 2131756569)
        )
    }

    fun updateLockRange() {
        // The bounds are inclusive slot indexes in the eight-slot moving list that sit between the
        // front colours and the back colours: Single is 1 to 7 one-way and 1 to 6 two-way, Two is
        // 2 to 7 or 2 to 5, Three is 3 to 7 or 3 to 4. Every other effect gets null, and the event
        // fires in every case.
        mLockRange = when (currentType) {
            PixelEffectType.SingleColorMoving -> {
                if (isOneWay.get()!!) {
                    Range(1, 7)
                } else {
                    Range(1, 6)
                }
            }

            PixelEffectType.TwoColorMoving -> {
                if (isOneWay.get()!!) {
                    Range(2, 7)
                } else {
                    Range(2, 5)
                }
            }

            PixelEffectType.ThreeColorMoving -> {
                if (isOneWay.get()!!) {
                    Range(3, 7)

                } else {
                    Range(3, 4)

                }
            }
            else -> null
        }
        mLockRangeEvent.call()

    }

    /**
     * The middle slot, index 4 of eight, is the background colour in every moving layout. One-way
     * mode copies it into the back slots; two-way mode fills them from the tail of the default
     * two-way list. For example, for TwoColorMoving one-way, slots 6 and 7 take slot 4's colour.
     * The list must hold at least as many entries as back slots.
     */
    fun updateMovingColorList() {
        if (mNormalColorList.isEmpty()) return
        val target = mNormalColorList[mNormalColorList.size / 2]
        when (currentType) {
            PixelEffectType.SingleColorMoving -> {
                if (isOneWay.get()!!) {
                    mNormalColorList[mNormalColorList.size - 1] = target
                } else {
                    mNormalColorList[mNormalColorList.size - 1] =
                        PixelEffectPageCache.SingleColorMoving.TWO_WAY_DEFAULT_COLOR_LIST[PixelEffectPageCache.SingleColorMoving.TWO_WAY_DEFAULT_COLOR_LIST.size - 1]
                }
            }

            PixelEffectType.TwoColorMoving -> {
                if (isOneWay.get()!!) {
                    mNormalColorList[mNormalColorList.size - 2] = target
                    mNormalColorList[mNormalColorList.size - 1] = target

                } else {
                    mNormalColorList[mNormalColorList.size - 2] =
                        PixelEffectPageCache.TwoColorMoving.TWO_WAY_DEFAULT_COLOR_LIST[PixelEffectPageCache.TwoColorMoving.TWO_WAY_DEFAULT_COLOR_LIST.size - 2]
                    mNormalColorList[mNormalColorList.size - 1] =
                        PixelEffectPageCache.TwoColorMoving.TWO_WAY_DEFAULT_COLOR_LIST[PixelEffectPageCache.TwoColorMoving.TWO_WAY_DEFAULT_COLOR_LIST.size - 1]
                }
            }

            PixelEffectType.ThreeColorMoving -> {
                if (isOneWay.get()!!) {
                    mNormalColorList[mNormalColorList.size - 3] = target
                    mNormalColorList[mNormalColorList.size - 2] = target
                    mNormalColorList[mNormalColorList.size - 1] = target
                } else {
                    mNormalColorList[mNormalColorList.size - 3] =
                        PixelEffectPageCache.ThreeColorMoving.TWO_WAY_DEFAULT_COLOR_LIST[PixelEffectPageCache.ThreeColorMoving.TWO_WAY_DEFAULT_COLOR_LIST.size - 3]
                    mNormalColorList[mNormalColorList.size - 2] =
                        PixelEffectPageCache.ThreeColorMoving.TWO_WAY_DEFAULT_COLOR_LIST[PixelEffectPageCache.ThreeColorMoving.TWO_WAY_DEFAULT_COLOR_LIST.size - 2]
                    mNormalColorList[mNormalColorList.size - 1] =
                        PixelEffectPageCache.ThreeColorMoving.TWO_WAY_DEFAULT_COLOR_LIST[PixelEffectPageCache.ThreeColorMoving.TWO_WAY_DEFAULT_COLOR_LIST.size - 1]
                }
            }
            else -> {}
        }
        parseNormalShowColor()
        mNormalColorEvent.call()
    }

    /**
     * Only the model for currentType is replaced; the models for other effects already in the JSON
     * are kept. pixelIdx is the type value minus one, and setJsonToPage indexes the enum with it,
     * so a round trip returns the same effect only when each type value equals its ordinal plus
     * one.
     */
    private fun savePageToJson(pixelEffectJson: PixelEffectJson, sceneStr: String) {
        pixelEffectJson.collectNo = sceneStr
        pixelEffectJson.pixelIdx = currentType.type - 1
        when (currentType) {
            PixelEffectType.ColorReplacement -> {
                // ArrayList(...) copies the list, so later page edits do not change the saved
                // model, but the PixelEffectColor objects themselves are shared with the page.
                pixelEffectJson.pixel1Model = Pixel1Model(
                    mColorBrightness.get()!!,
                    mReplacementNumber.get()!!,
                    mSpeed.get()!!,
                    if (!isLeft.get()!!) 1 else 0,//向左为0，向右为1
                    runningStatus.status,
                    ArrayList(mNormalColorList)
                )
            }
            PixelEffectType.ColorGradient -> {
                pixelEffectJson.pixel8Model = Pixel8Model(
                    mColorBrightness.get()!!,
                    mReplacementNumber.get()!!,
                    mSpeed.get()!!,
                    if (!isLeft.get()!!) 1 else 0,//向左为0，向右为1
                    runningStatus.status,
                    if (!isFullSpectrum.get()!!) 1 else 0,
                    ArrayList(mNormalColorList)
                )
            }
            PixelEffectType.Trail -> {
                pixelEffectJson.pixel9Model = Pixel9Model(
                    mColorBrightness.get()!!,
                    mReplacementNumber.get()!!,
                    mSpeed.get()!!,
                    if (!isLeft.get()!!) 1 else 0,//向左为0，向右为1
                    runningStatus.status,
                    if (!isBrightness.get()!!) 1 else 0,
                    ArrayList(mNormalColorList)
                )
            }
            PixelEffectType.ColorShift -> {
                pixelEffectJson.pixel10Model = Pixel10Model(
                    mColorBrightness.get()!!,
                    mReplacementNumber.get()!!,
                    mSpeed.get()!!,
                    if (!isLeft.get()!!) 1 else 0,//向左为0，向右为1
                    runningStatus.status,
                    ArrayList(mNormalColorList)
                )
            }
            PixelEffectType.SingleColorMoving -> {
                // The front slice, the middle slot and the back slice are saved whatever the way:
                // for [L0, B×6, X] this gives left [L0], background B at index 4 and right [X], so
                // in one-way mode the right list holds the background colour. An empty list throws
                // here.
                pixelEffectJson.pixel3Model = Pixel3Model(
                    mColorBrightness.get()!!,
                    mBackgroundBrightness.get()!!,
                    if (!isOneWay.get()!!) 1 else 0,//1双向，0单向
                    mSpeed.get()!!,//转速/速度
                    if (!isLeft.get()!!) 1 else 0,//向左为0，向右为1
                    if (!isRebound.get()!!) 1 else 0,//动效的运动方式
                    runningStatus.status,
                    ArrayList(mNormalColorList.subList(0, 1)),
                    mNormalColorList[mNormalColorList.size / 2],
                    ArrayList(mNormalColorList.subList(
                        mNormalColorList.size - 1, mNormalColorList.size
                    ))
                )
            }
            PixelEffectType.TwoColorMoving -> {
                // The two-slot slices need at least two colours; with eight slots the left list is
                // indexes 0 to 1, the background is index 4 and the right list is indexes 6 to 7.
                pixelEffectJson.pixel4Model = Pixel4Model(
                    mColorBrightness.get()!!,
                    mBackgroundBrightness.get()!!,
                    if (!isOneWay.get()!!) 1 else 0,//1双向，0单向
                    mSpeed.get()!!,//转速/速度
                    if (!isLeft.get()!!) 1 else 0,//向左为0，向右为1
                    if (!isRebound.get()!!) 1 else 0,//动效的运动方式
                    runningStatus.status,
                    ArrayList(mNormalColorList.subList(0, 2)),
                    mNormalColorList[mNormalColorList.size / 2],
                    ArrayList(mNormalColorList.subList(
                        mNormalColorList.size - 2, mNormalColorList.size
                    ))
                )
            }
            PixelEffectType.ThreeColorMoving -> {
                // The three-slot slices need at least three colours; with eight slots the left
                // list is indexes 0 to 2 and the right list is indexes 5 to 7.
                pixelEffectJson.pixel5Model = Pixel5Model(
                    mColorBrightness.get()!!,
                    mBackgroundBrightness.get()!!,
                    if (!isOneWay.get()!!) 1 else 0,//1双向，0单向
                    mSpeed.get()!!,//转速/速度
                    if (!isLeft.get()!!) 1 else 0,//向左为0，向右为1
                    if (!isRebound.get()!!) 1 else 0,//动效的运动方式
                    runningStatus.status,
                    ArrayList(mNormalColorList.subList(0, 3)),
                    mNormalColorList[mNormalColorList.size / 2],
                    ArrayList(mNormalColorList.subList(
                        mNormalColorList.size - 3, mNormalColorList.size
                    ))
                )
            }
            PixelEffectType.ColorAlternate -> {
                pixelEffectJson.pixel2Model = Pixel2Model(
                    mColorBrightness.get()!!,
                    mSpeed.get()!!,
                    if (!isLeft.get()!!) 1 else 0,//向左为0，向右为1
                    if (!isSmooth.get()!!) 1 else 0,
                    runningStatus.status,
                    ArrayList(mNormalColorList)
                )
            }
            PixelEffectType.Colorful -> {
                pixelEffectJson.pixel6Model = Pixel6Model(
                    mColorBrightness.get()!!,
                    mSpeed.get()!!,
                    if (!isLeft.get()!!) 1 else 0,//向左为0，向右为1
                    runningStatus.status,
                    ArrayList(mNormalColorList)
                )
            }
            PixelEffectType.Fire -> {
                // The range is written as lower-upper, so Range(50, 100) becomes "50-100", which
                // setJsonToPage and changePageByCache split on "-" again; the format relies on
                // both bounds being non-negative. The colour objects are stored without cloning.
                pixelEffectJson.pixel7Model = Pixel7Model(
                    mFireBrightness.get()!!.lower.toString() + "-" + mFireBrightness.get()!!.upper,
                    mBackgroundBrightness.get()!!,
                    mSpeed.get()!!,
                    if (!isHorizontal.get()!!) 1 else 0,//火焰朝向
                    runningStatus.status,
                    mFireColorPair.first,
                    mFireColorPair.second
                )
            }
            else -> {
            }
        }
    }

    companion object

}
