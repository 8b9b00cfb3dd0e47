/*
 * Turns each flash-unit setting or query into a byte frame, and recognizes frames that come back.
 * Every builder method assembles a fixed byte array and hands it to the BleDeviceControl
 * singleton's checkSum, returning whatever that gives, so callers get a ByteArray that may be
 * null. The is...Command methods test a received frame's total size, length byte, header and
 * command byte. They keep no state and can be called in any order. The only shared state is the
 * lazily created instance plus the two constants that frames use.
 */
package unnamed

/**
 * Builds request frames as header, command byte, payload length, payload, then a trailing zero
 * byte that BleDeviceControl.checkSum receives along with the rest.
 */
class DeviceCommandBuilder private constructor(){
    /**
     * Written as 0x85 but stored as the signed Byte -123; every comparison below uses this same
     * Byte, so the sign never causes a mismatch.
     */
    val PACKET_HEADER: Byte = 0x85.toByte()
    /**
     * Added to a base to form some length bytes: 2 + 4 gives 6 for flash parameters, 0 + 4 gives 4
     * for MOTIF parameters, and 4 - 3 gives 1 in setDeviceFlash.
     */
    val EXTRA_LENGTH: Byte = 0x04

    /**
     * Holds the one shared builder; since the constructor is private, getInstance is the only way
     * to obtain it.
     */
    companion object {
        // 添加 @Volatile 注解，保证多线程环境下变量的可见性
        @Volatile
        private var instance: DeviceCommandBuilder? = null

        /**
         * Once the instance exists it is returned without locking; only early callers synchronize
         * on the companion object, so a single instance is created.
         */
        fun getInstance(): DeviceCommandBuilder {
            // 双重检查锁定模式
            return instance ?: synchronized(this) {
                // Checked again inside the lock because another thread may have created the
                // instance between the unlocked read and taking the lock.
                instance ?: DeviceCommandBuilder().also { instance = it }
            }
        }
    }



    //获取闪光模式参数
    fun getFlashModeParameters():  ByteArray?{
        // -95 is the signed form of 0xA1; a query carries length 1 with a single zero payload
        // byte, five bytes in all.
        return BleDeviceControl.getInstance().checkSum(byteArrayOf(PACKET_HEADER, -95, 0x01, 0x00, 0x00))
    }

    //设置闪光模式参数
    fun setFlashModeParameters(flashMode: Int, vararg parameters: Int):  ByteArray?{
        // -96 is 0xA0, and the length byte 6 matches the six payload bytes: mode, parameters[0],
        // then parameters[1] and parameters[2] each split into high and low byte. Shifting left 8
        // then right 8 keeps the same low eight bits, so toByte yields the low byte; 300 (0x012C)
        // goes out as 0x01, 0x2C. At least three parameters are required or indexing throws
        // ArrayIndexOutOfBoundsException, and values above 0xFFFF lose their upper bits.
        return BleDeviceControl.getInstance().checkSum(
            byteArrayOf(
                PACKET_HEADER, -96, (2 + EXTRA_LENGTH).toByte(),
                flashMode.toByte(),
                parameters[0].toByte(),
                (parameters[1] shr 8).toByte(), ((parameters[1] shl 8) shr 8).toByte(),
                (parameters[2] shr 8).toByte(), ((parameters[2] shl 8) shr 8).toByte(),
                0x00
            )
        )
    }

    //获取运动模式下的参数
    fun getMOTIFModeParameters():  ByteArray?{
        // -93 is 0xA3; same five-byte query shape as getFlashModeParameters.
        return BleDeviceControl.getInstance()
            .checkSum(byteArrayOf(PACKET_HEADER, -93, 0x01, 0x00, 0x00))
    }

    //设置运动模式参数
    fun setMOTIFModeParameters(
        isMotif: Boolean,
        isProp: Boolean,
        brightness: Int,
        colorTemp: Int
    ): ByteArray? {
        // Booleans are sent as 1 or 0; brightness and colorTemp keep only their low byte.
        return BleDeviceControl.getInstance().checkSum(
            byteArrayOf(
                PACKET_HEADER,
                -94,
                (0x00 + EXTRA_LENGTH).toByte(),
                (if (isMotif) 0x01 else 0x00), (if (isProp) 0x01 else 0x00),
                brightness.toByte(), colorTemp.toByte(),
                0x00
            )
        )
    }

    //获取电池电量
    fun getDeviceBattery():  ByteArray?{
        // This and the following get methods share the five-byte query form and differ only in the
        // command byte.
        return BleDeviceControl.getInstance()
            .checkSum(byteArrayOf(PACKET_HEADER, 0xA7.toByte(), 0x01, 0x00, 0x00))
    }

    //获取设备参数信息
    fun getDeviceConfigInfo():  ByteArray?{
        return BleDeviceControl.getInstance()
            .checkSum(byteArrayOf(PACKET_HEADER, 0x94.toByte(), 0x01, 0x00, 0x00))
    }

    //获取设备错误信息
    fun getDeviceErrorInfo():  ByteArray?{
        return BleDeviceControl.getInstance()
            .checkSum(byteArrayOf(PACKET_HEADER, 0xA8.toByte(), 0x01, 0x00, 0x00))
    }

    //获取设备版本号
    fun getDeviceVersion():  ByteArray?{
        return BleDeviceControl.getInstance()
            .checkSum(byteArrayOf(PACKET_HEADER, 0x93.toByte(), 0x01, 0x00, 0x00))
    }

    //获取高压电容使用率
    fun getHighVoltageCapacitor():  ByteArray?{
        return BleDeviceControl.getInstance()
            .checkSum(byteArrayOf(PACKET_HEADER,0xA9.toByte(), 0x01, 0x00, 0x00))
    }

    //获取free mode参数
    fun getMaskCutShoot():  ByteArray?{
        return BleDeviceControl.getInstance()
            .checkSum(byteArrayOf(PACKET_HEADER, 0x95.toByte(), 0x01, 0x00, 0x00))
    }

    //获取充电待机状态
    fun getStandbyStatus():  ByteArray?{
        return BleDeviceControl.getInstance()
            .checkSum(byteArrayOf(PACKET_HEADER, 0xA5.toByte(), 0x01, 0x00, 0x00))
    }

    //获取设置参数
    fun getAdvancedSetting():  ByteArray?{
        return BleDeviceControl.getInstance()
            .checkSum(byteArrayOf(PACKET_HEADER, 0x91.toByte(), 0x01, 0x00, 0x00))
    }

    //获取触发模式
    fun getTriggerMode():  ByteArray?{
        return BleDeviceControl.getInstance()
            .checkSum(byteArrayOf(PACKET_HEADER, 0x8E.toByte(), 0x01, 0x00, 0x00))
    }

    //获取MOTIF模式
    fun getMOTIFMode():  ByteArray?{
        return BleDeviceControl.getInstance()
            .checkSum(byteArrayOf(PACKET_HEADER, 0x8A.toByte(), 0x01, 0x00, 0x00))
    }

    //获取多频闪光参数
    fun getBurstMode():  ByteArray?{
        return BleDeviceControl.getInstance()
            .checkSum(byteArrayOf(PACKET_HEADER, 0x84.toByte(), 0x01, 0x00, 0x00))
    }

    //获取连续闪光
    fun getTimeLapseData():  ByteArray?{
        return BleDeviceControl.getInstance()
            .checkSum(byteArrayOf(PACKET_HEADER, 0x86.toByte(), 0x01, 0x00, 0x00))
    }

    //获取cct模式
    fun getCCTMode():  ByteArray?{
        return BleDeviceControl.getInstance()
            .checkSum(byteArrayOf(PACKET_HEADER, 0x88.toByte(), 0x01, 0x00, 0x00))
    }

    //切换空闲状态的灯
    fun setDeviceFlash():  ByteArray?{
        // The length byte evaluates to 1 (EXTRA_LENGTH minus 3), followed by one zero payload
        // byte, so the frame has the shape of a query.
        return BleDeviceControl.getInstance()
            .checkSum(byteArrayOf(PACKET_HEADER, 0xA6.toByte(), (EXTRA_LENGTH-3).toByte(), 0x00, 0x00))
    }

    //设置闲置状态
    fun setStandbyStatus(standby: Boolean):  ByteArray?{
        // standby becomes 1 or 0 in the single payload byte.
        return BleDeviceControl.getInstance()
            .checkSum(byteArrayOf(PACKET_HEADER, 0xa4.toByte(), 0x01, (if (standby) 0x01 else 0x00), 0x00))
    }

    //设置STTC
    fun setTimeLapseData(isTimeLapse: Boolean, delay: Int):  ByteArray?{
        // The command byte 0x85 equals the header value. Payload is the flag, then delay as two
        // bytes high first: 1000 (0x03E8) is sent as 0x03, 0xE8, and a delay above 0xFFFF keeps
        // only its low 16 bits.
        return BleDeviceControl.getInstance().checkSum(
            byteArrayOf(
                PACKET_HEADER,  0x85.toByte(), 0x03,
                (if (isTimeLapse) 0x01 else 0x00),
                (delay shr 8).toByte(), ((delay shl 8) shr 8).toByte(),
                0x00
            )
        )
    }

    //设置安全
    fun setMaskCutShoot(isOpen: Boolean, unit: Int, alt: Int):  ByteArray?{
        // unit and alt keep only their low byte, so values outside -128..255 wrap around.
        return BleDeviceControl.getInstance().checkSum(
            byteArrayOf(
                PACKET_HEADER, 0x92.toByte(), 0x03,
                (if (isOpen) 0x01 else 0x00),
                unit.toByte(),
                alt.toByte(),
                0x00
            )
        )
    }

    //设置高级参数
    fun setAdvancedSetting(callBackPrompt: Boolean, operationPrompt: Boolean, standbyTime: Int):  ByteArray?{
        // Shares command 0x90 with the two variants below; only the length byte, 3 here, tells
        // which layout follows.
        return BleDeviceControl.getInstance().checkSum(
            byteArrayOf(
                PACKET_HEADER, 0x90.toByte(), 0x03,
                (if (callBackPrompt) 0x01 else 0x00),
                (if (operationPrompt) 0x01 else 0x00),
                standbyTime.toByte(),
                0x00
            )
        )
    }

    //设置高级参数Q6
    fun setAdvancedSettingQ6(callBackPrompt: Boolean, operationPrompt: Boolean, standbyTime: Int, powerStep: Int,   powerDisplayMode: Int, screenStandbyTime: Int):  ByteArray?{
        // Length 6 covers the two flags plus four single-byte values, each cut to its low byte.
        return BleDeviceControl.getInstance().checkSum(
            byteArrayOf(
           PACKET_HEADER, 0x90.toByte(), 0x06,
           (if (callBackPrompt) 0x01 else 0x00), (if (operationPrompt) 0x01 else 0x00),
                standbyTime.toByte(), powerStep.toByte(),powerDisplayMode.toByte(), screenStandbyTime.toByte(),
                0x00
            )
        )
    }
    //设置高级参数Q6X7
    fun setAdvancedSettingWithXSystem(callBackPrompt: Boolean, operationPrompt: Boolean, standbyTime: Int, powerStep: Int,
                                      powerDisplayMode: Int, screenStandbyTime: Int, xSystemOpen: Boolean):  ByteArray?{
        // Adds a seventh payload byte for xSystemOpen to the Q6 layout, still under command 0x90.
        return BleDeviceControl.getInstance().checkSum(
            byteArrayOf(
                PACKET_HEADER, 0x90.toByte(), 0x07,
                (if (callBackPrompt) 0x01 else 0x00), (if (operationPrompt) 0x01 else 0x00),
                standbyTime.toByte(), powerStep.toByte(),powerDisplayMode.toByte(), screenStandbyTime.toByte(),
                (if (xSystemOpen) 0x01 else 0x00),
                0x00,
            )
        )
    }

    //设置MOTIF模式开启
    fun switchMOTIFMode(mode: Int):  ByteArray?{
        // mode is sent as its low byte with no range check; switchTriggerMode below does the same
        // under command 0x8D.
        return BleDeviceControl.getInstance()
            .checkSum(byteArrayOf(PACKET_HEADER, 0x89.toByte(), 0x01, mode.toByte(), 0x00))
    }

    //设置触发模式
    fun switchTriggerMode(mode: Int):  ByteArray?{
        return BleDeviceControl.getInstance()
            .checkSum(byteArrayOf(PACKET_HEADER, 0x8D.toByte(), 0x01, mode.toByte(), 0x00))
    }

    //设置闪光类型
    fun switchFlashTypeMode(type: Int):  ByteArray?{
        // The five payload bytes are four fixed values followed by type, making a nine-byte frame,
        // the minimum size isFlashTypeCommand accepts.
        return BleDeviceControl.getInstance().checkSum(
            byteArrayOf(PACKET_HEADER, 0x99.toByte(), 0x05, 0x00, 0x01, 0x01, 0x00, type.toByte(), 0x00)
        )
    }

    //切换多频闪模式
    fun switchBurstMode(on: Boolean):  ByteArray?{
        // on is sent as 1 or 0; switchCCTMode uses the same layout under command 0x87.
        return BleDeviceControl.getInstance()
            .checkSum(byteArrayOf(PACKET_HEADER, 0x83.toByte(), 0x01, (if (on) 0x01 else 0x00), 0x00))
    }

    //切换CCT模式
    fun switchCCTMode(on: Boolean):  ByteArray?{
        return BleDeviceControl.getInstance()
            .checkSum(byteArrayOf(PACKET_HEADER, 0x87.toByte(), 0x01, (if (on) 0x01 else 0x00), 0x00))
    }

    //开光扇
    fun sendFanSwitch():  ByteArray?{
        // The payload is the fixed byte 0xAA rather than a flag.
        return BleDeviceControl.getInstance()
            .checkSum(byteArrayOf(PACKET_HEADER, 0x98.toByte(), 0x01, 0xaa.toByte(), 0x00))
    }

    //获取24G参数
    fun get24GParameter():  ByteArray?{
        return BleDeviceControl.getInstance()
            .checkSum(byteArrayOf(PACKET_HEADER, 0x8C.toByte(), 0x01, 0x00, 0x00))
    }
    //设置24G参数
    fun set24GParameter(channel: Int, group: Int, id: Int):  ByteArray?{
        // channel, group and id go out in that order, each keeping only its low byte.
        return BleDeviceControl.getInstance().checkSum(
            byteArrayOf(PACKET_HEADER, 0x8b.toByte(), 0x03, (channel ).toByte(), (group ).toByte(), (id).toByte(), 0x00)
        )
    }




    //判断是否是24G模式命令
    fun is24GModeCommand(data: ByteArray): Boolean {
       // Each exact-size check expects the length byte plus four bytes: here 3 payload bytes give
       // 7. The size test comes first, so && stops before indexing a shorter array.
       return (data.size == 7 && data[2] == 0x03.toByte() && data[0] == PACKET_HEADER && data[1] == 0x0C.toByte())
    }


    //判断是否是高级设置命令
    fun isAdvancedSettingCommand(data: ByteArray): Boolean {
        // Unlike the exact-size checks, this accepts any length byte of at least 3 and any size
        // from 7, so the 3-, 6- and 7-byte advanced layouts all match. Byte comparison is signed,
        // so a length byte of 0x80 or above counts as negative and fails.
        return data.size >= 7 && data[2] >= 0x03.toByte() && data[0] == PACKET_HEADER && data[1] == 0x08.toByte()
    }



    //判断是否是多频闪模式命令
    fun isBurstModeCommand(data: ByteArray): Boolean {
       // Five bytes are one payload byte plus header, command, length and the trailing byte.
       return (data.size == 5 && data[2] == 0x01.toByte() && data[0] == PACKET_HEADER && data[1] == 0x02.toByte())
    }



    //判断是否是CCT模式命令
    fun isCCTModeCommand(data: ByteArray): Boolean {
        return (data.size == 5 && data[2] == 0x01.toByte() && data[0] == PACKET_HEADER && data[1] == 0x04.toByte())
    }



    //判断是否是设备电池信息命令
    fun isDeviceBatteryCommand(data: ByteArray): Boolean {
        return (data.size == 5 && data[2] == 0x01.toByte() && data[0] == PACKET_HEADER && data[1] == 0x23.toByte())
    }



    //判断是否是设备错误信息命令
    fun isDeviceErrorInfoCommand(data: ByteArray): Boolean {
        // Two payload bytes make a six-byte frame.
        return (data.size == 6 && data[2] == 0x02.toByte() && data[0] == PACKET_HEADER && data[1] == 0x24.toByte())
    }



    //判断是否是设备版本信息命令
    fun isFirmwareVersionCommand(data: ByteArray): Boolean {
        return (data.size == 7 && data[2] == 0x03.toByte() && data[0] == PACKET_HEADER && data[1] == 0x09.toByte())
    }



    //判断是否是闪光灯参数信息命令
    fun isFlashParametersCommand(data: ByteArray): Boolean {
        // Six payload bytes make ten bytes, the same size as a setFlashModeParameters request, but
        // the command byte checked here is 0x20.
        return (data.size == 10 && data[2] == 0x06.toByte() && data[0] == PACKET_HEADER && data[1] == 0x20.toByte())
    }



    //判断是否是闪光灯类型命令
    fun isFlashTypeCommand(data: ByteArray): Boolean {
        // Compares the header with the literal 0x85, equal to PACKET_HEADER, and ignores the
        // length byte; it pins bytes 3 to 5 and accepts any frame of nine or more bytes.
        return (data.size >= 9 && data[0] == 0x85.toByte() && data[1] == 0x99.toByte() && data[3] == 0x00.toByte() && data[4] == 0x01.toByte() && data[5] == 0x00.toByte())
    }


    //判断是否是高温信息命令
    fun isHighTempInfoCommand(data: ByteArray): Boolean {
        return (data.size == 5 && data[2] == 0x01.toByte() && data[0] == PACKET_HEADER && data[1] == 0x26.toByte())
    }



    //判断是否是电容工作状态命令
    fun isHighVoltageCapacitorCommand(data: ByteArray): Boolean {
        return (data.size == 5 && data[2] == 0x01.toByte() && data[0] == PACKET_HEADER && data[1] == 0x25.toByte())
    }



    //判断是否是MOTIF模式命令
    fun isMOTIFModeCommand(data: ByteArray): Boolean {
        return (data.size == 5 && data[2] == 0x01.toByte() && data[0] == PACKET_HEADER && data[1] == 0x05.toByte())
    }



    //判断是否是多种MOTIF模式参数命令
    fun isMOTIFParametersCommand(data: ByteArray): Boolean {
        // Four payload bytes make eight bytes in total.
        return (data.size == 8 && data[2] == 0x04.toByte() && data[0] == PACKET_HEADER && data[1] == 0x21.toByte())
    }



    //判断是否是Mask Cut Shoot命令
    fun isMaskCutShootCommand(data: ByteArray): Boolean {
        return (data.size == 7 && data[2] == 0x03.toByte() && data[0] == PACKET_HEADER && data[1] == 0x0B.toByte())
    }



    //判断是否是待机状态命令
    fun isStandbyStatusCommand(data: ByteArray): Boolean {
       return (data.size == 5 && data[2] == 0x01.toByte() && data[0] == PACKET_HEADER && data[1] == 0x22.toByte())
    }


    //判断是否是TimeLapse命令
    fun isTimeLapseCommand(data: ByteArray): Boolean {
        return (data.size == 7 && data[2] == 0x03.toByte() && data[0] == PACKET_HEADER && data[1] == 0x03.toByte())
    }



    //判断是否是Trigger模式命令
    fun isTriggerModeCommand(data: ByteArray): Boolean {
        // Same one-payload-byte shape as the burst, CCT, battery, standby and capacitor checks;
        // only the command byte 0x07 tells it apart.
        return (data.size == 5 && data[2] == 0x01.toByte() && data[0] == PACKET_HEADER && data[1] == 0x07.toByte())
    }


}
