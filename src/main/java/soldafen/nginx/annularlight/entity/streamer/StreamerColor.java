/*
 * Describes the color of one light in an effect: a color-mode id, cct, gm, hue and sat values, the
 * index selected while editing, and a flag that marks an empty color. It implements Parcelable so
 * that FlEffectJson and StreamerModel can carry lists of it. writeToParcel writes six ints and
 * then one byte, and the Parcel constructor reads them back in that same order.
 */
package soldafen.nginx.annularlight.entity.streamer;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * 灯效模块：单个灯的颜色实体
 */
public class StreamerColor implements Parcelable {

    /**
     * 空颜色标记（默认false）
     */
    private boolean isNil;
    /**
     * 当前选中的颜色方式Id
     */
    private int colorType = 0;
    private int cct = 55;
    private int gm = 50;
    private int hue = 210;
    private int sat = 100;

    /**
     * 灯效颜色编辑中，当前选中的颜色Index
     */
    private int colorIdx = 0;

    /**
     * Takes all seven values in one call and checks no ranges, so cct, gm, hue and sat are stored
     * exactly as passed.
     */
    public StreamerColor(int colorType, int cct, int gm, int hue, int sat, int colorIdx, boolean isNil) {
        this.colorType = colorType;
        this.cct = cct;
        this.gm = gm;
        this.hue = hue;
        this.sat = sat;
        this.colorIdx = colorIdx;
        this.isNil = isNil;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // This field order is the wire format: colorType, cct, gm, hue, sat, colorIdx, then isNil.
        // The Parcel constructor depends on it.
        dest.writeInt(this.colorType);
        dest.writeInt(this.cct);
        dest.writeInt(this.gm);
        dest.writeInt(this.hue);
        dest.writeInt(this.sat);
        dest.writeInt(this.colorIdx);
        // The boolean is written as a byte on every API level, since Parcel.writeBoolean exists only
        // on API 29 and above.
        dest.writeByte((byte) (this.isNil ? 1 : 0));
    }

    /**
     * Ints carry no names in a Parcel. A color written as cct 55 and gm 50 is restored to the
     * right fields only because this read order matches the write order.
     */
    protected StreamerColor(Parcel in) {
        this.colorType = in.readInt();
        this.cct = in.readInt();
        this.gm = in.readInt();
        this.hue = in.readInt();
        this.sat = in.readInt();
        this.colorIdx = in.readInt();
        // Must use the same byte encoding as writeToParcel.
        this.isNil = in.readByte() != 0;
    }

    /**
     * createTypedArrayList in FlEffectJson and StreamerModel uses this to rebuild each list
     * element.
     */
    public static final Parcelable.Creator<StreamerColor> CREATOR = new Parcelable.Creator<StreamerColor>() {
        @Override
        public StreamerColor createFromParcel(Parcel source) {
            return new StreamerColor(source);
        }

        @Override
        public StreamerColor[] newArray(int size) {
            return new StreamerColor[size];
        }
    };

    public boolean isNil() {
        return isNil;
    }

    public void setNil(boolean nil) {
        isNil = nil;
    }

    public int getColorType() {
        return colorType;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    public int getCct() {
        return cct;
    }

    public void setCct(int cct) {
        this.cct = cct;
    }

    public int getGm() {
        return gm;
    }

    public void setGm(int gm) {
        this.gm = gm;
    }

    public int getHue() {
        return hue;
    }

    public void setHue(int hue) {
        this.hue = hue;
    }

    public int getSat() {
        return sat;
    }

    public void setSat(int sat) {
        this.sat = sat;
    }

    public int getColorIdx() {
        return colorIdx;
    }

    public void setColorIdx(int colorIdx) {
        this.colorIdx = colorIdx;
    }
}
