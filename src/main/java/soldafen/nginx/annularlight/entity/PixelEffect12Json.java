/*
 * Builds and carries the settings for a twelve-slot pixel light mode. The no-argument constructor
 * fills a fixed array of twelve Pixel12Model presets, one per slot, and also sets a current index,
 * a previous run index, a demo flag, an effect type and a collection number. The object moves
 * between Android components as a Parcelable, so writeToParcel and the Parcel constructor must
 * write and read the six values in the same order. The getter and setter hand the array out and
 * replace it by reference, so callers edit the presets in place.
 */
package soldafen.nginx.annularlight.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PixelEffect12Json implements Parcelable {
    /**
     * Starts at 0 in the no-argument constructor; no setter here checks it against the array
     * length.
     */
    private int pixelIdx;
    /**
     * Starts at -1, which lies outside the array's index range of 0 to 11.
     */
    private int prevRunIdx;
    /**
     * Twelve slots; once the constructor has run, slot i holds the model whose index is i + 1.
     */
    private Pixel12Model[] pixelModelArray = new Pixel12Model[12];
    private boolean isFromDemo;
    /**
     * Both constructors set this to 12 before any parcel read, but the setter accepts any value.
     */
    private int pixelEffectType;
    /**
     * Kept as a string, not a number; new objects start with "1".
     */
    private String collectNo;
    public PixelEffect12Json() {
        collectNo = "1";
        pixelIdx = 0;
        prevRunIdx = -1;
        pixelModelArray = new Pixel12Model[12];
        isFromDemo = false;
        pixelEffectType = 12;
        // Each pass builds a fresh model and fresh colour lists, so no two slots share a model or
        // a list; with i = 0 the model gets index 1 and the switch takes case 1.
        for (int i = 0; i < 12; ++i) {
            Pixel12Model pixelModel = new Pixel12Model();
            pixelModel.setIndex(i + 1);
            // Switches on getIndex() rather than on i + 1; the default branch leaves a model with
            // only its index set.
            switch (pixelModel.getIndex()) {
                case 1:
                    pixelModel.setBrightness(50);
                    pixelModel.setSpeed(20);
                    pixelModel.setDirection(1);
                    // Four colours whose fourth arguments are 0, 45, 60 and 120 and whose last
                    // arguments count from 0 to 3; cases 6, 10, 11 and 12 build the same list
                    // again as separate objects.
                    ArrayList<PixelEffectColor> arrColorEdit = new ArrayList<>();
                    arrColorEdit.add(new PixelEffectColor(1, null, null, 0, 100, 0));
                    arrColorEdit.add(new PixelEffectColor(1, null, null, 45, 100, 1));
                    arrColorEdit.add(new PixelEffectColor(1, null, null, 60, 100, 2));
                    arrColorEdit.add(new PixelEffectColor(1, null, null, 120, 100, 3));
                    pixelModel.setArrColorEdit(arrColorEdit);
                    break;
                case 2:
                    pixelModel.setBrightness(50);
                    pixelModel.setSpeed(20);
                    pixelModel.setDirection(1);
                    // Differs from case 1 only by a section type of 1 and a run curve of 0; case
                    // 10 sets section type 0 instead.
                    pixelModel.setSectionType(1);
                    pixelModel.setRunCurve(0);
                    ArrayList<PixelEffectColor> arrColorEdit1 = new ArrayList<>();
                    arrColorEdit1.add(new PixelEffectColor(1, null, null, 0, 100, 0));
                    arrColorEdit1.add(new PixelEffectColor(1, null, null, 45, 100, 1));
                    arrColorEdit1.add(new PixelEffectColor(1, null, null, 60, 100, 2));
                    arrColorEdit1.add(new PixelEffectColor(1, null, null, 120, 100, 3));
                    pixelModel.setArrColorEdit(arrColorEdit1);
                    break;
                case 3:
                    pixelModel.setBrightness(50);
                    // Cases 3 to 5 and 8 also set a background brightness and a background colour
                    // alongside the main brightness.
                    pixelModel.setBrightnessBg(50);
                    pixelModel.setSpeed(20);
                    pixelModel.setDirection(1);
                    pixelModel.setRunStyle(0);
                    pixelModel.setBackgroundColor(new PixelEffectColor(0, 55, 50, 0, 0, 0));
                    // The left, right and edit lists each get their own PixelEffectColor with
                    // equal arguments, so a change to one list's entry does not reach the others.
                    ArrayList<PixelEffectColor> leftColor = new ArrayList<>();
                    leftColor.add(new PixelEffectColor(1, 0,50,0,100,0));
                    pixelModel.setLeftColorList(leftColor);
                    ArrayList<PixelEffectColor> rightColor = new ArrayList<>();
                    rightColor.add(new PixelEffectColor(1, 0,50,0,100,0));
                    pixelModel.setRightColorList(rightColor);
                    ArrayList<PixelEffectColor> arrColorEdit2 = new ArrayList<>();
                    arrColorEdit2.add(new PixelEffectColor(1, 0,50,0,100,0));
                    pixelModel.setArrColorEdit(arrColorEdit2);
                    break;
                case 4:
                    pixelModel.setBrightness(50);
                    pixelModel.setBrightnessBg(50);
                    pixelModel.setSpeed(20);
                    pixelModel.setDirection(1);
                    pixelModel.setRunStyle(0);
                    pixelModel.setBackgroundColor(new PixelEffectColor(0, 55, 50, 0, 0, 0));
                    ArrayList<PixelEffectColor> leftColor4 = new ArrayList<>();
                    leftColor4.add(new PixelEffectColor(1, 0,50,60,100,0));
                    leftColor4.add(new PixelEffectColor(1, 55,50,0,100,1));
                    pixelModel.setLeftColorList(leftColor4);
                    // The right list's second entry passes 0 as its second argument, where the
                    // left and edit lists pass 55.
                    ArrayList<PixelEffectColor> rightColor4 = new ArrayList<>();
                    rightColor4.add(new PixelEffectColor(1, 0,50,60,100,0));
                    rightColor4.add(new PixelEffectColor(1, 0,50,0,100,1));
                    pixelModel.setRightColorList(rightColor4);
                    ArrayList<PixelEffectColor> arrColorEdit4 = new ArrayList<>();
                    arrColorEdit4.add(new PixelEffectColor(1, 0, 50, 60, 100, 0));
                    arrColorEdit4.add(new PixelEffectColor(1, 55, 50, 0, 100, 1));
                    pixelModel.setArrColorEdit(arrColorEdit4);
                    break;
                case 5:
                    pixelModel.setBrightness(50);
                    pixelModel.setBrightnessBg(50);
                    pixelModel.setSpeed(20);
                    pixelModel.setDirection(1);
                    // Run style is 1 here, against 0 in cases 3 and 4, and each of the three lists
                    // holds three entries with fourth arguments 120, 60 and 0.
                    pixelModel.setRunStyle(1);
                    pixelModel.setBackgroundColor(new PixelEffectColor(0, 55, 50, 0, 0, 0));
                    ArrayList<PixelEffectColor> leftColor5 = new ArrayList<>();
                    leftColor5.add(new PixelEffectColor(1, 0,50,120,100,0));
                    leftColor5.add(new PixelEffectColor(1, 0,50,60,100,1));
                    leftColor5.add(new PixelEffectColor(1, 0,50,0,100,2));
                    pixelModel.setLeftColorList(leftColor5);
                    ArrayList<PixelEffectColor> rightColor5 = new ArrayList<>();
                    rightColor5.add(new PixelEffectColor(1, 0,50,120,100,0));
                    rightColor5.add(new PixelEffectColor(1, 0,50,60,100,1));
                    rightColor5.add(new PixelEffectColor(1, 0,50,0,100,2));
                    pixelModel.setRightColorList(rightColor5);
                    ArrayList<PixelEffectColor> arrColor5 = new ArrayList<>();
                    arrColor5.add(new PixelEffectColor(1, 0, 50, 120, 100, 0));
                    arrColor5.add(new PixelEffectColor(1, 0, 50, 60, 100, 1));
                    arrColor5.add(new PixelEffectColor(1, 0, 50, 0, 100, 2));
                    pixelModel.setArrColorEdit(arrColor5);
                    break;
                case 6:
                    pixelModel.setBrightness(50);
                    pixelModel.setSpeed(20);
                    pixelModel.setDirection(1);
                    ArrayList<PixelEffectColor> arrColorEdit3 = new ArrayList<>();
                    arrColorEdit3.add(new PixelEffectColor(1, null, null, 0, 100, 0));
                    arrColorEdit3.add(new PixelEffectColor(1, null, null, 45, 100, 1));
                    arrColorEdit3.add(new PixelEffectColor(1, null, null, 60, 100, 2));
                    arrColorEdit3.add(new PixelEffectColor(1, null, null, 120, 100, 3));
                    pixelModel.setArrColorEdit(arrColorEdit3);
                    break;
                case 7:
                    // Fire presets use a two-value brightness array in place of setBrightness and
                    // set no direction; the fire colour and background come from the
                    // PixelEffectPageCache.Fire defaults.
                    int[] fireBrightness = {50, 100};
                    pixelModel.setFireBrightness(fireBrightness);
                    pixelModel.setBrightnessBg(50);
                    pixelModel.setSpeed(10);
                    pixelModel.setFireColor(PixelEffectPageCache.Fire.Companion.getDEFAULT_FIRE_COLOR());
                    pixelModel.setBackgroundColor(PixelEffectPageCache.Fire.Companion.getDEFAULT_BACKGROUND_COLOR());
                    pixelModel.setFireDirection(0);
                    // Eight colours, twice as many as most other cases, with fourth arguments
                    // running from 0 to 310 and last arguments from 0 to 7.
                    ArrayList<PixelEffectColor> arrColorEdit7 = new ArrayList<>();
                    arrColorEdit7.add(new PixelEffectColor(1, null, null, 0, 100, 0));
                    arrColorEdit7.add(new PixelEffectColor(1, null, null, 45, 100, 1));
                    arrColorEdit7.add(new PixelEffectColor(1, null, null, 60, 100, 2));
                    arrColorEdit7.add(new PixelEffectColor(1, null, null, 120, 100, 3));
                    arrColorEdit7.add(new PixelEffectColor(1, null, null,180,100,4));
                    arrColorEdit7.add(new PixelEffectColor(1, null, null,240,100,5));
                    arrColorEdit7.add(new PixelEffectColor(1, null, null,270,100,6));
                    arrColorEdit7.add(new PixelEffectColor(1, null, null,310,100,7));
                    pixelModel.setArrColorEdit(arrColorEdit7);
                    break;
                case 8:
                    pixelModel.setBrightness(50);
                    pixelModel.setBrightnessBg(50);
                    // No speed is set for this case, so it keeps whatever a new Pixel12Model
                    // holds; case 11 likewise sets none.
                    pixelModel.setDirection(1);
                    ArrayList<PixelEffectColor> arrColorEdit8 = new ArrayList<>();
                    arrColorEdit8.add(new PixelEffectColor(1, 0,50,0,100,0));
                    arrColorEdit8.add(new PixelEffectColor(1, 0,50,60,100,1));
                    arrColorEdit8.add(new PixelEffectColor(1, 0,50,120,100,2));
                    arrColorEdit8.add(new PixelEffectColor(1, 0,50,180,100,3));
                    pixelModel.setArrColorEdit(arrColorEdit8);
                    // Uses the five-argument PixelEffectColor constructor, unlike the six-argument
                    // form in cases 3 to 5.
                    pixelModel.setBackgroundColor(new PixelEffectColor(0, 55, 50, 0, 0));
                    break;
                case 9:
                    pixelModel.setBrightness(50);
                    // Background brightness is 0 here, where the other cases that set a background
                    // brightness use 50.
                    pixelModel.setBrightnessBg(0);
                    pixelModel.setSpeed(20);
                    pixelModel.setDirection(1);
                    ArrayList<PixelEffectColor> arrColorEdit9 = new ArrayList<>();
                    arrColorEdit9.add(new PixelEffectColor(1, 0,50,45,100,0));
                    arrColorEdit9.add(new PixelEffectColor(1, 0,50,60,100,1));
                    arrColorEdit9.add(new PixelEffectColor(1, 0,50,90,100,0));
                    arrColorEdit9.add(new PixelEffectColor(1, 0,50,180,100,1));
                    pixelModel.setArrColorEdit(arrColorEdit9);
                    // A five-argument background colour with first argument 2, where cases 3 to 5
                    // and 8 pass 0.
                    pixelModel.setBackgroundColor(new PixelEffectColor(2, 0, 50, 0, 0));
                    break;
                case 10:
                    pixelModel.setBrightness(50);
                    pixelModel.setSpeed(20);
                    pixelModel.setDirection(1);
                    pixelModel.setSectionType(0);
                    ArrayList<PixelEffectColor> arrColorEdit10 = new ArrayList<>();
                    arrColorEdit10.add(new PixelEffectColor(1, null, null, 0, 100, 0));
                    arrColorEdit10.add(new PixelEffectColor(1, null, null, 45, 100, 1));
                    arrColorEdit10.add(new PixelEffectColor(1, null, null, 60, 100, 2));
                    arrColorEdit10.add(new PixelEffectColor(1, null, null, 120, 100, 3));
                    pixelModel.setArrColorEdit(arrColorEdit10);
                    break;
                case 11:
                    pixelModel.setBrightness(50);
                    pixelModel.setDirection(1);
                    ArrayList<PixelEffectColor> arrColor11 = new ArrayList<>();
                    arrColor11.add(new PixelEffectColor(1, null, null, 0, 100, 0));
                    arrColor11.add(new PixelEffectColor(1, null, null, 45, 100, 1));
                    arrColor11.add(new PixelEffectColor(1, null, null, 60, 100, 2));
                    arrColor11.add(new PixelEffectColor(1, null, null, 120, 100, 3));
                    pixelModel.setArrColorEdit(arrColor11);
                    break;
                case 12:
                    pixelModel.setBrightness(50);
                    pixelModel.setSpeed(20);
                    pixelModel.setDirection(1);
                    ArrayList<PixelEffectColor> arrColorEdit12 = new ArrayList<>();
                    arrColorEdit12.add(new PixelEffectColor(1, null, null, 0, 100, 0));
                    arrColorEdit12.add(new PixelEffectColor(1, null, null, 45, 100, 1));
                    arrColorEdit12.add(new PixelEffectColor(1, null, null, 60, 100, 2));
                    arrColorEdit12.add(new PixelEffectColor(1, null, null, 120, 100, 3));
                    pixelModel.setArrColorEdit(arrColorEdit12);
                    break;
                default:
                    break;
            }

            // Assigned after the switch, so every slot is filled, including one that falls to the
            // default branch.
            pixelModelArray[i] = pixelModel;
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is collectNo, pixelIdx, prevRunIdx, model array, demo flag, effect type; the
        // Parcel constructor reads in exactly this order, so a new field must go in at the same
        // position in both.
        dest.writeString(this.collectNo);
        dest.writeInt(this.pixelIdx);
        dest.writeInt(this.prevRunIdx);
        // Each model is written through Pixel12Model's own Parcelable code, and the reader
        // rebuilds it with Pixel12Model.CREATOR.
        dest.writeTypedArray(this.pixelModelArray, flags);
        // The flag goes out as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.isFromDemo ? (byte) 1 : (byte) 0);
        dest.writeInt(this.pixelEffectType);
    }

    /**
     * Rebuilds an object from a parcel written by writeToParcel; unlike the no-argument
     * constructor it builds no presets, and the whole array comes from the parcel.
     */
    protected PixelEffect12Json(Parcel in) {
        // Each default here is replaced by the reads that follow.
        this.pixelIdx = 0;
        this.prevRunIdx = -1;
        this.pixelModelArray = new Pixel12Model[12];
        this.isFromDemo = false;
        this.pixelEffectType = 12;
        this.collectNo = in.readString();
        this.pixelIdx = in.readInt();
        this.prevRunIdx = in.readInt();
        // createTypedArray gives null when a null array was written, and otherwise an array of the
        // written length, which need not be 12.
        this.pixelModelArray = in.createTypedArray(Pixel12Model.CREATOR);
        this.isFromDemo = in.readByte() != 0;
        this.pixelEffectType = in.readInt();
    }

    /**
     * Required by the Parcelable contract; Android uses it to rebuild single instances and arrays
     * of this class.
     */
    public static final Creator<PixelEffect12Json> CREATOR = new Creator<PixelEffect12Json>() {
        @Override
        public PixelEffect12Json createFromParcel(Parcel source) {
            return new PixelEffect12Json(source);
        }

        @Override
        public PixelEffect12Json[] newArray(int size) {
            return new PixelEffect12Json[size];
        }
    };

    public String getCollectNo() {
        return collectNo;
    }

    public int getPixelEffectType() {
        return pixelEffectType;
    }

    public int getPixelIdx() {
        return pixelIdx;
    }

    /**
     * Returns the live array, not a copy, so changes to its models change this object.
     */
    public Pixel12Model[] getPixelModelArray() {
        return pixelModelArray;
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

    public void setFromDemo(boolean fromDemo) {
        isFromDemo = fromDemo;
    }

    public void setPixelEffectType(int pixelEffectType) {
        this.pixelEffectType = pixelEffectType;
    }

    public void setPixelIdx(int pixelIdx) {
        this.pixelIdx = pixelIdx;
    }

    /**
     * Keeps the given array as it is, with no null or length check.
     */
    public void setPixelModelArray(Pixel12Model[] pixelModelArray) {
        this.pixelModelArray = pixelModelArray;
    }

    public void setPrevRunIdx(int prevRunIdx) {
        this.prevRunIdx = prevRunIdx;
    }
}
