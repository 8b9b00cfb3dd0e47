/*
 * Reports the outcome of a reconnect attempt as three counts: successes, failures and the total
 * number of devices. The counts are stored as given, with no check that success plus fail equals
 * total.
 */
package soldafen.nginx.annularlight.event;

/**
 * Description：重连结果EventBus消息事件
 */
public class ReconnectResultEvent {

    /**
     * 重连成功数量
     */
    private int reconnectSuccessNum;
    /**
     * 重连失败数量
     */
    private int reconnectFailNum;
    /**
     * 重连设备总数
     */
    private int reconnectTotalNum;

    /**
     * Leaves all three counts at zero until the setters are called.
     */
    public ReconnectResultEvent() {
    }

    public ReconnectResultEvent(int reconnectSuccessNum, int reconnectFailNum, int reconnectTotalNum) {
        this.reconnectSuccessNum = reconnectSuccessNum;
        this.reconnectFailNum = reconnectFailNum;
        this.reconnectTotalNum = reconnectTotalNum;
    }

    public int getReconnectFailNum() {
        return reconnectFailNum;
    }

    public int getReconnectSuccessNum() {
        return reconnectSuccessNum;
    }

    public int getReconnectTotalNum() {
        return reconnectTotalNum;
    }

    public void setReconnectFailNum(int reconnectFailNum) {
        this.reconnectFailNum = reconnectFailNum;
    }

    public void setReconnectSuccessNum(int reconnectSuccessNum) {
        this.reconnectSuccessNum = reconnectSuccessNum;
    }

    public void setReconnectTotalNum(int reconnectTotalNum) {
        this.reconnectTotalNum = reconnectTotalNum;
    }

    @Override
    public String toString() {
        // The labels carry an m prefix that differs from the field names, so log searches must use
        // strings such as mReconnectFailNum.
        return "ReconnectResultEvent{" +
                "mReconnectSuccessNum=" + reconnectSuccessNum +
                ", mReconnectFailNum=" + reconnectFailNum +
                ", mReconnectTotalNum=" + reconnectTotalNum +
                '}';
    }
}
