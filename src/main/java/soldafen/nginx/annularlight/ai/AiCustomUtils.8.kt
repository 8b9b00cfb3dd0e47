package soldafen.nginx.annularlight.ai

import kotlinx.coroutines.delay
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.entity.CctDataBean
import soldafen.nginx.annularlight.entity.HsvDataBean
import soldafen.nginx.annularlight.entity.RGBCWDataBean
import soldafen.nginx.annularlight.entity.datasync.GELSJson
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson
import unnamed.BleDeviceControl
import unnamed.BleManager
import unnamed.DeviceConfigUtil
import unnamed.GelsNumberTable
import unnamed.LightDevice2

class AiCustomUtils {

    companion object {

        suspend fun sendCctCommand(bean: CctDataBean, list: List<LightDevice2>) {
            // Lights are handled one after another because of the suspending delays, so a long
            // list takes about 200 ms for each relayed light.
            for (dx in list) {
                val device =
                    BleDevice(BleManager.getInstance().bluetoothAdapter.getRemoteDevice(dx.deviceMac))
                // The BLE device is built for every light, but only types 0 and 1 write to it.
                when (DeviceConfigUtil.getCommandType(dx.deviceType)) {
                    // Command type 0 takes intensity and colour temperature as two separate
                    // single-value writes, with a 200 ms gap between them. Command types other
                    // than 0, 1 and 2 send nothing.
                    0 -> {
                        val bytes = intArrayOf(bean.INT_NUM, bean.CCT_NUM)
                        BleDeviceControl.getInstance().write(
                            BleDeviceControl.getInstance().setLightValue(0x82, 1, bytes[0]),
                            device
                        )
                        delay(200)
                        BleDeviceControl.getInstance().write(
                            BleDeviceControl.getInstance().setLightValue(0x83, 1, bytes[1]),
                            device
                        )
                    }
                    1 -> {
                        val bytes =
                            intArrayOf(bean.INT_NUM,
                                bean.CCT_NUM,
                                if (bean.GM_NUM == -1) 50 else bean.GM_NUM,
                                bean.dimmingCurveType,
                                bean.INT_UNIT_NUM)
                        BleDeviceControl.getInstance().write(
                            BleDeviceControl.getInstance().setRGBLightValue(0x87, 5, bytes),
                            device
                        )
                    }
                    2 -> {
                        val bytes =
                            intArrayOf(bean.INT_NUM,
                                bean.CCT_NUM,
                                if (bean.GM_NUM == -1) 50 else bean.GM_NUM,
                                bean.dimmingCurveType,
                                bean.INT_UNIT_NUM)
                        // Command type 2 is relayed through the master device with the target MAC
                        // inside the command; when masterDevice is null the light gets nothing.
                        App.getInstance().user.masterDevice?.let {
                            BleDeviceControl.getInstance().write(
                                BleDeviceControl.getInstance()
                                    .setRGB1EffectValue(0x90, 5, 0x87, bytes, dx.deviceMac),
                                App.getInstance().user.masterDevice
                            )
                            // The pause applies only to the relayed path, spacing successive
                            // writes to the same master device across the loop; direct writes to
                            // separate lights are sent back to back.
                            delay(200)
                        }
                    }
                }
            }
        }

        suspend fun sendGelCommand(json: GELSJson, list: List<LightDevice2>) {
            for (dx in list) {
                val device =
                    BleDevice(BleManager.getInstance().bluetoothAdapter.getRemoteDevice(dx.deviceMac))
                // Type 2 gels go through the master device with the light's MAC; every other
                // command type gets the direct Bluetooth gel command.
                if (DeviceConfigUtil.getCommandType(dx.deviceType) == 2) {
                    App.getInstance().user.masterDevice?.let {
                        BleDeviceControl.getInstance().write(
                            BleDeviceControl.getInstance().createColorPaper24GCommand(
                                dx.deviceMac, json.hue,
                                json.saturation,
                                json.brightness,
                                json.brand,
                                GelsNumberTable.getGELSNumber(json.number),
                                json.decimalBrightness), App.getInstance().user.masterDevice
                        )
                        delay(200)
                    }
                } else {
                    BleDeviceControl.getInstance().write(
                        BleDeviceControl.getInstance().createColorPaperBluetoothCommand(
                            json.hue,
                            json.saturation,
                            json.brightness,
                            json.brand,
                            GelsNumberTable.getGELSNumber(json.number),
                            json.decimalBrightness), device
                    )
                }
            }
        }

        suspend fun sendHsiCommand(bean: HsvDataBean, list: List<LightDevice2>) {
            for (dx in list) {
                val device =
                    BleDevice(BleManager.getInstance().bluetoothAdapter.getRemoteDevice(dx.deviceMac))
                val bytes = IntArray(5)
                // hue is sent as low byte and high byte, each sign-extended
                bytes[0] = (bean.HUE_NUM shl 8 shr 8).toByte().toInt()
                bytes[1] = (bean.HUE_NUM shr 8).toByte().toInt()
                bytes[2] = bean.SAT_NUM
                bytes[3] = bean.INT_NUM
                bytes[4] = bean.INT_NUM_1000
                // Type 2 lights are not written to directly; the command carries the light's MAC
                // and goes through the master device, so with no master device this light is
                // skipped without any error.
                if (DeviceConfigUtil.getCommandType(dx.deviceType) == 2) {
                    App.getInstance().user.masterDevice?.let {
                        BleDeviceControl.getInstance().write(
                            BleDeviceControl.getInstance()
                                .setRGB1EffectValue(0x8F, 5, 0x86, bytes, dx.deviceMac),
                            App.getInstance().user.masterDevice
                        )
                        delay(200)
                    }
                } else {
                    BleDeviceControl.getInstance()
                        .write(BleDeviceControl.getInstance().setRGBLightValue(0x86, 5, bytes),
                            device)
                }
            }
        }

        suspend fun sendPixelEffectCommand(json: PixelEffectJson, list: List<LightDevice2>) {
            for (dx in list) {
                val device =
                    BleDevice(BleManager.getInstance().bluetoothAdapter.getRemoteDevice(dx.deviceMac))
                // Pixel effect data may come as several chunks; each chunk gets its own command,
                // and the whole batch is sent as one continuous sequence.
                if (DeviceConfigUtil.getCommandType(dx.deviceType) == 2) {
                    App.getInstance().user.masterDevice?.let {
                        val bytes =
                            BleDeviceControl.getInstance().createPixelEffectData(json)
                        val arrayList: ArrayList<ByteArray> = arrayListOf()
                        // Empty effect data sends nothing, and then no delay is taken.
                        if (bytes.isNotEmpty()) {
                            for (bx in bytes) {
                                val command =
                                    BleDeviceControl.getInstance()
                                        .createPixelEffect24GCommand(dx.deviceMac, bx)
                                arrayList.add(command)
                            }
                            // This check can only fail when bytes is empty, since one command is
                            // added for each chunk.
                            if (arrayList.isNotEmpty()) {
                                BleDeviceControl.getInstance()
                                    .sendContinuityValueTo24G(arrayList)
                                delay(200)
                            }
                        }
                    }
                } else {
                    val bytes =
                        BleDeviceControl.getInstance().createPixelEffectData(json)
                    val arrayList: ArrayList<ByteArray> = arrayListOf()
                    if (bytes.isNotEmpty()) {
                        for (bx in bytes) {
                            val command =
                                BleDeviceControl.getInstance().createPixelEffectBluetoothCommand(bx)
                            arrayList.add(command)
                        }
                        if (arrayList.isNotEmpty()) {
                            BleDeviceControl.getInstance()
                                .sendContinuityValueToDevice(device, arrayList)
                        }
                    }
                }
            }
        }

        suspend fun sendRgbcwCommand(bean: RGBCWDataBean, list: List<LightDevice2>) {
            for (dx in list) {
                val device =
                    BleDevice(BleManager.getInstance().bluetoothAdapter.getRemoteDevice(dx.deviceMac))
                // Relayed RGBCW commands include the target MAC so that the master device can
                // address the light; direct commands leave it out.
                if (DeviceConfigUtil.getCommandType(dx.deviceType) == 2) {
                    App.getInstance().user.masterDevice?.let {
                        val command =
                            BleDeviceControl.getInstance().createRGBCWCommandWithMac(bean.brightness,
                                bean.red, bean.green, bean.blue, bean.cold, bean.warm,
                                dx.deviceMac, bean.decimalBrightness)
                        BleDeviceControl.getInstance().write(command,
                            App.getInstance().user.masterDevice)
                        // The delay runs only after a relayed write, matching the other senders.
                        delay(200)
                    }
                } else {
                    val command =
                        BleDeviceControl.getInstance().createRGBCWCommand(bean.brightness,
                            bean.red,
                            bean.green,
                            bean.blue,
                            bean.cold,
                            bean.warm,
                            bean.decimalBrightness)
                    BleDeviceControl.getInstance().write(command, device)
                }
            }
        }
    }
}
