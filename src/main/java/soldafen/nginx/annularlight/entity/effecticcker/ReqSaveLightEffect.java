/*
 * Carries the full set of parameters for one light effect as a plain mutable object: an id, names,
 * a light id, and per-parameter values, many of them paired with a matching ChangePattern string.
 * Each field is private and is read and written through a plain getter and setter that store and
 * return values as given, with no checks or conversion. Numeric parameters come in three shapes:
 * primitive ints that read 0 until set, Integer wrappers that stay null until set, and Strings
 * that hold values such as hue, saturation and color temperature as text. No constructor is
 * declared, so a new instance starts with every field at its Java default, and toString renders
 * all fields, including the color pick list, on one line.
 */
package soldafen.nginx.annularlight.entity.effecticcker;

import java.util.List;

public class ReqSaveLightEffect {

    /**
     * Primitive int, so it reads 0 until setId is called and has no separate unset state.
     */
    private int id;

    /**
     * Free text stored as given; nothing here checks length or null.
     */
    private String lightEffect;
    private String lightName;
    private int lightId;         // 光源 ID
    private String paramPattern;
    /**
     * Held as text here, while LightEffectBean in this package keeps color temperature, hue,
     * saturation and intensity as ints, so moving values between the two needs an explicit parse
     * or format.
     */
    private String colorTemperature;
    private String colorTemperatureChangePattern;
    /**
     * Integer rather than int, so brightness stays null until set, while fields such as id,
     * lightId, cycleNum, duration, speed and chaos read 0 when unset.
     */
    private Integer brightness;
    private String brightnessCycleModel;
    /**
     * Each ChangePattern string sits beside the value it belongs to; this class only stores the
     * pair and never reads one to alter the other.
     */
    private String brightnessChangePattern;
    private String dimmingCurve;  //调光曲线

    /**
     * Chromaticity and its pattern are both text and start as null.
     */
    private String chromaticity;
    private String chromaticityChangePattern;

    private String ctb;
    private String cto;
    private String hue;
    private String hueChangePattern;
    private String saturation;
    private String saturationChangePattern;
    private String intensity;

    private String intensityChangePattern;
    /**
     * frequency, gm, ember and flickerFrequency are Integer wrappers and may be null; reading one
     * into an int unboxes it and throws NullPointerException when it is unset.
     */
    private Integer frequency;
    /**
     * Nullable here but a primitive int in LightEffectBean, so a null gm has to be replaced by
     * some number before it can be copied across.
     */
    private Integer gm;
    private Integer ember;
    private String colorama;
    private Integer flickerFrequency;

    /**
     * The color effect and its unit pattern are plain strings with no fixed set of allowed values
     * in this class.
     */
    private String colorEffect;
    private String colorEffectUnitPattern;
    private String unitTime;
    private String unitTimeChangePattern;
    private String idleTime;
    private String idleTimeChangePattern;
    private String cycleTime;
    private String cycleTimeChangePattern;
    private String flashFrequency;
    private String flashFrequencyChangePattern;
    private String cycleType;
    /**
     * Primitive, unlike the string-valued cycleTime and cycleType next to it, so it defaults to 0
     * rather than null.
     */
    private int cycleNum;
    private String fadeInTime;
    private String fadeInTimeChangePattern;
    private String fadeInCurve;
    private String fadeOutTime;
    private String fadeOutTimeChangePattern;
    private String fadeOutCurve;
    /**
     * The coincide values and their patterns are all strings, so probability and rate are kept as
     * text rather than numbers.
     */
    private String coincidePattern;
    private String coincideProbability;
    private String coincideProbabilityChangePattern;
    private String coincideRate;
    private String coincideRateChangePattern;

    /**
     * Stored as plain text; nothing here checks that it is a well-formed address.
     */
    private String videoUrl;

    /**
     * Text, not an enum, so any string value is accepted.
     */
    private String lightSystemType;

    /**
     * Primitive int defaulting to 0; this class fixes no unit for it.
     */
    private int duration;

    /**
     * Defaults to false until setPhotoStatus is called.
     */
    private boolean photoStatus;

    private int speed;

    /**
     * chaos is a primitive int defaulting to 0, while its change pattern on the next line is a
     * String that defaults to null.
     */
    private int chaos;
    private String chaosChangePattern;



    /**
     * May return null, since brightness is an Integer that nothing here initialises; assigning the
     * result to an int throws NullPointerException in that case.
     */
    public Integer getBrightness() {
        return brightness;
    }

    public String getBrightnessChangePattern() {
        return brightnessChangePattern;
    }

    public String getBrightnessCycleModel() {
        return brightnessCycleModel;
    }

    /**
     * Returns 0 if setChaos was never called.
     */
    public int getChaos() {
        return chaos;
    }

    public String getChaosChangePattern() {
        return chaosChangePattern;
    }

    public String getChromaticity() {
        return chromaticity;
    }

    public String getChromaticityChangePattern() {
        return chromaticityChangePattern;
    }

    public String getCoincidePattern() {
        return coincidePattern;
    }

    public String getCoincideProbability() {
        return coincideProbability;
    }

    public String getCoincideProbabilityChangePattern() {
        return coincideProbabilityChangePattern;
    }

    public String getCoincideRate() {
        return coincideRate;
    }

    public String getCoincideRateChangePattern() {
        return coincideRateChangePattern;
    }

    public String getColorEffect() {
        return colorEffect;
    }

    /**
     * The element type is soldafen.nginx.annularlight.entity.LightEffectBean, not the
     * LightEffectBean in this package. The two cannot be swapped in this list, and
     * LightEffectBeanConverter works with the other type. The getter returns the stored list
     * reference as is, and it may be null.
     */
    public List<soldafen.nginx.annularlight.entity.LightEffectBean> getColorEffectPickDataList() {
        return colorEffectPickDataList;
    }

    public String getColorEffectUnitPattern() {
        return colorEffectUnitPattern;
    }

    /**
     * Returns the color temperature as the stored text, without parsing it.
     */
    public String getColorTemperature() {
        return colorTemperature;
    }

    public String getColorTemperatureChangePattern() {
        return colorTemperatureChangePattern;
    }

    public String getColorama() {
        return colorama;
    }

    public String getCtb() {
        return ctb;
    }

    public String getCto() {
        return cto;
    }

    public int getCycleNum() {
        return cycleNum;
    }

    public String getCycleTime() {
        return cycleTime;
    }

    public String getCycleTimeChangePattern() {
        return cycleTimeChangePattern;
    }

    public String getCycleType() {
        return cycleType;
    }

    public String getDimmingCurve() {
        return dimmingCurve;
    }

    /**
     * Returns 0 until setDuration is called.
     */
    public int getDuration() {
        return duration;
    }

    /**
     * Null until setEmber is called.
     */
    public Integer getEmber() {
        return ember;
    }

    public String getFadeInCurve() {
        return fadeInCurve;
    }

    public String getFadeInTime() {
        return fadeInTime;
    }

    public String getFadeInTimeChangePattern() {
        return fadeInTimeChangePattern;
    }

    public String getFadeOutCurve() {
        return fadeOutCurve;
    }

    public String getFadeOutTime() {
        return fadeOutTime;
    }

    public String getFadeOutTimeChangePattern() {
        return fadeOutTimeChangePattern;
    }

    public String getFlashFrequency() {
        return flashFrequency;
    }

    public String getFlashFrequencyChangePattern() {
        return flashFrequencyChangePattern;
    }

    public Integer getFlickerFrequency() {
        return flickerFrequency;
    }

    public Integer getFrequency() {
        return frequency;
    }

    /**
     * Returns the nullable Integer form of gm, unlike the int getGm of LightEffectBean.
     */
    public Integer getGm() {
        return gm;
    }

    public String getHue() {
        return hue;
    }

    public String getHueChangePattern() {
        return hueChangePattern;
    }

    public int getId() {
        return id;
    }

    public String getIdleTime() {
        return idleTime;
    }

    public String getIdleTimeChangePattern() {
        return idleTimeChangePattern;
    }

    public String getIntensity() {
        return intensity;
    }

    public String getIntensityChangePattern() {
        return intensityChangePattern;
    }

    public String getLightEffect() {
        return lightEffect;
    }

    public int getLightId() {
        return lightId;
    }

    public String getLightName() {
        return lightName;
    }

    public String getLightSystemType() {
        return lightSystemType;
    }

    public String getParamPattern() {
        return paramPattern;
    }

    public String getSaturation() {
        return saturation;
    }

    public String getSaturationChangePattern() {
        return saturationChangePattern;
    }

    public int getSpeed() {
        return speed;
    }

    public String getUnitTime() {
        return unitTime;
    }

    public String getUnitTimeChangePattern() {
        return unitTimeChangePattern;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * The boolean getter uses the is prefix instead of get, following the JavaBeans naming
     * pattern.
     */
    public boolean isPhotoStatus() {
        return photoStatus;
    }

    /**
     * Accepts null, which puts brightness back into its unset state.
     */
    public void setBrightness(Integer brightness) {
        this.brightness = brightness;
    }

    public void setBrightnessChangePattern(String brightnessChangePattern) {
        this.brightnessChangePattern = brightnessChangePattern;
    }

    public void setBrightnessCycleModel(String brightnessCycleModel) {
        this.brightnessCycleModel = brightnessCycleModel;
    }

    public void setChaos(int chaos) {
        this.chaos = chaos;
    }

    public void setChaosChangePattern(String chaosChangePattern) {
        this.chaosChangePattern = chaosChangePattern;
    }

    public void setChromaticity(String chromaticity) {
        this.chromaticity = chromaticity;
    }

    public void setChromaticityChangePattern(String chromaticityChangePattern) {
        this.chromaticityChangePattern = chromaticityChangePattern;
    }

    public void setCoincidePattern(String coincidePattern) {
        this.coincidePattern = coincidePattern;
    }

    public void setCoincideProbability(String coincideProbability) {
        this.coincideProbability = coincideProbability;
    }

    public void setCoincideProbabilityChangePattern(String coincideProbabilityChangePattern) {
        this.coincideProbabilityChangePattern = coincideProbabilityChangePattern;
    }

    public void setCoincideRate(String coincideRate) {
        this.coincideRate = coincideRate;
    }

    public void setCoincideRateChangePattern(String coincideRateChangePattern) {
        this.coincideRateChangePattern = coincideRateChangePattern;
    }

    public void setColorEffect(String colorEffect) {
        this.colorEffect = colorEffect;
    }

    /**
     * Stores the caller's list reference directly, so later changes the caller makes to that list
     * are seen through getColorEffectPickDataList, and passing null clears it.
     */
    public void setColorEffectPickDataList(List<soldafen.nginx.annularlight.entity.LightEffectBean> colorEffectPickDataList) {
        this.colorEffectPickDataList = colorEffectPickDataList;
    }

    public void setColorEffectUnitPattern(String colorEffectUnitPattern) {
        this.colorEffectUnitPattern = colorEffectUnitPattern;
    }

    public void setColorTemperature(String colorTemperature) {
        this.colorTemperature = colorTemperature;
    }

    public void setColorTemperatureChangePattern(String colorTemperatureChangePattern) {
        this.colorTemperatureChangePattern = colorTemperatureChangePattern;
    }

    public void setColorama(String colorama) {
        this.colorama = colorama;
    }

    public void setCtb(String ctb) {
        this.ctb = ctb;
    }

    public void setCto(String cto) {
        this.cto = cto;
    }

    /**
     * Stores any int as given, including 0 or negative values; no range is enforced here.
     */
    public void setCycleNum(int cycleNum) {
        this.cycleNum = cycleNum;
    }

    public void setCycleTime(String cycleTime) {
        this.cycleTime = cycleTime;
    }

    public void setCycleTimeChangePattern(String cycleTimeChangePattern) {
        this.cycleTimeChangePattern = cycleTimeChangePattern;
    }

    public void setCycleType(String cycleType) {
        this.cycleType = cycleType;
    }

    public void setDimmingCurve(String dimmingCurve) {
        this.dimmingCurve = dimmingCurve;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEmber(Integer ember) {
        this.ember = ember;
    }

    public void setFadeInCurve(String fadeInCurve) {
        this.fadeInCurve = fadeInCurve;
    }

    public void setFadeInTime(String fadeInTime) {
        this.fadeInTime = fadeInTime;
    }

    public void setFadeInTimeChangePattern(String fadeInTimeChangePattern) {
        this.fadeInTimeChangePattern = fadeInTimeChangePattern;
    }

    public void setFadeOutCurve(String fadeOutCurve) {
        this.fadeOutCurve = fadeOutCurve;
    }

    public void setFadeOutTime(String fadeOutTime) {
        this.fadeOutTime = fadeOutTime;
    }

    public void setFadeOutTimeChangePattern(String fadeOutTimeChangePattern) {
        this.fadeOutTimeChangePattern = fadeOutTimeChangePattern;
    }

    public void setFlashFrequency(String flashFrequency) {
        this.flashFrequency = flashFrequency;
    }

    public void setFlashFrequencyChangePattern(String flashFrequencyChangePattern) {
        this.flashFrequencyChangePattern = flashFrequencyChangePattern;
    }

    public void setFlickerFrequency(Integer flickerFrequency) {
        this.flickerFrequency = flickerFrequency;
    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    /**
     * Accepts null, unlike setGm in LightEffectBean, which takes a primitive int.
     */
    public void setGm(Integer gm) {
        this.gm = gm;
    }

    public void setHue(String hue) {
        this.hue = hue;
    }

    public void setHueChangePattern(String hueChangePattern) {
        this.hueChangePattern = hueChangePattern;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdleTime(String idleTime) {
        this.idleTime = idleTime;
    }

    public void setIdleTimeChangePattern(String idleTimeChangePattern) {
        this.idleTimeChangePattern = idleTimeChangePattern;
    }

    public void setIntensity(String intensity) {
        this.intensity = intensity;
    }

    public void setIntensityChangePattern(String intensityChangePattern) {
        this.intensityChangePattern = intensityChangePattern;
    }

    public void setLightEffect(String lightEffect) {
        this.lightEffect = lightEffect;
    }

    /**
     * The parameter is primitive, so a light id can only be replaced with another number, 0
     * included, never cleared to an unset state.
     */
    public void setLightId(int lightId) {
        this.lightId = lightId;
    }

    public void setLightName(String lightName) {
        this.lightName = lightName;
    }

    public void setLightSystemType(String lightSystemType) {
        this.lightSystemType = lightSystemType;
    }

    public void setParamPattern(String paramPattern) {
        this.paramPattern = paramPattern;
    }

    public void setPhotoStatus(boolean photoStatus) {
        this.photoStatus = photoStatus;
    }

    public void setSaturation(String saturation) {
        this.saturation = saturation;
    }

    public void setSaturationChangePattern(String saturationChangePattern) {
        this.saturationChangePattern = saturationChangePattern;
    }

    /**
     * Stores any int as given; speed is not limited to a range here.
     */
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setUnitTime(String unitTime) {
        this.unitTime = unitTime;
    }

    public void setUnitTimeChangePattern(String unitTimeChangePattern) {
        this.unitTimeChangePattern = unitTimeChangePattern;
    }

    /**
     * Stores the text as given; it is not checked or parsed here.
     */
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Builds one line by string concatenation: String fields are wrapped in single quotes and
     * numbers and booleans are printed bare, so an unset String shows as 'null' while an unset
     * Integer shows as null. For example, with id 3, lightName "Ring" and brightness never set,
     * the output begins ReqSaveLightEffect{id=3, lightEffect='null', lightName='Ring', lightId=0,
     * and later contains brightness=null. The list at the end is printed through its own toString.
     */
    @Override
    public String toString() {
        return "ReqSaveLightEffect{" +
                "id=" + id +
                ", lightEffect='" + lightEffect + '\'' +
                ", lightName='" + lightName + '\'' +
                ", lightId=" + lightId +
                ", paramPattern='" + paramPattern + '\'' +
                ", colorTemperature='" + colorTemperature + '\'' +
                ", colorTemperatureChangePattern='" + colorTemperatureChangePattern + '\'' +
                ", brightness=" + brightness +
                ", brightnessCycleModel='" + brightnessCycleModel + '\'' +
                ", brightnessChangePattern='" + brightnessChangePattern + '\'' +
                ", dimmingCurve='" + dimmingCurve + '\'' +
                ", chromaticity='" + chromaticity + '\'' +
                ", chromaticityChangePattern='" + chromaticityChangePattern + '\'' +
                ", ctb='" + ctb + '\'' +
                ", cto='" + cto + '\'' +
                ", hue='" + hue + '\'' +
                ", hueChangePattern='" + hueChangePattern + '\'' +
                ", saturation='" + saturation + '\'' +
                ", saturationChangePattern='" + saturationChangePattern + '\'' +
                ", intensity='" + intensity + '\'' +
                ", intensityChangePattern='" + intensityChangePattern + '\'' +
                ", frequency=" + frequency +
                ", gm=" + gm +
                ", ember=" + ember +
                ", colorama='" + colorama + '\'' +
                ", flickerFrequency=" + flickerFrequency +
                ", colorEffect='" + colorEffect + '\'' +
                ", colorEffectUnitPattern='" + colorEffectUnitPattern + '\'' +
                ", unitTime='" + unitTime + '\'' +
                ", unitTimeChangePattern='" + unitTimeChangePattern + '\'' +
                ", idleTime='" + idleTime + '\'' +
                ", idleTimeChangePattern='" + idleTimeChangePattern + '\'' +
                ", cycleTime='" + cycleTime + '\'' +
                ", cycleTimeChangePattern='" + cycleTimeChangePattern + '\'' +
                ", flashFrequency='" + flashFrequency + '\'' +
                ", flashFrequencyChangePattern='" + flashFrequencyChangePattern + '\'' +
                ", cycleType='" + cycleType + '\'' +
                ", cycleNum=" + cycleNum +
                ", fadeInTime='" + fadeInTime + '\'' +
                ", fadeInTimeChangePattern='" + fadeInTimeChangePattern + '\'' +
                ", fadeInCurve='" + fadeInCurve + '\'' +
                ", fadeOutTime='" + fadeOutTime + '\'' +
                ", fadeOutTimeChangePattern='" + fadeOutTimeChangePattern + '\'' +
                ", fadeOutCurve='" + fadeOutCurve + '\'' +
                ", coincidePattern='" + coincidePattern + '\'' +
                ", coincideProbability='" + coincideProbability + '\'' +
                ", coincideProbabilityChangePattern='" + coincideProbabilityChangePattern + '\'' +
                ", coincideRate='" + coincideRate + '\'' +
                ", coincideRateChangePattern='" + coincideRateChangePattern + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", lightSystemType='" + lightSystemType + '\'' +
                ", duration=" + duration +
                ", photoStatus=" + photoStatus +
                ", speed=" + speed +
                ", chaos=" + chaos +
                ", chaosChangePattern='" + chaosChangePattern + '\'' +
                ", colorEffectPickDataList=" + colorEffectPickDataList +
               '}';
    }

    /**
     * Declared after the methods but still an ordinary instance field; it is null until
     * setColorEffectPickDataList stores a list, and toString then prints null for it.
     */
    private List<soldafen.nginx.annularlight.entity.LightEffectBean> colorEffectPickDataList; // 颜色效果选取的颜色数据
}
