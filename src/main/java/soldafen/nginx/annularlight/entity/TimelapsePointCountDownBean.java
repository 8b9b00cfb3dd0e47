/*
 * Carries a set of countdown values as plain integers: a point count, a real count, a next time
 * split into hour, minute and second, and a second time. For that second time, the stored hour
 * total is broken into whole days and leftover hours only when read. There is no validation, so
 * values pass through exactly as set.
 */
package soldafen.nginx.annularlight.entity;

public class TimelapsePointCountDownBean {
    private int pointTimes;
    private int dl200Second;
    private int dl200Minute;
    private int dl200Hour;
    private int realNum;
    private int nextSecond;
    private int nextMinute;
    private int nextHour;

    public TimelapsePointCountDownBean() {
    }

    public TimelapsePointCountDownBean(int pointTimes, int dl200Second, int dl200Minute, int dl200Hour, int realNum, int nextSecond, int nextMinute, int nextHour) {
        this.pointTimes = pointTimes;
        this.dl200Second = dl200Second;
        this.dl200Minute = dl200Minute;
        this.dl200Hour = dl200Hour;
        this.realNum = realNum;
        this.nextSecond = nextSecond;
        this.nextMinute = nextMinute;
        this.nextHour = nextHour;
    }

    /**
     * Whole days from the stored hour total by integer division; for example, 50 hours gives 2.
     */
    public int getDl200Days() {
       return dl200Hour/24;
    }

    /**
     * Returns only the hours left after whole days, so 50 stored hours reads back as 2 beside 2
     * days. Passing this value to setDl200Hour drops the days. Negative totals truncate toward
     * zero, so -5 gives 0 days and -5 hours.
     */
    public int getDl200Hour() {
        return dl200Hour-getDl200Days()*24;
    }

    public int getDl200Minute() {
        return dl200Minute;
    }

    public int getDl200Second() {
        return dl200Second;
    }

    public int getNextHour() {
        return nextHour;
    }

    public int getNextMinute() {
        return nextMinute;
    }

    public int getNextSecond() {
        return nextSecond;
    }

    public int getPointTimes() {
        return pointTimes;
    }

    public int getRealNum() {
        return realNum;
    }

    /**
     * Takes the total hours, not the remainder that getDl200Hour returns.
     */
    public void setDl200Hour(int dl200Hour) {
        this.dl200Hour = dl200Hour;
    }

    public void setDl200Minute(int dl200Minute) {
        this.dl200Minute = dl200Minute;
    }

    public void setDl200Second(int dl200Second) {
        this.dl200Second = dl200Second;
    }

    public void setNextHour(int nextHour) {
        this.nextHour = nextHour;
    }

    public void setNextMinute(int nextMinute) {
        this.nextMinute = nextMinute;
    }

    public void setNextSecond(int nextSecond) {
        this.nextSecond = nextSecond;
    }

    public void setPointTimes(int pointTimes) {
        this.pointTimes = pointTimes;
    }

    public void setRealNum(int realNum) {
        this.realNum = realNum;
    }

    @Override
    public String toString() {
        return "TimelapsePointCountDownBean{" +
                "pointTimes=" + pointTimes +
                ", dl200Second=" + dl200Second +
                ", dl200Minute=" + dl200Minute +
                ", dl200Hour=" + dl200Hour +
                ", realNum=" + realNum +
                ", nextSecond=" + nextSecond +
                ", nextMinute=" + nextMinute +
                ", nextHour=" + nextHour +
                '}';
    }
}
