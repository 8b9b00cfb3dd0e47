/*
 * Carries a countdown split into hours, minutes and seconds, alongside a count of shots actually
 * taken, as four plain int fields with getters and setters, no range checks and no carry between
 * units.
 */
package soldafen.nginx.annularlight.entity;

/**
 * dl200倒计时和真实摄像数量数据bean
 */
public class TimelapseSportCountDownBean {

    /**
     * 倒计时 秒
     */
    private int dl200Second;
    /**
     * 倒计时 分
     */
    private int dl200Minute;
    /**
     * 倒计时 时
     */
    private int dl200Hour;
    /**
     * 真实拍摄数量
     */
    private int realNum;

    /**
     * Leaves every field at zero, so a fresh instance reads as a 0:00:00 countdown with no shots.
     */
    public TimelapseSportCountDownBean() {
    }

    /**
     * Arguments run seconds, minutes, hours, then the count, which is the reverse of clock order;
     * a caller who passes hours first still compiles but swaps the units.
     */
    public TimelapseSportCountDownBean( int dl200Second, int dl200Minute, int dl200Hour, int realNum) {
        this.dl200Second = dl200Second;
        this.dl200Minute = dl200Minute;
        this.dl200Hour = dl200Hour;
        this.realNum = realNum;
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

    public int getRealNum() {
        return realNum;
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

    public void setRealNum(int realNum) {
        this.realNum = realNum;
    }

    @Override
    public String toString() {
        return "TimelapseCountDownAndRealNumBean{" +
                "dl200Second=" + dl200Second +
                ", dl200Minute=" + dl200Minute +
                ", dl200Hour=" + dl200Hour +
                ", realNum=" + realNum +
                '}';
    }
}
