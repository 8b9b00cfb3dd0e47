/*
 * Records one manual-control state: speed, ramp-mode and left-side flags, a running flag, an id
 * and a device MAC, in a class that extends DBFlow's BaseModel. Equality and hashing look only at
 * the MAC, so two objects for the same device count as equal whatever their other values.
 */
package soldafen.nginx.annularlight.entity;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Objects;

public class ManualParam extends BaseModel {

    public ManualParam() {
    }

    //手控列表中需要记录 把多个状态值唯一区别开来的数据 ：0 按鍵id（unique） 1 是否是四轴模式（isRampMode） 2 是否是左边手柄（isLeft） 3转速（speed）
    private int id;

    private int speed;
    private boolean isRampMode;
    private boolean isLeft;
    private String deviceMac;
    private boolean isRunning;

    /**
     * Leaves deviceMac null and id 0. Objects built this way all equal one another until
     * setDeviceMac gives them different MACs.
     */
    public ManualParam(int speed, boolean isRampMode, boolean isLeft, boolean isRunning) {
        this.speed = speed;
        this.isRampMode = isRampMode;
        this.isLeft = isLeft;
        this.isRunning = isRunning;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The instanceof check lets subclass objects compare equal too, and Objects.equals treats
        // two null MACs as equal.
        if (!(obj instanceof ManualParam)) return false;
        ManualParam m = (ManualParam) obj;
        return Objects.equals(this.getDeviceMac(), m.getDeviceMac());
    }

    @Override
    public int hashCode() {
        // The hash uses only deviceMac, matching equals.
        return Objects.hashCode(getDeviceMac());
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public boolean isLeft() {
        return isLeft;
    }

    public boolean isRampMode() {
        return isRampMode;
    }



    public int getSpeed() {
        return speed;
    }

    /**
     * Changing the MAC changes equals and hashCode, so an object should not be edited this way
     * while it sits in a HashSet or serves as a HashMap key.
     */
    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setLeft(boolean left) {
        isLeft = left;
    }

    public void setRampMode(boolean rampMode) {
        isRampMode = rampMode;
    }



    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public boolean isRunning() {
        return isRunning;
    }

    public void setRunning(boolean running) {
        isRunning = running;
    }

    @NonNull
    @Override
    public String toString() {
        return "ManualParam{" +
                "id=" + id +
                ", speed=" + speed +
                ", isRampMode=" + isRampMode +
                ", isLeft=" + isLeft +
                ", deviceMac='" + deviceMac + '\'' +
                ", isRunning=" + isRunning +
                '}';
    }
}
