/*
 * Carries one light setting (brightness, red/green/blue, cold and warm channels, a fan mode and a
 * decimal brightness) as plain ints with getters and setters, and implements Parcelable so it can
 * travel in an Intent or Bundle. writeToParcel and the Parcel constructor must read and write the
 * same eight ints in the same order, and CREATOR uses that constructor to rebuild instances. No
 * setter checks ranges, so any int is stored as given.
 */
package soldafen.nginx.annularlight.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

@Deprecated
public class RGBCWDataBean implements Parcelable {
    /**
     * mBrightness : 50
     * mRed : 0
     * mGreen : 127
     * mBlue : 250
     * mCold : 0
     * mWarm : 0
     */

    private int mBrightness = 50;
    /**
     * These initial values apply only through the no-argument constructor, so a fresh instance
     * starts at brightness 50 with red 0, green 127, blue 250 and every other field 0.
     */
    private int mRed = 0;
    private int mGreen = 127;
    private int mBlue = 250;
    private int mCold = 0;
    private int mWarm = 0;
    private int mDecimalBrightness = 0;
    private int fanMode = 0;

    @Override
    public int describeContents() {
        // Returns 0 because the bean writes only ints and holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is brightness, red, green, blue, cold, warm, fanMode, then mDecimalBrightness. The
        // Parcel constructor reads in exactly this order, so adding or moving a field means
        // changing both places, or values land in the wrong fields.
        dest.writeInt(this.mBrightness);
        dest.writeInt(this.mRed);
        dest.writeInt(this.mGreen);
        dest.writeInt(this.mBlue);
        dest.writeInt(this.mCold);
        dest.writeInt(this.mWarm);
        dest.writeInt(this.fanMode);
        dest.writeInt(this.mDecimalBrightness);
    }

    public RGBCWDataBean() {
    }

    /**
     * Parameter order puts fanMode before mDecimalBrightness, matching the parcel order rather
     * than the field declaration order, so callers must pass those two last arguments in that
     * sequence.
     */
    public RGBCWDataBean(int mBrightness, int mRed, int mGreen, int mBlue, int mCold, int mWarm, int fanMode, int mDecimalBrightness) {
        this.mBrightness = mBrightness;
        this.mRed = mRed;
        this.mGreen = mGreen;
        this.mBlue = mBlue;
        this.mCold = mCold;
        this.mWarm = mWarm;
        this.fanMode = fanMode;
        this.mDecimalBrightness = mDecimalBrightness;
    }

    /**
     * Reads the eight ints in the order writeToParcel wrote them; a parcel from some other writer
     * would give shifted values.
     */
    protected RGBCWDataBean(Parcel in) {
        this.mBrightness = in.readInt();
        this.mRed = in.readInt();
        this.mGreen = in.readInt();
        this.mBlue = in.readInt();
        this.mCold = in.readInt();
        this.mWarm = in.readInt();
        this.fanMode = in.readInt();
        this.mDecimalBrightness = in.readInt();
    }

    /**
     * Parcelable requires this static field; Android calls createFromParcel to rebuild a bean and
     * newArray to size typed arrays.
     */
    public static final Creator<RGBCWDataBean> CREATOR = new Creator<RGBCWDataBean>() {
        @Override
        public RGBCWDataBean createFromParcel(Parcel source) {
            return new RGBCWDataBean(source);
        }

        @Override
        public RGBCWDataBean[] newArray(int size) {
            return new RGBCWDataBean[size];
        }
    };

    public int getBlue() {
        return mBlue;
    }

    public int getBrightness() {
        return mBrightness;
    }

    public int getCold() {
        return mCold;
    }

    public int getDecimalBrightness() {
        return mDecimalBrightness;
    }

    public int getFanMode() {
        return fanMode;
    }

    public int getGreen() {
        return mGreen;
    }

    public int getRed() {
        return mRed;
    }

    public int getWarm() {
        return mWarm;
    }

    public void setBlue(int mBlue) {
        this.mBlue = mBlue;
    }

    public void setBrightness(int mBrightness) {
        this.mBrightness = mBrightness;
    }

    public void setCold(int mCold) {
        this.mCold = mCold;
    }

    public void setDecimalBrightness(int mDecimalBrightness) {
        this.mDecimalBrightness = mDecimalBrightness;
    }

    public void setFanMode(int fanMode) {
        this.fanMode = fanMode;
    }

    public void setGreen(int mGreen) {
        this.mGreen = mGreen;
    }

    public void setRed(int mRed) {
        this.mRed = mRed;
    }

    public void setWarm(int mWarm) {
        this.mWarm = mWarm;
    }

    @Override
    @NonNull
    public String toString() {
        return "RGBCWDataBean{" +
                "mBrightness=" + mBrightness +
                ", mRed=" + mRed +
                ", mGreen=" + mGreen +
                ", mBlue=" + mBlue +
                ", mCold=" + mCold +
                ", mWarm=" + mWarm +
                ", fanMode=" + fanMode +
                ", mDecimalBrightness=" + mDecimalBrightness +
                '}';
    }
}
