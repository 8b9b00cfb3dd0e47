/*
 * Builds fixed-layout command frames for a motion device and sends them over Bluetooth LE. It also
 * recognises and decodes the frames the device reports back. Each outgoing command fills a byte
 * array: header 0x90, a function code, a length byte, a mode code, a sub-command and up to three
 * argument bytes. checkSum then fills the last byte, and write hands the array to BleManager for
 * one fixed service and characteristic. Incoming frames start with 0x09. A caller first tests a
 * frame with the matching is* predicate, which checks length and leading bytes, then passes the
 * same array to the matching parse* method, which indexes without length checks and fills an
 * entity bean. All members are static and share no state; multi-byte values travel low byte first
 * in both directions.
 */
package unnamed;

import com.google.gson.Gson;
import com.blankj.utilcode.util.ConvertUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.entity.DL200ABActiveReportingBean;
import soldafen.nginx.annularlight.entity.DL200ABBean;
import soldafen.nginx.annularlight.entity.DL200ManualBean;
import soldafen.nginx.annularlight.entity.DL200RealtimeBean;
import soldafen.nginx.annularlight.entity.DL200TimeLapseBean;
import soldafen.nginx.annularlight.entity.DL200TimelapseShootingTimeBean;
import soldafen.nginx.annularlight.entity.TimelapsePointCountDownBean;
import soldafen.nginx.annularlight.entity.TimelapseSportCountDownBean;

/**
 * 这是DL200命令工具类
 */
public class DL200CommandUtils {
    /*******************************************Start 主要命令区**********************************************************/

    /**
     * 改变运动到A点或B点
     *
     * @param isA true为A点 false为B点
     */
    public static void changeA2B_B2A(boolean isA, BleDevice bleDevice) {
        // Nine-byte frame. Byte 2 (0x05) counts the argument bytes 3 to 7. Byte 3 is the mode
        // (0x04 is AB in the mode codes listed on switchToRealTime). Byte 4 is the sub-command,
        // bytes 5 to 7 are arguments, and byte 8 is the checksum. Sub-command 0x07 here moves to
        // point A or B.
        byte[] byts = new byte[9];
        byts[0] = (byte) 0x90;
        byts[1] = (byte) 0x01;
        byts[2] = (byte) 0x05;
        byts[3] = (byte) 0x04;
        byts[4] = (byte) 0x07;
        if (isA) {//0为A ff为B点
            byts[5] = (byte) 0x00;
        } else {
            byts[5] = (byte) 0xff;
        }
        byts[6] = (byte) 0x00;
        byts[7] = (byte) 0x00;
        // checkSum must run after every other byte is set, because it sums bytes 0 to 7 into byte
        // 8. A byte changed afterwards would leave a last byte that no longer matches the frame.
        checkSum(byts);
        write(byts, bleDevice);
    }

    /**
     * 设置AB点(1/2) 1.A点 2.B点
     *
     * @param isA true为A点 false为B点
     */
    public static void changeABConfirmPoint(boolean isA, BleDevice bleDevice) {
        byte[] byts = new byte[9];
        byts[0] = (byte) 0x90;
        byts[1] = (byte) 0x01;
        byts[2] = (byte) 0x05;
        byts[3] = (byte) 0x04;
        byts[4] = (byte) 0x06;
        // This sub-command (0x06) marks points as 0x01 and 0x02, while the move command above uses
        // 0x00 and 0xff for the same A and B choice.
        if (isA) {//1为A 2为B点
            byts[5] = (byte) 0x01;
        } else {
            byts[5] = (byte) 0x02;
        }
        byts[6] = (byte) 0x00;
        byts[7] = (byte) 0x00;
        checkSum(byts);
        write(byts, bleDevice);
    }

    /**
     * 设置AB方向
     *
     * @param isLeft true为左 false为右
     */
    public static void changeABDirection(boolean isLeft, boolean isManual, BleDevice bleDevice) {
        byte[] byts = new byte[9];
        byts[0] = (byte) 0x90;
        byts[1] = (byte) 0x01;
        byts[2] = (byte) 0x05;
        byts[3] = (byte) 0x04;
        // Sub-command 0x01 carries two independent flags: byte 5 is the direction (0x00 left, 0xff
        // right) and byte 6 is manual (0xff) or automatic (0x00).
        byts[4] = (byte) 0x01;
        if (isLeft) {
            byts[5] = (byte) 0x00; //左
        } else {
            byts[5] = (byte) 0xff; //右
        }
        if (isManual) {
            byts[6] = (byte) 0xff; //手动
        } else {
            byts[6] = (byte) 0x00; //自动
        }
        byts[7] = (byte) 0x00;
        checkSum(byts);
        write(byts, bleDevice);
    }

    /**
     * AB点复位
     */
    public static void changeABPointReset(BleDevice bleDevice) {
        byte[] byts = new byte[9];
        byts[0] = (byte) 0x90;
        byts[1] = (byte) 0x01;
        byts[2] = (byte) 0x05;
        byts[3] = (byte) 0x04;
        // Reset takes no caller input; sub-command 0x08 always goes out with the fixed argument
        // 0x01.
        byts[4] = (byte) 0x08;
        byts[5] = (byte) 0x01;
        byts[6] = (byte) 0x00;
        byts[7] = (byte) 0x00;
        checkSum(byts);
        write(byts, bleDevice);
    }

    /**
     * 设置AB的循环/停止
     *
     * @param isLoop true为循环 false为停止
     */
    public static void changeABRunLoop(boolean isLoop, BleDevice bleDevice) {
        byte[] byts = new byte[9];
        byts[0] = (byte) 0x90;
        byts[1] = (byte) 0x01;
        byts[2] = (byte) 0x05;
        byts[3] = (byte) 0x04;
        // Sub-command 0x03 toggles looping: 0xff loops, 0x00 stops.
        byts[4] = (byte) 0x03;
        if (isLoop) {
            byts[5] = (byte) 0xff; //循环
        } else {
            byts[5] = (byte) 0x00; //停止
        }
        byts[6] = (byte) 0x00;
        byts[7] = (byte) 0x00;
        checkSum(byts);
        write(byts, bleDevice);
    }

    /**
     * 设置AB的循环方式
     *
     * @param isAsAuto true为自动 false为到点停
     */
    public static void changeABRunMode(boolean isAsAuto, BleDevice bleDevice) {
        byte[] byts = new byte[9];
        byts[0] = (byte) 0x90;
        byts[1] = (byte) 0x01;
        byts[2] = (byte) 0x05;
        byts[3] = (byte) 0x04;
        // Sub-command 0x02 sets how a run ends: 0x00 for automatic, 0xff to stop at the point.
        byts[4] = (byte) 0x02;
        if (isAsAuto) {
            byts[5] = (byte) 0x00; //自动
        } else {
            byts[5] = (byte) 0xff; //到点停
        }
        byts[6] = (byte) 0x00;
        byts[7] = (byte) 0x00;
        checkSum(byts);
        write(byts, bleDevice);
    }

    /**
     * 设置AB的速度
     *
     * @param speed 速度
     */
    public static void changeABSpeed(int speed, BleDevice bleDevice) {
        byte[] byts = new byte[9];
        byts[0] = (byte) 0x90;
        byts[1] = (byte) 0x01;
        byts[2] = (byte) 0x05;
        byts[3] = (byte) 0x04;
        byts[4] = (byte) 0x00;
        // Only the low 8 bits of speed survive the cast, so 0 to 255 pass as their bit pattern and
        // 300 (0x12C) would go out as 0x2C.
        byts[5] = (byte) speed;
        byts[6] = (byte) 0x00;
        byts[7] = (byte) 0x00;
        checkSum(byts);
        write(byts, bleDevice);
    }

    /**
     * 设置AB的开机初始状态
     *
     * @param isRun true为开机运行 false反之
     */
    public static void changeABStartUpState(boolean isRun, BleDevice bleDevice) {
        byte[] byts = new byte[9];
        byts[0] = (byte) 0x90;
        byts[1] = (byte) 0x01;
        byts[2] = (byte) 0x05;
        byts[3] = (byte) 0x04;
        // Sub-command 0x04 stores the power-on behaviour: 0xff to start moving on power-up, 0x00
        // to stay still.
        byts[4] = (byte) 0x04;
        if (isRun) {
            byts[5] = (byte) 0xff; //开机运动
        } else {
            byts[5] = (byte) 0x00; //非运动
        }
        byts[6] = (byte) 0x00;
        byts[7] = (byte) 0x00;
        checkSum(byts);
        write(byts, bleDevice);
    }

    /**
     * 进入/退出 AB设定点模式
     *
     * @param isEnter true为进入 false为退出
     */
    public static void changeIntoABPointSet(boolean isEnter, BleDevice bleDevice) {
        byte[] byts = new byte[9];
        byts[0] = (byte) 0x90;
        byts[1] = (byte) 0x01;
        byts[2] = (byte) 0x05;
        byts[3] = (byte) 0x04;
        byts[4] = (byte) 0x05;
        // Entering and leaving point-set mode use 0x01 and 0x02 rather than the 0x00/0xff pair
        // used by most other flags.
        if (isEnter) {//1为进入 2为退出
            byts[5] = (byte) 0x01;
        } else {
            byts[5] = (byte) 0x02;
        }
        byts[6] = (byte) 0x00;
        byts[7] = (byte) 0x00;
        checkSum(byts);
        write(byts, bleDevice);
    }

    /**
     * 设置手动速度
     *
     * @param speed 速度
     */
    public static void changeSpeed(int speed, BleDevice bleDevice) {
        byte[] byts = new byte[9];
        byts[0] = (byte) 0x90;
        byts[1] = (byte) 0x01;
        byts[2] = (byte) 0x05;
        // Mode byte 0x01 addresses manual mode, and sub-command 0x00 sets speed. For
        // changeSpeed(50) the frame is 90 01 05 01 00 32 00 00. Bytes 0 to 7 sum to 144+1+5+1+0+50
        // = 201, so byte 8 becomes 0xC9.
        byts[3] = (byte) 0x01;
        byts[4] = (byte) 0x00;
        byts[5] = (byte) speed;
        byts[6] = (byte) 0x00;
        byts[7] = (byte) 0x00;
        checkSum(byts);
        write(byts, bleDevice);
    }

    /**
     * 校验和，写入最后一个字节
     *
     * @param data
     */
    public static byte[] checkSum(byte[] data) {
        // Sums every byte except the last, so the checksum slot is never counted. The same method
        // serves the 9, 11 and 16 byte frames. The array needs at least one byte for the final
        // store.
        int checkSum = 0;
        for (int i = 0; i <= data.length - 2; i++) {
            //java byte是8位有符号的，设备按8位无符号求和
            int value = (int) data[i];
            // Java bytes are signed, so 0x90 reads as -112. Adding 256 restores 144, the unsigned
            // value the device sums.
            if (value < 0) {
                value = value + 256;
            }
            checkSum += value;
        }
        // The cast keeps only the low 8 bits, so the sum wraps. A total of 0x1C9 stores 0xC9.
        data[data.length - 1] = (byte) checkSum;
        // Returns the same array it was given, now with its last byte filled in.
        return data;
    }

    /*******************************************End 主要命令区************************************************************/

    /*********************************************Start 返回参数集****************************************************/

    /**
     * 获取时延拍摄数据的命令
     */
    public static void getShootingDataCommand(BleDevice bleDevice) {
        byte[] byts = new byte[9];
        byts[0] = (byte) 0x90;
        // Function code 0x07 instead of 0x01, with mode byte 0x01 and all arguments zero. It sends
        // a request for timelapse shooting data rather than a setting.
        byts[1] = (byte) 0x07;
        byts[2] = (byte) 0x05;
        byts[3] = (byte) 0x01;
        byts[4] = (byte) 0x00;
        byts[5] = (byte) 0x00;
        byts[6] = (byte) 0x00;
        byts[7] = (byte) 0x00;
        checkSum(byts);
        write(byts, bleDevice);
    }

    /**
     * 判断是否为电量数据
     * 6个字节判断
     * byte[0]==(byte)0x09
     * byte[1]==(byte)0x04
     *
     * @param value
     * @return
     */
    public static boolean isBatteryData(byte[] value) {
        // Each predicate tests the length first. Because && short-circuits, a shorter array never
        // reaches the index reads. None of them checks the trailing checksum byte.
        return (value.length == 6//
                && value[0] == (byte) 0x09//
                && value[1] == (byte) 0x04);
    }

    /**
     * 判断是否为AB设置完成的返回
     * 7个字节判断
     * byte[0]==(byte)0x09
     * byte[1]==(byte)0x0a
     *
     * @param value
     * @return
     */
    public static boolean isABSetSucParams(byte[] value) {
        // Only matches the shape of the AB set-complete reply. isABSetSuc then reads its result
        // byte.
        return (value.length == 7//
                && value[0] == (byte) 0x09//
                && value[1] == (byte) 0x0a);
    }

    public static boolean isABSetSuc(byte[] value) {
        // Reads index 3 without a length check, so it expects a frame already matched by
        // isABSetSucParams (seven bytes). A value of 0x02 counts as success.
        return (value[3] == (byte) 0x02);
    }

    /**
     * 判断是否为AB参数
     * 11或13个字节判断
     * byte[0]==(byte)0x09
     * byte[1]==(byte)0x01
     * byte[3]==(byte)0x04
     *
     * @param value
     * @return
     */
    public static boolean isABParams(byte[] value) {
        // Accepts 11 or 13 bytes. Only the 13-byte form carries the pause time that parseABParams
        // decodes from bytes 10 and 11.
        return (value.length == 11 || value.length == 13)//
                && value[0] == (byte) 0x09//
                && value[1] == (byte) 0x01//
                && value[3] == (byte) 0x04;
    }

    /**
     * 9个字节判断
     * byte[0]==(byte)0x09
     * byte[1]==(byte)0x01
     * byte[3]==(byte)0x01
     *
     * @param value
     * @return
     */
    public static boolean isManualParams(byte[] value) {
        // Parameter reports share the prefix 0x09 0x01 and differ by the mode byte at index 3 and
        // by length: 9 for manual, 14 for real time, 19 for timelapse, 11 or 13 for AB.
        return value.length == 9//
                && value[0] == (byte) 0x09//
                && value[1] == (byte) 0x01//
                && value[3] == (byte) 0x01;
    }

    /**
     * AB运行找点的返回判断，9个字节
     * byte[0]==(byte)0x09
     * byte[1]==(byte)0x09
     * byte[3]==(byte)0x04
     *
     * @param value
     * @return
     */
    public static boolean isABRunningFindPoint(byte[] value) {
        // Shares bytes 0 and 1 with isRealTimeSlowSS, but requires length 9 and mode 0x04, while
        // that check needs length 10 and fixed bytes 2 to 4.
        return (value.length == 9//
                && value[0] == (byte) 0x09//
                && value[1] == (byte) 0x09//
                && value[3] == (byte) 0x04);
    }

    /**
     * 返回速度SS值，10个字节判断
     * byte[0]==(byte)0x09
     * byte[1]==(byte)0x09
     *
     * @param value
     * @return
     */
    public static boolean isRealTimeSlowSS(byte[] value) {
        // Pins bytes 2 to 4 as well as the prefix, so only this exact ten-byte report matches.
        return (value.length == 10//
                && value[0] == (byte) 0x09//
                && value[1] == (byte) 0x09//
                && value[2] == (byte) 0x06//
                && value[3] == (byte) 0x02//
                && value[4] == (byte) 0x03);
    }

    /**
     * DL200 返回时延总时长，8个字节判断
     * byte[0]==(byte)0x09
     * byte[1]==(byte)0x05
     *
     * @param value
     * @return
     */
    public static boolean isTimeLapseTotalTime(byte[] value) {
        // Eight-byte frames with 0x09 0x05 are decoded by parseTimeLapseTotalTime, which reads
        // bytes 3 to 6.
        return (value.length == 8//
                && value[0] == (byte) 0x09//
                && value[1] == (byte) 0x05);
    }

    /**
     * DL200返回的实时运动倒计时和实时运动点数，10个字节判断
     * byte[0]==(byte)0x09
     * byte[1]==(byte)0x06
     *
     * @param value
     * @return
     */
    public static boolean isTimeLapseSportCountDown(byte[] value) {
        // Ten-byte frame with byte 2 equal to 0x06, decoded by parseTimelapseSportCountDown using
        // indices up to 8.
        return (value.length == 10//
                && value[0] == (byte) 0x09//
                && value[1] == (byte) 0x06//
                && value[2] == (byte) 0x06);
    }

    /**
     * 点拍倒计时，13个字节判断
     * byte[0]==(byte)0x09
     * byte[1]==(byte)0x07
     * byte[2]==(byte)0x06
     *
     * @param value
     * @return
     */
    public static boolean isTimeLapsePointCountDown(byte[] value) {
        // Thirteen-byte frame decoded by parseTimelapsePointCountDown, which reads indices 3 to
        // 11.
        return (value.length == 13//
                && value[0] == (byte) 0x09//
                && value[1] == (byte) 0x07//
                && value[2] == (byte) 0x06);
    }

    /**
     * 9个字节判断
     * byte[0]==(byte)0x09
     * byte[1]==(byte)0x08
     * byte[2]==(byte)0x05
     *
     * @param value
     * @return
     */
    public static boolean isTimelapseShootingData(byte[] value) {
        // Nine-byte frame with function 0x08 and byte 2 equal to 0x05; only its shape is checked
        // here.
        return value.length == 9//
                && value[0] == (byte) 0x09//
                && value[1] == (byte) 0x08//
                && value[2] == (byte) 0x05;
    }

    /**
     * 19个字节判断
     * byte[0]==(byte)0x09
     * byte[1]==(byte)0x01
     * byte[3]==(byte)0x03
     *
     * @param value
     * @return
     */
    /**
     * 实时视频模式的参数: 0x09 0x01 length 0x02, the run length (2 bytes), the run time (seconds,
     * minutes, hours), direction, mode, return and run state, checksum (as the other modes' parameters).
     */
    public static boolean isRealTimeParams(byte[] value) {
        // A matching frame is 14 bytes, so the highest index parseRealTimeParams reads (12) is in
        // range.
        return value.length == 14//
                && value[0] == (byte) 0x09//
                && value[1] == (byte) 0x01//
                && value[3] == (byte) 0x02;
    }

    public static boolean isTimelapseParams(byte[] value) {
        // A matching frame is 19 bytes, so parseTimeLapseParams can read up to index 17.
        return value.length == 19//
                && value[0] == (byte) 0x09//
                && value[1] == (byte) 0x01//
                && value[3] == (byte) 0x03;
    }

    /*********************************************End   返回参数集****************************************************/


    /*******************************解析params相关参数集Start*******************************/

    /**
     * 十六进制字符串转十进制整数
     */
    public static int hexStringToAlgorism(String hex) {
        // Upper-casing lets 'a' to 'f' map to the same values as 'A' to 'F' in the letter branch
        // below.
        hex = hex.toUpperCase();
        int max = hex.length();
        int result = 0;
        // Walks from the rightmost character, giving it weight 16^0, then 16^1 and so on. For
        // "012C": C is 12, plus 2*16 = 32, plus 1*256, giving 300. An empty string returns 0.
        for (int i = max; i > 0; i--) {
            char c = hex.charAt(i - 1);
            int algorism = 0;
            if (c >= '0' && c <= '9') {
                algorism = c - '0';
            } else {
                // Any non-digit is taken as a letter: 'A' (code 65) minus 55 gives 10 and 'F'
                // gives 15. Other characters are not rejected and yield other numbers.
                algorism = c - 55;
            }
            // Math.pow returns a double, and the compound += converts the sum back to int on each
            // step.
            result += Math.pow(16, max - i) * algorism;
        }
        return result;
    }

    /**
     * 时延总时长解析
     *
     * @param total
     * @return
     */
    public static DL200TimelapseShootingTimeBean parseTimeLapseTotalTime(
            byte[] total) {
        //DL200 返回的时延总时长
        byte hour = total[3];
        // Hour and minute are single bytes passed on as signed values; only the seconds span two
        // bytes.
        byte minute = total[4];
        byte[] second1 = new byte[2];
        // Seconds arrive low byte first in 5 and 6. Putting byte 6 first gives a big-endian hex
        // string. For bytes 0x2C, 0x01 the string is "012C", which gives 300 seconds.
        second1[0] = total[6];
        second1[1] = total[5];
        String hexValue1 = ConvertUtils.bytes2HexString(second1);//低位在后，先交换高低字节

        int second = hexStringToAlgorism(hexValue1);
        DL200TimelapseShootingTimeBean dl200TimelapseShootingTimeBean = new DL200TimelapseShootingTimeBean(hour, minute, second);

        return dl200TimelapseShootingTimeBean;
    }

    /**
     * 实时运动倒计时判断，8个字节
     * byte[0]==(byte)0x09
     * byte[1]==(byte)0x02
     */
    public static boolean isRealTimeRunningCountDown(byte[] value) {
        return (value.length == 8//
                && value[0] == (byte) 0x09//
                && value[1] == (byte) 0x02);
    }

    /**
     * 实时参数解析
     */
    public static DL200RealtimeBean parseRealTimeParams(byte[] realtime) {
        // Layout of the 14-byte report: run length in 4 (low) and 5 (high), run time as seconds,
        // minutes and hours in 6 to 8, direction in 9, mode in 10, bytes 11 and 12 for the run
        // state. Direction 0x00 becomes 1 and anything else 0, the reverse of the mapping
        // realTimeEffectInvoking uses when sending, so the two round-trip.
        DL200RealtimeBean bean = new DL200RealtimeBean();
        //长度
        bean.setRunLength(hexStringToAlgorism(ConvertUtils.bytes2HexString(new byte[]{realtime[5], realtime[4]})));
        //运行时间
        int hour = realtime[8] & 0xff;
        // The & 0xff reads the byte as 0 to 255. Out-of-range fields are zeroed rather than shown:
        // hours above 2, and minutes or seconds above 59. A 0xFF byte therefore gives 00.
        if (hour > 2) {
            hour = 0x0;
        }
        int minute = realtime[7] & 0xff;
        if (minute > 59) {
            minute = 0x0;
        }
        int second = realtime[6] & 0xff;
        if (second > 59) {
            second = 0x0;
        }
        // Each part goes through ToolUtils.numToString before joining with colons into an h:m:s
        // string.
        bean.setRunTime(
                ToolUtils.numToString(hour) + ":" + ToolUtils.numToString(minute) + ":" + ToolUtils.numToString(second));
        //方向
        bean.setRunDirection(realtime[9] == 0 ? 1 : 0);
        //模式
        bean.setRunMode(realtime[10] == 0 ? 0 : 1);
        //运动状态
        if (realtime[12] == 0) {
            // Byte 12 equal to zero gives state 0 whatever byte 11 holds. Otherwise byte 11
            // decides: zero gives 2, non-zero gives 1.
            bean.setRunState(0);
        } else if (realtime[11] == 0) {
            bean.setRunState(2);
        } else {
            bean.setRunState(1);
        }
        return bean;
    }

    /**
     * 时延参数解析
     *
     * @return
     */
    public static DL200TimeLapseBean parseTimeLapseParams(byte[] timeLapse) {
        // Layout of the 19-byte report: length in 4 and 5, shutter time as s/m/h in 6 to 8,
        // interval as s/m/h in 9 to 11, photo count in 12 and 13, direction 14, shooting method
        // 15, then 16 and 17 for the run state. Each field sits one index later than in the
        // timelapseInvoking frame, because index 3 here holds the mode byte 0x03.
        DL200TimeLapseBean dl200TimeLapseBean = new DL200TimeLapseBean();
        byte[] length = new byte[2];
        // Swaps the two bytes so the hex string is big-endian. Bytes 0xE8, 0x03 become "03E8",
        // which gives 1000.
        length[0] = timeLapse[5];
        length[1] = timeLapse[4];
        String hexLength = ConvertUtils.bytes2HexString(length);
        int lengthInt = hexStringToAlgorism(hexLength);
        //快门曝光时间
        int hour = timeLapse[8] & 0xff;
        // The shutter hour is capped at 1 and the interval hour below at 2. Larger values, like
        // minutes or seconds above 59, are shown as 0.
        if (hour > 1) {
            hour = 0x0;
        }
        int minute = timeLapse[7] & 0xff;
        if (minute > 59) {
            minute = 0x0;
        }
        int second = timeLapse[6] & 0xff;
        if (second > 59) {
            second = 0x0;
        }
        dl200TimeLapseBean.setSpeed(
                ToolUtils.numToString(hour) + ":" + ToolUtils.numToString(minute) + ":" + ToolUtils.numToString(second));
        //单张间隔时间
        hour = timeLapse[11] & 0xff;
        // Same clamping scheme as the shutter time, applied to the interval bytes 9 to 11.
        if (hour > 2) {
            hour = 0x0;
        }
        minute = timeLapse[10] & 0xff;
        if (minute > 59) {
            minute = 0x0;
        }
        second = timeLapse[9] & 0xff;
        if (second > 59) {
            second = 0x0;
        }
        dl200TimeLapseBean.setGridTime(
                ToolUtils.numToString(hour) + ":" + ToolUtils.numToString(minute) + ":" + ToolUtils.numToString(second));

        //拍摄照片张数
        byte[] photoBytes = new byte[2];
        // Photo count is little-endian: bytes 0x64, 0x00 give "0064", which is 100 photos.
        photoBytes[0] = timeLapse[13];
        photoBytes[1] = timeLapse[12];
        String photoNum = ConvertUtils.bytes2HexString(photoBytes);
        int photoNumInt = hexStringToAlgorism(photoNum);
        dl200TimeLapseBean.setPhotoNum(photoNumInt);
        //长度
        dl200TimeLapseBean.setRunLength(lengthInt);
        //方向
        int direcion = timeLapse[14];
        // The signed byte 0xff reads as -1 here, but it is only compared with 0, so 0x00 maps to 1
        // and any other value to 0.
        dl200TimeLapseBean.setRunDirection(direcion == 0 ? 1 : 0);
        //拍摄方式
        int mode = timeLapse[15];
        // Zero keeps method 0; any non-zero byte becomes 1.
        dl200TimeLapseBean.setShootMethod(mode == 0 ? 0 : 1);
        //运动状态
        int state = timeLapse[17];
        // Same rule as the real-time parser: byte 17 equal to zero gives state 0, otherwise byte
        // 16 zero gives 2 and non-zero gives 1.
        if (state == 0) {
            dl200TimeLapseBean.setRunState(0);
        }else{
            int returnState = timeLapse[16];
            if(returnState==0){
                dl200TimeLapseBean.setRunState(2);
            }else {
                dl200TimeLapseBean.setRunState(1);
            }
        }

        return dl200TimeLapseBean;

    }

    public static DL200ManualBean parseManualParams(byte[] manual) {
        // Reads the nine-byte manual report: speed in byte 4, direction in 5, mode in 6, running
        // flag in 7.
        DL200ManualBean dl200_running_parms = new DL200ManualBean();
        // Speed goes to the bean as the raw signed byte, so values from 0x80 up arrive negative.
        dl200_running_parms.setRunSpeed(manual[4]);
        int direction = manual[5];
        dl200_running_parms.setRunDirection(direction == 0 ? 1 : 0);
        int mode = manual[6];
        dl200_running_parms.setRunMode(mode == 0 ? 0 : 1);
        int state = manual[7];
        // Any non-zero byte counts as running.
        dl200_running_parms.setRunning(state != 0);
        return dl200_running_parms;
    }

    /**
     * DL200返回的AB参数
     */
    public static DL200ABBean parseABParams(byte[] ab) {
        // Unlike the other parsers, the AB fields in bytes 4 to 9 are passed on as raw signed
        // bytes with no remapping of 0x00/0xff.
        DL200ABBean dl200_ab_running_parms = new DL200ABBean();
        dl200_ab_running_parms.setRunSpeed(ab[4]);
        dl200_ab_running_parms.setRunDirection(ab[5]);
        dl200_ab_running_parms.setRunMode(ab[6]);
        dl200_ab_running_parms.setRunLoop(ab[7]);
        dl200_ab_running_parms.setRunState(ab[8]);
        dl200_ab_running_parms.setSetState(ab[9]);
        // Only the 13-byte form has a pause time, built as (byte 11 << 8) | byte 10 with both
        // bytes masked unsigned. This mirrors pauseABTime: bytes 0x2C, 0x01 give 300.
        if(ab.length==13){
            //暂停时长，低位在前
            int time = (ab[11] & 0xFF) << 8 | ab[10] & 0xFF;
            dl200_ab_running_parms.setPauseTime(time);
            // Logs the decoded pause time at error level on every 13-byte AB report.
            Log.e("DL200CommondUtil", "parseABParams: 时长  "+time);
        }
        return dl200_ab_running_parms;
    }

    /**
     * 实时 AB 点运行参数状态返回
     */
    public static DL200ABActiveReportingBean parseABActiveReportingParams(byte[] running) {
        // Only bytes 5, 6 and 7 are read. They are copied as raw signed bytes into the run state,
        // target point and find state.
        DL200ABActiveReportingBean dl200_ab_active_reporting_parms = new DL200ABActiveReportingBean();
        dl200_ab_active_reporting_parms.setRunState(running[5]);
        dl200_ab_active_reporting_parms.setGoToPoint(running[6]);
        dl200_ab_active_reporting_parms.setFindState(running[7]);
        return dl200_ab_active_reporting_parms;
    }

    /**
     * Thirteen-byte layout: shot index in 3, countdown as s/m/h in 4 to 6, remaining count in 7
     * (low) and 8 (high), next-shot countdown as s/m/h in 9 to 11.
     */
    public static TimelapsePointCountDownBean parseTimelapsePointCountDown(byte[] countdown) {
        TimelapsePointCountDownBean dl200TimelapsePointCountDownBean = new TimelapsePointCountDownBean();
        // Stored as a signed byte, so indices from 128 up reach the bean as negative values.
        byte times = countdown[3];
        dl200TimelapsePointCountDownBean.setPointTimes(times); //拍打的第X张
        dl200TimelapsePointCountDownBean.setDl200Second(countdown[4]); //倒计时秒
        dl200TimelapsePointCountDownBean.setDl200Minute(countdown[5]); //倒计时分
        dl200TimelapsePointCountDownBean.setDl200Hour(countdown[6]); //倒计时时
        //倒计时张数
        String realNumStr = ConvertUtils.bytes2HexString(new byte[]{countdown[8], countdown[7]});
        // Bytes 8 then 7 form a big-endian string. 0x01 then 0xF4 gives "01F4", which is 500.
        int realNum = hexStringToAlgorism(realNumStr);
        dl200TimelapsePointCountDownBean.setRealNum(realNum);
        // The next-shot fields are passed as raw bytes, like the main countdown above.
        dl200TimelapsePointCountDownBean.setNextSecond(countdown[9]); //下次拍打倒计时秒
        dl200TimelapsePointCountDownBean.setNextMinute(countdown[10]); //下次拍打倒计时分
        dl200TimelapsePointCountDownBean.setNextHour(countdown[11]); //下次拍打倒计时时
        return dl200TimelapsePointCountDownBean;
    }

    public static TimelapseSportCountDownBean parseTimelapseSportCountDown(byte[] countDown) {
        // Ten-byte layout: seconds in 3, minutes in 4, a two-byte hour in 5 and 6, and a two-byte
        // total count in 7 and 8.
        TimelapseSportCountDownBean bean = new TimelapseSportCountDownBean();
        bean.setDl200Second(countDown[3]); //倒计时秒
        bean.setDl200Minute(countDown[4]); //倒计时分
        //倒计时时
        String hourStr = ConvertUtils.bytes2HexString(new byte[]{countDown[6], countDown[5]});
        // Here the hour is 16-bit, low byte first, so bytes 0x10, 0x00 give 16 hours. The point
        // countdown holds its hour in one byte.
        int hour = hexStringToAlgorism(hourStr);
        bean.setDl200Hour(hour);
        //拍摄总张数
        String realNumStr = ConvertUtils.bytes2HexString(new byte[]{countDown[8], countDown[7]});
        // The total count uses the same low-byte-first swap: bytes 0x2C, 0x01 give 300.
        int realNum = hexStringToAlgorism(realNumStr);
        bean.setRealNum(realNum);
        return bean;
    }

    /*******************************解析params相关参数集End*******************************/

    /********************************Start 自驱命令*******************************************/

    /**
     * 设置AB暂停时长
     *
     * @param times 时长
     */
    public static void pauseABTime(int times, BleDevice bleDevice) {
        // AB sub-command 0x09 carries the pause time in bytes 5 and 6, which parseABParams later
        // reads back from a 13-byte report.
        byte[] byts = new byte[9];
        byts[0] = (byte) 0x90;
        byts[1] = (byte) 0x01;
        byts[2] = (byte) 0x05;
        byts[3] = (byte) 0x04;
        byts[4] = (byte) 0x09;
        //低位在前
        byte[] timeBytes = new byte[2];
        // Splits into low and high bytes. 300 (0x012C) gives 0x2C then 0x01; bits above 16 are
        // dropped, so 70000 would wrap.
        timeBytes[0] = (byte)(times & 0xff);
        timeBytes[1] = (byte)((times) >> 8 & 0xff);
        byts[5] = timeBytes[0];
        byts[6] = timeBytes[1];
        byts[7] = (byte) 0x00;
        checkSum(byts);
        write(byts, bleDevice);
    }

    /*********************************Start 实时调用、结束自驱*********************************************/
    /**
     * 调用已保存的实时运动效果
     */
    public static void realTimeEffectInvoking(int effectId, BleDevice bleDevice) {
        // Loads a stored effect by id and turns its JSON string back into a DL200RealtimeBean with
        // Gson, then sends all of its fields in one frame.
        UserLightEffect dbBean = LightDataHelper.getDL200Effect(effectId);
        Gson parser = new Gson();
        DL200RealtimeBean realtimeBean = parser.fromJson(dbBean.getEffectString(), DL200RealtimeBean.class);
        int length = realtimeBean.getRunLength();

        // Eleven-byte frame with function code 0x5A. Bytes 3 and 4 hold the length (low first), 5
        // to 7 the run time as seconds, minutes, hours, 8 the direction, 9 the mode, and 10 the
        // checksum. The shift pair on byte 3 keeps the low 8 bits, so 300 gives 0x2C here and 0x01
        // below.
        byte[] byts = new byte[11];
        byts[0] = (byte) 0x90;//包头
        byts[1] = (byte) 0x5A;//功类码
        byts[2] = (byte) 0x0b;//参数长度
        //长度
        byts[3] = (byte) (length << 8 >> 8);
        // Right-shifting by 8 leaves bits 8 to 15 after the cast; anything above 16 bits is lost.
        byts[4] = (byte) (length >> 8);
        //运行时间
        byts[5] = (byte) realtimeBean.getRunSecond();
        byts[6] = (byte) realtimeBean.getRunMinute();
        byts[7] = (byte) realtimeBean.getRunHour();
        //方向
        byts[8] = (byte) (realtimeBean.getRunDirection() == 1 ? 0x00 : 0xff);
        //模式
        byts[9] = (byte) (realtimeBean.getRunMode() == 0 ? 0x00 : 0xff);
        // Sums bytes 0 to 9 into byte 10, so this frame's checksum covers the two extra fields.
        checkSum(byts);
        write(byts, bleDevice);
    }

    /**
     * 手动模式曲线设置
     */
    public static void operationCurve(boolean flag, BleDevice bleDevice) {
        byte[] byts = new byte[9];
        byts[0] = (byte) 0x90;
        byts[1] = (byte) 0x01;
        byts[2] = (byte) 0x05;
        byts[3] = (byte) 0x01;
        byts[4] = (byte) 0x02;
        // A true flag sends 0x00, false sends 0xff, in manual-mode sub-command 0x02.
        byts[5] = (byte) (flag ? 0x00 : 0xff);
        byts[6] = (byte) 0x00;
        byts[7] = (byte) 0x00;
        checkSum(byts);
        write(byts, bleDevice);
    }

    /**
     * 设置实时方向
     */
    public static void operationDirection(boolean isLeft, BleDevice bleDevice) {
        byte[] byts = new byte[9];
        byts[0] = (byte) 0x90;
        byts[1] = (byte) 0x01;
        byts[2] = (byte) 0x05;
        byts[3] = (byte) 0x02;
        byts[4] = (byte) 0x03;
        // Real-time mode (0x02) sub-command 0x03: 0x00 for left, 0xff for right.
        byts[5] = (byte) (isLeft ? 0x00 : 0xff);
        byts[6] = (byte) 0x00;
        byts[7] = (byte) 0x00;
        checkSum(byts);
        write(byts, bleDevice);
    }

    /**
     * 设置实时行程长度，低位在前
     */
    public static void operationLength(int length, BleDevice bleDevice) {
        byte[] byts = new byte[9];
        byts[0] = (byte) 0x90;
        byts[1] = (byte) 0x01;
        byts[2] = (byte) 0x05;
        byts[3] = (byte) 0x02;
        byts[4] = (byte) 0x01;
        // (length << 8 >> 8) cast to byte equals length & 0xff. Length 500 sends 0xF4 then 0x01.
        byts[5] = (byte) (length << 8 >> 8);
        byts[6] = (byte) (length >> 8);
        byts[7] = (byte) 0x00;
        checkSum(byts);
        write(byts, bleDevice);
    }

    /**
     * 设置实时模式
     */
    public static void operationMode(boolean flag, BleDevice bleDevice) {
        byte[] byts = new byte[9];
        byts[0] = (byte) 0x90;
        byts[1] = (byte) 0x01;
        byts[2] = (byte) 0x05;
        byts[3] = (byte) 0x02;
        byts[4] = (byte) 0x04;
        byts[5] = (byte) (flag ? 0x00 : 0xff);
        byts[6] = (byte) 0x00;
        byts[7] = (byte) 0x00;
        checkSum(byts);
        write(byts, bleDevice);
    }

    /**
     * 设置实时运行时间
     */
    public static void operationTime(int seconds, int minutes, int hours, BleDevice bleDevice) {
        byte[] byts = new byte[9];
        byts[0] = (byte) 0x90;
        byts[1] = (byte) 0x01;
        byts[2] = (byte) 0x05;
        byts[3] = (byte) 0x02;
        byts[4] = (byte) 0x02;
        // Unlike the timelapse time setters, this frame orders seconds, minutes, hours in bytes 5
        // to 7, the same order realTimeEffectInvoking uses.
        byts[5] = (byte) seconds;
        byts[6] = (byte) minutes;
        byts[7] = (byte) hours;
        checkSum(byts);
        write(byts, bleDevice);
    }

    /**
     * 实时运动 结束
     */
    public static void realTimeEnd(BleDevice bleDevice) {
        byte[] byts = new byte[9];
        byts[0] = (byte) 0x90;
        byts[1] = (byte) 0x01;
        byts[2] = (byte) 0x05;
        byts[3] = (byte) 0x02;
        // Start, pause, resume and end share two sub-commands: 0x05 with 0xff starts and 0x05 with
        // 0x00 pauses, while 0x06 with 0xff resumes and 0x06 with 0x00 ends.
        byts[4] = (byte) 0x06;
        byts[5] = (byte) 0x00;
        byts[6] = (byte) 0x00;
        byts[7] = (byte) 0x00;
        checkSum(byts);
        write(byts, bleDevice);
    }

    /**
     * 实时运动 暂停
     */
    public static void realTimePause(BleDevice bleDevice) {
        byte[] byts = new byte[9];
        byts[0] = (byte) 0x90;
        byts[1] = (byte) 0x01;
        byts[2] = (byte) 0x05;
        byts[3] = (byte) 0x02;
        // Pause is sub-command 0x05 with argument 0x00.
        byts[4] = (byte) 0x05;
        byts[5] = (byte) 0x00;
        byts[6] = (byte) 0x00;
        byts[7] = (byte) 0x00;
        checkSum(byts);
        write(byts, bleDevice);
    }

    /**
     * 实时运动 继续
     */
    public static void realTimeResume(BleDevice bleDevice) {
        byte[] byts = new byte[9];
        byts[0] = (byte) 0x90;
        byts[1] = (byte) 0x01;
        byts[2] = (byte) 0x05;
        byts[3] = (byte) 0x02;
        // Resume is sub-command 0x06 with argument 0xff.
        byts[4] = (byte) 0x06;
        byts[5] = (byte) 0xff;
        byts[6] = (byte) 0x00;
        byts[7] = (byte) 0x00;
        checkSum(byts);
        write(byts, bleDevice);
    }

    /**
     * 实时运动 开始
     */
    public static void realTimeStart(BleDevice bleDevice) {
        byte[] byts = new byte[9];
        byts[0] = (byte) 0x90;
        byts[1] = (byte) 0x01;
        byts[2] = (byte) 0x05;
        byts[3] = (byte) 0x02;
        // Start is sub-command 0x05 with argument 0xff.
        byts[4] = (byte) 0x05;
        byts[5] = (byte) 0xff;
        byts[6] = (byte) 0x00;
        byts[7] = (byte) 0x00;
        checkSum(byts);
        write(byts, bleDevice);
    }

    /***********************************End 实时调用、结束自驱******************************************/

    /*********************************Start 时延自驱*********************************************/
    /**
     * 调用已保存的时延效果
     *
     * @param effectId
     */
    public static void timelapseInvoking(int effectId, BleDevice bleDevice) {
        // Same flow as realTimeEffectInvoking: fetch the stored effect, decode its JSON into a
        // DL200TimeLapseBean, then pack every field into one frame.
        UserLightEffect dbBean = LightDataHelper.getDL200Effect(effectId);
        Gson parser = new Gson();
        DL200TimeLapseBean dl200TimeLapseBean = parser.fromJson(dbBean.getEffectString(), DL200TimeLapseBean.class);
        int length = dl200TimeLapseBean.getRunLength();
        int photos = dl200TimeLapseBean.getPhotoNum();

        // Sixteen-byte frame with function 0x5b. Length goes in 3 and 4, shutter time as s/m/h in
        // 5 to 7, interval as s/m/h in 8 to 10, photo count in 11 and 12, direction 13, method 14,
        // checksum 15.
        byte[] byts = new byte[16];
        byts[0] = (byte) 0x90;//包头
        byts[1] = (byte) 0x5b;//功类码
        byts[2] = (byte) 0x0d;//参数长度
        //行程长度
        byts[3] = (byte) (length << 8 >> 8);
        // The high byte of the length; together with the byte above it encodes up to 65535.
        byts[4] = (byte) (length >> 8);
        //快门曝光时间
        byts[5] = (byte) dl200TimeLapseBean.getShutterSpeedSecond();
        // Seconds come first in this frame, the opposite order to timeLapseShutterTime, which puts
        // hours first.
        byts[6] = (byte) dl200TimeLapseBean.getShutterSpeedMinute();
        byts[7] = (byte) dl200TimeLapseBean.getShutterSpeedHour();
        //第一张后单张的间隔时间
        byts[8] = (byte) dl200TimeLapseBean.getSingleFrameSecond();
        byts[9] = (byte) dl200TimeLapseBean.getSingleFrameMinute();
        byts[10] = (byte) dl200TimeLapseBean.getSingleFrameHour();
        //拍摄照片张数
        byts[11] = (byte) (photos << 8 >> 8);
        // Photo count is also little-endian: 1000 sends 0xE8 then 0x03.
        byts[12] = (byte) (photos >> 8);
        //方向
        byts[13] = (byte) (dl200TimeLapseBean.getRunDirection() == 1 ? 0x00 : 0xff);
        //模式
        byts[14] = (byte) (dl200TimeLapseBean.getShootMethod() == 0 ? 0x00 : 0xff);

        // Covers bytes 0 to 14, leaving byte 15 for the sum.
        checkSum(byts);
        write(byts, bleDevice);
    }

    /**
     * 切换手动模式
     */
    public static void switchToManual(BleDevice bleDevice) {
        byte[] byts = new byte[9];
        byts[0] = (byte) 0x90;
        // Function code 0x06 switches the device mode, with the target mode in byte 3 (0x01 manual
        // here) and no arguments.
        byts[1] = (byte) 0x06;
        byts[2] = (byte) 0x05;
        byts[3] = (byte) 0x01;
        byts[4] = (byte) 0x00;
        byts[5] = (byte) 0x00;
        byts[6] = (byte) 0x00;
        byts[7] = (byte) 0x00;
        checkSum(byts);
        write(byts, bleDevice);
    }

    /**
     * 切换实时模式
     * <p>
     * 0x01手动，0x02实时，0x03时延，0x04AB
     */
    public static void switchToRealTime(BleDevice bleDevice) {
        byte[] byts = new byte[9];
        byts[0] = (byte) 0x90;
        // Same switch frame with mode 0x02.
        byts[1] = (byte) 0x06;
        byts[2] = (byte) 0x05;
        byts[3] = (byte) 0x02;
        byts[4] = (byte) 0x00;
        byts[5] = (byte) 0x00;
        byts[6] = (byte) 0x00;
        byts[7] = (byte) 0x00;
        checkSum(byts);
        write(byts, bleDevice);
    }

    /**
     * 切换时延模式
     * <p>
     * 0x01手动，0x02实时，0x03时延，0x04AB
     */
    public static void switchToTimelapse(BleDevice bleDevice) {
        byte[] byts = new byte[9];
        byts[0] = (byte) 0x90;
        // Same switch frame with mode 0x03.
        byts[1] = (byte) 0x06;
        byts[2] = (byte) 0x05;
        byts[3] = (byte) 0x03;
        byts[4] = (byte) 0x00;
        byts[5] = (byte) 0x00;
        byts[6] = (byte) 0x00;
        byts[7] = (byte) 0x00;
        checkSum(byts);
        write(byts, bleDevice);
    }

    /**
     * 切换AB模式
     * <p>
     * 0x01手动，0x02实时，0x03时延，0x04AB
     */
    public static void switchToAB(BleDevice bleDevice) {
        byte[] byts = new byte[9];
        byts[0] = (byte) 0x90;
        // Same switch frame with mode 0x04.
        byts[1] = (byte) 0x06;
        byts[2] = (byte) 0x05;
        byts[3] = (byte) 0x04;
        byts[4] = (byte) 0x00;
        byts[5] = (byte) 0x00;
        byts[6] = (byte) 0x00;
        byts[7] = (byte) 0x00;
        checkSum(byts);
        write(byts, bleDevice);
    }

    /**
     * 设置时延快门曝光时间
     */
    public static void timeLapseShutterTime(int hours, int minutes, int times, BleDevice bleDevice) {
        byte[] byts = new byte[9];
        byts[0] = (byte) 0x90;
        byts[1] = (byte) 0x01;
        byts[2] = (byte) 0x05;
        byts[3] = (byte) 0x03;
        byts[4] = (byte) 0x02;
        // This setter writes hours, minutes and then `times` into bytes 5 to 7, while
        // timelapseInvoking writes seconds first.
        byts[5] = (byte) hours;
        byts[6] = (byte) minutes;
        byts[7] = (byte) times;
        checkSum(byts);
        write(byts, bleDevice);
    }

    /**
     * 设置时延单张间隔时间
     */
    public static void timeLapseSingleFrame(int hours, int minutes, int times, BleDevice bleDevice) {
        byte[] byts = new byte[9];
        byts[0] = (byte) 0x90;
        byts[1] = (byte) 0x01;
        byts[2] = (byte) 0x05;
        byts[3] = (byte) 0x03;
        byts[4] = (byte) 0x03;
        // Same byte order as the shutter setter, under sub-command 0x03.
        byts[5] = (byte) hours;
        byts[6] = (byte) minutes;
        byts[7] = (byte) times;
        checkSum(byts);
        write(byts, bleDevice);
    }

    /**
     * 设置时延行程长度
     * <p>
     * XX XX 长度，低位在前
     */
    public static void timeLapseOperationLength(int repeat, BleDevice bleDevice) {
        byte[] byts = new byte[9];
        byts[0] = (byte) 0x90;
        byts[1] = (byte) 0x01;
        byts[2] = (byte) 0x05;
        byts[3] = (byte) 0x03;
        byts[4] = (byte) 0x01;
        // Low byte first: 1000 sends 0xE8 then 0x03.
        byts[5] = (byte) (repeat << 8 >> 8);
        byts[6] = (byte) (repeat >> 8);
        byts[7] = (byte) 0x00;
        checkSum(byts);
        write(byts, bleDevice);
    }

    /**
     * 设置方向
     * <p>
     * XX 00 / FF 方向 左/右
     */
    public static void timeLapseDirection(boolean isLeft, BleDevice bleDevice) {
        byte[] byts = new byte[9];
        byts[0] = (byte) 0x90;
        byts[1] = (byte) 0x01;
        byts[2] = (byte) 0x05;
        byts[3] = (byte) 0x03;
        byts[4] = (byte) 0x05;
        // Timelapse sub-command 0x05: 0x00 for left, 0xff for right.
        if (isLeft) {
            byts[5] = (byte) 0x00;
        } else {
            byts[5] = (byte) 0xff;
        }
        byts[6] = (byte) 0x00;
        byts[7] = (byte) 0x00;
        checkSum(byts);
        write(byts, bleDevice);
    }

    /**
     * 设置拍摄张数
     * XX XX 拍摄张数，低位在前
     */
    public static void timeLapseShootNum(int photoNums, BleDevice bleDevice) {
        byte[] byts = new byte[9];
        byts[0] = (byte) 0x90;
        byts[1] = (byte) 0x01;
        byts[2] = (byte) 0x05;
        byts[3] = (byte) 0x03;
        byts[4] = (byte) 0x04;
        // Little-endian, like the length: 250 sends 0xFA then 0x00.
        byts[5] = (byte) (photoNums << 8 >> 8);
        byts[6] = (byte) (photoNums >> 8);
        byts[7] = (byte) 0x00;
        checkSum(byts);
        write(byts, bleDevice);
    }

    /**
     * 设置模式
     *
     * @param flag true为STT
     */
    public static void timeLapseSTT(boolean flag, BleDevice bleDevice) {
        byte[] byts = new byte[9];
        byts[0] = (byte) 0x90;
        byts[1] = (byte) 0x01;
        byts[2] = (byte) 0x05;
        byts[3] = (byte) 0x03;
        byts[4] = (byte) 0x00;
        // Sub-command 0x00 of timelapse mode: 0xff when the flag is set, 0x00 when not.
        if (flag) {
            byts[5] = (byte) 0xff; //是STT
        } else {
            byts[5] = (byte) 0x00; //不是STT
        }
        byts[6] = (byte) 0x00;
        byts[7] = (byte) 0x00;
        checkSum(byts);
        write(byts, bleDevice);
    }

    /**
     * 拍摄一帧
     */
    public static void timeLapsePointTaken(boolean flag, BleDevice bleDevice) {
        byte[] byts = new byte[9];
        byts[0] = (byte) 0x90;
        byts[1] = (byte) 0x01;
        byts[2] = (byte) 0x05;
        byts[3] = (byte) 0x03;
        byts[4] = (byte) 0x06;
        // Sub-command 0x06: 0xff requests one frame, 0x00 does not.
        if (flag) {
            byts[5] = (byte) 0xff; //是拍摄一帧
        } else {
            byts[5] = (byte) 0x00; //不是拍摄一帧
        }
        byts[6] = (byte) 0x00;
        byts[7] = (byte) 0x00;
        checkSum(byts);
        write(byts, bleDevice);
    }

    /**
     * 延时 暂停、继续
     * <p>
     * XX 0/0xff 暂停/继续
     */
    public static void timeLapsePauseAndResume(boolean pause, BleDevice bleDevice) {
        byte[] byts = new byte[9];
        byts[0] = (byte) 0x90;
        byts[1] = (byte) 0x01;
        byts[2] = (byte) 0x05;
        byts[3] = (byte) 0x03;
        byts[4] = (byte) 0x07;
        // A true pause sends 0x00 and false sends 0xff, so the boolean is inverted on the wire.
        if (pause) {
            byts[5] = (byte) 0x00;
        } else {
            byts[5] = (byte) 0xff;
        }
        byts[6] = (byte) 0x00;
        byts[7] = (byte) 0x00;
        checkSum(byts);
        write(byts, bleDevice);
    }

    /************************************End 时延自驱**************************************/

    /**
     * 向左走
     */
    public static void turnLeft(boolean isLongPress, BleDevice bleDevice) {
        // Manual-mode sub-command 0x01 carries the direction in byte 5 (0x00 left) and the
        // long-press flag in byte 6 (0xff when held). turnRight differs only in byte 5.
        byte[] byts = new byte[9];
        byts[0] = (byte) 0x90;
        byts[1] = (byte) 0x01;
        byts[2] = (byte) 0x05;
        byts[3] = (byte) 0x01;
        byts[4] = (byte) 0x01;
        byts[5] = (byte) 0x00;
        byts[6] = (byte) (isLongPress ? 0xff : 0x00);
        byts[7] = (byte) 0x00;

        checkSum(byts);
        write(byts, bleDevice);
    }

    /**
     * 向右走
     */
    public static void turnRight(boolean isLongPress, BleDevice bleDevice) {
        byte[] byts = new byte[9];
        byts[0] = (byte) 0x90;
        byts[1] = (byte) 0x01;
        byts[2] = (byte) 0x05;
        byts[3] = (byte) 0x01;
        byts[4] = (byte) 0x01;
        // 0xff marks right, matching the 0x00/0xff left/right coding used by the AB and timelapse
        // direction commands.
        byts[5] = (byte) 0xff;
        byts[6] = (byte) (isLongPress ? 0xff : 0x00);
        byts[7] = (byte) 0x00;

        checkSum(byts);
        write(byts, bleDevice);
    }

    /**
     * Every command ends here. The frame must already carry its checksum, because the bytes are
     * sent as given.
     */
    private static boolean write(byte[] bytes, BleDevice bleDevice) {

        // The fastble write call takes the device, the service UUID, the characteristic UUID, the
        // data and a callback. Both UUIDs are fixed, so every command goes to the same
        // characteristic.
        BleManager.getInstance().write(
                bleDevice,
                "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                "69400002-B5A3-F393-E0A9-E50E24DCCA99",
                bytes,
                new BleWriteCallback() {

                    // Runs after the write completes; it only logs the bytes the library reports
                    // as written.
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] value) {
                        LogUtils.e("DL200CommondUtil", "onWriteSuccess: data=" + ConvertUtils.bytes2HexString(value));
                    }

                    // Failures are only logged, with the exception and the frame in hex. Nothing
                    // is retried and the caller is not told.
                    @Override
                    public void onWriteFailure(BleException exception) {
                        LogUtils.e("DL200CommondUtil", "onWriteFailure: 发送失败->" + exception + "/" + ConvertUtils.bytes2HexString(bytes));
                    }
                });
        // Always returns true before either callback can run, so the result says nothing about
        // delivery.
        return true;
    }

}
