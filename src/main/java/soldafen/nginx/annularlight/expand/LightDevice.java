/*
 * Child item of the device list, built from a list of name strings whose first entry becomes its
 * name, and optionally carrying a MAC. It is Parcelable, but only name is written and read back,
 * so deviceName and devicesMac come back null after a parcel round trip. Equality and hash both
 * depend on name alone, so two devices with the same name and different MACs count as equal.
 */
package soldafen.nginx.annularlight.expand;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LightDevice implements Parcelable {

    public LightDevice(List<String> deviceName){
        this.deviceName = deviceName;
        // An empty list leaves name null, and a null list throws NullPointerException on size().
        if(deviceName.size() != 0){
            name = deviceName.get(0);
        }
    }

    private List<String> deviceName;

    private String devicesMac;

    private String name;

    public void setDevicesMac(String devicesMac) {
        this.devicesMac = devicesMac;
    }

    public String getDevicesMac() {
        return devicesMac;
    }

    public List<String> getDeviceName() {
        return deviceName;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LightDevice)) {
            return false;
        }

        LightDevice child = (LightDevice) obj;
        return getName() != null ? getName().equals(child.getName()) : child.getName() == null;
    }

    @Override
    public int hashCode() {
        int result = getName() != null ? getName().hashCode() : 0;
        // Equal names give equal hashes, keeping hashCode consistent with equals; a null name
        // gives 0.
        result = 31 * result;
        return result;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
    }


    /**
     * Must read fields in the same order writeToParcel wrote them, which here is just the single
     * name string.
     */
    protected LightDevice(Parcel in) {
        this.name = in.readString();
    }

    public static final Creator<LightDevice> CREATOR = new Creator<LightDevice>() {
        @Override
        public LightDevice createFromParcel(Parcel source) {
            return new LightDevice(source);
        }

        @Override
        public LightDevice[] newArray(int size) {
            return new LightDevice[size];
        }
    };
}
