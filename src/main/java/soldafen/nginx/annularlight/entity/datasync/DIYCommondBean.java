/*
 * Pairs a byte payload with a delay held as a long; the constructor and setter keep the caller's
 * array reference, so later changes to that array show through getData.
 */
package soldafen.nginx.annularlight.entity.datasync;

/**
 * diy个性设置data 和delay延时
 */
public class DIYCommondBean {

    private byte[] data;
    private long delayTime;

    public DIYCommondBean(byte[] data, long delayTime) {
        this.data = data;
        this.delayTime = delayTime;
    }

    public byte[] getData() {
        return data;
    }

    public long getDelayTime() {
        return delayTime;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }
}
