/*
 * Stores one named set of real-time motion settings (speed, direction, ramping, looping, running
 * state, A/B mode and points) for a device, and extends DBFlow's BaseModel so it can be saved
 * through that library. toJson maps these fields onto a RealtimeJson, turning booleans into 0/1
 * codes. Equality and hashing use only the name, so two instances with the same name but different
 * settings count as the same object in sets and maps.
 */
package soldafen.nginx.annularlight.entity;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Objects;

import soldafen.nginx.annularlight.entity.datasync.RealtimeJson;

public class RealtimeParam extends BaseModel{
    private int id;

    private String name;

    private int speed;

    private boolean autoReturn;

    private boolean isRamp;

    private boolean isBtoA;

    private boolean isStarted;

    private boolean isAutoAB;

    private int realtime;

    private ABParam abParam;

    private String deviceMac;
    private boolean isPageStatus;

    private long createTimestamp;


    public RealtimeParam() {
    }

    /**
     * Compares only names through Objects.equals, so two unnamed instances (both names null) are
     * equal, and a saved preset equals an edited copy with the same name.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RealtimeParam)) return false;
        RealtimeParam realtimeParam = (RealtimeParam) o;
        return Objects.equals(getName(), realtimeParam.getName());
    }

    /**
     * Builds a fresh RealtimeJson each call. autoReturn, isBtoA and isStarted map true to 1, but
     * isRamp and isAutoAB are inverted, so true becomes 0. With ramp on, auto A/B on and nothing
     * else set, the result holds RunCurve 0, AbMode 0, BLoop 0, AbDiretion 0 and RunState 0. name,
     * id, deviceMac and the track fields are not copied.
     */
    public RealtimeJson toJson() {
        RealtimeJson realtimeJson = new RealtimeJson();
        realtimeJson.setSpeed(speed);
        realtimeJson.setSignWayTime(realtime);
        realtimeJson.setBLoop(isAutoReturn()? 1: 0);
        realtimeJson.setRunCurve(isRamp()? 0: 1);
        realtimeJson.setAbDiretion(isBtoA()? 1: 0);
        realtimeJson.setRunState(isStarted()? 1: 0);
        realtimeJson.setAbMode(isAutoAB()? 0: 1);
        // Without an ABParam both points are sent as 0 rather than left unset.
        if (abParam != null) {
            realtimeJson.setAValue(abParam.getPointA());
            realtimeJson.setBValue(abParam.getPointB());
        } else {
            realtimeJson.setAValue(0);
            realtimeJson.setBValue(0);
        }
        return realtimeJson;
    }

    /**
     * Sets only the motion fields; name and deviceMac stay null, abParam stays null (so toJson
     * sends points 0), and id and createTimestamp stay 0.
     */
    public RealtimeParam(int speed, boolean autoReturn, boolean isRamp, boolean isBtoA, boolean isStarted, boolean isAutoAB, int realtime) {
        this.speed = speed;
        this.autoReturn = autoReturn;
        this.isRamp = isRamp;
        this.isBtoA = isBtoA;
        this.isStarted = isStarted;
        this.isAutoAB = isAutoAB;
        this.realtime = realtime;
    }

    public ABParam getAbParam() {
        return abParam;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public int getId() {
        return id;
    }


    public String getName() {
        return name;
    }

    public int getRealtime() {
        return realtime;
    }

    public int getSpeed() {
        return speed;
    }

    @Override
    public int hashCode() {
        // Hashes the name alone to stay consistent with equals; a null name hashes the same for
        // every instance.
        return Objects.hash(getName());
    }

    public boolean isAutoAB() {
        return isAutoAB;
    }

    public boolean isAutoReturn() {
        return autoReturn;
    }

    public boolean isBtoA() {
        return isBtoA;
    }

    public boolean isPageStatus() {
        return isPageStatus;
    }

    public boolean isRamp() {
        return isRamp;
    }

    public boolean isStarted() {
        return isStarted;
    }

    public void setAbParam(ABParam abParam) {
        this.abParam = abParam;
    }

    public void setAutoAB(boolean autoAB) {
        isAutoAB = autoAB;
    }

    public void setAutoReturn(boolean autoReturn) {
        this.autoReturn = autoReturn;
    }

    public void setBtoA(boolean btoA) {
        isBtoA = btoA;
    }

    public void setCreateTimestamp(long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageStatus(boolean pageStatus) {
        isPageStatus = pageStatus;
    }

    public void setRamp(boolean ramp) {
        isRamp = ramp;
    }

    public void setRealtime(int realtime) {
        this.realtime = realtime;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setStarted(boolean started) {
        isStarted = started;
    }

    /**
     * Starts true and is kept separately from trackTagCode; changing one setter does not update
     * the other, so callers must keep them in agreement.
     */
    private boolean isEightyCentimeters = true;

    /**
     * Defaults to the tag code of ERTrack.LENGTH_80, matching the 80 cm default above.
     */
    private int trackTagCode = ERTrack.LENGTH_80.getTagCode();

    public boolean isEightyCentimeters() {
        return isEightyCentimeters;
    }

    public void setEightyCentimeters(boolean eightyCentimeters) {
        isEightyCentimeters = eightyCentimeters;
    }

    public int getTrackTagCode() {
        return trackTagCode;
    }

    public void setTrackTagCode(int trackTagCode) {
        this.trackTagCode = trackTagCode;
    }

    @NonNull
    @Override
    public String toString() {
        // The output includes isEightyCentimeters but not trackTagCode.
        return "RealtimeParam{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", speed=" + speed +
                ", autoReturn=" + autoReturn +
                ", isRamp=" + isRamp +
                ", isBtoA=" + isBtoA +
                ", isStarted=" + isStarted +
                ", isAutoAB=" + isAutoAB +
                ", realtime=" + realtime +
                ", abParam=" + abParam +
                ", deviceMac='" + deviceMac + '\'' +
                ", isPageStatus=" + isPageStatus +
                ", createTimestamp=" + createTimestamp +
                ", isEightyCentimeters=" + isEightyCentimeters +
                '}';
    }
}
