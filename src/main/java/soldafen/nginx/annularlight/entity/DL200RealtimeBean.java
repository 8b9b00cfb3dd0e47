/*
 * Holds one realtime run snapshot of a DL200 device: speed, light mode, direction, elapsed run
 * time and state. Each field starts at a default until a setter replaces it. The run time is kept
 * as a single "HH:MM:SS" string, and the hour, minute and second getters split it on colons on
 * every call instead of storing numbers. It is Serializable, so an instance can be passed on or
 * stored as a whole.
 */
package soldafen.nginx.annularlight.entity;

import java.io.Serializable;

public class DL200RealtimeBean implements Serializable {
    private String effectCreateTime;
    //转速
    private int runLength = 100;
    //灯光模式 0 一体 1 分散
    private int runMode = 0;
    //运动方式 1顺时针 0逆时针
    private int runDirection = 1;

    //运行时间 时分秒
    private String runTime = "00:00:00";
    // 运行状态 0停机 1运行 2暂停 3 设备错误
    private int runState = 0;




    /**
     * Takes the part before the first colon, so "01:25:09" gives 1. Non-digit text makes parseInt
     * throw NumberFormatException, and a null runTime throws NullPointerException.
     */
    public int getRunHour() {
        return Integer.parseInt(runTime.split(":")[0]);
    }

    /**
     * Takes the second colon part, so "01:25:09" gives 25. A string with no colon throws
     * ArrayIndexOutOfBoundsException.
     */
    public int getRunMinute() {
        return Integer.parseInt(runTime.split(":")[1]);
    }

    /**
     * Takes the third colon part, so "01:25:09" gives 9, because parseInt drops the leading zero.
     * A string with fewer than three parts throws ArrayIndexOutOfBoundsException.
     */
    public int getRunSecond() {
        return Integer.parseInt(runTime.split(":")[2]);
    }


    public String getEffectCreateTime() {
        return effectCreateTime;
    }

    public int getRunDirection() {
        return runDirection;
    }

    public int getRunLength() {
        return runLength;
    }

    public int getRunMode() {
        return runMode;
    }

    public int getRunState() {
        return runState;
    }

    public String getRunTime() {
        return runTime;
    }

    public void setEffectCreateTime(String effectCreateTime) {
        this.effectCreateTime = effectCreateTime;
    }

    public void setRunDirection(int runDirection) {
        this.runDirection = runDirection;
    }

    public void setRunLength(int runLength) {
        this.runLength = runLength;
    }

    public void setRunMode(int runMode) {
        this.runMode = runMode;
    }


    public void setRunState(int runState) {
        this.runState = runState;
    }

    public void setRunTime(String runTime) {
        this.runTime = runTime;
    }


    @Override
    public String toString() {
        return "DL200RealtimeBean{" +
                "effectCreateTime='" + effectCreateTime + '\'' +
                ", runLength=" + runLength +
                ", runMode=" + runMode +
                ", runDirection=" + runDirection +
                ", runTime='" + runTime + '\'' +
                ", runState=" + runState +
                '}';
    }
}
