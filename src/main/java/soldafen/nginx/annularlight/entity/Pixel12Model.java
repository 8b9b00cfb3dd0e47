/*
 * Parcelable settings model for a pixel effect. It holds integer controls (page index, on/off,
 * brightness, background brightness, speed, direction, curve, run way and style, fire direction,
 * section type, brightness/saturation mode), two colours and a two-element brightness array for
 * the fire effect, and three PixelEffectColor lists. Defaults come from the field initialisers,
 * and the two colours are fetched from the Fire companion getters. writeToParcel and the Parcel
 * constructor must stay in the same order: twelve ints, two parcelables, an int array, then three
 * typed lists. A Parcel carries no field names, so any reordering or added field must be mirrored
 * in both places. CREATOR builds instances through that Parcel constructor.
 */
package soldafen.nginx.annularlight.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

public class Pixel12Model implements Parcelable {

    /**
     * The getter and setter for this field are getIndex and setIndex, and toString labels it
     * "index".
     */
    private int INDEX = 1;                       //页码
    private int openState = 0;                  //开关
    /**
     * No setter clamps values, so ranges noted beside these fields are kept only by callers.
     */
    private int brightness = 50;                 //亮度 0-100
    private int brightnessBg = 50;               //背景亮度
    private int speed = 20;                     //速度 0-100
    private int direction = 1;                   //方向 0=左，1=右
    private int runCurve = 0;                    //运行曲线 0=平滑，1=跳跃
    private int runWay = 0;                      //渲染方向
    private int runStyle = 0;                    // 0 = 轮询 1 = 随机
    private int fireDirection = 0;                //火焰渲染方向
    private int sectionType = 0;                 //四段模式，0：完整以一段处理，1：两端处理
    private int brightnessSatType = 0;                 //1：设置的饱和度亮度 0：使用默认的 0和50

    /**
     * Both colours are fetched once per new model; the Parcel constructor then overwrites them
     * with whatever was written, which may be null.
     */
    private PixelEffectColor fireColor = PixelEffectPageCache.Fire.Companion.getDEFAULT_FIRE_COLOR();
    private PixelEffectColor backgroundColor = PixelEffectPageCache.Fire.Companion.getDEFAULT_BACKGROUND_COLOR();
    /**
     * Starts as 0 and 50, the same pair named in the brightnessSatType comment. The array is
     * stored and returned by reference, so changes made through getFireBrightness alter this
     * model.
     */
    private int[] fireBrightness = {0, 50};

    /**
     * With the no-arg constructor the three lists start empty rather than null.
     */
    private ArrayList<PixelEffectColor> leftColorList = new ArrayList<>();
    private ArrayList<PixelEffectColor> rightColorList = new ArrayList<>();
    private ArrayList<PixelEffectColor> arrColorEdit = new ArrayList<>();

    public Pixel12Model() {

    }

    /**
     * The lists are kept by reference, not copied, so later changes by the caller show up in this
     * model. All int fields and colours keep their initialiser defaults.
     */
    public Pixel12Model(ArrayList<PixelEffectColor> leftColorList,
                        ArrayList<PixelEffectColor> rightColorList,
                        ArrayList<PixelEffectColor> arrColorEdit) {
        this.leftColorList = leftColorList;
        this.rightColorList = rightColorList;
        this.arrColorEdit = arrColorEdit;
    }

    /**
     * Each read must match the write at the same position in writeToParcel; reading out of order
     * shifts every later value.
     */
    protected Pixel12Model(Parcel in) {
        INDEX = in.readInt();
        openState = in.readInt();
        brightness = in.readInt();
        brightnessBg = in.readInt();
        speed = in.readInt();
        direction = in.readInt();
        runCurve = in.readInt();
        runWay = in.readInt();
        runStyle = in.readInt();
        fireDirection = in.readInt();
        sectionType = in.readInt();
        brightnessSatType = in.readInt();
        // Reads with PixelEffectColor's class loader and gives back null if null was written.
        fireColor = in.readParcelable(PixelEffectColor.class.getClassLoader());
        backgroundColor = in.readParcelable(PixelEffectColor.class.getClassLoader());
        // A null array written by writeIntArray comes back as null here, not as the 0/50 default.
        fireBrightness = in.createIntArray();
        // A list written as null comes back as null, so the non-null guarantee of the no-arg
        // constructor does not survive a round trip through a Parcel.
        leftColorList = in.createTypedArrayList(PixelEffectColor.CREATOR);
        rightColorList = in.createTypedArrayList(PixelEffectColor.CREATOR);
        arrColorEdit = in.createTypedArrayList(PixelEffectColor.CREATOR);
    }

    /**
     * Android finds this public static CREATOR by name when unparcelling; newArray only allocates
     * an empty array of the requested size.
     */
    public static final Creator<Pixel12Model> CREATOR = new Creator<Pixel12Model>() {
        @Override
        public Pixel12Model createFromParcel(Parcel in) {
            return new Pixel12Model(in);
        }

        @Override
        public Pixel12Model[] newArray(int size) {
            return new Pixel12Model[size];
        }
    };

    public int getIndex() {
        return INDEX;
    }

    public int getOpenState() {
        return openState;
    }

    public int getBrightness() {
        return brightness;
    }

    public int getBrightnessBg() {
        return brightnessBg;
    }

    public int getSpeed() {
        return speed;
    }

    public int getDirection() {
        return direction;
    }

    public int getRunCurve() {
        return runCurve;
    }

    /**
     * These getters return the live lists, so adding to or removing from them changes this model
     * directly.
     */
    public ArrayList<PixelEffectColor> getLeftColorList() {
        return leftColorList;
    }

    public ArrayList<PixelEffectColor> getRightColorList() {
        return rightColorList;
    }

    public ArrayList<PixelEffectColor> getArrColorEdit() {

        return arrColorEdit;
    }

    public int getRunWay() {
        return runWay;
    }

    public int getRunStyle() {
        return runStyle;
    }

    public void setIndex(int index) {
        this.INDEX = index;
    }

    public void setOpenState(int openState) {
        this.openState = openState;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public void setBrightnessBg(int brightnessBg) {
        this.brightnessBg = brightnessBg;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setRunCurve(int runCurve) {
        this.runCurve = runCurve;
    }

    public void setLeftColorList(ArrayList<PixelEffectColor> leftColorList) {
        this.leftColorList = leftColorList;
    }

    public void setRightColorList(ArrayList<PixelEffectColor> rightColorList) {
        this.rightColorList = rightColorList;
    }

    public void setArrColorEdit(ArrayList<PixelEffectColor> arrColorEdit) {
        this.arrColorEdit = arrColorEdit;
    }

    public void setRunWay(int runWay) {
        this.runWay = runWay;
    }

    public void setRunStyle(int runStyle) {
        this.runStyle = runStyle;
    }

    public int getFireDirection() {
        return fireDirection;
    }

    public void setFireDirection(int fireDirection) {
        this.fireDirection = fireDirection;
    }

    public PixelEffectColor getFireColor() {
        return fireColor;
    }

    public void setFireColor(PixelEffectColor fireColor) {
        this.fireColor = fireColor;
    }

    public PixelEffectColor getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(PixelEffectColor backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int[] getFireBrightness() {
        return fireBrightness;
    }

    public void setFireBrightness(int[] fireBrightness) {
        this.fireBrightness = fireBrightness;
    }

    public int getSectionType() {
        return sectionType;
    }

    public void setSectionType(int sectionType) {
        this.sectionType = sectionType;
    }

    public int getBrightnessSatType() {
        return brightnessSatType;
    }

    public void setBrightnessSatType(int brightnessSatType) {
        this.brightnessSatType = brightnessSatType;
    }

    /**
     * Uses Arrays.toString so the brightness array prints its contents; the lists print through
     * ArrayList.toString, which calls each element's toString.
     */
    @Override
    public String toString() {
        return "Pixel12Model{" +
                "index=" + INDEX +
                ", openState=" + openState +
                ", brightness=" + brightness +
                ", brightnessBg=" + brightnessBg +
                ", speed=" + speed +
                ", direction=" + direction +
                ", runCurve=" + runCurve +
                ", runWay=" + runWay +
                ", runStyle=" + runStyle +
                ", fireDirection=" + fireDirection +
                ", sectionType=" + sectionType +
                ", fireColor=" + fireColor +
                ", backgroundColor=" + backgroundColor +
                ", fireBrightness=" + Arrays.toString(fireBrightness) +
                ", leftColorList=" + leftColorList +
                ", rightColorList=" + rightColorList +
                ", arrColorEdit=" + arrColorEdit +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(INDEX);
        dest.writeInt(openState);
        dest.writeInt(brightness);
        dest.writeInt(brightnessBg);
        dest.writeInt(speed);
        dest.writeInt(direction);
        dest.writeInt(runCurve);
        dest.writeInt(runWay);
        dest.writeInt(runStyle);
        dest.writeInt(fireDirection);
        dest.writeInt(sectionType);
        dest.writeInt(brightnessSatType);
        dest.writeParcelable(fireColor, flags);
        dest.writeParcelable(backgroundColor, flags);
        dest.writeIntArray(fireBrightness);
        dest.writeTypedList(leftColorList);
        dest.writeTypedList(rightColorList);
        dest.writeTypedList(arrColorEdit);

    }
}
