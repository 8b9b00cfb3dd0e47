/*
 * Holds one DIY effect's settings: its slot index, brightness, speed, flash count, open state, a
 * pair of brightness values and an ordered list of colors, each with a field default, and carries
 * them through a Parcel. The getters for the array and the list hand out the live objects, which
 * is how DIYEffectJson seeds defaults by writing into them directly.
 */
package soldafen.nginx.annularlight.entity.datasync;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import soldafen.nginx.annularlight.entity.PixelEffectColor;

/**
 * diy修改数据
 */

public class DIYModel implements Parcelable {

    /**
     * Defaults are index 0, brightness 50, speed 5, flashes 5 and open state 0; the no-argument
     * constructor keeps them.
     */
    private int index = 0, brightness = 50, speed = 5, flashesCount = 5, openState = 0;

    //两个灯的亮度
    private int[] doubleBrightness = {50, 100};
    private List<PixelEffectColor> colorArray = new ArrayList<>();

    public List<PixelEffectColor> getColorArray() {
        return colorArray;
    }

    public int getBrightness() {
        return brightness;
    }

    /**
     * Returns the internal array itself, so writing an element changes this model.
     */
    public int[] getDoubleBrightness() {
        return doubleBrightness;
    }

    public int getFlashesCount() {
        return flashesCount;
    }

    public int getIndex() {
        return index;
    }

    public int getOpenState() {
        return openState;
    }

    public int getSpeed() {
        return speed;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public void setColorArray(List<PixelEffectColor> colorArray) {
        this.colorArray = colorArray;
    }

    public void setDoubleBrightness(int[] doubleBrightness) {
        this.doubleBrightness = doubleBrightness;
    }

    public void setFlashesCount(int flashesCount) {
        this.flashesCount = flashesCount;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setOpenState(int openState) {
        this.openState = openState;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public DIYModel() {
    }

    @Override
    public String toString() {
        return "DIYModel{" +
                "index=" + index +
                ", brightness=" + brightness +
                ", speed=" + speed +
                ", flashesCount=" + flashesCount +
                ", openState=" + openState +
                ", doubleBrightness=" + Arrays.toString(doubleBrightness) +
                ", colorArray=" + colorArray +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the parcel layout and must match the Parcel constructor field for field;
     * a new field has to be added to both at the same position.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(this.index);
        dest.writeInt(this.brightness);
        dest.writeInt(this.speed);
        dest.writeInt(this.flashesCount);
        dest.writeInt(this.openState);
        dest.writeIntArray(this.doubleBrightness);
        dest.writeTypedList(this.colorArray);
    }

    protected DIYModel(Parcel in) {
        this.index = in.readInt();
        this.brightness = in.readInt();
        this.speed = in.readInt();
        this.flashesCount = in.readInt();
        this.openState = in.readInt();
        // Both the int array and the color list come back as new objects built from the parcel, so
        // the rebuilt model shares neither with the sender.
        this.doubleBrightness = in.createIntArray();
        this.colorArray = in.createTypedArrayList(PixelEffectColor.CREATOR);
    }

    public static final Creator<DIYModel> CREATOR = new Creator<DIYModel>() {
        @Override
        public DIYModel createFromParcel(Parcel source) {
            return new DIYModel(source);
        }

        @Override
        public DIYModel[] newArray(int size) {
            return new DIYModel[size];
        }
    };
}
