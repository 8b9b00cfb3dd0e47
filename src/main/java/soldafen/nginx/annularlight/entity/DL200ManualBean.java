package soldafen.nginx.annularlight.entity;

import java.io.Serializable;

/**
 * Serializable set of manual-movement settings for a DL200: speed, curve, direction and a running
 * flag. They are either passed together to the four-argument constructor or left at their defaults
 * and set one by one.
 */
public class DL200ManualBean implements Serializable {

    /**
     * 移动速度
     */
    private int runSpeed = 1;
    /**
     * 移动曲线(是匀速还是缓动)0：匀速 1：缓动
     */
    private int runMode = 0;
    /**
     * 移动方向
     */
    private int runDirection = 1;
    /**
     * 运行还是停止
     */
    private boolean isRunning = false;

    public DL200ManualBean(int runSpeed, int runMode, int runDirection, boolean isRunning) {
        this.runSpeed = runSpeed;
        this.runMode = runMode;
        this.runDirection = runDirection;
        this.isRunning = isRunning;
    }

    /**
     * Keeps the defaults: speed 1, curve 0, direction 1, not running.
     */
    public DL200ManualBean() {
    }

    public int getRunDirection() {
        return runDirection;
    }

    public int getRunMode() {
        return runMode;
    }

    public int getRunSpeed() {
        return runSpeed;
    }

    public boolean isRunning() {
        return isRunning;
    }

    public void setRunDirection(int runDirection) {
        this.runDirection = runDirection;
    }

    public void setRunMode(int runMode) {
        this.runMode = runMode;
    }

    public void setRunSpeed(int runSpeed) {
        this.runSpeed = runSpeed;
    }

    public void setRunning(boolean running) {
        isRunning = running;
    }

    @Override
    public String toString() {
        // Prints the raw numeric codes, without the labels the AB settings use.
        return "DL200ManualBean{" +
                "runSpeed=" + runSpeed +
                ", runMode=" + runMode +
                ", runDirection=" + runDirection +
                ", isRunning=" + isRunning +
                '}';
    }
}
