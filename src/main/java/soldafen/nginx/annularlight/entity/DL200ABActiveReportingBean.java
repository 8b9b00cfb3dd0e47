/*
 * Holds the running, direction and point-finding state that a DL200AB reports, with setters to
 * fill it and a readable summary in toString.
 */
package soldafen.nginx.annularlight.entity;

import androidx.annotation.NonNull;

/**
 * DL200AB 主动上报的运行状态
 */
public class DL200ABActiveReportingBean {

    /**
     * 运行状态，0：运行结束 1：运行中
     */
    private int runState = 0;
    /**
     * 0：A点去往B点 1：B点去往A点
     */
    private int goToPoint = 0;
    /**
     * 寻找A点或寻找B点的状态。
     * 0：正常状态 1：正在找A点 2：正在找B点
     */
    private int findState = 0;

    @NonNull
    @Override
    public String toString() {
        // Any non-zero runState reads as running and any non-zero goToPoint reads as B to A. A
        // findState outside 0 to 2 prints an empty last part. Example: (1, 0, 5) gives
        // "运行中,A点去往B点,".
        String run = runState == 0 ? "运行结束" : "运行中";
        String goTo = goToPoint == 0 ? "A点去往B点" : "B点去往A点";

        return run + "," + goTo + "," + (findState == 0 ? "正常状态" : findState == 1 ? "正在找A点" : findState == 2 ? "正在找B点" : "");
    }

    public int getFindState() {
        return findState;
    }

    public int getGoToPoint() {
        return goToPoint;
    }

    public int getRunState() {
        return runState;
    }

    public void setFindState(int findState) {
        this.findState = findState;
    }

    public void setGoToPoint(int goToPoint) {
        this.goToPoint = goToPoint;
    }

    public void setRunState(int runState) {
        this.runState = runState;
    }
}
