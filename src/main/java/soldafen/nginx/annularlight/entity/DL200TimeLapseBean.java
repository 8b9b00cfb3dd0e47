/*
 * Holds the settings and state of a DL200 time-lapse run: speed, direction, shutter speed,
 * single-frame time, photo count, shooting method, total run time and state. The three durations
 * are kept as "HH:MM:SS" strings. Each duration has three getters that split its string on colons
 * and parse one part per call, so callers get numbers while the setters still take text. Every
 * field starts from a default, such as 48 photos and all durations at "00:00:00", and setters
 * overwrite fields one at a time without checking them against each other.
 */
package soldafen.nginx.annularlight.entity;

import java.io.Serializable;

public class DL200TimeLapseBean implements Serializable {
    private static final String TAG = "DL200TimeLapseBean";
    private String effectCreateTime;
    //转速
    private int runLength = 100;
    //运动方式 1顺时针 0逆时针
    private int runDirection = 1;
    //快门速度类型 时分秒
    private String speed = "00:00:00";
    //单帧时间 时分秒 默认0秒 【最大range=单帧时间*照片数量】
    private String gridTime = "00:00:00";
    //照片数量 默认48张
    private int photoNum = 48;
    //拍摄方式  0 快门  1 视频
    private int shootMethod = 0;
    //运动时间 时分秒
    private String runAllTime = "00:00:00";
    //运行状态 0 停机 1 运行 2 暂停 3 设备错误 4 下载时间戳 5 时间戳视频
    private int runState = -1;

    /**
     * Parses the hour part of runAllTime, so "00:12:40" gives 0. Every split getter here throws
     * NumberFormatException on a non-digit part and ArrayIndexOutOfBoundsException when the string
     * has fewer than three colon parts.
     */
    public int getRunAllTimeHour() {
        return Integer.parseInt(runAllTime.split(":")[0]);
    }

    /**
     * With runAllTime "00:12:40" this gives 12.
     */
    public int getRunAllTimeMinute() {
        return Integer.parseInt(runAllTime.split(":")[1]);
    }

    /**
     * With runAllTime "00:12:40" this gives 40.
     */
    public int getRunAllTimeSecond() {
        return Integer.parseInt(runAllTime.split(":")[2]);
    }

    /**
     * Parses speed the same way as the run-time getters, so "00:00:05" gives 0 here, 0 for the
     * minute and 5 for the second.
     */
    public int getShutterSpeedHour() {
        return Integer.parseInt(speed.split(":")[0]);
    }

    public int getShutterSpeedMinute() {
        return Integer.parseInt(speed.split(":")[1]);
    }

    public int getShutterSpeedSecond() {
        return Integer.parseInt(speed.split(":")[2]);
    }

    /**
     * Reads gridTime, so "00:00:03" gives 0 from the hour getter, 0 from the minute getter and 3
     * from the second getter.
     */
    public int getSingleFrameHour() {
        return Integer.parseInt(gridTime.split(":")[0]);
    }

    public int getSingleFrameMinute() {
        return Integer.parseInt(gridTime.split(":")[1]);
    }

    public int getSingleFrameSecond() {
        return Integer.parseInt(gridTime.split(":")[2]);
    }

    public String getEffectCreateTime() {
        return effectCreateTime;
    }

    public String getGridTime() {
        return gridTime;
    }

    public int getPhotoNum() {
        return photoNum;
    }

    public String getRunAllTime() {
        return runAllTime;
    }

    public int getRunDirection() {
        return runDirection;
    }

    public int getRunLength() {
        return runLength;
    }

    public int getRunState() {
        return runState;
    }

    public int getShootMethod() {
        return shootMethod;
    }

    public String getSpeed() {
        return speed;
    }


    public void setEffectCreateTime(String effectCreateTime) {
        this.effectCreateTime = effectCreateTime;
    }

    public void setGridTime(String gridTime) {
        this.gridTime = gridTime;
    }

    public void setPhotoNum(int photoNum) {
        this.photoNum = photoNum;
    }

    public void setRunAllTime(String runAllTime) {
        this.runAllTime = runAllTime;
    }

    public void setRunDirection(int runDirection) {
        this.runDirection = runDirection;
    }


    public void setRunLength(int runLength) {
        this.runLength = runLength;
    }

    public void setRunState(int runState) {
        this.runState = runState;
    }

    public void setShootMethod(int shootMethod) {
        this.shootMethod = shootMethod;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    /**
     * Prints the raw duration strings rather than the parsed parts, so a malformed value shows up
     * here without throwing.
     */
    @Override
    public String toString() {
        return "DL200TimeLapseBean{" +
                "effectCreateTime='" + effectCreateTime + '\'' +
                ", runLength=" + runLength +
                ", runDirection=" + runDirection +
                ", speed='" + speed + '\'' +
                ", gridTime='" + gridTime + '\'' +
                ", photoNum=" + photoNum +
                ", shootMethod=" + shootMethod +
                ", runAllTime='" + runAllTime + '\'' +
                ", runState=" + runState +
                '}';
    }
}
