/*
 * Plain holder for one saved favorite: the owning user's email, the target device's MAC and name,
 * and colour settings kept as strings (HSV, CCT, effect and a previous effect). It also holds an
 * int type and the name the favorite is saved under. Getters and setters only copy fields, and
 * nothing checks or converts the values.
 */
package soldafen.nginx.annularlight.entity;

public class FavoritesBean {

    /**
     * id and type default to 0 until set; every String field defaults to null.
     */
    private int id;
    private String userEmail;
    private String oldColorEffect;
    private int type;
    /**
     * Fields starting with a capital keep that spelling in their accessors, e.g. getColorHsv and
     * setColorHsv for ColorHsv.
     */
    private String ColorHsv;
    private String ColorCct;
    private String ColorEffect;
    private String DevicesMac;
    private String DevicesName;
    private String CollectName;

    public String getCollectName() {
        return CollectName;
    }

    public String getColorCct() {
        return ColorCct;
    }

    public String getColorEffect() {
        return ColorEffect;
    }

    public String getColorHsv() {
        return ColorHsv;
    }

    public String getDevicesMac() {
        return DevicesMac;
    }

    public String getDevicesName() {
        return DevicesName;
    }

    public int getId() {
        return id;
    }

    public String getOldColorEffect() {
        return oldColorEffect;
    }

    public int getType() {
        return type;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setCollectName(String CollectName) {
        this.CollectName = CollectName;
    }

    public void setColorCct(String ColorCct) {
        this.ColorCct = ColorCct;
    }

    public void setColorEffect(String ColorEffect) {
        this.ColorEffect = ColorEffect;
    }

    public void setColorHsv(String ColorHsv) {
        this.ColorHsv = ColorHsv;
    }

    public void setDevicesMac(String DevicesMac) {
        this.DevicesMac = DevicesMac;
    }

    public void setDevicesName(String DevicesName) {
        this.DevicesName = DevicesName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOldColorEffect(String oldColorEffect) {
        this.oldColorEffect = oldColorEffect;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order. String values are wrapped in single quotes, so a
        // null userEmail prints as userEmail='null', while id and type print bare, e.g. id=0,
        // type=0 for a fresh bean.
        return "FavoritesBean{" +
                "id=" + id +
                ", userEmail='" + userEmail + '\'' +
                ", oldColorEffect='" + oldColorEffect + '\'' +
                ", type=" + type +
                ", ColorHsv='" + ColorHsv + '\'' +
                ", ColorCct='" + ColorCct + '\'' +
                ", ColorEffect='" + ColorEffect + '\'' +
                ", DevicesMac='" + DevicesMac + '\'' +
                ", DevicesName='" + DevicesName + '\'' +
                ", CollectName='" + CollectName + '\'' +
                '}';
    }
}
