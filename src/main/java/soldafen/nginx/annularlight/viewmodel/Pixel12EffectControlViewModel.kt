/*
 * Holds the state for editing a pixel effect with twelve types and sending it to one light or a
 * group. Two PixelEffect12Json holders are kept, and getPixelEffectJsonOne or
 * getPixelEffectJsonTwo makes one of them current. That getter also sets currentPixel12ModelType
 * and currentPixel12Model from the holder's pixelIdx. sendBleData deep-copies that model, trims
 * its colors for some targets, and routes it to sendDeviceData or sendGroupData. sendDeviceData
 * covers the first selected device over 2.4G or Bluetooth, and sendGroupData covers Bluetooth per
 * device plus a channel broadcast. saveEffect stores the same model as a UserLightEffect record,
 * so the selection fields and flags must be set before sending.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import android.util.Log

import com.blankj.utilcode.util.GsonUtils

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.entity.Pixel12EffectType
import soldafen.nginx.annularlight.entity.Pixel12Model
import soldafen.nginx.annularlight.entity.PixelEffect12Json
import soldafen.nginx.annularlight.utils.deepCopy

import unnamed.BleDeviceControl
import unnamed.BleDeviceFilter
import unnamed.ChooseItem
import unnamed.DataModel
import unnamed.DeviceConfigUtil
import unnamed.JsonUtils
import unnamed.LightDataHelper
import unnamed.UserLightEffect

class Pixel12EffectControlViewModel(application: Application) : BaseViewModel<DataModel>(application) {

    val TAG = "Pixel12EffectControlViewModel"

    //灯效名称资源
    private val effectNameResIds = mutableListOf(2131755347, 2131755346,
        2131755350, 2131755352, 2131755351,
        2131755348, 2131755349, 2131755344, 2131755345,
        2131755341, 2131755342, 2131755343)

    //灯效图标资源
    private val effectIconResIds = mutableListOf(2131231389, 2131231388,
        2131231394, 2131231396, 2131231395,
        2131231390, 2131231393, 2131231386, 2131231387,
        2131231383, 2131231384, 2131231385
        )

    //展示在选择框的数据.
    private var chooseShowList = arrayListOf<ChooseItem>()
    /**
     * The setter replaces the backing list outright, so getChooseShowList and later
     * initViewPageData calls work on the new list.
     */
    var mChooseShowList:ArrayList<ChooseItem>
        set(value){
            chooseShowList = value
        }
        get() = chooseShowList

    fun getChooseShowList(): ArrayList<ChooseItem> {
        return chooseShowList
    }

    private var firstLoad = true

    var sceneType = 1

    var groupId = -1

    var isGroup = false

    //当前选中的灯具
    var currentSelectDevices: ArrayList<BleDevice> = arrayListOf()

    var isAP600C = false
    /**
     * -1 means no mesh channel; sendGroupData sends the channel batch only after setCurrentCH has
     * stored another value.
     */
    private var currentCH = -1

    fun setCurrentCH(currentCH: Int) {
        this.currentCH = currentCH
    }

    /**
     * Starts true and only initGroupAllAP600C can clear it. Nothing sets it back to true, so a
     * later check on the same instance cannot restore it.
     */
    var isGroupAllAP600C = true

    var usePixelEffectOne = PixelEffect12Json()
    var usePixelEffectTwo = PixelEffect12Json()

    /**
     * Starts as holder one and changes only in getPixelEffectJsonOne and getPixelEffectJsonTwo,
     * which decide the model sendBleData and saveEffect use.
     */
    var currentPixelEffectJsonModel = usePixelEffectOne

    /**
     * Makes holder one current, maps its pixelIdx to a type and takes the model at that index.
     * When pixelIdx is past the end of pixelModelArray, the previous currentPixel12Model stays,
     * and it may belong to holder two.
     */
    fun getPixelEffectJsonOne():PixelEffect12Json{
        currentPixelEffectJsonModel = usePixelEffectOne
        this.checkCurrentPixelType(currentPixelEffectJsonModel.pixelIdx)
        if (currentPixelEffectJsonModel.pixelIdx < currentPixelEffectJsonModel.pixelModelArray.size){
            currentPixel12Model = currentPixelEffectJsonModel.pixelModelArray[currentPixelEffectJsonModel.pixelIdx]
        }
        return usePixelEffectOne
    }

    fun getPixelEffectJsonTwo():PixelEffect12Json{
        currentPixelEffectJsonModel = usePixelEffectTwo
        this.checkCurrentPixelType(currentPixelEffectJsonModel.pixelIdx)
        if (currentPixelEffectJsonModel.pixelIdx < currentPixelEffectJsonModel.pixelModelArray.size){
            currentPixel12Model = currentPixelEffectJsonModel.pixelModelArray[currentPixelEffectJsonModel.pixelIdx]
        }
        return usePixelEffectTwo
    }

    /**
     * Maps the index to its effect type; note that 6 is Fire and 7 is ColorStacking. Any value
     * outside 0 to 11 leaves currentPixel12ModelType unchanged.
     */
    fun checkCurrentPixelType(pixelIdx:Int){
        when(pixelIdx){
            0 -> {currentPixel12ModelType = Pixel12EffectType.ColorReplacement}
            1 -> {currentPixel12ModelType = Pixel12EffectType.ColorAlternate}

            2 -> {currentPixel12ModelType = Pixel12EffectType.SingleColorMoving}
            3 -> {currentPixel12ModelType = Pixel12EffectType.TwoColorMoving}
            4 -> {currentPixel12ModelType = Pixel12EffectType.ThreeColorMoving}

            5 -> {currentPixel12ModelType = Pixel12EffectType.Colorful}
            7 -> {currentPixel12ModelType = Pixel12EffectType.ColorStacking}
            6 -> {currentPixel12ModelType = Pixel12EffectType.Fire}

            8 -> {currentPixel12ModelType = Pixel12EffectType.PixelInterval}
            9 -> {currentPixel12ModelType = Pixel12EffectType.ColorGradient}
            10 -> {currentPixel12ModelType = Pixel12EffectType.ColorTailing}
            11 -> {currentPixel12ModelType = Pixel12EffectType.ColorGradient2}
        }
    }

    /**
     * Clears isGroupAllAP600C as soon as any device in the group has deviceType 217. A group
     * without such a device keeps the current value.
     */
    fun initGroupAllAP600C(groupId: Int) {
        val devices = LightDataHelper.getDevicesByGroupId2(groupId)
        for (device in devices) {
            if (device.deviceType == 217) {
                isGroupAllAP600C = false
                break
            }
        }
    }


    /**
     * Looks only at the first selected device and only ever sets true, so call it after
     * currentSelectDevices is filled.
     */
    fun initISAP600C(){
        if (currentSelectDevices.isNotEmpty() && currentSelectDevices[0].deviceType == 219){
            isAP600C = true
        }
    }

    var currentPixel12ModelType = Pixel12EffectType.ColorReplacement

    /**
     * Initialised from usePixelEffectOne, so constructing this object needs that holder's
     * pixelModelArray to have at least one entry.
     */
    var currentPixel12Model:Pixel12Model = usePixelEffectOne.pixelModelArray[0]

    /**
     * Appends rather than replaces, so a second call duplicates all twelve items. Ids run 1 to 12;
     * for example, index 0 becomes ChooseItem(1, first name, first icon).
     */
    fun initViewPageData(){

        val size = effectIconResIds.size

        for (i in 0 until size){
            chooseShowList.add(ChooseItem(i+1, effectNameResIds[i], effectIconResIds[i]))
        }
    }

    /**
     * Does nothing without a selected device; otherwise it stores currentPixel12Model as JSON
     * under type 25. dataTime and topTime come from separate clock reads and can differ slightly.
     */
    fun saveEffect(collectName:String){
        if (currentSelectDevices.isEmpty()) {
            return
        }

        val effect = UserLightEffect()

        effect.collectName = collectName

        effect.userEmail = App.getInstance().user.email
        effect.type = 25

        effect.dataTime = System.currentTimeMillis()

        effect.effectString = JsonUtils.convertPixel12ModelBeanToJson(currentPixel12Model)

        effect.topTime = System.currentTimeMillis()
        effect.isFromDemo = App.getInstance().currentScene.isDemoScene

        effect.save()
    }

    fun sendBleData(){
        // Works on a deep copy, so the color trimming below never changes the currentPixel12Model
        // kept for editing and saving.
        val pixelModel = deepCopy(currentPixel12Model)

        if (isGroup){

            if (!isGroupAllAP600C){
                // For a PixelInterval effect sent to a group that is not all AP600C, only the
                // first two colors are kept; for example, five colors become colors 0 and 1.
                if (currentPixel12ModelType == Pixel12EffectType.PixelInterval){
                    if (pixelModel.arrColorEdit.size > 2){
                        pixelModel.arrColorEdit.subList(2,pixelModel.arrColorEdit.size).clear()
                    }
                }

                Log.e(TAG, "sendBleData: 发送数据 ："+ GsonUtils.toJson(pixelModel))
                sendGroupData(pixelModel)
            } else {
                Log.e(TAG, "sendBleData: 发送数据 ："+ GsonUtils.toJson(pixelModel))
                sendGroupData(pixelModel)
            }

        } else {
            // Applies the same two-color trim for a single device not flagged AP600C; AP600C
            // targets get the full color list.
            if (!isAP600C){
                if (currentPixel12ModelType == Pixel12EffectType.PixelInterval){
                    if (pixelModel.arrColorEdit.size > 2){
                        pixelModel.arrColorEdit.subList(2,pixelModel.arrColorEdit.size).clear()
                    }
                }

                Log.e(TAG, "sendBleData: 发送数据 ："+ GsonUtils.toJson(pixelModel))
                sendDeviceData(pixelModel)
            } else {
                Log.e(TAG, "sendBleData: 发送数据 ："+ GsonUtils.toJson(pixelModel))
                sendDeviceData(pixelModel)
            }
        }
    }

    /**
     * Sends only to the first selected device, and only when its mac is set and a stored record
     * exists for it. Each chunk from createPixel12EffectData becomes one command, and all the
     * commands go out as one continuous batch.
     */
    fun sendDeviceData(pixelModel:Pixel12Model){
        if (currentSelectDevices.isNotEmpty() && currentSelectDevices[0].mac != null) {
            val bind = LightDataHelper.getDeviceByMac(currentSelectDevices[0].mac)
            if (bind != null) {
                // Command type 2 wraps each chunk with the stored device mac and sends it over
                // 2.4G. Every other type builds Bluetooth commands sent to the BleDevice itself.
                if (DeviceConfigUtil.getCommandType(bind.deviceType) == 2) {

                    val colorEffect = BleDeviceControl.getInstance().createPixel12EffectData(pixelModel)

                    val values = arrayListOf<ByteArray>()
                    //发送设置的按键效果数据
                    if (colorEffect.isNotEmpty()) {
                        for (data in colorEffect) {
                            val mData = BleDeviceControl.getInstance().createPixel12Effect24GCommand(bind.deviceMac, data)
                            values.add(mData)
                        }
                        //控制.
                        if (values.isNotEmpty()) {
                            BleDeviceControl.getInstance().sendContinuityValueTo24G(values)
                        }
                    }
                } else {
                    val colorEffect = BleDeviceControl.getInstance().createPixel12EffectData(pixelModel)

                    val values = arrayListOf<ByteArray>()
                    //发送设置的按键效果数据
                    if (colorEffect.isNotEmpty()) {
                        for (data in colorEffect) {
                            val mData = BleDeviceControl.getInstance().createPixel12EffectBluetoothCommand(data)
                            values.add(mData)
                        }
                        //控制.
                        if (values.isNotEmpty()) {
                            BleDeviceControl.getInstance().sendContinuityValueToDevice(currentSelectDevices[0], values)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the effect chunks once and reuses them for both paths, so one call can send both the
     * Bluetooth batch and the channel batch.
     */
    fun sendGroupData(pixelModel:Pixel12Model){

        // Each device the filter returns gets its own copy of the same command batch.
        val devices = BleDeviceFilter.getBleBleDevice(currentSelectDevices)

        val colorEffect = BleDeviceControl.getInstance().createPixel12EffectData(pixelModel)

        //先发送蓝牙.
        if (devices.isNotEmpty()){
            val values = arrayListOf<ByteArray>()
            //发送设置的按键效果数据
            if (colorEffect.isNotEmpty()) {
                for (data in colorEffect) {
                    val mData = BleDeviceControl.getInstance().createPixel12EffectBluetoothCommand(data)
                    values.add(mData)
                }
                //控制.
                if (values.isNotEmpty()) {
                    for (dev in devices) {
                        BleDeviceControl.getInstance().sendContinuityValueToDevice(dev, values)
                    }
                }
            }
        }

        //在发送meshCH
        if (currentCH != -1){
            // Channel commands are addressed by currentCH rather than by device and go out once
            // through the 2.4G sender for the whole group.
            val values = arrayListOf<ByteArray>()
            //发送设置的按键效果数据
            if (colorEffect.isNotEmpty()) {
                for (data in colorEffect) {
                    val mData = BleDeviceControl.getInstance().createPixel12EffectGroupCommand(currentCH,data)
                    values.add(mData)
                }
                //控制.
                if (values.isNotEmpty()) {
                    BleDeviceControl.getInstance().sendContinuityValueTo24G(values)
                }
            }
        }
    }

    /**
     * Replaces holder one only. currentPixelEffectJsonModel and currentPixel12Model keep the old
     * objects until getPixelEffectJsonOne runs.
     */
    fun setPixelEffectJsonOne(pixelEffectJson: PixelEffect12Json){
        usePixelEffectOne = pixelEffectJson
    }
    fun setPixelEffectJsonTwo(pixelEffectJson: PixelEffect12Json){
        usePixelEffectTwo = pixelEffectJson
    }
}
