/*
 * Holds six integer light parameters (hue, saturation, intensity, brightness, color temperature
 * and GM) and makes them Parcelable so Android can pass them between components. writeToParcel
 * writes the six ints in a fixed order, and CREATOR rebuilds an object through the Parcel
 * constructor, which reads them back in that same order.
 */
package soldafen.nginx.annularlight.entity.effecticcker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 光效 的bean
 *
 */
public class LightEffectBean implements Parcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor field for
        // field; swapping two lines on one side only would silently put, for example, the
        // saturation value into hue on the other end.
        dest.writeInt(hue);
        dest.writeInt(saturation);
        dest.writeInt(intensity);
        dest.writeInt(brightness);
        dest.writeInt(colorTemperature);
        dest.writeInt(gm);
    }

    /**
     * Android's Parcelable contract looks up a public static field with exactly this name to
     * recreate objects, so renaming or removing it breaks unparceling.
     */
    public static final Parcelable.Creator<LightEffectBean> CREATOR
            = new Parcelable.Creator<LightEffectBean>() {
        public LightEffectBean createFromParcel(Parcel in) {
            return new LightEffectBean(in);
        }

        public LightEffectBean[] newArray(int size) {
            return new LightEffectBean[size];
        }
    };

    /**
     * 色相
     */
    private int hue;

    /**
     * 饱和度
     */
    private int saturation;

    /**
     * 光强
     */
    private int intensity;

    /**
     * 亮度
     */
    private int brightness;

    /**
     * 色温
     */
    private int colorTemperature;

    /**
     * GM
     */
    private int gm;

    /**
     * Leaves all six values at 0 until the setters are called.
     */
    public LightEffectBean() {
    }

    protected LightEffectBean(Parcel in) {
        hue = in.readInt();
        saturation = in.readInt();
        intensity = in.readInt();
        brightness = in.readInt();
        colorTemperature = in.readInt();
        gm = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only plain ints and no file descriptors.
        return 0;
    }

    public int getBrightness() {
        return brightness;
    }

    public int getColorTemperature() {
        return colorTemperature;
    }

    public int getGm() {
        return gm;
    }

    public int getHue() {
        return hue;
    }

    public int getIntensity() {
        return intensity;
    }

    public int getSaturation() {
        return saturation;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public void setColorTemperature(int colorTemperature) {
        this.colorTemperature = colorTemperature;
    }

    public void setGm(int gm) {
        this.gm = gm;
    }

    public void setHue(int hue) {
        this.hue = hue;
    }

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }
}
