/*
 * Builds the full set of eight DIY effect models with default brightness, speed and colors, plus
 * which one is selected, which ran before, a demo flag and a local collection number. The default
 * constructor seeds every slot. The Parcel constructor instead rebuilds all fields from a parcel
 * written by writeToParcel, so the two must handle the same fields in the same order.
 */
package soldafen.nginx.annularlight.entity.datasync;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import soldafen.nginx.annularlight.entity.PixelEffectColor;

public class DIYEffectJson implements Parcelable {


    private int diyIdx = 0;
    /**
     * Starts at -1, outside the 0 to 7 range of array slots.
     */
    private int prevRunIdx = -1;
    private boolean isFromDemo = false;
    /**
     * Holds eight slots after default construction; a parcel or setDiyModelArray can replace it
     * with an array of any length.
     */
    private DIYModel[] diyModelArray = new DIYModel[8];
    // 本地 itemModel No
    private String collectNo = "1";

    /**
     * Each slot gets its position as its index. Slots 0 to 3 share the four-color block from
     * addInitColorBlock, while slots 4 to 7 get one or three colors of their own.
     */
    public DIYEffectJson() {
        for (int i = 0; i < 8; i++) {
            diyModelArray[i] = new DIYModel();
            diyModelArray[i].setIndex(i);
            switch (i) {
                case 0://渐变
                    diyModelArray[i].setBrightness(50);
                    diyModelArray[i].setSpeed(5);
                    diyModelArray[i].setFlashesCount(5);
                    addInitColorBlock(diyModelArray[i]);
                    break;
                case 1://闪烁
                    diyModelArray[i].setBrightness(50);
                    diyModelArray[i].setSpeed(5);
                    addInitColorBlock(diyModelArray[i]);
                    break;
                case 2://呼吸
                    diyModelArray[i].setBrightness(50);
                    diyModelArray[i].setSpeed(5);
                    addInitColorBlock(diyModelArray[i]);
                    break;
                case 3://追逐
                    // Slot 3 sets the two-value brightness to 0 and 50 instead of calling
                    // setBrightness, so its single brightness stays at the DIYModel default of 50.
                    diyModelArray[i].getDoubleBrightness()[0] = 0;
                    diyModelArray[i].getDoubleBrightness()[1] = 50;
                    diyModelArray[i].setSpeed(5);
                    addInitColorBlock(diyModelArray[i]);
                    break;
                case 4://火焰
                    diyModelArray[i].setBrightness(50);
                    diyModelArray[i].getColorArray().add(new PixelEffectColor(1, null, null, 220, 20, 0));
                    break;
                case 5://波浪
                    diyModelArray[i].setBrightness(50);
                    // The last argument counts up from 0 in step with each color's position in the
                    // list, as in addInitColorBlock.
                    diyModelArray[i].getColorArray().add(new PixelEffectColor(1, null, null, 220, 100, 0));
                    diyModelArray[i].getColorArray().add(new PixelEffectColor(1, null, null, 300, 100, 1));
                    diyModelArray[i].getColorArray().add(new PixelEffectColor(1, null, null, 60, 100, 2));
                    break;
                case 6://细雨
                    diyModelArray[i].setBrightness(50);
                    diyModelArray[i].getColorArray().add(new PixelEffectColor(1, null, null, 340, 60, 0));
                    break;
                case 7://春意盎然
                    diyModelArray[i].setBrightness(50);
                    diyModelArray[i].getColorArray().add(new PixelEffectColor(1, null, null, 25, 100, 0));
                    break;
            }
        }
    }

    /**
     * Appends rather than replaces, so calling it twice on one model leaves eight colors; the
     * constructor calls it once for each of slots 0 to 3.
     */
    private void addInitColorBlock(DIYModel diyModel) {
        diyModel.getColorArray().add(new PixelEffectColor(1, null, null, 0, 100, 0));
        diyModel.getColorArray().add(new PixelEffectColor(1, null, null, 35, 100, 1));
        diyModel.getColorArray().add(new PixelEffectColor(1, null, null, 60, 100, 2));
        diyModel.getColorArray().add(new PixelEffectColor(1, null, null, 120, 100, 3));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format: collectNo, diyIdx, prevRunIdx, the model array,
     * then the demo flag as one byte.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.collectNo);
        dest.writeInt(this.diyIdx);
        dest.writeInt(this.prevRunIdx);
        dest.writeTypedArray(this.diyModelArray, flags);
        dest.writeByte(this.isFromDemo ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads back in the order writeToParcel wrote; the models come from DIYModel.CREATOR, and any
     * nonzero flag byte counts as true.
     */
    protected DIYEffectJson(Parcel in) {
        this.collectNo = in.readString();
        this.diyIdx = in.readInt();
        this.prevRunIdx = in.readInt();
        this.diyModelArray = in.createTypedArray(DIYModel.CREATOR);
        this.isFromDemo = in.readByte() != 0;
    }

    public static final Creator<DIYEffectJson> CREATOR = new Creator<DIYEffectJson>() {
        @Override
        public DIYEffectJson createFromParcel(Parcel source) {
            return new DIYEffectJson(source);
        }

        @Override
        public DIYEffectJson[] newArray(int size) {
            return new DIYEffectJson[size];
        }
    };

    public String getCollectNo() {
        return collectNo;
    }

    public int getDiyIdx() {
        return diyIdx;
    }

    public DIYModel[] getDiyModelArray() {
        return diyModelArray;
    }

    public int getPrevRunIdx() {
        return prevRunIdx;
    }

    public boolean isFromDemo() {
        return isFromDemo;
    }

    public void setCollectNo(String collectNo) {
        this.collectNo = collectNo;
    }

    public void setDiyIdx(int diyIdx) {
        this.diyIdx = diyIdx;
    }

    public void setDiyModelArray(DIYModel[] diyModelArray) {
        this.diyModelArray = diyModelArray;
    }

    public void setFromDemo(boolean fromDemo) {
        isFromDemo = fromDemo;
    }

    public void setPrevRunIdx(int prevRunIdx) {
        this.prevRunIdx = prevRunIdx;
    }
}
