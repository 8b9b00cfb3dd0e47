/*
 * Describes one light effect: its effect id, brightness, background brightness, speed, direction
 * and on/off state, plus a background color, the list of colors being edited and the MAC addresses
 * of the devices it applies to. It travels inside FlEffectJson's data list as a Parcelable.
 * writeToParcel writes six ints, then the background color, the color list and the device list,
 * and the Parcel constructor reads them back in exactly that order. Nested StreamerColor objects
 * go through StreamerColor's own parcel methods.
 */
package soldafen.nginx.annularlight.entity.streamer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 灯效模块：单条灯效实体
 */

public class StreamerModel implements Parcelable {
    /**
     * 当前选中的灯效Id
     */
    private int effectEnum = 0;
    /**
     * 亮度
     */
    private int brightness;
    /**
     * 背景灯亮度
     */
    private int bgBrightness;
    /**
     * 速度
     */
    private int speed;
    /**
     * 方向
     */
    private int direction;
    /**
     * 开关状态
     */
    private int openState;
    /**
     * 背景灯的颜色
     */
    private StreamerColor backgroundColor;
    /**
     * 编辑列表的颜色集合
     */
    private List<StreamerColor> arrColorEdit;
    /**
     * 该灯效对应的设备列表(mac集合)
     */
    private List<String> deviceList;

    /**
     * Stores the lists by reference, so later changes the caller makes to arrColorEdit or
     * deviceList also show up in this model.
     */
    public StreamerModel(int effectEnum, int brightness, int bgBrightness, int speed, int direction, int openState, StreamerColor backgroundColor, List<StreamerColor> arrColorEdit, List<String> deviceList, List<StreamerColor> colorFavorites, List<StreamerColor> colorEdits) {
        this.effectEnum = effectEnum;
        this.brightness = brightness;
        this.bgBrightness = bgBrightness;
        this.speed = speed;
        this.direction = direction;
        this.openState = openState;
        this.backgroundColor = backgroundColor;
        this.arrColorEdit = arrColorEdit;
        this.deviceList = deviceList;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(this.effectEnum);
        dest.writeInt(this.brightness);
        dest.writeInt(this.bgBrightness);
        dest.writeInt(this.speed);
        dest.writeInt(this.direction);
        dest.writeInt(this.openState);
        // writeParcelable records the class name before the object, or writes a null marker, so a
        // missing background color comes back as null.
        dest.writeParcelable(this.backgroundColor, flags);
        // Each edited color is written through StreamerColor.writeToParcel. A null list is written
        // as a marker and read back as null.
        dest.writeTypedList(this.arrColorEdit);
        dest.writeStringList(this.deviceList);
    }

    /**
     * Reads in the same order as writeToParcel. Swapping two readInt calls, such as those for
     * speed and direction, would quietly put each value into the other field.
     */
    protected StreamerModel(Parcel in) {
        this.effectEnum = in.readInt();
        this.brightness = in.readInt();
        this.bgBrightness = in.readInt();
        this.speed = in.readInt();
        this.direction = in.readInt();
        this.openState = in.readInt();
        // The StreamerColor class loader lets readParcelable resolve the class name that
        // writeParcelable stored.
        this.backgroundColor = in.readParcelable(StreamerColor.class.getClassLoader());
        this.arrColorEdit = in.createTypedArrayList(StreamerColor.CREATOR);
        this.deviceList = in.createStringArrayList();
    }

    /**
     * FlEffectJson uses this through createTypedArrayList to rebuild its list of models.
     */
    public static final Parcelable.Creator<StreamerModel> CREATOR = new Parcelable.Creator<StreamerModel>() {
        @Override
        public StreamerModel createFromParcel(Parcel source) {
            return new StreamerModel(source);
        }

        @Override
        public StreamerModel[] newArray(int size) {
            return new StreamerModel[size];
        }
    };

    public int getEffectEnum() {
        return effectEnum;
    }

    public void setEffectEnum(int effectEnum) {
        this.effectEnum = effectEnum;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getBgBrightness() {
        return bgBrightness;
    }

    public void setBgBrightness(int bgBrightness) {
        this.bgBrightness = bgBrightness;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getOpenState() {
        return openState;
    }

    public void setOpenState(int openState) {
        this.openState = openState;
    }

    public StreamerColor getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(StreamerColor backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public List<StreamerColor> getArrColorEdit() {
        return arrColorEdit;
    }

    public void setArrColorEdit(List<StreamerColor> arrColorEdit) {
        this.arrColorEdit = arrColorEdit;
    }

    public List<String> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<String> deviceList) {
        this.deviceList = deviceList;
    }

}
