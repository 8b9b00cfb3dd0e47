/*
 * Holds a countdown time as three separate int fields (seconds, minutes and hours), with getters,
 * setters and a toString for logging. Nothing carries over between the fields or limits their
 * range, so a value such as 75 seconds is stored as is, and callers must normalise it themselves.
 */
package soldafen.nginx.annularlight.entity;

public class RealTimeCountDownBean {
    // 计时内容
    private int dl200Second;
    private int dl200Minute;
    private int dl200Hour;

    /**
     * Arguments run from smallest unit to largest: seconds, then minutes, then hours, so new
     * RealTimeCountDownBean(5, 2, 1) means 1 h 2 min 5 s.
     */
    public RealTimeCountDownBean(int dl200Second, int dl200Minute, int dl200Hour) {
        this.dl200Second = dl200Second;
        this.dl200Minute = dl200Minute;
        this.dl200Hour = dl200Hour;
    }

    public int getDl200Hour() {
        return dl200Hour;
    }

    public int getDl200Minute() {
        return dl200Minute;
    }

    public int getDl200Second() {
        return dl200Second;
    }

    public void setDl200Hour(int dl200Hour) {
        this.dl200Hour = dl200Hour;
    }

    public void setDl200Minute(int dl200Minute) {
        this.dl200Minute = dl200Minute;
    }

    public void setDl200Second(int dl200Second) {
        this.dl200Second = dl200Second;
    }

    @Override
    public String toString() {
        return "CountDownBean{" +
                "dl200Second=" + dl200Second +
                ", dl200Minute=" + dl200Minute +
                ", dl200Hour=" + dl200Hour +
                '}';
    }
}
