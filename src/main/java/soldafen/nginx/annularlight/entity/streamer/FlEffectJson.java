/*
 * Holds the state of a light-effect editing session: the effect list, the last selected index, the
 * saved gm and hsi color lists and the linked device list. It implements Parcelable so this state
 * can move between Android components. A Parcel is read by position, so writeToParcel and the
 * Parcel constructor must handle the fields in the same order: data, lastIndex, gmColors,
 * hsiColors, deviceList. The StreamerModel and StreamerColor CREATORs rebuild each list element.
 */
package soldafen.nginx.annularlight.entity.streamer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 灯效实体
 */

public class FlEffectJson implements Parcelable {
    /**
     * 编辑的灯效列表
     */
    private List<StreamerModel> data;
    /**
     * 编辑时、上次选中的位置
     */
    private int lastIndex = 0;
    /**
     * 保存的gm颜色数据
     */
    private List<StreamerColor> gmColors = new ArrayList<>();
    /**
     * 保存的hsi颜色数据
     */
    private List<StreamerColor> hsiColors = new ArrayList<>();
    /**
     * 编辑时关联设备的List
     */
    private List<String> deviceList = new ArrayList<>();


    /**
     * Leaves data null while the other three lists start empty, so getData can return null until
     * setData is called.
     */
    public FlEffectJson() {
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // A null data list is written as a null marker, and createTypedArrayList reads it back as
        // null rather than as an empty list.
        dest.writeTypedList(this.data);
        dest.writeInt(this.lastIndex);
        dest.writeTypedList(this.gmColors);
        dest.writeTypedList(this.hsiColors);
        dest.writeStringList(this.deviceList);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them, so a new field must go at the same
     * position in both methods.
     */
    protected FlEffectJson(Parcel in) {
        this.data = in.createTypedArrayList(StreamerModel.CREATOR);
        this.lastIndex = in.readInt();
        this.gmColors = in.createTypedArrayList(StreamerColor.CREATOR);
        this.hsiColors = in.createTypedArrayList(StreamerColor.CREATOR);
        this.deviceList = in.createStringArrayList();
    }

    /**
     * Parcel uses this to rebuild the object, for example when it is passed in an Intent or
     * Bundle.
     */
    public static final Parcelable.Creator<FlEffectJson> CREATOR = new Parcelable.Creator<FlEffectJson>() {
        @Override
        public FlEffectJson createFromParcel(Parcel source) {
            return new FlEffectJson(source);
        }

        @Override
        public FlEffectJson[] newArray(int size) {
            return new FlEffectJson[size];
        }
    };

    public List<StreamerModel> getData() {
        return data;
    }

    public void setData(List<StreamerModel> data) {
        this.data = data;
    }

    public int getLastIndex() {
        return lastIndex;
    }

    public void setLastIndex(int lastIndex) {
        this.lastIndex = lastIndex;
    }

    public List<StreamerColor> getGmColors() {
        return gmColors;
    }

    public void setGmColors(List<StreamerColor> gmColors) {
        this.gmColors = gmColors;
    }

    public List<StreamerColor> getHsiColors() {
        return hsiColors;
    }

    public void setHsiColors(List<StreamerColor> hsiColors) {
        this.hsiColors = hsiColors;
    }

    public List<String> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<String> deviceList) {
        this.deviceList = deviceList;
    }
}
