/*
 * Holds the settings for one light device or group as a plain mutable bean: identity values
 * (deviceMac, groupCh, deviceMode, deviceType, createDeviceType), control and connection values, a
 * colour-temperature range, and a set of int capability flags named support*. An instance is
 * filled either through the all-arguments constructor or through the no-argument constructor
 * followed by setters. No method derives one field from another, so every getter returns exactly
 * what was stored. Nothing here validates or normalises input, so ranges and flag values are
 * whatever the code that fills the object supplies.
 */
package soldafen.nginx.annularlight.ai;

public class ControlParams {
    /**
     * controlModel and connectionType are plain ints whose values are chosen by callers; the
     * no-argument constructor starts them at 0 and 0x01.
     */
    private int controlModel;
    private int connectionType;

    /**
     * The range is kept as two independent ints; neither constructor nor setter checks that minCct
     * is not above maxCct.
     */
    private int minCct;//最低色温
    private int maxCct;//最高色温
    /**
     * deviceMac and deviceMode are the only reference fields, so they are null unless a
     * constructor argument or setter supplies them.
     */
    private String deviceMac;
    private int groupCh;
    private String deviceMode;
    private int deviceType;
    private int sceneType;
    private int cctMode;
    private int createDeviceType;
    /**
     * Each support* flag is an int rather than a boolean, so any int can be stored; a flag the
     * caller never fills reads back as 0.
     */
    private int supportGm;//是否支持gm
    private int supportHsi;//是否支持hsi
    private int supportRgbcw;//是否支持控制rgbcw
    private int supportEffectPicker;//是否支持效果选择
    private int supportOta;//是否支持ota
    private int supportCurve;//是否支持曲线编辑
    private int supportFanMode;//是否支持风扇控制
    private int supportFanModeType;//风扇模式类型
    private int supportGel;//是否支持GELs控制
    private int supportXY;//是否支持CIE
    private int supportPixelEffect;//是否支持pixel效果渲染控制
    private int supportMusicEffect;//是否支持music效果渲染控制
    private int supportRgb;//是否支持rgb控制
    //是否支持色温板
    private int supportColorTemperaturePlate;
    //是否支持光源库
    private int supportLightSourceLibrary;

    private int supportColorPicker;

    private int supportDIY;

    private int supportRgbw;

    public int getSupportColorPicker() {
        return supportColorPicker;
    }

    public void setSupportColorPicker(int supportColorPicker) {
        this.supportColorPicker = supportColorPicker;
    }

    public int getSupportColorTemperaturePlate() {
        return supportColorTemperaturePlate;
    }

    public void setSupportColorTemperaturePlate(int supportColorTemperaturePlate) {
        this.supportColorTemperaturePlate = supportColorTemperaturePlate;
    }

    public int getSupportLightSourceLibrary() {
        return supportLightSourceLibrary;
    }

    public void setSupportLightSourceLibrary(int supportLightSourceLibrary) {
        this.supportLightSourceLibrary = supportLightSourceLibrary;
    }

    /**
     * Gives a default colour-temperature range of 2500 to 5600 and sets connectionType to 0x01;
     * every other int, including all support* flags, keeps Java's default 0, and both String
     * fields stay null.
     */
    public ControlParams() {
        this.controlModel = 0;
        this.connectionType = 0x01;
        this.minCct = 2500;
        this.maxCct = 5600;
    }

    /**
     * Copies all 29 arguments straight into the fields with no checks. The parameter order differs
     * from the field order: connectionType comes after deviceType, and minCct and maxCct come
     * after cctMode. Because nearly every parameter is an int, arguments passed in field order
     * still compile but land in the wrong fields.
     */
    public ControlParams(int controlModel, String deviceMac, int groupCh, String deviceMode, int deviceType, int connectionType, int sceneType,
                         int cctMode, int minCct, int maxCct, int createDeviceType, int supportGm, int supportHsi, int supportRgbcw, int supportEffectPicker,
                         int supportOta, int supportCurve, int supportFanMode, int supportFanModeType, int supportGel, int supportXY,
                         int supportPixelEffect, int supportMusicEffect, int supportRgb, int supportColorTemperaturePlate, int supportLightSourceLibrary,
                         int supportColorPicker, int supportDIY, int supportRgbw) {
        this.controlModel = controlModel;
        this.deviceMac = deviceMac;
        this.groupCh = groupCh;
        this.deviceMode = deviceMode;
        this.deviceType = deviceType;
        this.connectionType = connectionType;
        this.sceneType = sceneType;
        this.cctMode = cctMode;
        this.minCct = minCct;
        this.maxCct = maxCct;
        this.createDeviceType = createDeviceType;
        this.supportGm = supportGm;
        this.supportHsi = supportHsi;
        this.supportRgbcw = supportRgbcw;
        this.supportEffectPicker = supportEffectPicker;
        this.supportOta = supportOta;
        this.supportCurve = supportCurve;
        this.supportFanMode = supportFanMode;
        this.supportFanModeType = supportFanModeType;
        this.supportGel = supportGel;
        this.supportXY = supportXY;
        this.supportPixelEffect = supportPixelEffect;
        this.supportMusicEffect = supportMusicEffect;
        this.supportRgb = supportRgb;
        this.supportColorTemperaturePlate = supportColorTemperaturePlate;
        this.supportLightSourceLibrary = supportLightSourceLibrary;
        this.supportColorPicker = supportColorPicker;
        this.supportDIY = supportDIY;
        this.supportRgbw = supportRgbw;
    }

    public int getConnectionType() {
        return connectionType;
    }

    /**
     * Overwrites the 0x01 default set by the no-argument constructor.
     */
    public void setConnectionType(int connectionType) {
        this.connectionType = connectionType;
    }

    public int getControlModel() {
        return controlModel;
    }

    public void setControlModel(int controlModel) {
        this.controlModel = controlModel;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    /**
     * Stores the given reference as is; no format check is made and null is accepted.
     */
    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public int getGroupCh() {
        return groupCh;
    }

    public void setGroupCh(int groupCh) {
        this.groupCh = groupCh;
    }

    public String getDeviceMode() {
        return deviceMode;
    }

    public void setDeviceMode(String deviceMode) {
        this.deviceMode = deviceMode;
    }

    public int getSceneType() {
        return sceneType;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public int getCctMode() {
        return cctMode;
    }

    public void setCctMode(int cctMode) {
        this.cctMode = cctMode;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getMinCct() {
        return minCct;
    }

    /**
     * Accepts any int, even one above maxCct, so the range stays consistent only if callers keep
     * it so.
     */
    public void setMinCct(int minCct) {
        this.minCct = minCct;
    }

    public int getMaxCct() {
        return maxCct;
    }

    public void setMaxCct(int maxCct) {
        this.maxCct = maxCct;
    }

    public int getCreateDeviceType() {
        return createDeviceType;
    }

    public void setCreateDeviceType(int createDeviceType) {
        this.createDeviceType = createDeviceType;
    }

    public int getSupportGm() {
        return supportGm;
    }

    public void setSupportGm(int supportGm) {
        this.supportGm = supportGm;
    }

    public int getSupportHsi() {
        return supportHsi;
    }

    public void setSupportHsi(int supportHsi) {
        this.supportHsi = supportHsi;
    }

    public int getSupportRgbcw() {
        return supportRgbcw;
    }

    public void setSupportRgbcw(int supportRgbcw) {
        this.supportRgbcw = supportRgbcw;
    }

    public int getSupportEffectPicker() {
        return supportEffectPicker;
    }

    public void setSupportEffectPicker(int supportEffectPicker) {
        this.supportEffectPicker = supportEffectPicker;
    }

    public int getSupportOta() {
        return supportOta;
    }

    public void setSupportOta(int supportOta) {
        this.supportOta = supportOta;
    }

    public int getSupportCurve() {
        return supportCurve;
    }

    public void setSupportCurve(int supportCurve) {
        this.supportCurve = supportCurve;
    }

    public int getSupportFanMode() {
        return supportFanMode;
    }

    public void setSupportFanMode(int supportFanMode) {
        this.supportFanMode = supportFanMode;
    }

    /**
     * Stored independently of supportFanMode: setting one never changes the other.
     */
    public int getSupportFanModeType() {
        return supportFanModeType;
    }

    public void setSupportFanModeType(int supportFanModeType) {
        this.supportFanModeType = supportFanModeType;
    }

    public int getSupportGel() {
        return supportGel;
    }

    public void setSupportGel(int supportGel) {
        this.supportGel = supportGel;
    }

    public int getSupportXY() {
        return supportXY;
    }

    public void setSupportXY(int supportXY) {
        this.supportXY = supportXY;
    }

    public int getSupportPixelEffect() {
        return supportPixelEffect;
    }

    public void setSupportPixelEffect(int supportPixelEffect) {
        this.supportPixelEffect = supportPixelEffect;
    }

    public int getSupportMusicEffect() {
        return supportMusicEffect;
    }

    public void setSupportMusicEffect(int supportMusicEffect) {
        this.supportMusicEffect = supportMusicEffect;
    }

    public int getSupportRgb() {
        return supportRgb;
    }

    public void setSupportRgb(int supportRgb) {
        this.supportRgb = supportRgb;
    }

    public int getSupportDIY() {
        return supportDIY;
    }

    public void setSupportDIY(int supportDIY) {
        this.supportDIY = supportDIY;
    }

    public int getSupportRgbw() {
        return supportRgbw;
    }

    public void setSupportRgbw(int supportRgbw) {
        this.supportRgbw = supportRgbw;
    }
}
