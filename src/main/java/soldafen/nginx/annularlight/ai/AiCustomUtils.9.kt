package soldafen.nginx.annularlight.ai

import com.blankj.utilcode.util.GsonUtils
import kotlinx.coroutines.delay
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean
import soldafen.nginx.annularlight.entity.EffectType
import soldafen.nginx.annularlight.entity.SceneDataBean
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment
import unnamed.BleDeviceControl
import unnamed.BleManager
import unnamed.DeviceConfigUtil
import unnamed.LightDevice2

// Companion helpers that send scene, colour coordinate and power commands to the lights,
// and build the JSON lists for the group and device views.
class AiCustomUtils {

    companion object {

        @JvmStatic
        suspend fun sendSceneCommand(sceneDataBean: SceneDataBean, tempDevices: List<LightDevice2>) {
            for (lightDevice in tempDevices) {
                val bleDevice = BleDevice(BleManager.getInstance().bluetoothAdapter.getRemoteDevice(lightDevice.deviceMac))
                // Scene effect types are stored as offsets from the effect command ids
                val effectType = sceneDataBean.getEFFECT_TYPE() + 9999
                val dataLength = EffectType.getDataLength(effectType)
                val args = IntArray(dataLength)
                when (effectType) {
                    10000 -> {
                        args[0] = 1
                        args[1] = sceneDataBean.getINT_NUM()
                        args[2] = sceneDataBean.getCCT_NUM()
                        // A rate of 0 is always sent as 1. The same rule is repeated in every
                        // branch below.
                        args[3] = if (sceneDataBean.getRATE_NUM() == 0) 1 else sceneDataBean.getRATE_NUM()
                    }
                    // For these types the first argument is the type's offset from 10000 plus one;
                    // for example 10005 sends 6. Types 10003 and 10009 to 10017 set the same
                    // number as a literal.
                    10001, 10002,
                    10005, 10007 -> {
                        args[0] = effectType - 10000 + 1
                        args[1] = sceneDataBean.getINT_NUM()
                        args[2] = sceneDataBean.getCCT_NUM()
                        // A GM value of -1 is sent as 50. The same rule applies in the other
                        // branches that send GM.
                        args[3] = if (sceneDataBean.getGM_NUM() == -1) 50 else sceneDataBean.getGM_NUM()
                        args[4] = if (sceneDataBean.getRATE_NUM() == 0) 1 else sceneDataBean.getRATE_NUM()
                    }
                    10003 -> {
                        args[0] = 4
                        args[1] = sceneDataBean.getINT_NUM()
                        args[2] = sceneDataBean.getCCT_NUM()
                        args[3] = if (sceneDataBean.getGM_NUM() == -1) 50 else sceneDataBean.getGM_NUM()
                        args[4] = if (sceneDataBean.getRATE_NUM() == 0) 1 else sceneDataBean.getRATE_NUM()
                        args[5] = sceneDataBean.getEMBER_NUM()
                    }
                    10004, 10014 -> {
                        args[0] = effectType - 10000 + 1
                        // intMinAndMAX must hold at least two values, the minimum at index 0 and
                        // the maximum at index 1. The same holds for huesMinAndMAX and
                        // cctMinAndMAX below.
                        args[1] = sceneDataBean.intMinAndMAX[0]
                        args[2] = sceneDataBean.intMinAndMAX[1]
                        args[3] = sceneDataBean.getCCT_NUM()
                        args[4] = if (sceneDataBean.getGM_NUM() == -1) 50 else sceneDataBean.getGM_NUM()
                        args[5] = if (sceneDataBean.getRATE_NUM() == 0) 1 else sceneDataBean.getRATE_NUM()
                    }
                    10006, 10008 -> {
                        args[0] = effectType - 10000 + 1
                        args[1] = sceneDataBean.getINT_NUM()
                        // Splits the hue into a low byte and a high byte; for example 300 gives 44
                        // and 1. "shl 8 shr 8" only drops bits above bit 23, so a hue of 256 or
                        // more still carries its high bits in this slot unless it is masked later.
                        args[2] = sceneDataBean.getHUE_NUM() shl 8 shr 8
                        args[3] = sceneDataBean.getHUE_NUM() shr 8
                        args[4] = sceneDataBean.getSAT_NUM()
                        args[5] = if (sceneDataBean.getRATE_NUM() == 0) 1 else sceneDataBean.getRATE_NUM()
                    }
                    10009 -> {
                        args[0] = 10
                        args[1] = sceneDataBean.getINT_NUM()
                        args[2] = sceneDataBean.getCOLOR_NUM()
                        args[3] = if (sceneDataBean.getRATE_NUM() == 0) 1 else sceneDataBean.getRATE_NUM()
                    }
                    10010 -> {
                        args[0] = 11
                        args[1] = sceneDataBean.intMinAndMAX[0]
                        args[2] = sceneDataBean.intMinAndMAX[1]
                        args[3] = sceneDataBean.getCCT_NUM()
                        args[4] = if (sceneDataBean.getGM_NUM() == -1) 50 else sceneDataBean.getGM_NUM()
                        args[5] = if (sceneDataBean.getRATE_NUM() == 0) 1 else sceneDataBean.getRATE_NUM()
                        args[6] = sceneDataBean.getEMBER_NUM()
                    }
                    10011 -> {
                        args[0] = 12
                        args[1] = sceneDataBean.getINT_NUM()
                        args[2] = sceneDataBean.huesMinAndMAX[0] shl 8 shr 8
                        args[3] = sceneDataBean.huesMinAndMAX[0] shr 8
                        args[4] = sceneDataBean.huesMinAndMAX[1] shl 8 shr 8
                        args[5] = sceneDataBean.huesMinAndMAX[1] shr 8
                        args[6] = if (sceneDataBean.getRATE_NUM() == 0) 1 else sceneDataBean.getRATE_NUM()
                    }
                    10012 -> {
                        args[0] = 13
                        args[1] = sceneDataBean.getINT_NUM()
                        args[2] = sceneDataBean.cctMinAndMAX[0]
                        args[3] = sceneDataBean.cctMinAndMAX[1]
                        args[4] = if (sceneDataBean.getRATE_NUM() == 0) 1 else sceneDataBean.getRATE_NUM()
                    }
                    10013 -> {
                        args[0] = 14
                        // Index 1 is filled after 2 and 3 on purpose. It is 1 only when
                        // getCCT_HSI_NUM() is exactly 1; any other value sends 0.
                        args[2] = sceneDataBean.intMinAndMAX[0]
                        args[3] = sceneDataBean.intMinAndMAX[1]
                        if (sceneDataBean.getCCT_HSI_NUM() == 1) {
                            args[1] = 1
                        } else {
                            args[1] = 0
                        }
                        args[4] = sceneDataBean.getHUE_NUM() shl 8 shr 8
                        args[5] = sceneDataBean.getHUE_NUM() shr 8
                        args[6] = sceneDataBean.getCCT_NUM()
                        args[7] = if (sceneDataBean.getRATE_NUM() == 0) 1 else sceneDataBean.getRATE_NUM()
                    }
                    10015 -> {
                        args[0] = 16
                        args[1] = sceneDataBean.getINT_NUM()
                        args[2] = sceneDataBean.getMODE_NUM()
                        args[3] = if (sceneDataBean.getRATE_NUM() == 0) 1 else sceneDataBean.getRATE_NUM()
                        args[4] = sceneDataBean.getEMBER_NUM()
                    }
                    10016 -> {
                        args[0] = 17
                        args[1] = sceneDataBean.getINT_NUM()
                        args[2] = sceneDataBean.getMODE_NUM()
                        args[3] = if (sceneDataBean.getRATE_NUM() == 0) 1 else sceneDataBean.getRATE_NUM()
                    }
                    10017 -> {
                        args[0] = 18
                        args[1] = sceneDataBean.getINT_NUM()
                    }
                }
                // Command type 1 writes straight to the light. Command type 2 sends the frame
                // through the user's master device with the light's MAC inside it. If there is no
                // master, a type 2 light is skipped without any notice. Any other type sends
                // nothing.
                when (DeviceConfigUtil.getCommandType(lightDevice.deviceType)) {
                    1 -> {
                        val bs2 = BleDeviceControl.getInstance()
                                .setRGBLightValue(139, dataLength, args)
                        BleDeviceControl.getInstance().write(bs2, bleDevice)
                    }
                    2 -> {
                        val master = App.getInstance().user.masterDevice
                        if (master != null) {
                            val bs2 = BleDeviceControl.getInstance()
                                .setRGB1EffectValue(145,
                                    dataLength, 139, args, bleDevice.mac)
                            BleDeviceControl.getInstance().write(bs2, master)
                            // Waits 200 ms after each relayed write so that frames sent through
                            // the master are spaced apart. Direct writes are not delayed.
                            delay(200)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun sendSceneOldCommand(sceneDataBean: SceneDataBean, tempDevices: List<LightDevice2>) {
            for (lightDevice in tempDevices) {
                val bleDevice = BleDevice(BleManager.getInstance().bluetoothAdapter.getRemoteDevice(lightDevice.deviceMac))
                val commandType = DeviceConfigUtil.getCommandType(lightDevice.deviceType)
                // This legacy command only goes to lights that are not command type 2, and only
                // when the scene has no new-style effect (EFFECT_TYPE is -1).
                if (commandType != 2 && sceneDataBean.getEFFECT_TYPE() == -1) {
                    // Encodes type and mode in one id with three modes per type; for example type
                    // 2 with mode 1 gives 7. This assumes OLD_EFFECT_MODE is between 0 and 2.
                    val effectTypeID = sceneDataBean.getOLD_EFFECT_TYPE() * 3 + sceneDataBean.getOLD_EFFECT_MODE()
                    val bs = BleDeviceControl.getInstance().setRGBLightValue(
                        136,
                        2,
                        intArrayOf(sceneDataBean.getINT_NUM(), effectTypeID))
                    BleDeviceControl.getInstance().write(bs, bleDevice)
                }
            }
        }

        @JvmStatic
        suspend fun sendXYCommand(cuurentColorDataBean: ColorCoordinateDataBean, tempDevices: MutableList<LightDevice2>) {
            for (lightDevice in tempDevices) {
                val bleDevice = BleDevice(BleManager.getInstance().bluetoothAdapter.getRemoteDevice(lightDevice.deviceMac))
                val commandType = DeviceConfigUtil.getCommandType(lightDevice.deviceType)
                // Command type 2 lights get the coordinate frame through the master, addressed by
                // MAC. If there is no master, the light is skipped.
                if (commandType == 2) {
                    val master = App.getInstance().user.masterDevice
                    if (master != null) {
                        val bs1 = BleDeviceControl.getInstance().createColorCoordinateCommand(lightDevice.deviceMac,
                            cuurentColorDataBean.brightness, cuurentColorDataBean.getXCoordinate(),
                            cuurentColorDataBean.getYCoordinate(), cuurentColorDataBean.decimalBrightness)
                        BleDeviceControl.getInstance().write(bs1, master)
                        delay(200)
                    }
                } else {
                    val bs = BleDeviceControl.getInstance().createColorCoordinateBluetoothCommand(cuurentColorDataBean.brightness,
                        cuurentColorDataBean.getXCoordinate(), cuurentColorDataBean.getYCoordinate(),
                        cuurentColorDataBean.decimalBrightness)
                    BleDeviceControl.getInstance().write(bs, bleDevice)
                }
            }
        }

        @JvmStatic
        suspend fun setPowerStatus(isPower: Boolean, tempDevices: MutableList<LightDevice2>) {
            for (lightDevice in tempDevices) {
                // 保存开关状态
                if (lightDevice.isCollect) {
                    lightDevice.setSwitchPower(isPower)
                    lightDevice.update()
                }
                // This switch uses the connection type, not the command type that the other
                // methods use.
                when (DeviceConfigUtil.getConnectionType(lightDevice.deviceType)) {
                    1 -> {
                        val master = App.getInstance().user.masterDevice
                        if (master != null) {
                            if (isPower) {
                                BleDeviceControl.getInstance().RGB1powerOn(lightDevice.deviceMac)
                            } else {
                                BleDeviceControl.getInstance().RGB1powerOff(lightDevice.deviceMac)
                            }
                        }
                        // The 200 ms delay runs on this path even when there is no master and
                        // nothing was sent.
                        delay(200)
                    }
                    else -> {
                        val bleDevice = BleDevice(BleManager.getInstance().bluetoothAdapter.getRemoteDevice(lightDevice.deviceMac))
                        if (isPower) {
                            BleDeviceControl.getInstance().powerOn(bleDevice)
                        } else {
                            BleDeviceControl.getInstance().powerOff(bleDevice)
                        }
                    }
                }

            }
        }

        @JvmStatic
        fun updateGroupList(fagment: RgbMainContrlFragment?): String {
            // Escapes single quotes so the JSON can be placed inside a single-quoted string
            // literal.
            return GsonUtils.toJson(getAiGroupList(fagment)).replace("'", "\\'")
        }

        @JvmStatic
        fun updateOnlineDeviceList(fagment: RgbMainContrlFragment?): String {
            return GsonUtils.toJson(getAiDeviceList(fagment)).replace("'", "\\'")
        }

    }
}
