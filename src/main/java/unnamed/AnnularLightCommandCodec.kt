/*
 * Builds outgoing control frames for a BLE device and recognizes and decodes incoming frames, all
 * as raw byte arrays; the object holds no state. Each setter or sync method fills a fixed-size
 * array that starts with 0x90, then calls AnnularLightCommandUtil.addChecksum and then
 * AnnularLightCommandUtil.write, always in that order. Incoming frames are matched by an is*
 * predicate on byte 0 being 9 plus selector bytes at positions 1, 3 and sometimes 4. The parse*
 * methods read fields at fixed offsets without checking those selectors, so each relies on a prior
 * match by its predicate. Kotlin bytes are signed, so the 0xFF the builders write reads back as -1
 * in every check and parse.
 */
package unnamed

import com.blankj.utilcode.util.LogUtils

import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.entity.RunningStatus
import soldafen.nginx.annularlight.entity.zy.GM16ManualBean
import soldafen.nginx.annularlight.entity.zy.GM16RealtimeBean
import soldafen.nginx.annularlight.entity.zy.GM16RealtimeCountDown
import soldafen.nginx.annularlight.entity.zy.GM16TimelapseBean
import soldafen.nginx.annularlight.entity.zy.GM16TimelapseCountDown
import soldafen.nginx.annularlight.entity.zy.GM16TimelapseFixedPointCountDown

/**
 * In every frame built here, byte 2 equals the array size minus 4: 5 for 9 bytes, 4 for 8, 9 for
 * 13 and 13 for 17. Keep that pairing if a frame's size changes.
 */
object AnnularLightCommandCodec {

    /**
     * Byte 8 is never assigned, so it is still 0 when addChecksum runs. Incoming 9-byte frames
     * with byte 1 = 8 and byte 2 = 5 are recognized by isTimelapseShootingData.
     */
    fun getShootingDataCommand(bleDevice: BleDevice) {
        val frame = ByteArray(9)
        frame[0] = 0x90.toByte()
        frame[1] = 0x07
        frame[2] = 0x05
        frame[3] = 0x01
        frame[4] = 0x00
        frame[5] = 0x00
        frame[6] = 0x00
        frame[7] = 0x00
        AnnularLightCommandUtil.addChecksum(frame)
        AnnularLightCommandUtil.write(frame, bleDevice)
    }

    /**
     * Unlike the other predicates, this one compares byte 3 with -1 (0xFF) rather than with a mode
     * number. The array needs at least 4 bytes once byte 0 matches.
     */
    fun isForceStopRealtimeCommand(data: ByteArray): Boolean {
        return data[0].toInt() == 9 && data[1].toInt() == 13 && data[2].toInt() == 1 && data[3].toInt() == -1
    }

    /**
     * The three running predicates require byte 1 = 9 and byte 4 = 1, ignore byte 2, and tell
     * modes apart only by byte 3 (1, 2 or 3). The array must have at least 5 bytes.
     */
    fun isManualRunningCommand(data: ByteArray): Boolean {
        return data[0].toInt() == 9 && data[1].toInt() == 9 && data[3].toInt() == 1 && data[4].toInt() == 1
    }

    fun isRealtimeRunningCommand(data: ByteArray): Boolean {
        return data[0].toInt() == 9 && data[1].toInt() == 9 && data[3].toInt() == 2 && data[4].toInt() == 1
    }

    fun isTimelapseRunningCommand(data: ByteArray): Boolean {
        return data[0].toInt() == 9 && data[1].toInt() == 9 && data[3].toInt() == 3 && data[4].toInt() == 1
    }

    /**
     * Reads the same offsets as parseManualCommand. Note that the bean constructor takes mode
     * before direction, which is the reverse of their byte order.
     */
    fun parseCorrectManualCommand(data: ByteArray): GM16ManualBean {
        // Speed is signed, so a value above 127 sent by setManualSpeed or syncManual reads back
        // negative; for example, 200 becomes -56.
        val speed = data[4].toInt()
        // Only 0xFF maps to 1. Every other byte value, not just 0, maps to 0, and byte 6 (mode)
        // follows the same rule.
        val direction = if (data[5].toInt() == -1) 1 else 0
        val mode = if (data[6].toInt() == -1) 1 else 0
        val isRunning = data[7].toInt() != 0
        return GM16ManualBean(speed, mode, direction, isRunning)
    }

    fun parseCorrectRealtimeCommand(data: ByteArray): GM16RealtimeBean {
        val angle = ByteConverter.byte2Array2IntStartBySmall(data, 4)
        // Bytes 6, 7 and 8 are weighted 1, 60 and 3600, the same second-minute-hour order that
        // setRealtimeTime writes. For example, 30, 5, 1 gives 30 + 300 + 3600 = 3930.
        val time = data[6].toInt() + data[7].toInt() * 60 + data[8].toInt() * 60 * 60
        val direction = if (data[9].toInt() == -1) 1 else 0
        val mode = if (data[10].toInt() == -1) 1 else 0
        // 0xFF means PLAY; otherwise, bytes 11 and 12 both 0 mean STOP, and anything else means
        // PAUSE. For example, 0 then 1 gives PAUSE.
        val status = if (data[11].toInt() == -1) {
            RunningStatus.PLAY.status
        } else {
            val isStop = data[11].toInt() == 0 && data[12].toInt() == 0
            if (isStop) RunningStatus.STOP.status else RunningStatus.PAUSE.status
        }
        // The loop count sits at byte 13, so the array must hold at least 14 bytes.
        val loopTimes = data[13].toInt()
        return GM16RealtimeBean(direction, angle, loopTimes, mode, time, status)
    }

    fun parseCorrectTimelapseCommand(data: ByteArray): GM16TimelapseBean {
        // The angle starts at offset 4 and the shot count at offset 12. Reading byte 17 for the
        // status means the array needs at least 18 bytes.
        val angle = ByteConverter.byte2Array2IntStartBySmall(data, 4)
        val shutterSpeed = data[6].toInt() + data[7].toInt() * 60 + data[8].toInt() * 60 * 60
        val frameTime = data[9].toInt() + data[10].toInt() * 60 + data[11].toInt() * 60 * 60
        val numOfShots = ByteConverter.byte2Array2IntStartBySmall(data, 12)
        val direction = if (data[14].toInt() == -1) 1 else 0
        // Fixed point is true only for 0xFF.
        val fixedPoint = data[15].toInt() == -1
        val status = if (data[16].toInt() == -1) {
            RunningStatus.PLAY.status
        } else {
            val isStop = data[16].toInt() == 0 && data[17].toInt() == 0
            if (isStop) RunningStatus.STOP.status else RunningStatus.PAUSE.status
        }
        return GM16TimelapseBean(direction, angle, shutterSpeed, frameTime, numOfShots, fixedPoint, status)
    }

    /**
     * The layout matches parseCorrectManualCommand; this version is reached through
     * isManualCommand, where byte 1 = 2.
     */
    fun parseManualCommand(data: ByteArray): GM16ManualBean {
        val speed = data[4].toInt()
        val direction = if (data[5].toInt() == -1) 1 else 0
        val mode = if (data[6].toInt() == -1) 1 else 0
        val isRunning = data[7].toInt() != 0
        return GM16ManualBean(speed, mode, direction, isRunning)
    }

    /**
     * Reads exactly the offsets and status rules of parseCorrectRealtimeCommand.
     */
    fun parseRealtimeCommand(data: ByteArray): GM16RealtimeBean {
        val angle = ByteConverter.byte2Array2IntStartBySmall(data, 4)
        val time = data[6].toInt() + data[7].toInt() * 60 + data[8].toInt() * 60 * 60
        val direction = if (data[9].toInt() == -1) 1 else 0
        val mode = if (data[10].toInt() == -1) 1 else 0
        val status = if (data[11].toInt() == -1) {
            RunningStatus.PLAY.status
        } else {
            val isStop = data[11].toInt() == 0 && data[12].toInt() == 0
            if (isStop) RunningStatus.STOP.status else RunningStatus.PAUSE.status
        }
        val loopTimes = data[13].toInt()
        return GM16RealtimeBean(direction, angle, loopTimes, mode, time, status)
    }

    /**
     * Bytes 3, 4 and 5 are passed on as signed values. The constructor takes them in a different
     * order (isOpen, hz, safeTime, direction) than they are read.
     */
    fun parseRealtimeCountDown(data: ByteArray): GM16RealtimeCountDown {
        val isOpen = data[3]
        val direction = data[4]
        val safeTime = data[5]
        val hz = ByteConverter.byte2Array2IntStartBySmall(data, 6)
        return GM16RealtimeCountDown(isOpen.toInt(), hz, safeTime.toInt(), direction.toInt())
    }

    /**
     * Reads exactly the offsets and status rules of parseCorrectTimelapseCommand.
     */
    fun parseTimelapseCommand(data: ByteArray): GM16TimelapseBean {
        val angle = ByteConverter.byte2Array2IntStartBySmall(data, 4)
        val shutterSpeed = data[6].toInt() + data[7].toInt() * 60 + data[8].toInt() * 60 * 60
        val frameTime = data[9].toInt() + data[10].toInt() * 60 + data[11].toInt() * 60 * 60
        val numOfShots = ByteConverter.byte2Array2IntStartBySmall(data, 12)
        val direction = if (data[14].toInt() == -1) 1 else 0
        val fixedPoint = data[15].toInt() == -1
        val status = if (data[16].toInt() == -1) {
            RunningStatus.PLAY.status
        } else {
            val isStop = data[16].toInt() == 0 && data[17].toInt() == 0
            if (isStop) RunningStatus.STOP.status else RunningStatus.PAUSE.status
        }
        return GM16TimelapseBean(direction, angle, shutterSpeed, frameTime, numOfShots, fixedPoint, status)
    }

    /**
     * The constructor order (time, angle, isOpen, status) reverses the read order. Angle starts at
     * offset 5 and time at offset 7.
     */
    fun parseTimelapseCountDown(data: ByteArray): GM16TimelapseCountDown {
        val status = data[3]
        val isOpen = data[4]
        val angle = ByteConverter.byte2Array2IntStartBySmall(data, 5)
        val time = ByteConverter.byte2Array2IntStartBySmall(data, 7)
        return GM16TimelapseCountDown(time, angle, isOpen.toInt(), status.toInt())
    }

    fun parseTimelapseFixedPointCountDown(data: ByteArray): GM16TimelapseFixedPointCountDown {
        val status = data[3]
        // Bytes 4, 5 and 6 and bytes 9, 10 and 11 each combine with weights 1, 60 and 3600, and
        // the angle sits between them at offset 7. The array needs at least 12 bytes.
        val time = data[4].toInt() + data[5].toInt() * 60 + data[6].toInt() * 60 * 60
        val angle = ByteConverter.byte2Array2IntStartBySmall(data, 7)
        val angleTime = data[9].toInt() + data[10].toInt() * 60 + data[11].toInt() * 60 * 60
        return GM16TimelapseFixedPointCountDown(status.toInt(), time, angle, angleTime)
    }

    fun parseTimelapseTotalTime(data: ByteArray): Int {
        // Byte 3 is taken as is, byte 4 is multiplied by 60, and the value read from offset 5 is
        // multiplied by 3600. For example, 10, 2 and 1 give 10 + 120 + 3600 = 3730; bytes above
        // 127 count as negative.
        return data[3] + data[4] * 60 + ByteConverter.byte2Array2IntStartBySmall(data, 5) * 60 * 60
    }

    /**
     * setManualLeft and setManualRight share byte 4 = 2 and differ only in byte 5 (0x00 here, 0xFF
     * there). Byte 6 carries the boolean.
     */
    fun setManualLeft(isLeft: Boolean, device: BleDevice) {
        val data = ByteArray(9)
        data[0] = 0x90.toByte()
        data[1] = 0x02
        data[2] = 0x05
        data[3] = 0x01
        data[4] = 0x02
        data[5] = 0x00
        data[6] = if (isLeft) 0xFF.toByte() else 0x00
        data[7] = 0x00
        AnnularLightCommandUtil.addChecksum(data)
        AnnularLightCommandUtil.write(data, device)
    }

    fun setManualRight(isRight: Boolean, device: BleDevice) {
        val data = ByteArray(9)
        data[0] = 0x90.toByte()
        data[1] = 0x02
        data[2] = 0x05
        data[3] = 0x01
        data[4] = 0x02
        data[5] = 0xFF.toByte()
        data[6] = if (isRight) 0xFF.toByte() else 0x00
        data[7] = 0x00
        AnnularLightCommandUtil.addChecksum(data)
        AnnularLightCommandUtil.write(data, device)
    }

    /**
     * Only mode 1 sends 0xFF; any other value sends 0x00.
     */
    fun setManualRunningMode(mode: Int, device: BleDevice) {
        val data = ByteArray(9)
        data[0] = 0x90.toByte()
        data[1] = 0x02
        data[2] = 0x05
        data[3] = 0x01
        data[4] = 0x03
        data[5] = if (mode == 1) 0xFF.toByte() else 0x00
        data[6] = 0x00
        data[7] = 0x00
        AnnularLightCommandUtil.addChecksum(data)
        AnnularLightCommandUtil.write(data, device)
    }

    fun setManualSpeed(speed: Int, device: BleDevice) {
        val data = ByteArray(9)
        data[0] = 0x90.toByte()
        data[1] = 0x02
        data[2] = 0x05
        data[3] = 0x01
        data[4] = 0x01
        // toByte keeps only the low 8 bits, so 256 is sent as 0 and 200 as 0xC8.
        data[5] = speed.toByte()
        data[6] = 0x00
        data[7] = 0x00
        AnnularLightCommandUtil.addChecksum(data)
        AnnularLightCommandUtil.write(data, device)
    }

    fun setRealtimeAngle(angle: Int, device: BleDevice) {
        val data = ByteArray(9)
        data[0] = 0x90.toByte()
        data[1] = 0x02
        data[2] = 0x05
        data[3] = 0x02
        data[4] = 0x01
        // The angle is written low byte first into bytes 5 and 6, and bits above 16 are dropped.
        // For example, 300 gives 0x2C, 0x01.
        data[5] = (angle and 0xFF).toByte()
        data[6] = ((angle shr 8) and 0xFF).toByte()
        data[7] = 0x00
        AnnularLightCommandUtil.addChecksum(data)
        AnnularLightCommandUtil.write(data, device)
    }

    fun setRealtimeDirection(direction: Int, device: BleDevice) {
        val data = ByteArray(9)
        data[0] = 0x90.toByte()
        data[1] = 0x02
        data[2] = 0x05
        data[3] = 0x02
        data[4] = 0x03
        // Only direction 1 sends 0xFF; every other value sends 0x00.
        data[5] = if (direction == 1) 0xFF.toByte() else 0x00
        data[6] = 0x00
        data[7] = 0x00
        AnnularLightCommandUtil.addChecksum(data)
        AnnularLightCommandUtil.write(data, device)
    }

    fun setRealtimeLoopTimes(times: Int, device: BleDevice) {
        val data = ByteArray(9)
        data[0] = 0x90.toByte()
        data[1] = 0x02
        data[2] = 0x05
        data[3] = 0x02
        data[4] = 0x07
        // The loop count is cut to one byte with no range check.
        data[5] = times.toByte()
        data[6] = 0x00
        data[7] = 0x00
        AnnularLightCommandUtil.addChecksum(data)
        AnnularLightCommandUtil.write(data, device)
    }

    fun setRealtimeRunningMode(mode: Int, device: BleDevice) {
        val data = ByteArray(9)
        data[0] = 0x90.toByte()
        data[1] = 0x02
        data[2] = 0x05
        data[3] = 0x02
        data[4] = 0x04
        data[5] = if (mode == 1) 0xFF.toByte() else 0x00
        data[6] = 0x00
        data[7] = 0x00
        AnnularLightCommandUtil.addChecksum(data)
        AnnularLightCommandUtil.write(data, device)
    }

    fun setRealtimeRunningStatus(status: Int, device: BleDevice) {
        val data = ByteArray(9)
        data[0] = 0x90.toByte()
        data[1] = 0x02
        data[2] = 0x05
        data[3] = 0x02
        // Status 1 gives byte 4 = 5 with 0xFF, and status 2 gives 5 with 0x00. Status 3 gives 6
        // with 0xFF, and any other value, 0 included, gives 6 with 0x00.
        if (status == 1 || status == 2) {
            data[4] = 5
            data[5] = if (status == 1) 0xFF.toByte() else 0x00
        } else {
            data[4] = 6
            data[5] = if (status == 3) 0xFF.toByte() else 0x00
        }
        data[6] = 0x00
        data[7] = 0x00
        AnnularLightCommandUtil.addChecksum(data)
        AnnularLightCommandUtil.write(data, device)
    }

    fun setRealtimeTime(hour: Int, minute: Int, second: Int, device: BleDevice) {
        val data = ByteArray(9)
        data[0] = 0x90.toByte()
        data[1] = 0x02
        data[2] = 0x05
        data[3] = 0x02
        data[4] = 0x02
        // Each part is truncated to one byte, and nothing is carried over. For example, 90 seconds
        // is sent as 90 rather than as 1 minute 30.
        data[5] = second.toByte()
        data[6] = minute.toByte()
        data[7] = hour.toByte()
        AnnularLightCommandUtil.addChecksum(data)
        AnnularLightCommandUtil.write(data, device)
    }

    fun setTimelapseAngle(angle: Int, device: BleDevice) {
        val data = ByteArray(9)
        data[0] = 0x90.toByte()
        data[1] = 0x02
        data[2] = 0x05
        data[3] = 0x03
        data[4] = 0x01
        // Encoded like setRealtimeAngle, but with byte 3 = 3.
        data[5] = (angle and 0xFF).toByte()
        data[6] = ((angle shr 8) and 0xFF).toByte()
        data[7] = 0x00
        AnnularLightCommandUtil.addChecksum(data)
        AnnularLightCommandUtil.write(data, device)
    }

    fun setTimelapseDirection(direction: Int, device: BleDevice) {
        val data = ByteArray(9)
        data[0] = 0x90.toByte()
        data[1] = 0x02
        data[2] = 0x05
        data[3] = 0x03
        data[4] = 0x05
        // Only direction 1 sends 0xFF.
        data[5] = if (direction == 1) 0xFF.toByte() else 0x00
        data[6] = 0x00
        data[7] = 0x00
        AnnularLightCommandUtil.addChecksum(data)
        AnnularLightCommandUtil.write(data, device)
    }

    fun setTimelapseFixedPointShoot(isEnable: Boolean, device: BleDevice) {
        val data = ByteArray(9)
        data[0] = 0x90.toByte()
        data[1] = 0x02
        data[2] = 0x05
        data[3] = 0x03
        data[4] = 0x06
        data[5] = if (isEnable) 0xFF.toByte() else 0x00
        data[6] = 0x00
        data[7] = 0x00
        AnnularLightCommandUtil.addChecksum(data)
        AnnularLightCommandUtil.write(data, device)
    }

    fun setTimelapseNumOfShots(num: Int, device: BleDevice) {
        val data = ByteArray(9)
        data[0] = 0x90.toByte()
        data[1] = 0x02
        data[2] = 0x05
        data[3] = 0x03
        data[4] = 0x04
        // The shot count is split low byte first. Counts above 65535 lose their high bits.
        data[5] = (num and 0xFF).toByte()
        data[6] = ((num shr 8) and 0xFF).toByte()
        data[7] = 0x00
        AnnularLightCommandUtil.addChecksum(data)
        AnnularLightCommandUtil.write(data, device)
    }

    fun setTimelapseRunningStatus(status: Int, device: BleDevice) {
        val data = ByteArray(9)
        data[0] = 0x90.toByte()
        data[1] = 0x02
        data[2] = 0x05
        data[3] = 0x03
        // Status 3 gives byte 4 = 7 with 0xFF, and status 2 gives 7 with 0x00. Status 1 gives 0
        // with 0xFF, and any other value gives 0 with 0x00.
        if (status == 2 || status == 3) {
            data[4] = 7
            data[5] = if (status == 3) 0xFF.toByte() else 0x00
        } else {
            data[4] = 0
            data[5] = if (status == 1) 0xFF.toByte() else 0x00
        }
        data[6] = 0x00
        data[7] = 0x00
        AnnularLightCommandUtil.addChecksum(data)
        AnnularLightCommandUtil.write(data, device)
    }

    fun setTimelapseShutterTime(hour: Int, minute: Int, second: Int, device: BleDevice) {
        val data = ByteArray(9)
        data[0] = 0x90.toByte()
        data[1] = 0x02
        data[2] = 0x05
        data[3] = 0x03
        // Byte 4 = 2 selects this field; setTimelapseSingleFrameTime uses 3 with the same
        // second-minute-hour encoding.
        data[4] = 0x02
        data[5] = second.toByte()
        data[6] = minute.toByte()
        data[7] = hour.toByte()
        AnnularLightCommandUtil.addChecksum(data)
        AnnularLightCommandUtil.write(data, device)
    }

    fun setTimelapseSingleFrameTime(hour: Int, minute: Int, second: Int, device: BleDevice) {
        val data = ByteArray(9)
        data[0] = 0x90.toByte()
        data[1] = 0x02
        data[2] = 0x05
        data[3] = 0x03
        data[4] = 0x03
        data[5] = second.toByte()
        data[6] = minute.toByte()
        data[7] = hour.toByte()
        AnnularLightCommandUtil.addChecksum(data)
        AnnularLightCommandUtil.write(data, device)
    }

    fun syncManual(bean: GM16ManualBean, device: BleDevice) {
        LogUtils.e("同步数据 $bean")
        // The 8-byte frame puts speed, direction and mode at bytes 4 to 6, the offsets
        // parseManualCommand reads. isRunning is not sent, and byte 7 stays 0 until addChecksum
        // runs.
        val data = ByteArray(8)
        data[0] = 0x90.toByte()
        data[1] = 0x5C
        data[2] = 0x04
        data[3] = 0x01
        data[4] = bean.speed.toByte()
        // Direction 1 is sent as 0xFF, which matches how the parse methods map 0xFF to
        // direction 1. Keep this pairing if either side is changed.
        data[5] = if (bean.direction == 1) 0xFF.toByte() else 0x00
        // Mode 0 sends 0x00 and any other value sends 0xFF, so a mode of 2 comes back as 1 after
        // parsing.
        data[6] = if (bean.mode == 0) 0x00 else 0xFF.toByte()
        AnnularLightCommandUtil.addChecksum(data)
        AnnularLightCommandUtil.write(data, device)
    }

    fun syncRealtime(bean: GM16RealtimeBean, device: BleDevice) {
        LogUtils.e("同步数据 $bean")
        val data = ByteArray(13)
        data[0] = 0x90.toByte()
        data[1] = 0x5C
        data[2] = 0x09
        data[3] = 0x02
        data[4] = (bean.angle and 0xFF).toByte()
        data[5] = ((bean.angle shr 8) and 0xFF).toByte()
        // Splits the total seconds back into hour, minute and second. For example, 3930 gives hour
        // 1, minute 65 − 60 = 5 and second 30. Hours above 255 are truncated by toByte.
        val hour = bean.time / 60 / 60
        val minute = (bean.time / 60) - (hour * 60)
        val second = bean.time % 60
        data[6] = second.toByte()
        data[7] = minute.toByte()
        data[8] = hour.toByte()
        data[9] = if (bean.direction == 1) 0xFF.toByte() else 0x00
        data[10] = if (bean.mode == 0) 0x00 else 0xFF.toByte()
        // The loop count goes into byte 11 here, while parseRealtimeCommand reads byte 11 as
        // status and byte 13 as the loop count. Byte 12 stays 0 before the checksum.
        data[11] = bean.loopTimes.toByte()
        AnnularLightCommandUtil.addChecksum(data)
        AnnularLightCommandUtil.write(data, device)
    }

    fun syncTimelapse(bean: GM16TimelapseBean, device: BleDevice) {
        LogUtils.e("同步数据 $bean")
        // Bytes 4 to 15 use the same offsets that parseTimelapseCommand reads. The running status
        // is not part of this frame.
        val data = ByteArray(17)
        data[0] = 0x90.toByte()
        data[1] = 0x5C
        data[2] = 0x0D
        data[3] = 0x03
        data[4] = (bean.angle and 0xFF).toByte()
        data[5] = ((bean.angle shr 8) and 0xFF).toByte()
        // Uses the same split as syncRealtime; for example, a shutter speed of 75 gives 0 h, 1 min
        // and 15 s.
        val hour = bean.shutterSpeed / 60 / 60
        val minute = (bean.shutterSpeed / 60) - (hour * 60)
        val second = bean.shutterSpeed % 60
        data[6] = second.toByte()
        data[7] = minute.toByte()
        data[8] = hour.toByte()
        val hour1 = bean.frameTime / 60 / 60
        val minute1 = (bean.frameTime / 60) - (hour1 * 60)
        val second1 = bean.frameTime % 60
        data[9] = second1.toByte()
        data[10] = minute1.toByte()
        data[11] = hour1.toByte()
        data[12] = (bean.numOfShots and 0xFF).toByte()
        data[13] = ((bean.numOfShots shr 8) and 0xFF).toByte()
        data[14] = if (bean.direction == 1) 0xFF.toByte() else 0x00
        data[15] = if (bean.fixedPoint) 0xFF.toByte() else 0x00
        AnnularLightCommandUtil.addChecksum(data)
        AnnularLightCommandUtil.write(data, device)
    }

    /**
     * The Correct predicates match byte 1 = 11 and pick the mode from byte 3 (1, 2 or 3).
     */
    fun isCorrectManualCommand(data: ByteArray): Boolean {
        return data[0].toInt() == 9 && data[1].toInt() == 11 && data[3].toInt() == 1
    }

    fun isCorrectRealtimeCommand(data: ByteArray): Boolean {
        return data[0].toInt() == 9 && data[1].toInt() == 11 && data[3].toInt() == 2
    }

    fun isCorrectTimelapseCommand(data: ByteArray): Boolean {
        return data[0].toInt() == 9 && data[1].toInt() == 11 && data[3].toInt() == 3
    }

    /**
     * The settings predicates match byte 1 = 2 and pick the mode from byte 3. The array needs at
     * least 4 bytes.
     */
    fun isManualCommand(data: ByteArray): Boolean {
        return data[0].toInt() == 9 && data[1].toInt() == 2 && data[3].toInt() == 1
    }

    fun isRealtimeCommand(data: ByteArray): Boolean {
        return data[0].toInt() == 9 && data[1].toInt() == 2 && data[3].toInt() == 2
    }

    /**
     * Only bytes 0 and 1 are checked, so any value in byte 3 matches.
     */
    fun isRealtimeCountDownCommand(data: ByteArray): Boolean {
        return data[0].toInt() == 9 && data[1].toInt() == 3
    }

    /**
     * parseSlowStatus reads byte 5 of frames accepted here.
     */
    fun isSlowStatusCommand(data: ByteArray): Boolean {
        return data[0].toInt() == 9 && data[1].toInt() == 10 && data[3].toInt() == 2 && data[4].toInt() == 3
    }

    fun isTimelapseCommand(data: ByteArray): Boolean {
        return data[0].toInt() == 9 && data[1].toInt() == 2 && data[3].toInt() == 3
    }

    fun isTimelapseCountDownCommand(data: ByteArray): Boolean {
        return data[0].toInt() == 9 && data[1].toInt() == 6
    }

    fun isTimelapseFixedPointCountDownCommand(data: ByteArray): Boolean {
        return data[0].toInt() == 9 && data[1].toInt() == 7
    }

    fun isTimelapseShootingData(data: ByteArray): Boolean {
        // This is the only predicate that checks the array size, and it compares Byte values
        // directly instead of through toInt.
        return data.size == 9 && data[0] == 0x09.toByte() && data[1] == 0x08.toByte() && data[2] == 0x05.toByte()
    }

    fun isTimelapseTotalTime(data: ByteArray): Boolean {
        return data[0].toInt() == 9 && data[1].toInt() == 5
    }

    /**
     * The three running-status parsers are identical: true only when byte 5 is 0xFF. The array
     * needs at least 6 bytes.
     */
    fun parseManualRunningStatus(data: ByteArray): Boolean {
        return data[5].toInt() == -1
    }

    fun parseRealtimeRunningStatus(data: ByteArray): Boolean {
        return data[5].toInt() == -1
    }

    /**
     * Returns byte 5 as a signed value, so 0xFF becomes -1.
     */
    fun parseSlowStatus(data: ByteArray): Int {
        return data[5].toInt()
    }

    fun parseTimelapseRunningStatus(data: ByteArray): Boolean {
        return data[5].toInt() == -1
    }
}
