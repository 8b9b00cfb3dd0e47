/*
 * Carries six int light settings between Android components by implementing Parcelable.
 * writeToParcel flattens the fields, and CREATOR rebuilds an object through the protected Parcel
 * constructor. Both sides use the same fixed order. The no-argument constructor and the setters
 * serve code that builds the object directly.
 */
package soldafen.nginx.annularlight.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LightEffectBean implements Parcelable {
    private int hue;                  //色调          
    private int saturation;           //饱和度        
    private int intensity;            //强度         
    private int brightness;           //亮度/造型亮度
    private int colorTemperature;     //色温/造型色温
    private int gm;                   //造型颜色

    public LightEffectBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the reads in the Parcel constructor exactly. Adding,
        // removing or reordering on one side alone shifts every later value into the wrong field.
        dest.writeInt(this.hue);
        dest.writeInt(this.saturation);
        dest.writeInt(this.intensity);
        dest.writeInt(this.brightness);
        dest.writeInt(this.colorTemperature);
        dest.writeInt(this.gm);
    }

    protected LightEffectBean(Parcel in) {
        this.hue = in.readInt();
        this.saturation = in.readInt();
        this.intensity = in.readInt();
        this.brightness = in.readInt();
        this.colorTemperature = in.readInt();
        this.gm = in.readInt();
    }

    /**
     * Android finds this public static field by the name CREATOR when it unparcels an object.
     * newArray returns an array of nulls of the requested size.
     */
    public static final Creator<LightEffectBean> CREATOR = new Creator<LightEffectBean>() {
        @Override
        public LightEffectBean createFromParcel(Parcel source) {
            return new LightEffectBean(source);
        }

        @Override
        public LightEffectBean[] newArray(int size) {
            return new LightEffectBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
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
