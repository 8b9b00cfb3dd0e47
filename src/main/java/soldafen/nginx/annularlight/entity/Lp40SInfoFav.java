/*
 * Stores one favorite setup as four light-and-temp pairs for left, right, top and low, plus a
 * name, an int image and an isDef flag. Objects come from the full constructor, or from the empty
 * one followed by setters. The class only holds data and checks no value.
 */
package soldafen.nginx.annularlight.entity;

public class Lp40SInfoFav {
    public static final String TAG = "Lp40SInfoFav";

    /**
     * Leaves every int at 0, name null and isDef false until the setters run.
     */
    public Lp40SInfoFav() {
    }

    /**
     * Arguments come in pairs, light then temp, for left, right, top and low, followed by name,
     * image and isDef. For example, new Lp40SInfoFav(50, 32, 60, 40, 0, 0, 0, 0, n, img, true)
     * sets left to 50/32, right to 60/40, and top and low to 0/0.
     */
    public Lp40SInfoFav(int leftLight, int leftTemp, int rightLight, int rightTemp, int topLight, int topTemp, int lowLight, int lowTemp, String name, int image, boolean isDef) {
        this.leftLight = leftLight;
        this.leftTemp = leftTemp;
        this.rightLight = rightLight;
        this.rightTemp = rightTemp;
        this.topLight = topLight;
        this.topTemp = topTemp;
        this.lowLight = lowLight;
        this.lowTemp = lowTemp;
        this.name = name;
        this.image = image;
        this.isDef = isDef;
    }

    public int getImage() {
        return image;
    }

    public int getLeftLight() {
        return leftLight;
    }

    public int getLeftTemp() {
        return leftTemp;
    }

    public int getLowLight() {
        return lowLight;
    }

    public int getLowTemp() {
        return lowTemp;
    }

    public String getName() {
        return name;
    }

    public int getRightLight() {
        return rightLight;
    }

    public int getRightTemp() {
        return rightTemp;
    }

    public int getTopLight() {
        return topLight;
    }

    public int getTopTemp() {
        return topTemp;
    }

    private int leftLight;

    private int leftTemp;
    private int rightLight;
    private int rightTemp;
    private int topLight;
    private int topTemp;
    private int lowLight;
    private int lowTemp;

    private String name;
    private int image;
    private boolean isDef;

    /**
     * The accessor pair follows the boolean bean style, isDef and setDef, for the isDef field.
     */
    public boolean isDef() {
        return isDef;
    }

    public void setDef(boolean def) {
        isDef = def;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setLeftLight(int leftLight) {
        this.leftLight = leftLight;
    }

    public void setLeftTemp(int leftTemp) {
        this.leftTemp = leftTemp;
    }

    public void setLowLight(int lowLight) {
        this.lowLight = lowLight;
    }

    public void setLowTemp(int lowTemp) {
        this.lowTemp = lowTemp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRightLight(int rightLight) {
        this.rightLight = rightLight;
    }

    public void setRightTemp(int rightTemp) {
        this.rightTemp = rightTemp;
    }

    public void setTopLight(int topLight) {
        this.topLight = topLight;
    }

    public void setTopTemp(int topTemp) {
        this.topTemp = topTemp;
    }


}
