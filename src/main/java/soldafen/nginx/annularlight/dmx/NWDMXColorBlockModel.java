/*
 * Serializable color settings for one block of a DMX frame. It holds a CCT set (brightness, cct,
 * gm), an HSI set (brightness, hue, sat), colorType, a selection flag used by the editor and a nil
 * flag.
 */
package soldafen.nginx.annularlight.dmx;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class NWDMXColorBlockModel implements Serializable {
    /**
     * The no-arg constructor leaves this at 0; the create screen sets 1 on the blocks it adds as
     * padding.
     */
    private int colorType;
    private int cctBrightness;
    private int cct;
    private int gm;
    private int hsiBrightness;
    private int hue;
    private int sat;

    /**
     * The editor's select-all copies this flag across blocks together with the color values.
     */
    private boolean isNil = false;

    public NWDMXColorBlockModel() {
    }

    /**
     * The argument order puts selected after sat and before isNil, so the two trailing booleans
     * are easy to swap by mistake.
     */
    public NWDMXColorBlockModel(int colorType, int cctBrightness, int cct, int gm, int hsiBrightness, int hue, int sat, boolean selected, boolean isNil) {
        this.colorType = colorType;
        this.cctBrightness = cctBrightness;
        this.cct = cct;
        this.gm = gm;
        this.hsiBrightness = hsiBrightness;
        this.hue = hue;
        this.sat = sat;
        this.selected = selected;
        this.isNil = isNil;
    }

    @NonNull
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getColorType() {
        return colorType;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    public int getCctBrightness() {
        return cctBrightness;
    }

    public void setCctBrightness(int cctBrightness) {
        this.cctBrightness = cctBrightness;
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

    public int getHsiBrightness() {
        return hsiBrightness;
    }

    public void setHsiBrightness(int hsiBrightness) {
        this.hsiBrightness = hsiBrightness;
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

    /**
     * The color editor sets this while blocks are being chosen and clears it on every block before
     * the edited frame is posted.
     */
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isNil() {
        return isNil;
    }

    public void setNil(boolean nil) {
        isNil = nil;
    }

}
