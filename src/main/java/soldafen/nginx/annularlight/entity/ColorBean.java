/*
 * Holds one colour entry as plain int values (id, colour temperature, GM, hue, saturation, colour)
 * plus a show flag. All of them are set together by the single constructor and changed afterwards
 * through setters.
 */
package soldafen.nginx.annularlight.entity;

@Deprecated
public class ColorBean {

    private int id;
    private int colorTemp;
    private int gm;
    private int hue;
    private int saturation;
    private int color;
    /**
     * Public as well as exposed through isShow and setShow, so callers may read or write it either
     * way.
     */
    public boolean isShow;

    /**
     * There is no no-argument constructor, so every value must be supplied at creation.
     */
    public ColorBean(int id, int colorTemp, int gm, int hue, int saturation, int color, boolean isShow) {
        this.color = color;
        this.id = id;
        this.colorTemp = colorTemp;
        this.gm = gm;
        this.hue = hue;
        this.saturation = saturation;
        this.isShow = isShow;
    }

    public int getColor() {
        return color;
    }

    public int getColorTemp() {
        return colorTemp;
    }

    public int getGm() {
        return gm;
    }

    public int getHue() {
        return hue;
    }

    public int getId() {
        return id;
    }

    public int getSaturation() {
        return saturation;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setColorTemp(int colorTemp) {
        this.colorTemp = colorTemp;
    }

    public void setGm(int gm) {
        this.gm = gm;
    }

    public void setHue(int hue) {
        this.hue = hue;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
