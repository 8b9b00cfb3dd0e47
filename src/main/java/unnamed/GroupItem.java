/*
 * Mutable record for one list row of a device or group. It holds a title, a device code and type,
 * many string settings kept in pairs suffixed 1 and 2, and several boolean flags. Setting the
 * title, either in the constructor or through setTitle, can also set the head or foot flag, so the
 * row kind follows from its text. Apart from that and the chaining setGone, each member only reads
 * or writes its own field.
 */
package unnamed;

import androidx.annotation.NonNull;

@Deprecated
public class GroupItem {

    /**
     * Stays null after the no-argument constructor; setTitle with null throws NullPointerException
     * at the contains check.
     */
    private String title;
    /**
     * Starts as an empty string, unlike the other string fields, which start as null until set.
     */
    private String devCode = "";

    /**
     * Set to true when the title contains "foot" but not "group"; no code here ever resets it to
     * false on a later title change.
     */
    private boolean isFoot;
    /**
     * Set to true when the title contains "group"; this check runs first, so a title holding both
     * words marks only the head.
     */
    private boolean isHead;
    private int deviceType;
    private boolean isGone;

    private boolean isSelect;
    /**
     * The numbered pairs that follow, for device and effect data, cct, hsi, scene, rgbcw, gels,
     * pixel and color coordinates, are stored and returned as given, with no parsing or checking.
     */
    private String deviceData1;
    private String deviceData2;
    private String deviceEffectData2;
    private String deviceEffectData1;
    private String cct1;
    private String cct2;
    private String hsi1;
    private String hsi2;
    private String scene1;
    private String scene2;
    private String rgbcw1;
    private String rgbcw2;
    private String gels1;
    private String gels2;
    private String pixel1;
    private String pixel2;
    private String musicFx;
    private String colorCoordinate1;
    private String colorCoordinate2;
    private boolean isEffectPage;
    private boolean isLight;  // 是否亮灯
    private boolean isCollect; //收藏标记

    private int groupId; // 当前组别
    private int serverGroupId; // 网络服务器的组ID

    /**
     * Leaves every field at its default: title, all numbered strings and musicFx are null, ids and
     * deviceType are 0, and every flag is false.
     */
    public GroupItem() {

    }
    /**
     * The flags only ever become true here; for example, "group A" then "foot B" leaves both
     * isHead and isFoot true, because neither branch clears the other flag.
     */
    public void setTitle(String title) {
        this.title = title;
        if (title.contains("group")) {
            setHead(true);
        } else if (title.contains("foot")) {
            setFoot(true);
        }
    }

    /**
     * Applies the same head and foot rules as setTitle, but assigns the fields directly; a null
     * title throws NullPointerException.
     */
    public GroupItem(String title) {
        this.title = title;
        if (title.contains("group")) {
            setHead(true);
        } else if (title.contains("foot")) {
            setFoot(true);
        }
    }

    public String getCct1() {
        return cct1;
    }

    public String getCct2() {
        return cct2;
    }

    public String getColorCoordinate1() {
        return colorCoordinate1;
    }

    public String getColorCoordinate2() {
        return colorCoordinate2;
    }

    /**
     * Returns an empty string, not null, until setDevCode is given null.
     */
    public String getDevCode() {
        return devCode;
    }

    public String getDeviceData1() {
        return deviceData1;
    }

    public String getDeviceData2() {
        return deviceData2;
    }

    public String getDeviceEffectData1() {
        return deviceEffectData1;
    }

    public String getDeviceEffectData2() {
        return deviceEffectData2;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getGels1() {
        return gels1;
    }

    public String getGels2() {
        return gels2;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getHsi1() {
        return hsi1;
    }

    public String getHsi2() {
        return hsi2;
    }

    public String getMusicFx() {
        return musicFx;
    }

    public String getPixel1() {
        return pixel1;
    }

    public String getPixel2() {
        return pixel2;
    }

    public String getRgbcw1() {
        return rgbcw1;
    }

    public String getRgbcw2() {
        return rgbcw2;
    }

    public String getScene1() {
        return scene1;
    }

    public String getScene2() {
        return scene2;
    }

    public int getServerGroupId() {
        return serverGroupId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public boolean isEffectPage() {
        return isEffectPage;
    }

    public boolean isFoot() {
        return isFoot;
    }

    public boolean isGone() {
        return isGone;
    }

    public boolean isHead() {
        return isHead;
    }

    public boolean isLight() {
        return isLight;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCct1(String cct1) {
        this.cct1 = cct1;
    }

    public void setCct2(String cct2) {
        this.cct2 = cct2;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public void setColorCoordinate1(String colorCoordinate1) {
        this.colorCoordinate1 = colorCoordinate1;
    }

    public void setColorCoordinate2(String colorCoordinate2) {
        this.colorCoordinate2 = colorCoordinate2;
    }

    public void setDevCode(String devCode) {
        this.devCode = devCode;
    }

    public void setDeviceData1(String deviceData1) {
        this.deviceData1 = deviceData1;
    }

    public void setDeviceData2(String deviceData2) {
        this.deviceData2 = deviceData2;
    }

    public void setDeviceEffectData1(String deviceEffectData1) {
        this.deviceEffectData1 = deviceEffectData1;
    }

    public void setDeviceEffectData2(String deviceEffectData2) {
        this.deviceEffectData2 = deviceEffectData2;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setEffectPage(boolean effectPage) {
        isEffectPage = effectPage;
    }

    public void setFoot(boolean foot) {
        isFoot = foot;
    }

    public void setGels1(String gels1) {
        this.gels1 = gels1;
    }

    public void setGels2(String gels2) {
        this.gels2 = gels2;
    }

    /**
     * Returns this so a call can be chained, unlike the other setters, which return nothing.
     */
    public GroupItem setGone(boolean gone) {
        isGone = gone;
        return this;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    /**
     * Also called by setTitle and the String constructor when the title contains "group".
     */
    public void setHead(boolean head) {
        isHead = head;
    }

    public void setHsi1(String hsi1) {
        this.hsi1 = hsi1;
    }

    public void setHsi2(String hsi2) {
        this.hsi2 = hsi2;
    }

    public void setLight(boolean light) {
        isLight = light;
    }

    public void setMusicFx(String musicFx) {
        this.musicFx = musicFx;
    }

    public void setPixel1(String pixel1) {
        this.pixel1 = pixel1;
    }

    public void setPixel2(String pixel2) {
        this.pixel2 = pixel2;
    }

    public void setRgbcw1(String rgbcw1) {
        this.rgbcw1 = rgbcw1;
    }

    public void setRgbcw2(String rgbcw2) {
        this.rgbcw2 = rgbcw2;
    }

    public void setScene1(String scene1) {
        this.scene1 = scene1;
    }

    public void setScene2(String scene2) {
        this.scene2 = scene2;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setServerGroupId(int serverGroupId) {
        this.serverGroupId = serverGroupId;
    }

    /**
     * Lists every field in one line; it never returns null, and unset strings appear as the text
     * null.
     */
    @Override
    @NonNull
    public String toString() {
        return "DeviceBean{" +
                "title='" + title + '\'' +
                ", devCode='" + devCode + '\'' +
                ", isFoot=" + isFoot +
                ", isHead=" + isHead +
                ", deviceType=" + deviceType +
                ", isGone=" + isGone +
                ", isSelect=" + isSelect +
                ", deviceData1='" + deviceData1 + '\'' +
                ", deviceData2='" + deviceData2 + '\'' +
                ", deviceEffectData2='" + deviceEffectData2 + '\'' +
                ", deviceEffectData1='" + deviceEffectData1 + '\'' +
                ", cct1='" + cct1 + '\'' +
                ", cct2='" + cct2 + '\'' +
                ", hsi1='" + hsi1 + '\'' +
                ", hsi2='" + hsi2 + '\'' +
                ", scene1='" + scene1 + '\'' +
                ", scene2='" + scene2 + '\'' +
                ", rgbcw1='" + rgbcw1 + '\'' +
                ", rgbcw2='" + rgbcw2 + '\'' +
                ", gels1='" + gels1 + '\'' +
                ", gels2='" + gels2 + '\'' +
                ", pixel1='" + pixel1 + '\'' +
                ", pixel2='" + pixel2 + '\'' +
                ", musicFx='" + musicFx + '\'' +
                ", colorCoordinate1='" + colorCoordinate1 + '\'' +
                ", colorCoordinate2='" + colorCoordinate2 + '\'' +
                ", isEffectPage=" + isEffectPage +
                ", isLight=" + isLight +
                ", isCollect=" + isCollect +
                ", groupId=" + groupId +
                ", serverGroupId=" + serverGroupId +
                '}';
    }
}
