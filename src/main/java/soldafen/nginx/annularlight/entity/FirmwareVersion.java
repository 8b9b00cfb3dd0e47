/*
 * Holds a firmware version made of three integer parts. Each part defaults to -1, so an object
 * built with the empty constructor, or a part never set, reads as -1 rather than 0. Being
 * Parcelable, it writes and reads the three ints in first, second, third order.
 */
package soldafen.nginx.annularlight.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FirmwareVersion implements Parcelable {
    private int firstVersionCode = -1;
    private int secondVersionCode= -1;
    private int thirdVersionCode= -1;

    public FirmwareVersion() {
    }

    public FirmwareVersion(int firstVersionCode, int secondVersionCode, int thirdVersionCode) {
        this.firstVersionCode = firstVersionCode;
        this.secondVersionCode = secondVersionCode;
        this.thirdVersionCode = thirdVersionCode;
    }

    /**
     * Must read in the same first, second, third order that writeToParcel uses; swapping two lines
     * would swap those parts of every version passed through a Parcel.
     */
    protected FirmwareVersion(Parcel in) {
        firstVersionCode = in.readInt();
        secondVersionCode = in.readInt();
        thirdVersionCode = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(firstVersionCode);
        dest.writeInt(secondVersionCode);
        dest.writeInt(thirdVersionCode);
    }

    /**
     * Android looks up this public static CREATOR to rebuild objects and arrays from a Parcel.
     */
    public static final Creator<FirmwareVersion> CREATOR = new Creator<FirmwareVersion>() {
        @Override
        public FirmwareVersion createFromParcel(Parcel in) {
            return new FirmwareVersion(in);
        }

        @Override
        public FirmwareVersion[] newArray(int size) {
            return new FirmwareVersion[size];
        }
    };

    public int getFirstVersionCode() {
        return firstVersionCode;
    }

    public int getSecondVersionCode() {
        return secondVersionCode;
    }

    public int getThirdVersionCode() {
        return thirdVersionCode;
    }

    public void setFirstVersionCode(int firstVersionCode) {
        this.firstVersionCode = firstVersionCode;
    }

    public void setSecondVersionCode(int secondVersionCode) {
        this.secondVersionCode = secondVersionCode;
    }

    public void setThirdVersionCode(int thirdVersionCode) {
        this.thirdVersionCode = thirdVersionCode;
    }

    /**
     * Prints each part by name rather than joining them, so a fresh object shows all three as -1.
     */
    @Override
    public String toString() {
        return "FirmwareVersion{" +
                "firstVersionCode=" + firstVersionCode +
                ", secondVersionCode=" + secondVersionCode +
                ", thirdVersionCode=" + thirdVersionCode +
                '}';
    }
}
