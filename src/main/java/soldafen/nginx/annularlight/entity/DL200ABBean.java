/*
 * Serializable set of AB-point movement settings for a DL200: speed, direction, curve, loop,
 * start/stop, setting state and pause time. Each field defaults to its initial value until a
 * setter changes it. toString turns the coded fields into readable labels.
 */
package soldafen.nginx.annularlight.entity;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class DL200ABBean implements Serializable {

    /**
     * 移动速度
     */
    private int runSpeed = 1;
    /**
     * 移动方向 0：A to B 1：B to A
     */
    private int runDirection = 0;
    /**
     * 移动曲线(是匀速还是缓动)0：匀速 1：缓动
     */
    private int runMode = 0;
    /**
     * 是否循环 0：关闭 1：开启
     */
    private int runLoop = 0;
    /**
     * 终止还是启动 0：终止 1：启动
     */
    private int runState = 0;
    /**
     * 是否处于AB点设置状态 0：正常状态 1：处于AB点设置状态
     */
    private int setState = 0;
    /**
     * 暂停时间
     */
    private int pauseTime = -1;


    @NonNull
    @Override
    public String toString() {

        // Each code is treated as 0 or not-0, so any non-zero value, not just 1, gets the second
        // label. Example: runLoop 2 prints "开启". runSpeed and pauseTime are printed as raw
        // numbers.
        String direction = runDirection == 0 ? "A to B" : "B to A";
        String mode = runMode == 0 ? "匀速" : "缓动";
        String loop = runLoop == 0 ? "关闭" : "开启";
        String state = runState == 0 ? "终止" : "启动";
        String set = setState == 0 ? "正常状态" : "处于AB点设置状态";

        return "运行速度->" + runSpeed
                + ", 运行方向->" + direction
                + ", 运行曲线->" + mode
                + ", 循环->" + loop
                + ", 运行状态->" + state
                + ", 设置状态->" + set
                + ", 暂停时间->" + pauseTime;
    }

    public int getPauseTime() {
        return pauseTime;
    }

    public int getRunDirection() {
        return runDirection;
    }

    public int getRunLoop() {
        return runLoop;
    }

    public int getRunMode() {
        return runMode;
    }

    public int getRunSpeed() {
        return runSpeed;
    }

    public int getRunState() {
        return runState;
    }

    public int getSetState() {
        return setState;
    }

    public void setPauseTime(int pauseTime) {
        this.pauseTime = pauseTime;
    }

    public void setRunDirection(int runDirection) {
        this.runDirection = runDirection;
    }

    public void setRunLoop(int runLoop) {
        this.runLoop = runLoop;
    }

    public void setRunMode(int runMode) {
        this.runMode = runMode;
    }

    public void setRunSpeed(int runSpeed) {
        this.runSpeed = runSpeed;
    }

    public void setRunState(int runState) {
        this.runState = runState;
    }

    public void setSetState(int setState) {
        this.setState = setState;
    }
}
