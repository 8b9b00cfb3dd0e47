/*
 * Mutable holder for one light state: HSV-style numbers in INT_NUM, HUE_NUM and SAT_NUM, plus
 * INT_NUM_1000, a fan mode, a hex string and a seven-entry color list. Values go in through one of
 * four constructors or the setters, and come out through the getters or toString. Nothing here
 * converts between the numeric fields and RGB_HEX; RGB_HEX changes only through its setter.
 */
package soldafen.nginx.annularlight.entity;

/**
 * The int fields are public, so callers can bypass the setters. The defaults 50, 210 and 100
 * survive only when a constructor leaves a field unset, as the no-argument one does.
 */
@SuppressWarnings("all")
@Deprecated
public class HsvDataBean {
    /**
     * INT_NUM默认状态，亮度数值
     */
    public int INT_NUM = 50;
    public int INT_NUM_1000 = 0;
    /**
     * HUE_NUM默认状态，色相数值
     */
    public int HUE_NUM = 210;
    /**
     * SAT_NUM默认状态，饱和数值
     */
    public int SAT_NUM = 100;
    private String RGB_HEX = "";

    /**
     * getDATA_SOURCE returns this same array and setDATA_SOURCE stores the caller's array, so an
     * edit on either side changes the bean. toString reads indexes 0 through 6, so the array needs
     * at least seven entries.
     */
    private String[] DATA_SOURCE = new String[]{"#FF0000", "#FFA800", "#FEFD00", "#03FF1F", "#03FFFF", "#05A8FF",
            "#FFFFFF"};

    private int fanMode = 0;


    public HsvDataBean(int INT_NUM, int HUE_NUM, int SAT_NUM, int INT_NUM_1000) {
        this.INT_NUM = INT_NUM;
        this.HUE_NUM = HUE_NUM;
        this.SAT_NUM = SAT_NUM;
        this.INT_NUM_1000 = INT_NUM_1000;
    }

    /**
     * The argument order differs from the four-int constructor: fanMode comes fourth and
     * INT_NUM_1000 moves to fifth, so switching a call between the two silently reorders the
     * values.
     */
    public HsvDataBean(int INT_NUM, int HUE_NUM, int SAT_NUM, int fanMode, int INT_NUM_1000) {
        this.INT_NUM = INT_NUM;
        this.HUE_NUM = HUE_NUM;
        this.SAT_NUM = SAT_NUM;
        this.fanMode = fanMode;
        this.INT_NUM_1000 = INT_NUM_1000;
    }

    /**
     * Leaves INT_NUM_1000 and fanMode at 0.
     */
    public HsvDataBean(int INT_NUM, int HUE_NUM, int SAT_NUM) {
        this.INT_NUM = INT_NUM;
        this.HUE_NUM = HUE_NUM;
        this.SAT_NUM = SAT_NUM;
    }

    public HsvDataBean() {
    }

    public String[] getDATA_SOURCE() {
        return DATA_SOURCE;
    }


    public int getFanMode() {
        return fanMode;
    }

    public int getHUE_NUM() {
        return HUE_NUM;
    }

    public int getINT_NUM() {
        return INT_NUM;
    }

    public int getINT_NUM_1000() {
        return INT_NUM_1000;
    }

    public String getRGB_HEX() {
        return RGB_HEX;
    }

    public int getSAT_NUM() {
        return SAT_NUM;
    }

    public void setDATA_SOURCE(String[] DATA_SOURCE) {
        this.DATA_SOURCE = DATA_SOURCE;
    }

    public void setFanMode(int fanMode) {
        this.fanMode = fanMode;
    }

    public void setHUE_NUM(int HUE_NUM) {
        this.HUE_NUM = HUE_NUM;
    }

    public void setINT_NUM(int INT_NUM) {
        this.INT_NUM = INT_NUM;
    }

    public void setINT_NUM_1000(int INT_NUM_1000) {
        this.INT_NUM_1000 = INT_NUM_1000;
    }

    public void setRGB_HEX(String RGB_HEX) {
        this.RGB_HEX = RGB_HEX;
    }

    public void setSAT_NUM(int SAT_NUM) {
        this.SAT_NUM = SAT_NUM;
    }

    @Override
    public String toString() {
        return "HsvDataBean{" +
                "INT_NUM=" + INT_NUM +
                ", INT_NUM_1000=" + INT_NUM_1000 +
                ", HUE_NUM=" + HUE_NUM +
                ", SAT_NUM=" + SAT_NUM +
                ", DATA_SOURCE[0]=" + DATA_SOURCE[0] +
                ", DATA_SOURCE[1]=" + DATA_SOURCE[1] +
                ", DATA_SOURCE[2]=" + DATA_SOURCE[2] +
                ", DATA_SOURCE[3]=" + DATA_SOURCE[3] +
                ", DATA_SOURCE[4]=" + DATA_SOURCE[4] +
                ", DATA_SOURCE[5]=" + DATA_SOURCE[5] +
                ", DATA_SOURCE[6]=" + DATA_SOURCE[6] +
                ", fanMode=" + fanMode +
                ", RGB_HEX=" + RGB_HEX +
                '}';
    }
}
