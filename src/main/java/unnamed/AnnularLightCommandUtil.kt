/*
 * Builds and reads the fixed-layout byte frames exchanged with a BLE motion device over a single
 * service and characteristic. Outgoing commands start with 0x90. Each send method fills a
 * byteArrayOf with header, group, sub-command and payload bytes, leaves the last byte as 0x00,
 * lets addChecksum overwrite it, and passes the frame to write. Incoming frames mostly start with
 * 0x09 (one predicate tests 0x78). The usual path is an isXxx predicate that matches header bytes,
 * then a parseXxx method that pulls fields out by fixed index. Only a few parsers check length and
 * checksum themselves, so the predicate must match first. All members sit in a companion object
 * and share no state, so calls are independent and need no setup order.
 */
package unnamed

import android.util.Log
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import soldafen.clj.fastble.data.BleDevice
import soldafen.clj.fastble.exception.BleException
import soldafen.nginx.annularlight.entity.ABParam
import soldafen.nginx.annularlight.entity.ManualParam
import soldafen.nginx.annularlight.entity.RealtimeParam
import soldafen.nginx.annularlight.entity.TimelapseCountDownParam
import soldafen.nginx.annularlight.entity.TimelapseLimitInfo
import soldafen.nginx.annularlight.entity.TimelapseParam

/**
 * Has no instance state; callers reach every method through the class name.
 */
class AnnularLightCommandUtil {
    /**
     * Every send method follows the same order: build the frame, call addChecksum, then call
     * write. Swapping the last two steps would send the 0x00 placeholder instead of the checksum.
     */
    companion object {

        /**
         * 确认是否左运动
         * 0x90 0x00 0x05 0x01 0x01 0xFF isLeft 0x00 校验和
         */
        fun turnLeftForRemote(isLeft: Boolean, device: BleDevice) {
            // Nine-byte frame. Byte 5 is fixed at 0xFF here and at 0x00 in turnRightForRemote,
            // which is the only difference between the two. Byte 6 carries the caller's flag as
            // 0xFF or 0x00.
            val msgArray = byteArrayOf(
                    0x90.toByte(),
                    0x00,
                    0x05,
                    0x01,
                    0x01,
                    0xff.toByte(),
                    if (isLeft) 0xff.toByte() else 0x00,
                    0x00,
                    0x00
            );
            // addChecksum adds bytes 0–7 as unsigned values and stores the low 8 bits in byte 8,
            // so it must run after every payload byte is in place.
            addChecksum(msgArray)
            // The two-argument write logs the frame as hex and sends it with a write response
            // requested.
            write(msgArray, device)
        }

        /**
         * 确认是否右运动
         * 0x90 0x00 0x05 0x01 0x01 0x00 isLeft 0x00 校验和
         */
        fun turnRightForRemote(isLeft: Boolean, device: BleDevice) {
            // Same as turnLeftForRemote except that byte 5 is 0x00, so that byte alone separates
            // the two requests.
            val msgArray = byteArrayOf(
                    0x90.toByte(),
                    0x00,
                    0x05,
                    0x01,
                    0x01,
                    0x00,
                    if (isLeft) 0xff.toByte() else 0x00,
                    0x00,
                    0x00
            );
            addChecksum(msgArray)
            write(msgArray, device)
        }

        /**
         * 连接后发送
         * 0x90 0x04 0x05 0x01 0x00 0x00 0x00 0x00 校验和
         */
        fun sendCommandWhenConnected(device: BleDevice) {
            // Worked checksum: 0x90 + 0x04 + 0x05 + 0x01 = 144 + 4 + 5 + 1 = 154, so addChecksum
            // writes 0x9A into the last byte.
            val msgArray = byteArrayOf(
                    0x90.toByte(),
                    0x04,
                    0x05,
                    0x01,
                    0x00,
                    0x00,
                    0x00,
                    0x00,
                    0x00
            );
            addChecksum(msgArray)
            write(msgArray, device)
        }

        /**
         * 调整拨轮值
         * 0x90 0x00 0x05 0x01 0x00 Value 0x00 0x00 校验和
         */
        fun setRemoteSpeed(speed: Int, device: BleDevice) {
            // speed.toByte() keeps only the low 8 bits of the Int, so 300 is sent as 44 (0x2C) and
            // -1 as 0xFF. No range check is applied before sending.
            val msgArray = byteArrayOf(
                    0x90.toByte(),
                    0x00,
                    0x05,
                    0x01,
                    0x00,
                    speed.toByte(),
                    0x00,
                    0x00,
                    0x00
            );
            addChecksum(msgArray)
            write(msgArray, device)
        }

        /**
         * 设置是否需要最大值
         * 0x90 0x05 0x05 0x01 0x01（是）/0x02（否） 0x00 0x00 0x00 校验和
         */
        fun setNeedMax(isLeft: Boolean, device: BleDevice) {
            // The flag goes into byte 4 as 0x01 or 0x02, not the 0xFF/0x00 pair most flags here
            // use. Byte 1 is 0x05 for this command.
            val msgArray = byteArrayOf(
                    0x90.toByte(),
                    0x05,
                    0x05,
                    0x01,
                    if (isLeft) 0x01 else 0x02,
                    0x00,
                    0x00,
                    0x00,
                    0x00
            );
            addChecksum(msgArray)
            write(msgArray, device)
        }

        /**
         * 开始或者暂停运动
         * 0x90 0x00 0x05 0x01 0x03 isStart 0x00 0x00 校验和
         */
        fun setRemoteStart(isStart: Boolean, device: BleDevice) {
            // Sub-command 0x03 in byte 4 selects start/pause. True is encoded as 0xFF and false as
            // 0x00, like most boolean payloads in this class.
            val msgArray = byteArrayOf(
                    0x90.toByte(),
                    0x00,
                    0x05,
                    0x01,
                    0x03,
                    if (isStart) 0xff.toByte() else 0x00,
                    0x00,
                    0x00,
                    0x00
            );
            addChecksum(msgArray)
            write(msgArray, device)
        }

        /**
         * 是否启用斜坡模式
         * 0x90 0x00 0x05 0x01 0x02 isRadom 0x00 0x00 校验和
         */
        fun setRemoteRampMode(isRadom: Boolean, device: BleDevice) {
            // Sub-command 0x02 in byte 4. The flag in byte 5 uses the same 0xFF/0x00 encoding.
            val msgArray = byteArrayOf(
                    0x90.toByte(),
                    0x00,
                    0x05,
                    0x01,
                    0x02,
                    if (isRadom) 0xff.toByte() else 0x00,
                    0x00,
                    0x00,
                    0x00
            );
            addChecksum(msgArray)
            write(msgArray, device)
        }

        /**
         * 拍照模式：同步数据
         * 0x90 0x06 0x05 0x01 0x00 0x00 0x00 0x00 校验和
         */
        fun syncDataForPhoto(device: BleDevice) {
            // The four sync requests differ only in byte 3: 0x01 here, 0x00 for video, 0x02 for
            // realtime and 0x03 for timelapse. The same four values sit in byte 3 of the 0x09 0x00
            // frames tested by isPhotoParamCommand and its siblings.
            val msgArray = byteArrayOf(
                    0x90.toByte(),
                    0x06,
                    0x05,
                    0x01,
                    0x00,
                    0x00,
                    0x00,
                    0x00,
                    0x00
            );
            addChecksum(msgArray)
            write(msgArray, device)
        }

        /**
         * 视频模式：同步数据
         * 0x90 0x06 0x05 0x00 0x00 0x00 0x00 0x00 校验和
         */
        fun syncDataForVideo(device: BleDevice) {
            // Byte 3 = 0x00 selects video, the same value isVideoParamCommand expects in that
            // position of an incoming frame.
            val msgArray = byteArrayOf(
                    0x90.toByte(),
                    0x06,
                    0x05,
                    0x00,
                    0x00,
                    0x00,
                    0x00,
                    0x00,
                    0x00
            );
            addChecksum(msgArray)
            write(msgArray, device)
        }

        /**
         * 实时模式：同步数据
         * 0x90 0x06 0x05 0x02 0x00 0x00 0x00 0x00 校验和
         */
        fun syncDataForRealtime(device: BleDevice) {
            // Byte 3 = 0x02 selects realtime. The matching incoming frame is checked by
            // isRealtimeVideoParamCommand, which also requires exactly 14 bytes.
            val msgArray = byteArrayOf(
                    0x90.toByte(),
                    0x06,
                    0x05,
                    0x02,
                    0x00,
                    0x00,
                    0x00,
                    0x00,
                    0x00
            );
            addChecksum(msgArray)
            write(msgArray, device)
        }

        /**
         * 延时摄影模式：同步数据
         * 0x90 0x06 0x05 0x03 0x00 0x00 0x00 0x00 校验和
         */
        fun syncDataForTimelapse(device: BleDevice) {
            // Byte 3 = 0x03 selects timelapse, the value isTimelapseParamCommand checks in
            // incoming frames.
            val msgArray = byteArrayOf(
                    0x90.toByte(),
                    0x06,
                    0x05,
                    0x03,
                    0x00,
                    0x00,
                    0x00,
                    0x00,
                    0x00
            );
            addChecksum(msgArray)
            write(msgArray, device)
        }

        /**
         * 发送确认是否左运动校准
         * 0x90 0x00 0x05 0x04 0x01 0xFF isLeft 0x00 校验和
         */
        fun turnLeftForABSetting(isLeft: Boolean, device: BleDevice) {
            // Same layout as turnLeftForRemote but with byte 3 = 0x04. Every AB-setting command in
            // this class puts 0x04 in that byte.
            val msgArray = byteArrayOf(
                    0x90.toByte(),
                    0x00,
                    0x05,
                    0x04,
                    0x01,
                    0xff.toByte(),
                    if (isLeft) 0xff.toByte() else 0x00,
                    0x00,
                    0x00
            );
            addChecksum(msgArray)
            write(msgArray, device)
        }

        /**
         * Mirror of turnLeftForABSetting: byte 5 is 0x00 instead of 0xFF, and byte 6 carries
         * isRight as 0xFF or 0x00.
         */
        fun turnRightForABSetting(isRight: Boolean, device: BleDevice) {
            val msgArray = byteArrayOf(
                    0x90.toByte(),
                    0x00,
                    0x05,
                    0x04,
                    0x01,
                    0x00,
                    if (isRight) 0xff.toByte() else 0x00,
                    0x00,
                    0x00
            );
            addChecksum(msgArray)
            write(msgArray, device)
        }

        /**
         * 确认AB点设置
         * 0x90 0x00 0x05 0x04 0x02 0x01（isStart）/0x02 0x00 0x00 校验和
         */
        fun confirmForABSetting(isStart: Boolean, device: BleDevice) {
            // Byte 5 is 0x01 when isStart is true and 0x02 otherwise, not the 0xFF/0x00 pair used
            // by most flags here.
            val msgArray = byteArrayOf(
                    0x90.toByte(),
                    0x00,
                    0x05,
                    0x04,
                    0x02,
                    if (isStart) 0x01.toByte() else 0x02.toByte(),
                    0x00,
                    0x00,
                    0x00
            );
            addChecksum(msgArray)
            write(msgArray, device)
        }

        /**
         * 重置自定义AB点轨迹
         * 0x90 0x00 0x05 0x04 0x03 0xFF 0x00 0x00 校验和
         */
        fun resetCustomABTrack(device: BleDevice) {
            // Byte 4 = 0x03 selects the reset. Byte 5 is always 0xFF, so this call has no variable
            // payload and its checksum is the same every time.
            val msgArray = byteArrayOf(
                    0x90.toByte(),
                    0x00,
                    0x05,
                    0x04,
                    0x03,
                    0xff.toByte(),
                    0x00,
                    0x00,
                    0x00
            );
            addChecksum(msgArray)
            write(msgArray, device)
        }

        /**
         * 发送取消保存自定义AB点
         * 0x90 0x00 0x05 0x04 0x04 0x00 0x00 0x00 校验和
         */
        fun cancelCustomABPoint(device: BleDevice) {
            // Shares byte 4 = 0x04 with saveCustomABPoint and differs only in byte 5 (0x00 here).
            // The checksum is 144 + 5 + 4 + 4 = 157, which is 0x9D.
            val msgArray = byteArrayOf(
                    0x90.toByte(),
                    0x00,
                    0x05,
                    0x04,
                    0x04,
                    0x00,
                    0x00,
                    0x00,
                    0x00
            );
            addChecksum(msgArray)
            write(msgArray, device)
        }

        /**
         * 发送保存自定义AB点
         * 0x90 0x00 0x05 0x04 0x04 0xFF 0x00 0x00 校验和
         */
        fun saveCustomABPoint(device: BleDevice) {
            // Byte 5 = 0xFF marks the save. The checksum becomes 157 + 255 = 412, stored as 412 −
            // 256 = 156 (0x9C).
            val msgArray = byteArrayOf(
                    0x90.toByte(),
                    0x00,
                    0x05,
                    0x04,
                    0x04,
                    0xff.toByte(),
                    0x00,
                    0x00,
                    0x00
            );
            addChecksum(msgArray)
            write(msgArray, device)
        }

        /**
         * 自定义AB点有结果了，带edge
         * [0]=0x09 [1]=0x02 [3]=0x03
         */
        fun isCustomABEdgeCommand(data: ByteArray): Boolean {
            // Tests bytes 0, 1 and 3 only. Byte 2 is ignored and the length is not checked, so an
            // array shorter than 4 bytes throws ArrayIndexOutOfBoundsException.
            return data[0] == 0x09.toByte()
                    && data[1] == 0x02.toByte()
                    && data[3] == 0x03.toByte()
        }

        /**
         * 自定义AB点有结果了，带edge，解析是否为AB点edge
         * [4] 为 0xFF 时返回 true
         */
        fun parseCustomABEdge(data: ByteArray): Boolean {
            // Reads byte 4 with no length or checksum check. Call it only after
            // isCustomABEdgeCommand has matched a frame of at least five bytes.
            return data[4] == 0xff.toByte()
        }

        /**
         * [3]：0x01 表示自定义A点，0x02 表示自定义B点；[4] 为 0x01 表示找着了
         * 0x09 0x02 xx 0x01 addr
         */
        fun isCustomPointAResultCommand(data: ByteArray): Boolean {
            // Byte 3 separates A (0x01), B (0x02) and the custom-edge frame (0x03); bytes 0–1 are
            // the same for all three.
            return data[0] == 0x09.toByte()
                    && data[1] == 0x02.toByte()
                    && data[3] == 0x01.toByte()
        }

        /**
         * Same test as isCustomPointAResultCommand, with byte 3 = 0x02 for point B.
         */
        fun isCustomPointBResultCommand(data: ByteArray): Boolean {
            return data[0] == 0x09.toByte()
                    && data[1] == 0x02.toByte()
                    && data[3] == 0x02.toByte()
        }

        /**
         * Applies three checks in order: at least 6 bytes, the A-result header, then a matching
         * checksum. Any failure logs and returns false, so false can mean "not found" or "not a
         * valid A frame". Only when all checks pass does byte 4 == 0x01 decide the result.
         */
        fun parseCustomPointAResult(data: ByteArray): Boolean {
            if (data.size < 6) {
                LogUtils.e("该数据长度不足")
                return false
            }
            return if (data[0] == 0x09.toByte()
                            && data[1] == 0x02.toByte()
                            && data[3] == 0x01.toByte()) {
                if (!isChecksumPassed(data)) {
                    LogUtils.e("校验和不匹配")
                    false
                } else {
                    data[4] == 0x01.toByte()
                }
            } else {
                LogUtils.e("该数据不是自定义A点结果")
                false
            }
        }

        /**
         * Same checks as parseCustomPointAResult, with byte 3 = 0x02. A failed check and a
         * not-found result both return false.
         */
        fun parseCustomPointBResult(data: ByteArray): Boolean {
            if (data.size < 6) {
                LogUtils.e("该数据长度不足")
                return false
            }
            return if (data[0] == 0x09.toByte()
                            && data[1] == 0x02.toByte()
                            && data[3] == 0x02.toByte()) {
                if (!isChecksumPassed(data)) {
                    LogUtils.e("校验和不匹配")
                    false
                } else {
                    data[4] == 0x01.toByte()
                }
            } else {
                LogUtils.e("该数据不是自定义B点结果")
                false
            }
        }

        /**
         * 实时模式：收集到设备
         * 0x90 0x5a 0x10 SPEED AutoReturn Ramp BtoA AutoAB Time1（秒） Time2（分） Time3（时） addrA(四个字节) addrB（四个字节） 校验和
         * SPEED:拨轮值
         * TimeLenght3个字节表示时间长度
         */
        fun collectRealtimeParam(param: RealtimeParam, device: BleDevice) {
            // Time split example: realtime = 3725 gives 3725 % 60 = 5 seconds. 3725 / 60 = 62
            // minutes, minus 1 × 60 leaves 2. 3725 / 3600 = 1 hour. toByte keeps only the low 8
            // bits, so counts above 255 in any field wrap.
            val unIntAction = byteArrayOf(
                    0x90.toByte(),
                    0x5a,
                    0x10,
                    param.speed.toByte(),
                    if (param.isAutoReturn) 0xff.toByte() else 0x00.toByte(),
                    if (param.isRamp) 0xff.toByte() else 0x00.toByte(),
                    if (param.isBtoA) 0xff.toByte() else 0x00.toByte(),
                    if (param.isAutoAB) 0xff.toByte() else 0x00.toByte(),
                    (param.realtime % 60).toByte(),
                    ((param.realtime / 60) - ((param.realtime / 60 / 60) * 60)).toByte(),
                    ((param.realtime / 60 / 60)).toByte(),
                    0x00,
                    0x00,
                    0x00,
                    0x00,
                    0x00,
                    0x00,
                    0x00,
                    0x00,
                    0x00
            )
            // The frame is 20 bytes: flags in 3–7, seconds/minutes/hours in 8–10, zeros in 11–18
            // and the checksum slot at 19. With no abParam the address bytes stay zero; otherwise
            // point A is copied from index 11 and point B from 15. arraycopy throws if the
            // converted bytes would run past the end.
            if (param.abParam != null) {
                val aByteArray = ByteConverter.int2ByteArray2(param.abParam.pointA)
                System.arraycopy(aByteArray, 0, unIntAction, 11, aByteArray.size)
                val bByteArray = ByteConverter.int2ByteArray2(param.abParam.pointB)
                System.arraycopy(bByteArray, 0, unIntAction, 15, bByteArray.size)
            }
            // The checksum is computed after the address copy so that it covers the AB bytes. The
            // three-argument write sends without a write response and without the hex log.
            addChecksum(unIntAction)
            write(unIntAction, device, false)
        }

        /**
         * 延时摄影模式：收集到设备
         * 0x90 0x5b 0x15 0x01，一个字节表示FPS，一个字节表示是否从B到A，一个字节表示是否自动AB点，3个字节表示时间长度，3个字节表示快门速度，3个字节表示单帧时间（均按秒、分、时），addrA四个字节表示A点值，addrB四个字节表示B点，校验和
         */
        fun collectTimelapseParam(param: TimelapseParam, device: BleDevice) {
            // 25-byte frame. fps is at 4 and BtoA/AutoAB at 5–6. Three seconds/minutes/hours
            // triples follow: time length (7–9), shutter speed (10–12) and single-frame time
            // (13–15). Each is split as in collectRealtimeParam, so 90 seconds becomes 30, 1, 0.
            // Bytes 16–23 hold the AB points and byte 24 the checksum.
            val uInt = byteArrayOf(
                    0x90.toByte(),
                    0x5b,
                    0x15,
                    0x01,
                    param.fps.toByte(),
                    if (param.isBtoA) 0xff.toByte() else 0x00.toByte(),
                    if (param.isAutoAB) 0xff.toByte() else 0x00.toByte(),
                    (param.timeLength % 60).toByte(),
                    ((param.timeLength / 60) - ((param.timeLength / 60 / 60) * 60)).toByte(),
                    ((param.timeLength / 60 / 60)).toByte(),
                    (param.shutterSpeed % 60).toByte(),
                    ((param.shutterSpeed / 60) - ((param.shutterSpeed / 60 / 60) * 60)).toByte(),
                    ((param.shutterSpeed / 60 / 60)).toByte(),
                    (param.singleFrameTime % 60).toByte(),
                    ((param.singleFrameTime / 60) - ((param.singleFrameTime / 60 / 60) * 60)).toByte(),
                    ((param.singleFrameTime / 60 / 60)).toByte(),
                    0x00,
                    0x00,
                    0x00,
                    0x00,
                    0x00,
                    0x00,
                    0x00,
                    0x00,
                    0x00
            )
            // Point A goes to index 16, right after the single-frame hour byte, and point B to 20.
            // Without abParam both stay zero.
            if (param.abParam != null) {
                val aByteArray = ByteConverter.int2ByteArray2(param.abParam.pointA)
                System.arraycopy(aByteArray, 0, uInt, 16, aByteArray.size)
                val bByteArray = ByteConverter.int2ByteArray2(param.abParam.pointB)
                System.arraycopy(bByteArray, 0, uInt, 20, bByteArray.size)
            }
            // Sent without a write response, like every parameter frame built from an entity
            // object in this class.
            addChecksum(uInt)
            write(uInt, device, false)
        }

        /**
         * 手动参数：同步到设备
         * 0x90 0x5c 0x04 0x01 SPEED isLeft isRampMode 校验和
         */
        fun syncManualParam(param: ManualParam, device: BleDevice) {
            // Eight bytes: speed at 4, direction at 5, ramp at 6 and the checksum at 7. Byte 7
            // starts as 0x00 only to reserve that slot.
            val msgArray = byteArrayOf(
                    0x90.toByte(),
                    0x5c,
                    0x04,
                    0x01,
                    param.speed.toByte(),
                    if (param.isLeft) 0xff.toByte() else 0x00.toByte(),
                    if (param.isRampMode) 0xff.toByte() else 0x00.toByte(),
                    0x00
            )
            addChecksum(msgArray)
            write(msgArray, device, false)
        }

        /**
         * 实时模式：同步到设备
         * 0x90 0x5c 0x11 0x02 SPEED AutoReturn Ramp BtoA AutoAB 秒 分 时 addrA(四个字节) addrB（四个字节） 校验和
         */
        fun syncRealtimeParam(param: RealtimeParam, device: BleDevice) {
            // 21-byte frame. The field order matches collectRealtimeParam, shifted one byte right
            // by the 0x02 mode byte at index 3. Time therefore sits at 9–11, point A starts at 12,
            // point B at 16, and the checksum lands at 20.
            val msgArray = byteArrayOf(
                    0x90.toByte(),
                    0x5c,
                    0x11,
                    0x02,
                    param.speed.toByte(),
                    if (param.isAutoReturn) 0xff.toByte() else 0x00.toByte(),
                    if (param.isRamp) 0xff.toByte() else 0x00.toByte(),
                    if (param.isBtoA) 0xff.toByte() else 0x00.toByte(),
                    if (param.isAutoAB) 0xff.toByte() else 0x00.toByte(),
                    (param.realtime % 60).toByte(),
                    ((param.realtime / 60) - ((param.realtime / 60 / 60) * 60)).toByte(),
                    ((param.realtime / 60 / 60)).toByte(),
                    0x00,
                    0x00,
                    0x00,
                    0x00,
                    0x00,
                    0x00,
                    0x00,
                    0x00,
                    0x00
            )
            if (param.abParam != null) {
                val aByteArray = ByteConverter.int2ByteArray2(param.abParam.pointA)
                System.arraycopy(aByteArray, 0, msgArray, 12, aByteArray.size)
                val bByteArray = ByteConverter.int2ByteArray2(param.abParam.pointB)
                System.arraycopy(bByteArray, 0, msgArray, 16, bByteArray.size)
            }
            addChecksum(msgArray)
            write(msgArray, device, false)
        }

        /**
         * 延时摄影模式：同步到设备
         * 0x90 0x5c 0x15 0x03 FPS，时间长度、快门速度、单帧时间各3个字节（秒、分、时），AutoAB BtoA addrA(四个字节) addrB（四个字节） 校验和
         */
        fun syncTimelapseParam(param: TimelapseParam, device: BleDevice) {
            // 25 bytes, ordered differently from collectTimelapseParam. The three time triples
            // come first (5–13), then AutoAB at 14 and BtoA at 15. Points A and B still start at
            // 16 and 20, and the checksum sits at 24.
            val msgArray = byteArrayOf(
                    0x90.toByte(),
                    0x5c,
                    0x15,
                    0x03,
                    param.fps.toByte(),
                    (param.timeLength % 60).toByte(),
                    ((param.timeLength / 60) - ((param.timeLength / 60 / 60) * 60)).toByte(),
                    ((param.timeLength / 60 / 60)).toByte(),
                    (param.shutterSpeed % 60).toByte(),
                    ((param.shutterSpeed / 60) - ((param.shutterSpeed / 60 / 60) * 60)).toByte(),
                    ((param.shutterSpeed / 60 / 60)).toByte(),
                    (param.singleFrameTime % 60).toByte(),
                    ((param.singleFrameTime / 60) - ((param.singleFrameTime / 60 / 60) * 60)).toByte(),
                    ((param.singleFrameTime / 60 / 60)).toByte(),
                    if (param.isAutoAB) 0xff.toByte() else 0x00.toByte(),
                    if (param.isBtoA) 0xff.toByte() else 0x00.toByte(),
                    0x00,
                    0x00,
                    0x00,
                    0x00,
                    0x00,
                    0x00,
                    0x00,
                    0x00,
                    0x00
            )
            // Uses the same offsets as collectTimelapseParam, so both frames place the AB points
            // at 16 and 20 even though their flag bytes sit at different positions.
            if (param.abParam != null) {
                val aByteArray = ByteConverter.int2ByteArray2(param.abParam.pointA)
                System.arraycopy(aByteArray, 0, msgArray, 16, aByteArray.size)
                val bByteArray = ByteConverter.int2ByteArray2(param.abParam.pointB)
                System.arraycopy(bByteArray, 0, msgArray, 20, bByteArray.size)
            }
            addChecksum(msgArray)
            write(msgArray, device, false)
        }

        /**
         * 收集到设备
         * 0x90 0x0a 0x0b SPEED AutoReturn RampMode addrA（四个字节） addrB（四个字节） 校验和
         */
        fun collect(speed: Int, isAutoReturn: Boolean, isRampMode: Boolean, addrA: Int, addrB: Int, device: BleDevice) {
            // 15-byte frame with no mode byte: speed at 3, auto-return at 4, ramp at 5, point A
            // from 6, point B from 10 and the checksum at 14.
            val msgArray = byteArrayOf(
                    0x90.toByte(),
                    0x0a,
                    0x0b,
                    speed.toByte(),
                    if (isAutoReturn) 0xff.toByte() else 0x00.toByte(),
                    if (isRampMode) 0xff.toByte() else 0x00.toByte(),
                    0x00,
                    0x00,
                    0x00,
                    0x00,
                    0x00,
                    0x00,
                    0x00,
                    0x00,
                    0x00
            )
            // The addresses are copied unconditionally here, unlike the abParam null check in the
            // builders that take a parameter object.
            val aByteArray = ByteConverter.int2ByteArray2(addrA)
            System.arraycopy(aByteArray, 0, msgArray, 6, aByteArray.size)
            val bByteArray = ByteConverter.int2ByteArray2(addrB)
            System.arraycopy(bByteArray, 0, msgArray, 10, bByteArray.size)
            addChecksum(msgArray)
            // This builder uses the logging two-argument write, so a write response is requested,
            // unlike the other address-carrying frames.
            write(msgArray, device)
        }

        /**
         * 查看版本号
         * 0x90 0x07 0x05 0x00 0xFF 0x00 0x00 0x00 校验和
         */
        fun getVersion(device: BleDevice) {
            // Worked checksum with overflow: 144 + 7 + 5 + 0 + 255 = 411, and 411 mod 256 = 155,
            // so the last byte becomes 0x9B.
            val msgArray = byteArrayOf(
                    0x90.toByte(),
                    0x07,
                    0x05,
                    0x00,
                    0xff.toByte(),
                    0x00,
                    0x00,
                    0x00,
                    0x00
            )
            addChecksum(msgArray)
            write(msgArray, device)
        }

        /**
         * 延时摄影：计算总结果
         * 0x09 0x05 0x04 秒 分 时（两个字节）
         */
        fun isTimelapseTotalTimeCommand(data: ByteArray): Boolean {
            // The negated OR of mismatches is equivalent to requiring bytes 0–2 to be 0x09, 0x05,
            // 0x04. There is no length check, so fewer than 3 bytes throws.
            return !(data[0] != 0x09.toByte()
                    || data[1] != 0x05.toByte()
                    || data[2] != 0x04.toByte())
        }

        /**
         * 延时摄影：计算操作结果是否倒计时结果
         * 0x09 0x06 0x06 秒 分 时（两个字节） 停留时间（两个字节）
         */
        fun isTimelapseCountDownCommand(data: ByteArray): Boolean {
            // Bytes 0–2 must be 0x09, 0x06, 0x06. The payload is read afterwards by
            // parseTimelapseCountDownParam.
            return !(data[0] != 0x09.toByte()
                    || data[1] != 0x06.toByte()
                    || data[2] != 0x06.toByte())
        }

        /**
         * 延时摄影：计算总结果
         * 返回一个int值，表示总时间长
         */
        fun parseTimelapseTotalTime(data: ByteArray): Int {
            // Adds seconds, minutes × 60 and a two-byte hour count × 3600. For example, bytes 10
            // and 2 with an hour value of 1 give 10 + 120 + 3600 = 3730. The single bytes are
            // Kotlin Byte values, so 0x80 and above enter the sum as negative numbers.
            return data[3] + data[4] * 60 + ByteConverter.byte2Array2IntStartBySmall(data, 5) * 60 * 60
        }

        /**
         * 延时摄影：倒计时解析
         * 返回结果，包括
         * Left to right动作结束时间长：[3]秒 [4]分 [5,6]时
         * 动作结束后，停留时间：[7,8]
         */
        fun parseTimelapseCountDownParam(data: ByteArray): TimelapseCountDownParam {
            // The first value uses the same seconds/minutes/two-byte-hours formula and offsets
            // (3–6) as parseTimelapseTotalTime.
            val leftToRightTime =
                    data[3] + data[4] * 60 + ByteConverter.byte2Array2IntStartBySmall(data, 5) * 60 * 60
            // The stay time is the raw two-byte value from indices 7–8, with no unit conversion
            // applied.
            val stiffTime = ByteConverter.byte2Array2IntStartBySmall(data, 7)
            return TimelapseCountDownParam(leftToRightTime, stiffTime)
        }

        /**
         * 版本号，解析
         * 0x09 0x03 0x06 0x00 dat1 0x00 0x00 0x00
         */
        fun isVersionCommand(data: ByteArray): Boolean {
            // Requires all four header bytes, including byte 3 = 0x00. parseVersion repeats this
            // test together with its length and checksum checks.
            return !(data[0] != 0x09.toByte()
                    || data[1] != 0x03.toByte()
                    || data[2] != 0x06.toByte()
                    || data[3] != 0x00.toByte())
        }

        /**
         * Returns -1 for short, foreign or checksum-failing frames. Otherwise it returns byte 4 as
         * a signed Int, so bytes 0x80–0xFF come back negative and 0xFF also yields -1.
         */
        fun parseVersion(data: ByteArray): Int {
            if (data.size < 6) {
                LogUtils.e("该数据长度不足")
                return -1
            }
            return if (data[0] == 0x09.toByte()
                            && data[1] == 0x03.toByte()
                            && data[2] == 0x06.toByte()
                            && data[3] == 0x00.toByte()) {
                if (!isChecksumPassed(data)) {
                    LogUtils.e("校验和不匹配")
                    -1
                } else {
                    data[4].toInt()
                }
            } else {
                LogUtils.e("该数据不是版本号数据")
                -1
            }
        }

        /**
         * 电量解析数据
         * 0x09 0x04 0x02 0x00 dat1 0x00 0x00 0x00
         */
        fun isBatteryCommand(data: ByteArray): Boolean {
            // Among the predicates, only this one, isRealtimeVideoParamCommand and
            // isFindAutoABPointCommand check the length before indexing. A frame shorter than 4
            // bytes returns false instead of throwing.
            return !(data.size < 4 ||
                    data[0] != 0x09.toByte() ||
                    data[1] != 0x04.toByte() ||
                    data[2] != 0x02.toByte() ||
                    (data[3] != 0x00.toByte()))
        }

        /**
         * Same three checks as parseVersion: length of at least 6, header match, then checksum.
         * Failures return -1; success returns byte 4 as a signed Int.
         */
        fun parseBattery(data: ByteArray): Int {
            if (data.size < 6) {
                LogUtils.e("该数据长度不足")
                return -1
            }
            return if (data[0] == 0x09.toByte()
                            && data[1] == 0x04.toByte()
                            && data[2] == 0x02.toByte()
                            && data[3] == 0x00.toByte()) {
                if (!isChecksumPassed(data)) {
                    LogUtils.e("校验和不匹配")
                    -1
                } else {
                    data[4].toInt()
                }
            } else {
                LogUtils.e("该数据不是电量数据")
                -1
            }
        }

        /**
         * 视频模式：同步数据
         * 0x09 0x00 xx 0x00 SPEED AutoReturn RampMode Pause
         * SPEED:调整转盘之后的值
         */
        fun isVideoParamCommand(data: ByteArray): Boolean {
            // Byte 2 is skipped; only bytes 0, 1 and 3 identify a video parameter frame.
            return !(data[0] != 0x09.toByte() || data[1] != 0x00.toByte() || data[3] != 0x00.toByte())
        }

        /**
         * Reads bytes 4–7 with no length check, so the frame needs at least 8 bytes. Each boolean
         * is true only for exactly 0xFF. ManualParam receives ramp mode as its second argument and
         * auto-return as its third, in that order.
         */
        fun parseVideoParam(data: ByteArray): ManualParam {
            val speed = data[4].toInt()
            val isAutoReturn = data[5] == 0xff.toByte()
            val isRampMode = data[6] == 0xff.toByte()
            val isVideoPause = data[7] == 0xff.toByte()
            return ManualParam(speed, isRampMode, isAutoReturn, isVideoPause)
        }

        /**
         * 拍照模式：同步数据
         * 0x09 0x00 xx 0x01 SPEED AutoReturn RampMode Pause
         * SPEED:调整转盘之后的值
         */
        fun isPhotoParamCommand(data: ByteArray): Boolean {
            // Same header test as isVideoParamCommand except byte 3 = 0x01.
            return !(data[0] != 0x09.toByte() || data[1] != 0x00.toByte() || data[3] != 0x01.toByte())
        }

        /**
         * Decodes field for field like parseVideoParam, including the argument order passed to
         * ManualParam.
         */
        fun parsePhotoParam(data: ByteArray): ManualParam {
            val speed = data[4].toInt()
            val isAutoReturn = data[5] == 0xff.toByte()
            val isRampMode = data[6] == 0xff.toByte()
            val isVideoPause = data[7] == 0xff.toByte()
            return ManualParam(speed, isRampMode, isAutoReturn, isVideoPause)
        }

        /**
         * 实时模式：同步数据，共14个字节
         * 0x09 0x00 xx 0x02 SPEED AutoReturn Ramp BtoA AutoAB Pause 秒 分 时 校验和
         * SPEED:调整转盘之后的值
         */
        fun isRealtimeVideoParamCommand(data: ByteArray): Boolean {
            // The exact size of 14 is checked first, so the indexing that follows cannot go out of
            // bounds. Longer or shorter frames are rejected.
            return !(data.size != 14 || data[0] != 0x09.toByte() || data[1] != 0x00.toByte() || data[3] != 0x02.toByte())
        }

        /**
         * Reads two values at 4 and 8 and a two-byte value at 12 through the StartBySmall helpers.
         * The result's last argument is false, unlike parseAutoABPointParam, which passes true.
         */
        fun parseRealtimeVideoCustomABPointParam(data: ByteArray): ABParam {
            val aPoint = ByteConverter.byteArray2IntStartBySmall(data, 4)
            val bPoint = ByteConverter.byteArray2IntStartBySmall(data, 8)
            val cPoint = ByteConverter.byte2Array2IntStartBySmall(data, 12)
            return ABParam(aPoint, bPoint, cPoint, false)
        }

        /**
         * Indices 4–12 follow the layout checked by isRealtimeVideoParamCommand. The run time is
         * rebuilt as seconds + minutes × 60 + hours × 3600; for example 5, 2, 1 gives 3725, the
         * inverse of the split in collectRealtimeParam.
         */
        fun parseRealtimeVideoParam(data: ByteArray): RealtimeParam {
            val speed = data[4].toInt()
            val isAutoReturn = data[5] == 0xff.toByte()
            val isRampMode = data[6] == 0xff.toByte()
            val isBtoA = data[7] == 0xff.toByte()
            val isAutoAB = data[8] == 0xff.toByte()
            val isVideoPause = data[9] == 0xff.toByte()
            val limitTime = data[10] + data[11] * 60 + data[12] * 60 * 60
            return RealtimeParam(speed, isAutoReturn, isRampMode, isBtoA, isAutoAB, isVideoPause, limitTime)
        }

        /**
         * 延时摄影模式：同步数据
         * 0x09 0x00 xx 0x03 FPS 时间长度 快门速度 单帧时间（各3个字节：秒、分、时） AutoAB BtoA Ramp
         */
        fun isTimelapseParamCommand(data: ByteArray): Boolean {
            // Byte 3 = 0x03 marks timelapse parameters. parseTimelapseParam then reads up to index
            // 16, so the frame needs at least 17 bytes.
            return !(data[0] != 0x09.toByte() || data[1] != 0x00.toByte() || data[3] != 0x03.toByte())
        }

        /**
         * Same decoding as parseRealtimeVideoCustomABPointParam: A at 4, B at 8, a two-byte value
         * at 12, and false as the last argument.
         */
        fun parseTimelapseCustomABPointParam(data: ByteArray): ABParam {
            val aPoint = ByteConverter.byteArray2IntStartBySmall(data, 4)
            val bPoint = ByteConverter.byteArray2IntStartBySmall(data, 8)
            val cPoint = ByteConverter.byte2Array2IntStartBySmall(data, 12)
            return ABParam(aPoint, bPoint, cPoint, false)
        }

        /**
         * Three time fields are rebuilt from seconds/minutes/hours triples at 5–7, 8–10 and 11–13.
         * For example, 0, 30, 0 at 8–10 gives a shutter speed of 1800. The flags at 14–16 are true
         * only for 0xFF.
         */
        fun parseTimelapseParam(data: ByteArray): TimelapseParam {
            val fps = data[4].toInt()
            val timeLength = data[5] + data[6] * 60 + data[7] * 60 * 60
            val shutterSpeedLength = data[8] + data[9] * 60 + data[10] * 60 * 60
            val singleFrameTimeLength = data[11] + data[12] * 60 + data[13] * 60 * 60
            val isAutoAB = data[14] == 0xff.toByte()
            val isBtoA = data[15] == 0xff.toByte()
            val isRampMode = data[16] == 0xff.toByte()
            return TimelapseParam(fps, timeLength, shutterSpeedLength, singleFrameTimeLength, isAutoAB, isBtoA, isRampMode)
        }

        /**
         * 自定义AB点都找着了
         */
        fun isRealtimeVideoCustomABPointParam(data: ByteArray): Boolean {
            // Requires byte 2 = 0x0b and byte 3 = 0x02. The timelapse counterpart differs only in
            // byte 3 = 0x03.
            return !(data[0] != 0x09.toByte() || data[1] != 0x01.toByte() || data[2] != 0x0b.toByte() || data[3] != 0x02.toByte())
        }

        /**
         * 自定义AB点都找着了
         */
        fun isTimelapseCustomABPointParam(data: ByteArray): Boolean {
            return !(data[0] != 0x09.toByte() || data[1] != 0x01.toByte() || data[2] != 0x0b.toByte() || data[3] != 0x03.toByte())
        }

        /**
         * 延时摄影：重置单帧时间长度
         * 0x90 0x00 0x05 0x03 0x03 秒 分 时 校验和
         */
        fun setTimelapseSingleFrameTime(hour: Int, minute: Int, second: Int, device: BleDevice) {
            // Parameters arrive hour first but are written as seconds at 5, minutes at 6 and hours
            // at 7, the order the parse methods read triples in. Each toByte keeps the low 8 bits.
            val msgArray = byteArrayOf(
                    0x90.toByte(),
                    0x00,
                    0x05,
                    0x03,
                    0x03,
                    second.toByte(),
                    minute.toByte(),
                    hour.toByte(),
                    0x00
            )
            addChecksum(msgArray)
            write(msgArray, device)
        }

        /**
         * 延时摄影：是否要切换成斜坡模式
         * 0x90 0x00 0x05 0x03 0x07 isRamp 0x00 0x00 校验和
         */
        fun setTimelapseRamp(isRamp: Boolean, device: BleDevice) {
            // Byte 4 = 0x07 selects the ramp switch under the timelapse group byte 3 = 0x03.
            val msgArray = byteArrayOf(
                    0x90.toByte(),
                    0x00,
                    0x05,
                    0x03,
                    0x07,
                    if (isRamp) 0xff.toByte() else 0x00.toByte(),
                    0x00,
                    0x00,
                    0x00
            )
            addChecksum(msgArray)
            write(msgArray, device)
        }

        /**
         * 延时摄影：重置FPS
         * 0x90 0x00 0x05 0x03 0x00 FPS 0x00 0x00 校验和
         */
        fun setTimelapseFPS(fps: Int, device: BleDevice) {
            // FPS goes into byte 5 through toByte, so values above 255 wrap. Byte 4 = 0x00 marks
            // the FPS setting.
            val msgArray = byteArrayOf(
                    0x90.toByte(),
                    0x00,
                    0x05,
                    0x03,
                    0x00,
                    fps.toByte(),
                    0x00,
                    0x00,
                    0x00
            )
            addChecksum(msgArray)
            write(msgArray, device)
        }

        /**
         * 延时摄影：设置方向
         * 0x90 0x00 0x05 0x03 0x05 isLeftToRight 0x00 0x00 校验和
         */
        fun setTimelapseDirection(isLeftToRight: Boolean, device: BleDevice) {
            // Outgoing sub-command 0x05. The incoming direction frame that
            // isTimelapseDirectionCommand tests carries 0x02 in byte 4, so the two codes are not
            // interchangeable.
            val msgArray = byteArrayOf(
                    0x90.toByte(),
                    0x00,
                    0x05,
                    0x03,
                    0x05,
                    if (isLeftToRight) 0xff.toByte() else 0x00.toByte(),
                    0x00,
                    0x00,
                    0x00
            )
            addChecksum(msgArray)
            write(msgArray, device)
        }

        /**
         * 延时摄影：是否为方向数据
         * 0x09 0x09 xx 0x03 0x02 addr
         */
        fun isTimelapseDirectionCommand(data: ByteArray): Boolean {
            // Byte 2 is not checked; bytes 3 and 4 select timelapse (0x03) and direction (0x02). A
            // matching frame also satisfies isTimelapseCommand and isLastDataForSync.
            return data[0] == 0x09.toByte()
                    && data[1] == 0x09.toByte()
                    && data[3] == 0x03.toByte()
                    && data[4] == 0x02.toByte()
        }

        /**
         * Returns true only for exactly 0xFF at index 5. Any other value, including 0x01, reads as
         * false.
         */
        fun parseTimelapseDirection(data: ByteArray): Boolean {
            return data[5] == 0xff.toByte()
        }

        /**
         * 延时摄影：是否选择AB点轨迹
         * 0x90 0x00 0x05 0x03 0x06 isABtrack 0x00 0x00 校验和
         */
        fun setTimelapseABTrackSelect(isABtrack: Boolean, device: BleDevice) {
            // Byte 4 = 0x06 selects AB-track use for timelapse. setRealtimeABTrackSelect uses 0x05
            // under group 0x02 instead.
            val msgArray = byteArrayOf(
                    0x90.toByte(),
                    0x00,
                    0x05,
                    0x03,
                    0x06,
                    if (isABtrack) 0xff.toByte() else 0x00.toByte(),
                    0x00,
                    0x00,
                    0x00
            )
            addChecksum(msgArray)
            write(msgArray, device)
        }

        /**
         * 延时摄影：是否为延时摄影数据
         * 0x09 0x09 xx 0x03
         */
        fun isTimelapseCommand(data: ByteArray): Boolean {
            // The broadest timelapse test: because it ignores byte 4, it matches every frame that
            // isTimelapseStatusCommand or isTimelapseDirectionCommand matches.
            return data[0] == 0x09.toByte()
                    && data[1] == 0x09.toByte()
                    && data[3] == 0x03.toByte()
        }

        /**
         * 延时摄影：是否为运行状态数据
         * 0x09 0x09 xx 0x03 0x01 addr
         */
        fun isTimelapseStatusCommand(data: ByteArray): Boolean {
            // Adds byte 4 = 0x01 to the isTimelapseCommand test. parseTimelapseStatus then reads
            // byte 5.
            return data[0] == 0x09.toByte()
                    && data[1] == 0x09.toByte()
                    && data[3] == 0x03.toByte()
                    && data[4] == 0x01.toByte()
        }

        /**
         * 延时摄影：运行状态，解析
         * addr 为 0xFF 时返回 true
         */
        fun parseTimelapseStatus(data: ByteArray): Boolean {
            // Has no length check, so the frame must have at least 6 bytes.
            return data[5] == 0xff.toByte()
        }

        /**
         * 延时摄影：开始或停止
         * 0x90 0x00 0x05 0x03 0x04 addr 0x00 0x00 校验和
         * addr:0xFF 表示开始，0x00 表示停止
         */
        fun setTimelapseStartAndStop(isStart: Boolean, device: BleDevice) {
            // Byte 4 = 0x04 selects timelapse start/stop. The realtime equivalent uses byte 3 =
            // 0x02 and byte 4 = 0x02.
            val msgArray = byteArrayOf(
                    0x90.toByte(),
                    0x00,
                    0x05,
                    0x03,
                    0x04,
                    if (isStart) 0xff.toByte() else 0x00.toByte(),
                    0x00,
                    0x00,
                    0x00
            )
            addChecksum(msgArray)
            write(msgArray, device)
        }

        /**
         * 延时摄影：重置时间长度
         * 0x90 0x00 0x05 0x03 0x01 秒 分 时 校验和
         */
        fun setTimelapseTimeLength(hour: Int, minute: Int, second: Int, device: BleDevice) {
            // Sub-command 0x01, with the same seconds/minutes/hours byte order as
            // setTimelapseShutterSpeed (0x02) and setTimelapseSingleFrameTime (0x03).
            val msgArray = byteArrayOf(
                    0x90.toByte(),
                    0x00,
                    0x05,
                    0x03,
                    0x01,
                    second.toByte(),
                    minute.toByte(),
                    hour.toByte(),
                    0x00
            )
            addChecksum(msgArray)
            write(msgArray, device)
        }

        /**
         * 延时摄影：重置快门速度
         * 0x90 0x00 0x05 0x03 0x02 秒 分 时 校验和
         */
        fun setTimelapseShutterSpeed(hour: Int, minute: Int, second: Int, device: BleDevice) {
            val msgArray = byteArrayOf(
                    0x90.toByte(),
                    0x00,
                    0x05,
                    0x03,
                    0x02,
                    second.toByte(),
                    minute.toByte(),
                    hour.toByte(),
                    0x00
            )
            addChecksum(msgArray)
            write(msgArray, device)
        }

        /**
         * 获取当前限制信息
         * 0x90 0x06 0x05 0x06 0x00 0x00 0x00 0x00 校验和
         */
        fun getCurrentLimitInfo(device: BleDevice) {
            // Byte 3 = 0x06 selects the limit request. Frames starting 0x09 0x0b are decoded
            // separately by parseLimitInfo.
            val msgArray = byteArrayOf(
                    0x90.toByte(),
                    0x06,
                    0x05,
                    0x06,
                    0x00,
                    0x00,
                    0x00,
                    0x00,
                    0x00
            )
            addChecksum(msgArray)
            write(msgArray, device)
        }

        /**
         * 是否为限制信息数据
         * 0x09 0x0b
         */
        fun isLimitInfoCommand(data: ByteArray): Boolean {
            // Only two header bytes are tested, so any frame starting 0x09 0x0b matches regardless
            // of length.
            return data[0] == 0x09.toByte() && data[1] == 0x0b.toByte()
        }

        /**
         * Needs at least 16 bytes. Byte 3 is the maximum fps. Each of the four totals is seconds +
         * minutes × 60 + hours × 3600 from the triples at 4–6, 7–9, 10–12 and 13–15. So 0, 0, 2 at
         * 4–6 gives 7200, a value in seconds even though the variable names say Hour.
         */
        fun parseLimitInfo(data: ByteArray): TimelapseLimitInfo {
            val maxFps = data[3].toInt()
            val timeHourLength = (data[4] + data[5] * 60) + data[6] * 60 * 60
            val shutterSpeedHourLength = (data[7] + data[8] * 60) + data[9] * 60 * 60
            val singleFrameHourLength = (data[10] + data[11] * 60) + data[12] * 60 * 60
            val totalTimelapseHourLength = (data[13] + data[14] * 60) + data[15] * 60 * 60
            return TimelapseLimitInfo(
                    maxFps,
                    timeHourLength,
                    shutterSpeedHourLength,
                    singleFrameHourLength,
                    totalTimelapseHourLength
            )
        }

        /**
         * 拍照：是否为运行状态数据
         * 0x09 0x09 xx 0x01 0x01 addr
         */
        fun isPhotoStatusCommand(data: ByteArray): Boolean {
            // Photo status uses byte 3 = 0x01. The video, realtime and timelapse versions use
            // 0x00, 0x02 and 0x03 with the same byte 4 = 0x01.
            return data[0] == 0x09.toByte()
                    && data[1] == 0x09.toByte()
                    && data[3] == 0x01.toByte()
                    && data[4] == 0x01.toByte()
        }

        /**
         * 拍照：解析拍照是否开始
         * addr 为 0xFF 时返回 true
         */
        fun parsePhotoStatus(data: ByteArray): Boolean {
            return data[5] == 0xff.toByte()
        }

        /**
         * 拍照：是否设置左右，判断
         * 0x09 0x09 xx 0x01 0x02 addr
         */
        fun isPhotoDirectionCommand(data: ByteArray): Boolean {
            // Byte 4 = 0x02 marks direction. parsePhotoDirection reads the value from byte 5.
            return data[0] == 0x09.toByte()
                    && data[1] == 0x09.toByte()
                    && data[3] == 0x01.toByte()
                    && data[4] == 0x02.toByte()
        }

        /**
         * 拍照：是否设置左右，解析
         * 0x09 0x09 xx 0x01 0x02 addr
         */
        fun parsePhotoDirection(data: ByteArray): Boolean {
            return data[5] == 0xff.toByte()
        }

        /**
         * 拍照，计算进度
         * 0x09 0x09 xx 0x01 0x03 秒 分 时
         */
        fun isPhotoPercentTimeCommand(data: ByteArray): Boolean {
            return data[0] == 0x09.toByte()
                    && data[1] == 0x09.toByte()
                    && data[3] == 0x01.toByte()
                    && data[4] == 0x03.toByte()
        }

        /**
         * 拍照，解析进度
         * 0x09 0x09 xx 0x01 0x03 秒 分 时
         */
        fun parsePhotoPercentTime(data: ByteArray): Int {
            // Computes seconds + minutes × 60 + hours × 3600 from bytes 5–7; 0, 1, 0 gives 60. The
            // hour is a single byte here, unlike the two-byte hour in parseTimelapseTotalTime.
            return data[5] + data[6] * 60 + data[7] * 60 * 60
        }

        /**
         * 视频：是否为运行状态数据
         * 0x09 0x09 xx 0x00 0x01 addr
         */
        fun isVideoStatusCommand(data: ByteArray): Boolean {
            // Same shape as isPhotoStatusCommand, with byte 3 = 0x00.
            return data[0] == 0x09.toByte()
                    && data[1] == 0x09.toByte()
                    && data[3] == 0x00.toByte()
                    && data[4] == 0x01.toByte()
        }

        /**
         * True only for 0xFF at index 5, with no length check.
         */
        fun parseVideoStatus(data: ByteArray): Boolean {
            return data[5] == 0xff.toByte()
        }

        /**
         * 视频：是否设置左右，判断
         * 0x09 0x09 xx 0x00 0x02 addr
         */
        fun isVideoDirectionCommand(data: ByteArray): Boolean {
            return data[0] == 0x09.toByte()
                    && data[1] == 0x09.toByte()
                    && data[3] == 0x00.toByte()
                    && data[4] == 0x02.toByte()
        }

        fun parseVideoDirection(data: ByteArray): Boolean {
            return data[5] == 0xff.toByte()
        }

        /**
         * 视频，计算进度
         * 0x09 0x09 xx 0x00 0x03 秒 分 时
         */
        fun isVideoPercentTimeCommand(data: ByteArray): Boolean {
            // Byte 4 = 0x03 marks a progress-time frame; parseVideoPercentTime decodes bytes 5–7.
            return data[0] == 0x09.toByte()
                    && data[1] == 0x09.toByte()
                    && data[3] == 0x00.toByte()
                    && data[4] == 0x03.toByte()
        }

        /**
         * Same formula as parsePhotoPercentTime; 30, 0, 0 gives 30 seconds.
         */
        fun parseVideoPercentTime(data: ByteArray): Int {
            return data[5] + data[6] * 60 + data[7] * 60 * 60
        }

        /**
         * 实时：是否为运行状态数据
         * 0x09 0x09 xx 0x02 0x01 addr
         */
        fun isRealtimeStatusCommand(data: ByteArray): Boolean {
            // Realtime status: byte 3 = 0x02 and byte 4 = 0x01, with the flag read from byte 5 by
            // parseRealtimeStatus.
            return data[0] == 0x09.toByte()
                    && data[1] == 0x09.toByte()
                    && data[3] == 0x02.toByte()
                    && data[4] == 0x01.toByte()
        }

        /**
         * 实时：解析实时是否开始
         * addr 为 0xFF 时返回 true
         */
        fun parseRealtimeStatus(data: ByteArray): Boolean {
            return data[5] == 0xff.toByte()
        }

        /**
         * 实时：是否设置左右，判断
         * 0x09 0x09 xx 0x02 0x02 addr
         */
        fun isRealtimeDirectionCommand(data: ByteArray): Boolean {
            return data[0] == 0x09.toByte()
                    && data[1] == 0x09.toByte()
                    && data[3] == 0x02.toByte()
                    && data[4] == 0x02.toByte()
        }

        /**
         * 实时：是否设置左右，解析
         * 0x09 0x09 xx 0x02 0x02 addr
         */
        fun parseRealtimeDirection(data: ByteArray): Boolean {
            return data[5] == 0xff.toByte()
        }

        /**
         * 实时，计算进度
         * 0x09 0x09 xx 0x02 0x03 秒 分 时
         */
        fun isRealtimePercentTimeCommand(data: ByteArray): Boolean {
            return data[0] == 0x09.toByte()
                    && data[1] == 0x09.toByte()
                    && data[3] == 0x02.toByte()
                    && data[4] == 0x03.toByte()
        }

        /**
         * 实时，解析进度
         * 0x09 0x09 xx 0x02 0x03 秒 分 时
         */
        fun parseRealtimePercentTime(data: ByteArray): Int {
            return data[5] + data[6] * 60 + data[7] * 60 * 60
        }

        /**
         * 实时：重置速度
         * 0x90 0x00 0x05 0x02 0x00 SPEED 0x00 0x00 校验和
         */
        fun setRealtimeSpeed(speed: Int, device: BleDevice) {
            // Realtime speed uses group byte 3 = 0x02 and sub-command 0x00. setRemoteSpeed writes
            // the same byte position under group 0x01.
            val msgArray = byteArrayOf(
                    0x90.toByte(),
                    0x00,
                    0x05,
                    0x02,
                    0x00,
                    speed.toByte(),
                    0x00,
                    0x00,
                    0x00
            )
            addChecksum(msgArray)
            write(msgArray, device)
        }

        /**
         * 实时：是否为速度数据
         * 0x09 0x09 xx 0x02 0x04 SPEED
         */
        fun isRealtimeTimeSpeedCommand(data: ByteArray): Boolean {
            // Byte 4 = 0x04 identifies the speed frame; the value itself is at byte 5.
            return data[0] == 0x09.toByte()
                    && data[1] == 0x09.toByte()
                    && data[3] == 0x02.toByte()
                    && data[4] == 0x04.toByte()
        }

        /**
         * 解析，实时速度
         */
        fun parseRealtimeTimeSpeed(data: ByteArray): Int {
            // A signed conversion, so 0x80–0xFF come back as -128 to -1.
            return data[5].toInt()
        }

        /**
         * 实时：重置运行时间
         * 0x90 0x00 0x05 0x02 0x06 秒 分 时 校验和
         */
        fun setRealtimeRunningTime(hour: Int, minute: Int, second: Int, device: BleDevice) {
            // Sub-command 0x06, with seconds at 5, minutes at 6 and hours at 7. Each parameter is
            // truncated to its low 8 bits.
            val msgArray = byteArrayOf(
                    0x90.toByte(),
                    0x00,
                    0x05,
                    0x02,
                    0x06,
                    second.toByte(),
                    minute.toByte(),
                    hour.toByte(),
                    0x00
            )
            addChecksum(msgArray)
            write(msgArray, device)
        }

        /**
         * 实时：重置是否选择斜坡
         * 0x90 0x00 0x05 0x02 0x03 isRamp 0x00 0x00 校验和
         */
        fun setRealtimeRamp(isRamp: Boolean, device: BleDevice) {
            // Realtime sub-commands in byte 4 used by this class: 0x00 speed, 0x01 auto-return,
            // 0x02 start/stop, 0x03 ramp, 0x04 direction, 0x05 AB track, 0x06 running time. Each
            // boolean is sent as 0xFF or 0x00.
            val msgArray = byteArrayOf(
                    0x90.toByte(),
                    0x00,
                    0x05,
                    0x02,
                    0x03,
                    if (isRamp) 0xff.toByte() else 0x00.toByte(),
                    0x00,
                    0x00,
                    0x00
            )
            addChecksum(msgArray)
            write(msgArray, device)
        }

        /**
         * 实时：重置是否选择自定义AB点
         * 0x90 0x00 0x05 0x02 0x05 isABtrack 0x00 0x00 校验和
         */
        fun setRealtimeABTrackSelect(isABtrack: Boolean, device: BleDevice) {
            val msgArray = byteArrayOf(
                    0x90.toByte(),
                    0x00,
                    0x05,
                    0x02,
                    0x05,
                    if (isABtrack) 0xff.toByte() else 0x00.toByte(),
                    0x00,
                    0x00,
                    0x00
            )
            addChecksum(msgArray)
            write(msgArray, device)
        }

        /**
         * 实时：重置是否自动回到起始点
         * 0x90 0x00 0x05 0x02 0x01 isAutoReturn 0x00 0x00 校验和
         */
        fun setRealtimeAutoReturn(isAutoReturn: Boolean, device: BleDevice) {
            val msgArray = byteArrayOf(
                    0x90.toByte(),
                    0x00,
                    0x05,
                    0x02,
                    0x01,
                    if (isAutoReturn) 0xff.toByte() else 0x00.toByte(),
                    0x00,
                    0x00,
                    0x00
            )
            addChecksum(msgArray)
            write(msgArray, device)
        }

        /**
         * 实时：设置方向
         * 0x90 0x00 0x05 0x02 0x04 isLeftToRight 0x00 0x00 校验和
         */
        fun setRealtimeDirection(isLeftToRight: Boolean, device: BleDevice) {
            val msgArray = byteArrayOf(
                    0x90.toByte(),
                    0x00,
                    0x05,
                    0x02,
                    0x04,
                    if (isLeftToRight) 0xff.toByte() else 0x00.toByte(),
                    0x00,
                    0x00,
                    0x00
            )
            addChecksum(msgArray)
            write(msgArray, device)
        }

        /**
         * 实时：开始或停止
         * 0x90 0x00 0x05 0x02 0x02 isStart 0x00 0x00 校验和
         */
        fun setRealtimeStartAndStop(isStart: Boolean, device: BleDevice) {
            val msgArray = byteArrayOf(
                    0x90.toByte(),
                    0x00,
                    0x05,
                    0x02,
                    0x02,
                    if (isStart) 0xff.toByte() else 0x00.toByte(),
                    0x00,
                    0x00,
                    0x00
            )
            addChecksum(msgArray)
            write(msgArray, device)
        }

        /**
         * 重置所有参数
         * 0x90 0x09 0x05 0x00 0xFF 0x00 0x00 0x00 校验和
         */
        fun resetAllParam(device: BleDevice) {
            // Byte 1 = 0x09 with 0xFF at byte 4. The frame has no variable part, so its checksum
            // is the same on every call.
            val msgArray = byteArrayOf(
                    0x90.toByte(),
                    0x09,
                    0x05,
                    0x00,
                    0xff.toByte(),
                    0x00,
                    0x00,
                    0x00,
                    0x00
            )
            addChecksum(msgArray)
            write(msgArray, device)
        }

        /**
         * 延时摄影模式,最大时间长度
         * 0x09 0x07 0x03 秒 分 时
         */
        fun isMaxTimeLengthCommand(data: ByteArray): Boolean {
            // Header 0x09 0x07 0x03 fills bytes 0–2, and the payload starts right after at index
            // 3.
            return !(data[0] != 0x09.toByte() || data[1] != 0x07.toByte() || data[2] != 0x03.toByte())
        }

        /**
         * Uses a single-byte hour; 0, 0, 1 gives 3600. The frame needs at least 6 bytes.
         */
        fun parseMaxTimeLength(data: ByteArray): Int {
            return data[3] + data[4] * 60 + data[5] * 60 * 60
        }

        /**
         * 请求单帧调整时间最大值
         */
        fun isSingleFrameTimeCommand(data: ByteArray): Boolean {
            // Same shape as isMaxTimeLengthCommand, with byte 1 = 0x08.
            return !(data[0] != 0x09.toByte() || data[1] != 0x08.toByte() || data[2] != 0x03.toByte())
        }

        fun parseSingleFrameTime(data: ByteArray): Int {
            return data[3] + data[4] * 60 + data[5] * 60 * 60
        }

        /**
         * 解析，是否为寻找AB点命令
         * 0x09 0x02 0x02 0x00 0x01
         */
        fun isFindPointCommand(data: ByteArray): Boolean {
            // All five leading bytes are fixed. The frame shares bytes 0–1 with the custom A/B
            // result frames but differs from them in byte 3 (0x00).
            return data[0] == 0x09.toByte()
                    && data[1] == 0x02.toByte()
                    && data[2] == 0x02.toByte()
                    && data[3] == 0x00.toByte()
                    && data[4] == 0x01.toByte()
        }

        /**
         * Applies the same header test as isFindPointCommand, plus a minimum of 6 bytes and a
         * valid checksum. The result is true only when all three hold.
         */
        fun isFindPoint(data: ByteArray): Boolean {
            if (data.size < 6) {
                LogUtils.e("该数据长度不足")
                return false
            }
            if (data[0] == 0x09.toByte()
                            && data[1] == 0x02.toByte()
                            && data[2] == 0x02.toByte()
                            && data[3] == 0x00.toByte()
                            && data[4] == 0x01.toByte()) {
                return if (!isChecksumPassed(data)) {
                    LogUtils.e("校验和不匹配")
                    false
                } else {
                    true
                }
            } else {
                LogUtils.e("该数据不是正在找AB点")
                return false
            }
        }

        /**
         * 解析，是否为寻找自动AB点状态数据
         * 0x09 0x02 xx 0x04 addr（状态）
         */
        fun isFindAutoABPointCommand(data: ByteArray): Boolean {
            // The size guard covers indices 0–3, but parseFindAutoABPointStatus reads index 4, so
            // a frame needs 5 bytes before it is parsed.
            return !(data.size < 4 ||
                    (data[0] != 0x09.toByte()) ||
                    (data[1] != 0x02.toByte()) ||
                    (data[3] != 0x04.toByte()))
        }

        /**
         * Returns byte 4 as a signed Int, so 0xFF becomes -1.
         */
        fun parseFindAutoABPointStatus(data: ByteArray): Int {
            return data[4].toInt()
        }

        /**
         * 重置自动AB点轨迹
         * 0x90 0x0a 0x05 0x00 0xFF 0x00 0x00 0x00 校验和
         */
        fun resetAutoABTrack(device: BleDevice) {
            // Same fixed 0xFF payload at byte 4 as resetAllParam, but byte 1 = 0x0a.
            val msgArray = byteArrayOf(
                    0x90.toByte(),
                    0x0a,
                    0x05,
                    0x00,
                    0xff.toByte(),
                    0x00,
                    0x00,
                    0x00,
                    0x00
            )
            addChecksum(msgArray)
            write(msgArray, device)
        }

        /**
         * 是否为强制升级数据
         * 0x78 0x06 0x01 0x05
         */
        fun isForceUpdateCommand(data: ByteArray): Boolean {
            // The only predicate that expects 0x78 rather than 0x09 in byte 0. It has no length
            // check.
            return !(data[0] != 0x78.toByte()
                    || data[1] != 0x06.toByte()
                    || data[2] != 0x01.toByte()
                    || data[3] != 0x05.toByte())
        }

        /**
         * 是否为AB点参数数据
         * 0x09 xx 0x0d 0x04
         */
        fun isABParamCommand(data: ByteArray): Boolean {
            // Byte 1 is not tested because parseABParam reads it: 0x00 sets the auto flag.
            return !(data[0] != 0x09.toByte() || data[2] != 0x0d.toByte() || data[3] != 0x04.toByte())
        }

        /**
         * 自动AB点参数
         * 0x09 0x00 0x0b 0x04 addrA（四个字节表示），addrB（四个字节表示），两个字节
         */
        fun isAutoABPointParam(data: ByteArray): Boolean {
            // Differs from isABParamCommand in byte 2 (0x0b rather than 0x0d) and pins byte 1 to
            // 0x00.
            return !(data[0] != 0x09.toByte() || data[1] != 0x00.toByte() || data[2] != 0x0b.toByte() || data[3] != 0x04.toByte())
        }

        /**
         * Decoded with the StartBySmall helpers and tagged true, with no length or checksum check.
         */
        fun parseAutoABPointParam(data: ByteArray): ABParam {
            val aPoint = ByteConverter.byteArray2IntStartBySmall(data, 4)
            val bPoint = ByteConverter.byteArray2IntStartBySmall(data, 8)
            val cPoint = ByteConverter.byte2Array2IntStartBySmall(data, 12)
            return ABParam(aPoint, bPoint, cPoint, true)
        }

        /**
         * Checks for a length of at least 15, the header and the checksum before decoding,
         * returning null on any failure. Byte 1 = 0x00 sets the auto flag. The fields at 4, 8 and
         * 12 are read with the StartByBig helpers, not the StartBySmall ones used by
         * parseAutoABPointParam at the same offsets.
         */
        fun parseABParam(data: ByteArray): ABParam? {
            if (data.size < 15) {
                LogUtils.e("该数据长度不足")
                return null
            }
            return if (data[0] == 0x09.toByte()
                            && data[2] == 0x0d.toByte()
                            && data[3] == 0x04.toByte()) {
                if (!isChecksumPassed(data)) {
                    LogUtils.e("校验和不匹配")
                    null
                } else {
                    val isAutoABPoint = data[1] == 0x00.toByte()
                    val aPoint = ByteConverter.byteArray2IntStartByBig(data, 4)
                    val bPoint = ByteConverter.byteArray2IntStartByBig(data, 8)
                    val cPoint = ByteConverter.byte2Array2IntStartByBig(data, 12)
                    ABParam(aPoint, bPoint, cPoint, isAutoABPoint)
                }
            } else {
                LogUtils.e("该数据不是AB点参数")
                null
            }
        }

        /**
         *
         * --------------------------------------------------------------------
         * 通用代码区域
         */

        fun write(data: ByteArray, device: BleDevice, withResponse: Boolean) {
            // Every frame goes through BleManager to one fixed service/characteristic UUID pair.
            // withResponse chooses whether a write response is requested, and ER1WriteCallback
            // only logs the outcome.
            BleManager.getInstance()
                    .write(device,
                    "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                    "69400002-B5A3-F393-E0A9-E50E24DCCA99",
                    data, withResponse,
                    ER1WriteCallback())
        }

        /**
         * Logs the outgoing bytes as hex, then always requests a write response. Callers that pass
         * false to the three-argument form skip this log.
         */
        fun write(data: ByteArray, device: BleDevice) {
            Log.e("ER1CommandUtil", "write: -->${ConvertUtils.bytes2HexString(data)}")
            write(data, device, true)
        }

        /**
         * 是否为同步的最后一条数据
         * 0x09 0x09
         */
        fun isLastDataForSync(data: ByteArray): Boolean {
            // Only bytes 0–1 are tested, so every 0x09 0x09 status, direction, percent-time and
            // speed frame also counts as the last sync frame.
            return data[0] == 0x09.toByte() && data[1] == 0x09.toByte()
        }

        /**
         * 校验和：除最后一个字节外所有字节（按无符号）之和的低8位，写入最后一个字节
         */
        fun addChecksum(dataArray: ByteArray): ByteArray {
            // Walks indices 0 to size − 2 and adds each byte as unsigned, adding 256 to a negative
            // Byte; 0x90 is -112 as a Byte and becomes 144.
            var sum = 0
            for (i in 0..dataArray.size - 2) {
                sum += if (dataArray[i] < 0) dataArray[i] + 256 else dataArray[i].toInt()
            }
            // toByte keeps the low 8 bits, so a sum of 411 is stored as 155 (0x9B). The array is
            // changed in place and also returned. A one-byte array gets 0, and an empty array
            // throws here.
            dataArray[dataArray.size - 1] = sum.toByte()
            return dataArray
        }

        /**
         * Recomputes the sum with getChecksum and compares it with the received last byte. The
         * validating parse methods use it.
         */
        private fun isChecksumPassed(dataArray: ByteArray): Boolean {
            return dataArray[dataArray.size - 1] == getChecksum(dataArray)
        }

        /**
         * Same summation as addChecksum, but it returns the byte instead of writing it, so a
         * received frame is left unmodified.
         */
        private fun getChecksum(dataArray: ByteArray): Byte {
            var sum = 0
            for (i in 0..dataArray.size - 2) {
                sum += if (dataArray[i] < 0) dataArray[i] + 256 else dataArray[i].toInt()
            }
            return sum.toByte()
        }

        /**
         * Logs successful writes with the bytes written and failed writes with the exception.
         */
        class ER1WriteCallback : BleWriteCallback() {
            /**
             * current and total are ignored; only the written bytes are logged.
             */
            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                LogUtils.w("onWriteSuccess:${ConvertUtils.bytes2HexString(justWrite)}")
            }

            /**
             * A null exception is dropped without logging.
             */
            override fun onWriteFailure(exception: BleException?) {
                if (exception != null) {
                    LogUtils.e("onWriteFailure:${exception}")
                }
            }
        }

    }
}
