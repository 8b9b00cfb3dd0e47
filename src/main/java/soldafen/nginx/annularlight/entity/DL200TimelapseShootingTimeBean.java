/*
 * Holds a total duration as hours, minutes and seconds, fixed at construction with no setters. The
 * constructor neither checks ranges nor carries over, so 0, 0, 90 stays as given.
 */
package soldafen.nginx.annularlight.entity;

/**
 * dl200延时摄影总时长数据bean
 */
public class DL200TimelapseShootingTimeBean {

    private int hour;
    private int minute;
    private int second;

    public DL200TimelapseShootingTimeBean(int hour, int minute, int second) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }
}
