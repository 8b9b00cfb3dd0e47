/*
 * DBFlow model holding one saved light device. It stores the device's id, code, nickname, name and
 * style. It also stores a first and a second set of light values (brr/cct, hues, saturation,
 * scence, each with a "2" counterpart), plus the light mode and pager type. The class has only
 * plain getters and setters plus toString, with no parsing, range checks or defaults.
 */
package unnamed;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class DatabaseDevice extends BaseModel {
    /**
     * A plain int, so it reads 0 until setId is called.
     */
    private int id;
    private String deviceNickName;//设备别名
    private String deviceCode; // 设备编码
    /**
     * Light values are kept as strings exactly as given; any conversion to numbers happens outside
     * this class.
     */
    private String brr;//亮度一
    private String cct;//色温一
    private String brr2;//亮度二
    private String cct2;//色温二
    /**
     * A plain int, so the light mode reads 0 until set.
     */
    private int lightType;//光模式
    private String hues;//色相
    private String hues2;//色相
    private String saturation;//饱和度
    private String saturation2;//饱和度
    private String scence;//场景特效
    private String scence2;//场景特效

    private String name;//设备名
    private String deviceStyle;//设备类型
    /**
     * No getter or setter here checks for null, so any string field may be null.
     */
    private String pagerType;

    /**
     * 色相
     */
    public String getHues() {
        return this.hues;
    }

    /**
     * 色相
     */
    public void setHues(String hues) {
        this.hues = hues;
    }

    /**
     * The accessors for brr, cct, brr2 and cct2 use upper-case names (getBRR, setCCT2 and so on)
     * while the fields are lower-case.
     */
    public String getBRR() {
        return brr;
    }

    public void setBRR(String brr) {
        this.brr = brr;
    }

    public String getCCT() {
        return cct;
    }

    public void setCCT(String cct) {
        this.cct = cct;
    }

    public String getBRR2() {
        return brr2;
    }

    public void setBRR2(String brr2) {
        this.brr2 = brr2;
    }

    public String getCCT2() {
        return cct2;
    }

    public void setCCT2(String cct2) {
        this.cct2 = cct2;
    }

    /**
     * 饱和度
     */
    public String getSaturation() {
        return this.saturation;
    }

    /**
     * 饱和度
     */
    public void setSaturation(String saturation) {
        this.saturation = saturation;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDeviceNickName() {
        return deviceNickName;
    }

    public void setDeviceNickName(String deviceNickName) {
        this.deviceNickName = deviceNickName;
    }

    public int getLightType() {
        return lightType;
    }

    public void setLightType(int lightType) {
        this.lightType = lightType;
    }

    public String getScence() {
        return scence;
    }

    public void setScence(String scence) {
        this.scence = scence;
    }

    public String getHues2() {
        return hues2;
    }

    public void setHues2(String hues2) {
        this.hues2 = hues2;
    }

    public String getSaturation2() {
        return saturation2;
    }

    public void setSaturation2(String saturation2) {
        this.saturation2 = saturation2;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getScence2() {
        return scence2;
    }

    public void setScence2(String scence2) {
        this.scence2 = scence2;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeviceStyle() {
        return deviceStyle;
    }

    public void setDeviceStyle(String deviceStyle) {
        this.deviceStyle = deviceStyle;
    }

    public String getPagerType() {
        return pagerType;
    }

    public void setPagerType(String pagerType) {
        this.pagerType = pagerType;
    }

    /**
     * The output names the class "DataBaseDevice" and labels brr/cct as BRR/CCT, so log text
     * differs from the field names. Null strings print as null inside the quotes.
     */
    @Override
    public String toString() {
        return "DataBaseDevice{" +
                "id=" + id +
                ", deviceNickName='" + deviceNickName + '\'' +
                ", deviceCode='" + deviceCode + '\'' +
                ", BRR='" + brr + '\'' +
                ", CCT='" + cct + '\'' +
                ", BRR2='" + brr2 + '\'' +
                ", CCT2='" + cct2 + '\'' +
                ", lightType=" + lightType +
                ", hues='" + hues + '\'' +
                ", hues2='" + hues2 + '\'' +
                ", saturation='" + saturation + '\'' +
                ", saturation2='" + saturation2 + '\'' +
                ", scence='" + scence + '\'' +
                ", scence2='" + scence2 + '\'' +
                ", name='" + name + '\'' +
                ", deviceStyle='" + deviceStyle + '\'' +
                ", pagerType='" + pagerType + '\'' +
                '}';
    }
}
