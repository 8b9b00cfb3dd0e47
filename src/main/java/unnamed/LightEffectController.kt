/*
 * Builds byte payloads for light-effect commands addressed to a device by MAC and sends them over
 * BLE. Each public method starts its payload with the six MAC bytes and appends its fields. It
 * then wraps the payload with a CommandGenerator method and routes it by the device's connection
 * type. Type 1 goes through addCommandData, type 2 through addCommandData2, and any other type
 * sends nothing. The class keeps no state.
 */
package unnamed

import com.blankj.utilcode.util.LogUtils

import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App

class LightEffectController {

    private fun addCommandData2(lightDevice: LightDevice2, data:ByteArray){
        // The target is built from the device's own MAC through the adapter, unlike
        // addCommandData, which ignores which device the payload names.
        val bleDevice = BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(lightDevice.getDeviceMac()))
        BleDeviceControl.getInstance().write(data,bleDevice);
    }

    // lightState: 1 = start, 2 = pause, 0 = stop
    private fun setLightEffectPickForLocal(deviceMac: String, lightEffectType: Int, brightness: Int, param1: Int,
                                           param2: Int, param3: Int, isDirectionForward: Boolean, lightState: Int) {
        // Builds a 14-byte payload: 0-5 MAC, 6 = 1, 7 effect type, 8 brightness clamped to 0..100,
        // 9-11 params, 12 direction (1 forward), 13 lightState. The params only pass through
        // toByte, keeping their low 8 bits, so 300 becomes 44. The fixed indices assume the MAC
        // converted to exactly six bytes.
        val macBytes: ByteArray = convertMac2ByteArray(deviceMac)
        val totalPayloadData = ByteArray(macBytes.size + 8)
        macBytes.copyInto(totalPayloadData)
        totalPayloadData[6] = 1

        //effect type
        totalPayloadData[7] = lightEffectType.toByte()
        totalPayloadData[8] = checkAndFixValueRange(brightness, 0, 100).toByte()

        //lightParams[0]
        totalPayloadData[9] = param1.toByte()

        //lightParams[1]
        totalPayloadData[10] = param2.toByte()

        //lightParams[2]
        totalPayloadData[11] = param3.toByte()
        totalPayloadData[12] = (if (isDirectionForward) 1 else 0).toByte()

        //Power status
        totalPayloadData[13] = lightState.toByte()
        val lightDevice = LightDataHelper.getDeviceByMac(deviceMac)
        val connType = DeviceConfigUtil.getConnectionType(lightDevice.deviceType)
        when (connType) {
            1 -> {
                addCommandData(CommandGenerator.generateLightEffectPickCmd(totalPayloadData))
            }
            2 -> {
                addCommandData2(lightDevice, CommandGenerator.generateLightEffectPickCmd(totalPayloadData))
            }
        }
    }


    fun addCommandData(data:ByteArray){
        // Sends only when the user's device list has at least one entry, and then to its first
        // element. Otherwise the command is silently dropped.
        if (App.getInstance().user.mInfinityDeviceList!= null &&
                App.getInstance().user.mInfinityDeviceList.size > 0){
            BleDeviceControl.getInstance().write(data, App.getInstance().user.mInfinityDeviceList[0])
        }

    }

    /**
     * Reads hex digit pairs after removing spaces, so "A1 B2" gives 0xA1 and 0xB2, stored as -95
     * and -78. An odd trailing digit is ignored, and a non-hex pair throws NumberFormatException.
     */
    fun String.hex2ByteArray(): ByteArray {
        var hex = this
        hex = hex.replace(" ", "")
        val bytes = ByteArray(hex.length / 2)
        val length = hex.length / 2
        for (i in 0 until length) {
            val start = 2 * i
            val value = hex.substring(start, start + 2)
            var byteval: Byte = value.toInt(16).toByte()
            bytes[i] = byteval
        }
        return bytes
    }

    fun prepareLightEffectDownload(deviceMac: String, lightEffectType: Int, startAddress: Int, dataLength: Int) {
        AppLogger.e("prepareLightEffectDownload---->")
        // Builds a 12-byte payload: 0-5 MAC, 6 = 2, 7 effect type, 8-9 start address, 10-11 data
        // length. Both values pass through toShort, keeping their low 16 bits. Each writes byte 1
        // of the short2Bytes result before byte 0.
        val macBytes: ByteArray = convertMac2ByteArray(deviceMac)
        val downloadCmdPayload = ByteArray(macBytes.size + 6)
        macBytes.copyInto(downloadCmdPayload)
        downloadCmdPayload[6] = 2
        downloadCmdPayload[7] = lightEffectType.toByte()
        val startAddressBytes: ByteArray = BitUtils.short2Bytes(startAddress.toShort())
        downloadCmdPayload[8] = startAddressBytes[1]
        downloadCmdPayload[9] = startAddressBytes[0]
        val dataLengthBytes: ByteArray = BitUtils.short2Bytes(dataLength.toShort())
        downloadCmdPayload[10] = dataLengthBytes[1]
        downloadCmdPayload[11] = dataLengthBytes[0]

        val lightDevice = LightDataHelper.getDeviceByMac(deviceMac)
        val connType = DeviceConfigUtil.getConnectionType(lightDevice.deviceType)
        when (connType) {
            1 -> {
                // Uses the same wrapper as the pick commands; the payload, with byte 6 set to 2,
                // is what differs.
                addCommandData(CommandGenerator.generateLightEffectPickCmd(downloadCmdPayload))
            }
            2 -> {
                addCommandData2(lightDevice, CommandGenerator.generateLightEffectPickCmd(downloadCmdPayload))
            }
        }


    }


    fun queryLightEffectPick(deviceMac: String) {
        val macBytes: ByteArray = convertMac2ByteArray(deviceMac)
        val totalPayloadData = ByteArray(macBytes.size)
        macBytes.copyInto(totalPayloadData)

        val lightDevice = LightDataHelper.getDeviceByMac(deviceMac)
        val connType = DeviceConfigUtil.getConnectionType(lightDevice.deviceType)
        when (connType) {
            1 -> {
                addCommandData(CommandGenerator.generateQueryLightEffectCmd(totalPayloadData))
            }
            2 -> {
                addCommandData2(lightDevice, CommandGenerator.generateQueryLightEffectCmd(totalPayloadData))
            }
        }
    }

    fun startLightEffectPickForLiveWithCCT(deviceMac: String, brightness: Int, colorTemperature: Int, gm: Int) {
        LogUtils.e("startLightEffectPickForLiveWithHSI---->brightness = " + brightness + "-colorTemperature = "
                + colorTemperature + "---gm = " + gm)
        val macBytes: ByteArray = convertMac2ByteArray(deviceMac)
        // Builds an 11-byte payload: 0-5 MAC, 6 = 0, 7 brightness, 8 = 0, 9 colour temperature, 10
        // gm. Each value is clamped to 0..100, so 150 is sent as 100. Byte 8 is 1 in the HSI
        // variant.
        val totalPayloadData = ByteArray(macBytes.size + 5)
        macBytes.copyInto(totalPayloadData)
        totalPayloadData[6] = 0
        totalPayloadData[7] = checkAndFixValueRange(brightness, 0, 100).toByte()
        totalPayloadData[8] = 0

        //lightParams[0]
        totalPayloadData[9] = checkAndFixValueRange(colorTemperature, 0, 100).toByte()

        //lightParams[1]
        totalPayloadData[10] = checkAndFixValueRange(gm, 0, 100).toByte()
        val lightDevice = LightDataHelper.getDeviceByMac(deviceMac)
        val connType = DeviceConfigUtil.getConnectionType(lightDevice.deviceType)
        when (connType) {
            1 -> {
                addCommandData(CommandGenerator.generateLightEffectPickCmd(totalPayloadData))

            }
            2 -> {
                addCommandData2(lightDevice, CommandGenerator.generateLightEffectPickCmd(totalPayloadData))

            }
        }
    }

    fun startLightEffectPickForLiveWithHSI(deviceMac: String, colorNum: Int, rgbwStrength: Int, brightness: Int) {
        LogUtils.e("startLightEffectPickForLiveWithHSI---->hue = " + colorNum + "-saturation = "
                + rgbwStrength + "---brightness = " + brightness)
        val macBytes: ByteArray = convertMac2ByteArray(deviceMac)
        // Builds a 12-byte payload: 0-5 MAC, 6 = 0, 7 brightness, 8 = 1, 9-10 hue, 11 saturation.
        // Hue is clamped to 0..360 and takes two bytes, since values above 255 do not fit in one.
        val totalPayloadData = ByteArray(macBytes.size + 6)
        macBytes.copyInto(totalPayloadData)
        totalPayloadData[6] = 0
        totalPayloadData[7] = checkAndFixValueRange(brightness, 0, 100).toByte()
        totalPayloadData[8] = 1

        //lightParams[0]
        val hueBytes: ByteArray = BitUtils.short2Bytes(checkAndFixValueRange(colorNum, 0, 360).toShort())
        totalPayloadData[9] = hueBytes[1]
        totalPayloadData[10] = hueBytes[0]

        //lightParams[1]
        totalPayloadData[11] = checkAndFixValueRange(rgbwStrength, 0, 100).toByte()
        val lightDevice = LightDataHelper.getDeviceByMac(deviceMac)
        val connType = DeviceConfigUtil.getConnectionType(lightDevice.deviceType)
        when (connType) {
            1 -> {
                addCommandData(CommandGenerator.generateLightEffectPickCmd(totalPayloadData))

            }
            2 -> {

                addCommandData2(lightDevice, CommandGenerator.generateLightEffectPickCmd(totalPayloadData))

            }
        }
    }

    fun startLightEffectPickForLocal(deviceMac: String, lightEffectType: Int, brightness: Int, param1: Int,
                                     param2: Int, param3: Int, isDirectionForward: Boolean) {
        // Does nothing unless the cached effect mode equals EFFECT_MODE_LOCAL. Pause and stop send
        // without this check.
        if (KeyValueCache.getInstance().getString(AppConstants.EFFECT_MODE_KEY) == AppConstants.EFFECT_MODE_LOCAL) setLightEffectPickForLocal(deviceMac, lightEffectType, brightness, param1, param2, param3, isDirectionForward, 1)
    }


    /**
     * Example: 150 with 0..100 gives 100, and -5 gives 0.
     */
    private fun checkAndFixValueRange(value: Int, min: Int, max: Int): Int {
        return if (value < min) min else if (value > max) max else value
    }

    /**
     * A colon-separated MAC of twelve hex digits yields six bytes, which fill payload indices 0-5.
     */
    private fun convertMac2ByteArray(mac: String): ByteArray {
        return mac.replace(":", "").hex2ByteArray()
    }

    fun pauseLightEffectPickForLocal(deviceMac: String, lightEffectType: Int, brightness: Int, param1: Int,
                                     param2: Int, param3: Int, isDirectionForward: Boolean) {
        // Sends lightState 2 whatever the cached effect mode is; stop below does the same with 0.
        setLightEffectPickForLocal(deviceMac, lightEffectType, brightness, param1, param2, param3, isDirectionForward, 2)
    }

    fun stopLightEffectPickForLocal(deviceMac: String, lightEffectType: Int, brightness: Int, param1: Int,
                                    param2: Int, param3: Int, isDirectionForward: Boolean) {
        setLightEffectPickForLocal(deviceMac, lightEffectType, brightness, param1, param2, param3, isDirectionForward, 0)
    }
}
