/*
 * Builds and checks the byte frames of a device command protocol: each frame is a 0x78 header, a
 * command byte, a payload length byte, the payload and a one-byte additive checksum. generateCmd
 * assembles a frame, and most generate methods only pass their opcode and payload to it. checkData
 * validates a whole frame, recomputing its checksum with generateCheckSum. The streamer-effect
 * methods lay out fields at fixed offsets, splitting 16-bit values with getHighByte and getLowByte
 * and copying MAC bytes from BleDeviceControl.
 */
package unnamed

import android.util.Log

object CommandGenerator {

    /**
     * Returns true only when the header, total length and checksum all match, and logs the first
     * failed check.
     */
    fun checkData(command: ByteArray): Boolean {
        if (command.isEmpty()) {
            Log.e(TAG, "Check data result failed, command is empty.")
            return false
        }

        // Four bytes is the smallest frame: header, command, length and checksum around an empty
        // payload.
        if (command.size < 4) {
            Log.e(TAG, "Check data result failed, command len is invalid.")
            return false
        }

        if (Header != command[0]) {
            Log.e(TAG, "Check data failed, command header is invalid.")
            return false
        }

        val dataLen: Byte = command[2]
        // The length byte is masked to read as unsigned, so a length byte of 0xC8 means 200
        // payload bytes and the frame must be 204 bytes long.
        if (command.size != 3 + (dataLen.toInt() and 0xff) + 1) {
            Log.e(TAG, "Check data failed, data len is invalid.")
            return false
        }

        val calcCheckSum: Byte = generateCheckSum(command)
        if (command[command.size - 1] != calcCheckSum) {
            Log.e(
                TAG,
                "Check data failed, checksum is invalid. command checksum:" + command[command.size - 1]
                    .toInt() + ", calc checksum:" + calcCheckSum
            )
            return false
        }

        return true
    }

    /**
     * Sums every byte except the last, which is the checksum slot, and keeps the low 8 bits;
     * signed bytes give the same low byte as unsigned ones.
     */
    fun generateCheckSum(b: ByteArray): Byte {
        var sum = 0
        for (i in 0..<b.size - 1) {
            sum += b[i]
        }
        return (sum and 0xff).toByte()
    }

    /**
     * Unlike generateCheckSum, this includes the final byte in the sum.
     */
    fun generateCheckSum2(b: ByteArray): Byte {
        var sum = 0
        var i = 0
        val len = b.size
        while (i < len) {
            sum += b[i]
            i++
        }
        return (sum and 0xff).toByte()
    }

    fun generateCmd(
        cmd: Byte,
        data: ByteArray
    ): ByteArray {
        // The checksum slot is still zero when generateCheckSum runs, and that method skips it
        // anyway. checkData accepts the result only if data.size is at most 255, because the
        // length byte keeps only the low 8 bits.
        val cmdData = ByteArray(3 + data.size + 1)
        //header
        cmdData.set(0, Header)
        //cmd
        cmdData.set(1, cmd)
        //data len
        cmdData.set(2, data.size.toByte())
        //data
        data.copyInto(cmdData, 3)

        //checksum
        cmdData.set(3 + data.size, generateCheckSum(cmdData))
        return cmdData
    }

    fun generateSendStreamerEffectFrameCmd(
        mac: String,
        bookHeadIndex: Int,
        channelBitmap: Int,
        syncPosition: Int,
        playType: Int,
        playCtrl: Int,
        data: ByteArray
    ): ByteArray {
        // Twelve fixed bytes follow the three-byte prefix: MAC bytes from offset 3, then the book
        // head index, channel bitmap, sync position, play type and play control at offsets 8 to
        // 14. Any payload starts at offset 15.
        val cmdData = ByteArray(3 + 12 + data.size + 1)
        //header
        cmdData.set(0, Header)
        //cmd
        cmdData.set(1, 0xBF.toByte())
        //data len
        cmdData.set(2, 5.toByte())
        //data
        val macArr = BleDeviceControl.getInstance().getMacBytes(mac)
        System.arraycopy(macArr, 0, cmdData, 3, macArr.size)
        // These writes use fixed indices and run after the MAC copy, so they overwrite any MAC
        // bytes that reach offset 8 or beyond.
        cmdData.set(8, bookHeadIndex.toByte())
        cmdData.set(9, getHighByte(channelBitmap))
        cmdData.set(10, getLowByte(channelBitmap))
        cmdData.set(11, getHighByte(syncPosition))
        cmdData.set(12, getLowByte(syncPosition))
        cmdData.set(13, playType.toByte())
        cmdData.set(14, playCtrl.toByte())
        if (0 < data.size) {
            data.copyInto(cmdData, 15)
        }
        //checksum
        cmdData.set(3 + 12 + data.size, generateCheckSum(cmdData))
        return cmdData
    }

    fun generateSendStreamerEffectStepOne(
        bookHeadIndex: Int,
        channelBitmap: Int,
        syncPosition: Int
    ): ByteArray {
        // Returns only the raw five-byte field block, with no header, length or checksum;
        // channelBitmap and syncPosition are written high byte first.
        return byteArrayOf(
            bookHeadIndex.toByte(),
            getHighByte(channelBitmap),
            getLowByte(channelBitmap),
            getHighByte(syncPosition),
            getLowByte(syncPosition)
        )
    }

    /**
     * Returns four bytes (the header, 0xBF and the value) with no length or checksum byte.
     */
    fun generateSendStreamerEffectStepThree(value: Int): ByteArray {
        //low byte is sent before high byte here
        return byteArrayOf(Header, 0xBF.toByte(), getLowByte(value), getHighByte(value))
    }

    fun generateSendStreamerEffectStepTwo(
        playType: Int,
        playCtrl: Int,
        syncPosition: Int,
        mac: String
    ): ByteArray {
        // Holds playType, playCtrl, syncPosition split high then low, and MAC bytes starting at
        // index 4.
        val stepData = ByteArray(10)
        stepData.set(0, playType.toByte())
        stepData.set(1, playCtrl.toByte())
        stepData.set(2, getHighByte(syncPosition))
        stepData.set(3, getLowByte(syncPosition))
        val macArr = BleDeviceControl.getInstance().getMacBytes(mac)
        System.arraycopy(macArr, 0, stepData, 4, macArr.size)
        return stepData
    }

    /**
     * For example, 150 is clamped to 100, giving the frame 78 82 01 64 with checksum 0x5F, because
     * 0x78 + 0x82 + 0x01 + 0x64 = 351 and 351 and 0xFF = 95.
     */
    fun generateBrightnessCmd(brightness: Int): ByteArray {
        var value = brightness
        //clamp to 0..100
        if (value < 0) {
            value = 0
        } else if (value > 100) {
            value = 100
        }
        return generateCmd(0x82.toByte(), byteArrayOf(value.toByte()))
    }

    fun generateCCTParamsByChannelCmd(data: ByteArray): ByteArray {
        return generateCmd(0x93.toByte(), data)
    }

    fun generateCCTParamsByMacCmd(data: ByteArray): ByteArray {
        return generateCmd(0x90.toByte(), data)
    }

    fun generateChannelSettingCmd(data: ByteArray): ByteArray {
        return generateCmd(0x8C.toByte(), data)
    }

    fun generateColorTempCmd(colorTemp: Int): ByteArray {
        var value = colorTemp
        //clamp to 0..100
        if (value < 0) {
            value = 0
        } else if (value > 100) {
            value = 100
        }
        return generateCmd(0x83.toByte(), byteArrayOf(value.toByte()))
    }

    fun generateConfigNetworkCmd(data: ByteArray): ByteArray {
        return generateCmd(0x9F.toByte(), data)
    }

    fun generateEditNetworkCmd(data: ByteArray): ByteArray {
        return generateCmd(0x9B.toByte(), data)
    }

    fun generateFindDeviceCmd(data: ByteArray): ByteArray {
        return generateCmd(0x99.toByte(), data)
    }

    fun generateHSIParamsByChannelCmd(data: ByteArray): ByteArray {
        return generateCmd(0x92.toByte(), data)
    }

    fun generateHSIParamsByMacCmd(data: ByteArray): ByteArray {
        return generateCmd(0x8F.toByte(), data)
    }

    fun generateLightEffectPickCmd(data: ByteArray): ByteArray {
        return generateCmd(0xA1.toByte(), data)
    }

    fun generateQueryBatteryCmd(data: ByteArray): ByteArray {
        return generateCmd(0x95.toByte(), data)
    }

    /**
     * An empty payload gives a four-byte frame, 78 84 00 FC, because 0x78 + 0x84 = 252.
     */
    fun generateQueryChannelCmd(): ByteArray {
        return generateCmd(0x84.toByte(), ByteArray(0))
    }

    fun generateQueryDeviceInfo(): ByteArray {
        return generateCmd(0x80.toByte(), ByteArray(0))
    }

    fun generateQueryHardwareInfo(data: ByteArray): ByteArray {
        return generateCmd(0x9E.toByte(), data)
    }

    fun generateQueryLightEffectCmd(data: ByteArray): ByteArray {
        return generateCmd(0xA0.toByte(), data)
    }

    fun generateQueryOnlineCmd(data: ByteArray): ByteArray {
        return generateCmd(0x9D.toByte(), data)
    }

    fun generateQueryPowerState(): ByteArray {
        return generateCmd(0x85.toByte(), ByteArray(0))
    }

    fun generateQueryPowerSwitchCmd(data: ByteArray): ByteArray {
        return generateCmd(0x8E.toByte(), data)
    }

    fun generateSendFirmwarePacketCmd(data: ByteArray): ByteArray {
        return generateCmd(0x97.toByte(), data)
    }

    fun generateSendLightEffectFrameCmd(data: ByteArray): ByteArray {
        return generateCmd(0xA2.toByte(), data)
    }

    fun generateSetBluetoothSwitchCmd(data: ByteArray): ByteArray {
        return generateCmd(0x9A.toByte(), data)
    }

    fun generateSetPowerSwitchCmd(data: ByteArray): ByteArray {
        return generateCmd(0x8D.toByte(), data)
    }

    fun generateSetSceneModeByChannelCmd(data: ByteArray): ByteArray {
        return generateCmd(0x94.toByte(), data)
    }

    fun generateSetSceneModeByMacCmd(data: ByteArray): ByteArray {
        return generateCmd(0x91.toByte(), data)
    }

    /**
     * This uses the same opcode as generateSetSceneModeByChannelCmd, so both return identical
     * frames for the same data; the same holds for the two ByMac variants.
     */
    fun generateSetSceneSwicthModeByChannelCmd(data: ByteArray): ByteArray {
        return generateCmd(0x94.toByte(), data)
    }

    fun generateSetSceneSwicthModeByMacCmd(data: ByteArray): ByteArray {
        return generateCmd(0x91.toByte(), data)
    }

    fun generateStartFirmwareUpdateCmd(data: ByteArray): ByteArray {
        return generateCmd(0x96.toByte(), data)
    }

    /**
     * Returns bits 8 to 15, so 0x1234 gives 0x12 and getLowByte gives 0x34; any bits above 16 are
     * dropped.
     */
    fun getHighByte(value: Int): Byte {
        return (value shr 8).toByte()
    }

    fun getLowByte(value: Int): Byte {
        return value.toByte()
    }

    private const val TAG = "ProtocolHelper"
    /**
     * Every frame begins with this byte, and checkData rejects any frame that does not.
     */
    private const val Header: Byte = 0x78
}
