/*
 * Holds one saved timelapse setup as a DBFlow model, with its column mapping in
 * TimelapseParam_Table. The setup covers frame rate, length, shutter and per-frame timing, run and
 * direction flags, an optional A/B point pair, and device and track data. Identity for equals and
 * hashCode is the name alone, which matches the table's unique name column. toJson flattens the
 * flags and points into the integer fields of TimelapseJson for data sync, so the model and its
 * JSON form can be sent without the database row.
 */
package soldafen.nginx.annularlight.entity;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Objects;

import soldafen.nginx.annularlight.entity.datasync.TimelapseJson;

public class TimelapseParam extends BaseModel {

    /**
     * Auto-increment key. It stays 0 until the first insert writes the generated row id back, and
     * the table's exists check treats 0 as never saved.
     */
    private int id;

    /**
     * Sole identity field: two instances with equal names are equal whatever their other values,
     * and two instances with a null name are also equal to each other.
     */
    private String name;

    private int fps;

    private int timeLength;

    private int shutterSpeed;

    private int singleFrameTime;

    private boolean isStarted;

    private boolean isAutoAB;

    private boolean isBtoA;

    /**
     * Optional point pair. Null is allowed; it is stored as a NULL abParam_id and sent by toJson
     * as A and B values of 0.
     */
    private ABParam abParam;

    private String deviceMac;

    private boolean isPageStatus;

    private long createTimestamp;

    /**
     *  是否ER80轨道
     */
    private boolean isEightyCentimeters = true;

    /**
     * 轨道长度标记
     * {@link ERTrack}
     */
    private int trackTagCode = ERTrack.LENGTH_80.getTagCode();

    public TimelapseParam() {
    }

    /**
     * Leaves id, name, abParam, deviceMac and the track fields at their defaults, so an instance
     * built here has a null name until setName is called.
     */
    public TimelapseParam(int fps, int timeLength, int shutterSpeed, int singleFrameTime, boolean isStarted, boolean isAutoAB, boolean isBtoA) {
        this.fps = fps;
        this.timeLength = timeLength;
        this.shutterSpeed = shutterSpeed;
        this.singleFrameTime = singleFrameTime;
        this.isStarted = isStarted;
        this.isAutoAB = isAutoAB;
        this.isBtoA = isBtoA;
    }

    public boolean isBtoA() {
        return isBtoA;
    }

    public void setBtoA(boolean BtoA) {
        isBtoA = BtoA;
    }

    public ABParam getAbParam() {
        return abParam;
    }

    public void setAbParam(ABParam abParam) {
        this.abParam = abParam;
    }

    public boolean isAutoAB() {
        return isAutoAB;
    }

    public void setAutoAB(boolean autoAB) {
        isAutoAB = autoAB;
    }

    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isStarted() {
        return isStarted;
    }

    public void setStarted(boolean started) {
        isStarted = started;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getShutterSpeed() {
        return shutterSpeed;
    }

    public void setShutterSpeed(int shutterSpeed) {
        this.shutterSpeed = shutterSpeed;
    }

    public int getSingleFrameTime() {
        return singleFrameTime;
    }

    public void setSingleFrameTime(int singleFrameTime) {
        this.singleFrameTime = singleFrameTime;
    }

    public int getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(int timeLength) {
        this.timeLength = timeLength;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public boolean isPageStatus() {
        return isPageStatus;
    }

    public void setPageStatus(boolean pageStatus) {
        isPageStatus = pageStatus;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public void setCreateTimestamp(long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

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

    /**
     * Hashes only the name to stay consistent with equals. Renaming an instance while it is a
     * HashSet element or HashMap key makes it unreachable by lookup.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getName());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TimelapseParam)) return false;
        TimelapseParam other = (TimelapseParam) obj;
        return Objects.equals(getName(), other.getName());
    }

    @Override
    @NonNull
    public String toString() {
        return "TimelapseParam{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", fps=" + fps +
                ", timeLength=" + timeLength +
                ", shutterSpeed=" + shutterSpeed +
                ", singleFrameTime=" + singleFrameTime +
                ", isStarted=" + isStarted +
                ", isAutoAB=" + isAutoAB +
                ", isBtoA=" + isBtoA +
                ", abParam=" + abParam +
                ", deviceMac='" + deviceMac + '\'' +
                ", isPageStatus=" + isPageStatus +
                ", createTimestamp=" + createTimestamp +
                ", isEightyCentimeters=" + isEightyCentimeters +
                '}';
    }

    /**
     * Each boolean becomes 0 or 1, but abMode is inverted: isAutoAB true gives abMode 0 and false
     * gives 1. For example, a started A-to-B run in auto mode yields runState 1, abDiretion 0 and
     * abMode 0.
     */
    public TimelapseJson toJson() {
        TimelapseJson json = new TimelapseJson();
        json.setAbDiretion(isBtoA() ? 1 : 0);
        json.setRunState(isStarted() ? 1 : 0);
        json.setAbMode(isAutoAB() ? 0 : 1);
        if (getAbParam() != null) {
            json.setAValue(getAbParam().getPointA());
            json.setBValue(getAbParam().getPointB());
        } else {
            json.setAValue(0);
            json.setBValue(0);
        }
        json.setVideoTime(getTimeLength());
        json.setShutterSpeed(getShutterSpeed());
        json.setFrameTime(getSingleFrameTime());
        json.setFps(getFps());
        // shutterType is 0 only when shutterSpeed is exactly 1, and 1 for any other value,
        // including 0.
        json.setShutterType(getShutterSpeed() == 1 ? 0 : 1);
        return json;
    }
}
