/*
 * Holds one light-effect detail record as plain mutable fields, each read and written through a
 * matching getter and setter, and lets the record travel between Android components as a Parcel.
 * The writeToParcel method flattens every field in a fixed order, and the Parcel constructor reads
 * the fields back in that same order. The static CREATOR hands the framework that constructor.
 * Nullable Integer fields go through a presence byte so null survives the trip, and the nested
 * LightEffectBean list is rebuilt through that class's own creator.
 */
package soldafen.nginx.annularlight.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Setters only assign and never check ranges or formats, so every value, including numeric-looking
 * ones kept as String, reaches the Parcel exactly as it was set.
 */
public class RespLightEffectDetail implements Parcelable {

    /**
     * The three ids are primitive ints, so an instance that was never filled reports 0 rather than
     * null, and the Parcel format writes them as plain ints with no presence flag.
     */
    private int shareId;
    private int lightId;
    private int accountId;
    /**
     * The text fields from here on are references that may be null; Parcel.writeString and
     * readString carry null through, so a null here is still null after unparcelling.
     */
    private String nickname;
    private String avatar;
    private String effectName;
    private String effectDesc;
    private String effectType;
    private String effectUrl;
    private String videoCover;
    private String videoDuration;
    private String checkStatus;
    private String rejectReason;
    private String lightType;
    private String lightEffect;
    private String paramIndex;
    private String paramPattern;
    private String colorTemperature;
    private String colorTemperatureChangePattern;
    /**
     * Boxed so that "no value" (null) can be told apart from 0; writeToParcel spends an extra byte
     * on each Integer field to record which case it is.
     */
    private Integer brightness;
    private String brightnessChangePattern;
    private String brightnessCycleModel;
    private String dimmingCurve;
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
    private String rgb;
    /**
     * Integer for the same reason as brightness: null means unset, and it gets its own presence
     * byte in the Parcel.
     */
    private Integer frequency;
    /**
     * Also boxed and nullable; its presence byte is written right after the frequency one, so the
     * two blocks must stay in that order on both sides.
     */
    private Integer gm;
    private String ember;
    private String colorama;
    private String flickerFrequency;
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
     * Stored boxed even though one setter and the getter use int; null is kept in the field and in
     * the Parcel, and is only turned into 0 when read through getCycleNum.
     */
    private Integer cycleNum;
    private String xtAxis;
    private String ytAxis;
    private String lightSystemType;
    private String colorCoordinateType;
    private String lightSourceType;
    private String fadeInTime;
    private String fadeInTimeChangePattern;
    private String fadeInCurve;
    private String fadeOutTime;
    private String fadeOutTimeChangePattern;
    private String fadeOutCurve;
    private String coincidePattern;
    private String coincideProbability;
    private String coincideProbabilityChangePattern;
    private String coincideRate;
    private String coincideRateChangePattern;
    private String videoUrl;
    /**
     * A primitive count, so it defaults to 0 and is parcelled as a bare int.
     */
    private int collectNum;
    private String conflictReason;
    private String deleteReason;
    private String createTime;
    /**
     * Parcelled as one byte, 1 for true and 0 for false, and read back as true for any nonzero
     * byte.
     */
    private boolean collectStatus;
    private int duration;
    private boolean photoStatus;
    private int speed;
    private int chaos;
    private String chaosChangePattern;
    /**
     * May be null; a null list is parcelled as an absent list and comes back as null, not as an
     * empty list.
     */
    private List<LightEffectBean> colorEffectPickDataList;
    /**
     * The initializer runs before either constructor body, so a new empty instance starts with
     * true, while the Parcel constructor then overwrites it with whatever flag was written.
     */
    private boolean isCCT = true;

    /**
     * Returns 0 when the id was never set, since the field is a primitive.
     */
    public int getShareId() {
        return shareId;
    }

    public void setShareId(int shareId) {
        this.shareId = shareId;
    }

    public int getLightId() {
        return lightId;
    }

    public void setLightId(int lightId) {
        this.lightId = lightId;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getEffectName() {
        return effectName;
    }

    public void setEffectName(String effectName) {
        this.effectName = effectName;
    }

    public String getEffectDesc() {
        return effectDesc;
    }

    public void setEffectDesc(String effectDesc) {
        this.effectDesc = effectDesc;
    }

    public String getEffectType() {
        return effectType;
    }

    public void setEffectType(String effectType) {
        this.effectType = effectType;
    }

    public String getEffectUrl() {
        return effectUrl;
    }

    public void setEffectUrl(String effectUrl) {
        this.effectUrl = effectUrl;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getLightType() {
        return lightType;
    }

    public void setLightType(String lightType) {
        this.lightType = lightType;
    }

    public String getLightEffect() {
        return lightEffect;
    }

    public void setLightEffect(String lightEffect) {
        this.lightEffect = lightEffect;
    }

    public String getParamIndex() {
        return paramIndex;
    }

    public void setParamIndex(String paramIndex) {
        this.paramIndex = paramIndex;
    }

    public String getParamPattern() {
        return paramPattern;
    }

    public void setParamPattern(String paramPattern) {
        this.paramPattern = paramPattern;
    }

    public String getColorTemperature() {
        return colorTemperature;
    }

    public void setColorTemperature(String colorTemperature) {
        this.colorTemperature = colorTemperature;
    }

    public String getColorTemperatureChangePattern() {
        return colorTemperatureChangePattern;
    }

    public void setColorTemperatureChangePattern(String colorTemperatureChangePattern) {
        this.colorTemperatureChangePattern = colorTemperatureChangePattern;
    }

    /**
     * May return null; a caller that assigns the result to an int unboxes it and gets a
     * NullPointerException when no brightness was set.
     */
    public Integer getBrightness() {
        return brightness;
    }

    /**
     * Accepts null, which writeToParcel then records as "absent" instead of as a number.
     */
    public void setBrightness(Integer brightness) {
        this.brightness = brightness;
    }

    public String getBrightnessChangePattern() {
        return brightnessChangePattern;
    }

    public void setBrightnessChangePattern(String brightnessChangePattern) {
        this.brightnessChangePattern = brightnessChangePattern;
    }

    public String getBrightnessCycleModel() {
        return brightnessCycleModel;
    }

    public void setBrightnessCycleModel(String brightnessCycleModel) {
        this.brightnessCycleModel = brightnessCycleModel;
    }

    public String getDimmingCurve() {
        return dimmingCurve;
    }

    public void setDimmingCurve(String dimmingCurve) {
        this.dimmingCurve = dimmingCurve;
    }

    public String getChromaticity() {
        return chromaticity;
    }

    public void setChromaticity(String chromaticity) {
        this.chromaticity = chromaticity;
    }

    public String getChromaticityChangePattern() {
        return chromaticityChangePattern;
    }

    public void setChromaticityChangePattern(String chromaticityChangePattern) {
        this.chromaticityChangePattern = chromaticityChangePattern;
    }

    public String getCtb() {
        return ctb;
    }

    public void setCtb(String ctb) {
        this.ctb = ctb;
    }

    public String getCto() {
        return cto;
    }

    public void setCto(String cto) {
        this.cto = cto;
    }

    public String getHue() {
        return hue;
    }

    public void setHue(String hue) {
        this.hue = hue;
    }

    public String getHueChangePattern() {
        return hueChangePattern;
    }

    public void setHueChangePattern(String hueChangePattern) {
        this.hueChangePattern = hueChangePattern;
    }

    public String getSaturation() {
        return saturation;
    }

    public void setSaturation(String saturation) {
        this.saturation = saturation;
    }

    public String getSaturationChangePattern() {
        return saturationChangePattern;
    }

    public void setSaturationChangePattern(String saturationChangePattern) {
        this.saturationChangePattern = saturationChangePattern;
    }

    public String getIntensity() {
        return intensity;
    }

    public void setIntensity(String intensity) {
        this.intensity = intensity;
    }

    public String getIntensityChangePattern() {
        return intensityChangePattern;
    }

    public void setIntensityChangePattern(String intensityChangePattern) {
        this.intensityChangePattern = intensityChangePattern;
    }

    public String getRgb() {
        return rgb;
    }

    public void setRgb(String rgb) {
        this.rgb = rgb;
    }

    /**
     * Same nullable contract as getBrightness: check for null before unboxing.
     */
    public Integer getFrequency() {
        return frequency;
    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    /**
     * Can be null; when it is, the Parcel holds only the 0 presence byte for this field.
     */
    public Integer getGm() {
        return gm;
    }

    public void setGm(Integer gm) {
        this.gm = gm;
    }

    public String getEmber() {
        return ember;
    }

    public void setEmber(String ember) {
        this.ember = ember;
    }

    public String getColorama() {
        return colorama;
    }

    public void setColorama(String colorama) {
        this.colorama = colorama;
    }

    public String getFlickerFrequency() {
        return flickerFrequency;
    }

    public void setFlickerFrequency(String flickerFrequency) {
        this.flickerFrequency = flickerFrequency;
    }

    public String getColorEffect() {
        return colorEffect;
    }

    public void setColorEffect(String colorEffect) {
        this.colorEffect = colorEffect;
    }

    public String getColorEffectUnitPattern() {
        return colorEffectUnitPattern;
    }

    public void setColorEffectUnitPattern(String colorEffectUnitPattern) {
        this.colorEffectUnitPattern = colorEffectUnitPattern;
    }

    public String getUnitTime() {
        return unitTime;
    }

    public void setUnitTime(String unitTime) {
        this.unitTime = unitTime;
    }

    public String getUnitTimeChangePattern() {
        return unitTimeChangePattern;
    }

    public void setUnitTimeChangePattern(String unitTimeChangePattern) {
        this.unitTimeChangePattern = unitTimeChangePattern;
    }

    public String getIdleTime() {
        return idleTime;
    }

    public void setIdleTime(String idleTime) {
        this.idleTime = idleTime;
    }

    public String getIdleTimeChangePattern() {
        return idleTimeChangePattern;
    }

    public void setIdleTimeChangePattern(String idleTimeChangePattern) {
        this.idleTimeChangePattern = idleTimeChangePattern;
    }

    public String getCycleTime() {
        return cycleTime;
    }

    public void setCycleTime(String cycleTime) {
        this.cycleTime = cycleTime;
    }

    public String getCycleTimeChangePattern() {
        return cycleTimeChangePattern;
    }

    public void setCycleTimeChangePattern(String cycleTimeChangePattern) {
        this.cycleTimeChangePattern = cycleTimeChangePattern;
    }

    public String getFlashFrequency() {
        return flashFrequency;
    }

    public void setFlashFrequency(String flashFrequency) {
        this.flashFrequency = flashFrequency;
    }

    public String getFlashFrequencyChangePattern() {
        return flashFrequencyChangePattern;
    }

    public void setFlashFrequencyChangePattern(String flashFrequencyChangePattern) {
        this.flashFrequencyChangePattern = flashFrequencyChangePattern;
    }

    public String getCycleType() {
        return cycleType;
    }

    public void setCycleType(String cycleType) {
        this.cycleType = cycleType;
    }

    /**
     * The return type is int, so the stored Integer is unboxed here, with null read as 0.
     */
    public int getCycleNum() {
        return cycleNum == null ? 0 : cycleNum;
    }

    /**
     * With an int argument this overload is picked over the Integer one, because an exact
     * primitive match wins before boxing, so setCycleNum(5) lands here and stores 5 boxed.
     */
    public void setCycleNum(int cycleNum) {
        this.cycleNum = cycleNum;
    }

    public String getXtAxis() {
        return xtAxis;
    }

    public void setXtAxis(String xtAxis) {
        this.xtAxis = xtAxis;
    }

    public String getYtAxis() {
        return ytAxis;
    }

    public void setYtAxis(String ytAxis) {
        this.ytAxis = ytAxis;
    }

    public String getLightSystemType() {
        return lightSystemType;
    }

    public void setLightSystemType(String lightSystemType) {
        this.lightSystemType = lightSystemType;
    }

    public String getColorCoordinateType() {
        return colorCoordinateType;
    }

    public void setColorCoordinateType(String colorCoordinateType) {
        this.colorCoordinateType = colorCoordinateType;
    }

    public String getLightSourceType() {
        return lightSourceType;
    }

    public void setLightSourceType(String lightSourceType) {
        this.lightSourceType = lightSourceType;
    }

    public String getFadeInTime() {
        return fadeInTime;
    }

    public void setFadeInTime(String fadeInTime) {
        this.fadeInTime = fadeInTime;
    }

    public String getFadeInTimeChangePattern() {
        return fadeInTimeChangePattern;
    }

    public void setFadeInTimeChangePattern(String fadeInTimeChangePattern) {
        this.fadeInTimeChangePattern = fadeInTimeChangePattern;
    }

    public String getFadeInCurve() {
        return fadeInCurve;
    }

    public void setFadeInCurve(String fadeInCurve) {
        this.fadeInCurve = fadeInCurve;
    }

    public String getFadeOutTime() {
        return fadeOutTime;
    }

    public void setFadeOutTime(String fadeOutTime) {
        this.fadeOutTime = fadeOutTime;
    }

    public String getFadeOutTimeChangePattern() {
        return fadeOutTimeChangePattern;
    }

    public void setFadeOutTimeChangePattern(String fadeOutTimeChangePattern) {
        this.fadeOutTimeChangePattern = fadeOutTimeChangePattern;
    }

    public String getFadeOutCurve() {
        return fadeOutCurve;
    }

    public void setFadeOutCurve(String fadeOutCurve) {
        this.fadeOutCurve = fadeOutCurve;
    }

    public String getCoincidePattern() {
        return coincidePattern;
    }

    public void setCoincidePattern(String coincidePattern) {
        this.coincidePattern = coincidePattern;
    }

    public String getCoincideProbability() {
        return coincideProbability;
    }

    public void setCoincideProbability(String coincideProbability) {
        this.coincideProbability = coincideProbability;
    }

    public String getCoincideProbabilityChangePattern() {
        return coincideProbabilityChangePattern;
    }

    public void setCoincideProbabilityChangePattern(String coincideProbabilityChangePattern) {
        this.coincideProbabilityChangePattern = coincideProbabilityChangePattern;
    }

    public String getCoincideRate() {
        return coincideRate;
    }

    public void setCoincideRate(String coincideRate) {
        this.coincideRate = coincideRate;
    }

    public String getCoincideRateChangePattern() {
        return coincideRateChangePattern;
    }

    public void setCoincideRateChangePattern(String coincideRateChangePattern) {
        this.coincideRateChangePattern = coincideRateChangePattern;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Plain int, so 0 both for "none" and for never set.
     */
    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public String getConflictReason() {
        return conflictReason;
    }

    public void setConflictReason(String conflictReason) {
        this.conflictReason = conflictReason;
    }

    public String getDeleteReason() {
        return deleteReason;
    }

    public void setDeleteReason(String deleteReason) {
        this.deleteReason = deleteReason;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Follows the boolean getter form with an "is" prefix; false until set or unparcelled.
     */
    public boolean isCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(boolean collectStatus) {
        this.collectStatus = collectStatus;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Defaults to false on a new instance; round-trips through the Parcel as one byte.
     */
    public boolean isPhotoStatus() {
        return photoStatus;
    }

    public void setPhotoStatus(boolean photoStatus) {
        this.photoStatus = photoStatus;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getChaos() {
        return chaos;
    }

    public void setChaos(int chaos) {
        this.chaos = chaos;
    }

    public String getChaosChangePattern() {
        return chaosChangePattern;
    }

    public void setChaosChangePattern(String chaosChangePattern) {
        this.chaosChangePattern = chaosChangePattern;
    }

    /**
     * Hands back the stored list itself, so adding to or removing from the result changes this
     * record's list as well.
     */
    public List<LightEffectBean> getColorEffectPickDataList() {
        return colorEffectPickDataList;
    }

    /**
     * Keeps the caller's list reference as is; later changes the caller makes to that list show up
     * here and in the next writeToParcel.
     */
    public void setColorEffectPickDataList(List<LightEffectBean> colorEffectPickDataList) {
        this.colorEffectPickDataList = colorEffectPickDataList;
    }

    /**
     * True on a fresh instance because of the field initializer, unlike the other booleans, which
     * start false.
     */
    public boolean isCCT() {
        return isCCT;
    }

    /**
     * The parameter is named CCT but it writes the isCCT field, which isCCT() reads back.
     */
    public void setCCT(boolean CCT) {
        isCCT = CCT;
    }

    @Override
    public String toString() {
        // Uses the raw fields rather than the getters, so an unset cycleNum prints as null instead
        // of the 0 that getCycleNum gives; String values are wrapped in single quotes, so a null
        // one prints as 'null'.
        return "RespLightEffectDetail{" +
                "shareId=" + shareId +
                ", lightId=" + lightId +
                ", accountId=" + accountId +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", effectName='" + effectName + '\'' +
                ", effectDesc='" + effectDesc + '\'' +
                ", effectType='" + effectType + '\'' +
                ", effectUrl='" + effectUrl + '\'' +
                ", videoCover='" + videoCover + '\'' +
                ", videoDuration='" + videoDuration + '\'' +
                ", checkStatus='" + checkStatus + '\'' +
                ", rejectReason='" + rejectReason + '\'' +
                ", lightType='" + lightType + '\'' +
                ", lightEffect='" + lightEffect + '\'' +
                ", paramIndex='" + paramIndex + '\'' +
                ", paramPattern='" + paramPattern + '\'' +
                ", colorTemperature='" + colorTemperature + '\'' +
                ", colorTemperatureChangePattern='" + colorTemperatureChangePattern + '\'' +
                ", brightness=" + brightness +
                ", brightnessChangePattern='" + brightnessChangePattern + '\'' +
                ", brightnessCycleModel='" + brightnessCycleModel + '\'' +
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
                ", rgb='" + rgb + '\'' +
                ", frequency=" + frequency +
                ", gm=" + gm +
                ", ember='" + ember + '\'' +
                ", colorama='" + colorama + '\'' +
                ", flickerFrequency='" + flickerFrequency + '\'' +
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
                ", xtAxis='" + xtAxis + '\'' +
                ", ytAxis='" + ytAxis + '\'' +
                ", lightSystemType='" + lightSystemType + '\'' +
                ", colorCoordinateType='" + colorCoordinateType + '\'' +
                ", lightSourceType='" + lightSourceType + '\'' +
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
                ", collectNum=" + collectNum +
                ", conflictReason='" + conflictReason + '\'' +
                ", deleteReason='" + deleteReason + '\'' +
                ", createTime='" + createTime + '\'' +
                ", collectStatus=" + collectStatus +
                ", duration=" + duration +
                ", photoStatus=" + photoStatus +
                ", speed=" + speed +
                ", chaos=" + chaos +
                ", chaosChangePattern='" + chaosChangePattern + '\'' +
                ", colorEffectPickDataList=" + colorEffectPickDataList +
                ", isCCT=" + isCCT +
                '}';
    }

    /**
     * Lets callers store null, which the int overload cannot; a call with an Integer variable or a
     * literal null resolves here, and the value is parcelled with a 0 presence byte.
     */
    public void setCycleNum(Integer cycleNum) {
        this.cycleNum = cycleNum;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the record holds only numbers, strings, booleans and a list of
        // parcelable beans, and no file descriptors that would need the CONTENTS_FILE_DESCRIPTOR
        // flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order below is the wire format: the Parcel constructor reads strictly in the
        // same sequence, so inserting, removing or reordering a write without the matching read
        // shifts every later field and corrupts the result.
        dest.writeInt(this.shareId);
        dest.writeInt(this.lightId);
        dest.writeInt(this.accountId);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeString(this.effectName);
        dest.writeString(this.effectDesc);
        dest.writeString(this.effectType);
        dest.writeString(this.effectUrl);
        dest.writeString(this.videoCover);
        dest.writeString(this.videoDuration);
        dest.writeString(this.checkStatus);
        dest.writeString(this.rejectReason);
        dest.writeString(this.lightType);
        dest.writeString(this.lightEffect);
        dest.writeString(this.paramIndex);
        dest.writeString(this.paramPattern);
        dest.writeString(this.colorTemperature);
        dest.writeString(this.colorTemperatureChangePattern);
        // A nullable Integer is written as a flag byte followed by the value only when present;
        // for brightness null just byte 0 goes out, while for brightness 80 byte 1 and then int 80
        // go out.
        if (this.brightness == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.brightness);
        }
        dest.writeString(this.brightnessChangePattern);
        dest.writeString(this.brightnessCycleModel);
        dest.writeString(this.dimmingCurve);
        dest.writeString(this.chromaticity);
        dest.writeString(this.chromaticityChangePattern);
        dest.writeString(this.ctb);
        dest.writeString(this.cto);
        dest.writeString(this.hue);
        dest.writeString(this.hueChangePattern);
        dest.writeString(this.saturation);
        dest.writeString(this.saturationChangePattern);
        dest.writeString(this.intensity);
        dest.writeString(this.intensityChangePattern);
        dest.writeString(this.rgb);
        // Same flag-then-value encoding as brightness; the reader tests the flag before deciding
        // whether an int follows.
        if (this.frequency == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.frequency);
        }
        // The gm block follows straight after frequency, so both sides must keep these two flag
        // blocks in this order.
        if (this.gm == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.gm);
        }
        dest.writeString(this.ember);
        dest.writeString(this.colorama);
        dest.writeString(this.flickerFrequency);
        dest.writeString(this.colorEffect);
        dest.writeString(this.colorEffectUnitPattern);
        dest.writeString(this.unitTime);
        dest.writeString(this.unitTimeChangePattern);
        dest.writeString(this.idleTime);
        dest.writeString(this.idleTimeChangePattern);
        dest.writeString(this.cycleTime);
        dest.writeString(this.cycleTimeChangePattern);
        dest.writeString(this.flashFrequency);
        dest.writeString(this.flashFrequencyChangePattern);
        dest.writeString(this.cycleType);
        // Encodes cycleNum with the same presence flag, which keeps null distinct from 0 even
        // though getCycleNum hides the difference.
        if (this.cycleNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.cycleNum);
        }
        dest.writeString(this.xtAxis);
        dest.writeString(this.ytAxis);
        dest.writeString(this.lightSystemType);
        dest.writeString(this.colorCoordinateType);
        dest.writeString(this.lightSourceType);
        dest.writeString(this.fadeInTime);
        dest.writeString(this.fadeInTimeChangePattern);
        dest.writeString(this.fadeInCurve);
        dest.writeString(this.fadeOutTime);
        dest.writeString(this.fadeOutTimeChangePattern);
        dest.writeString(this.fadeOutCurve);
        dest.writeString(this.coincidePattern);
        dest.writeString(this.coincideProbability);
        dest.writeString(this.coincideProbabilityChangePattern);
        dest.writeString(this.coincideRate);
        dest.writeString(this.coincideRateChangePattern);
        dest.writeString(this.videoUrl);
        // collectNum is primitive, so it is written as a bare int with no presence flag.
        dest.writeInt(this.collectNum);
        dest.writeString(this.conflictReason);
        dest.writeString(this.deleteReason);
        dest.writeString(this.createTime);
        // The boolean becomes a single byte here, 1 for true and 0 for false, matched by the
        // nonzero test in the Parcel constructor.
        dest.writeByte(this.collectStatus ? (byte) 1 : (byte) 0);
        dest.writeInt(this.duration);
        dest.writeByte(this.photoStatus ? (byte) 1 : (byte) 0);
        dest.writeInt(this.speed);
        dest.writeInt(this.chaos);
        dest.writeString(this.chaosChangePattern);
        // Each element is written through its own writeToParcel after a count; a null list is
        // written as an absent marker so it comes back as null.
        dest.writeTypedList(this.colorEffectPickDataList);
        // isCCT is the last value in the stream, and the constructor reads it last as well.
        dest.writeByte(this.isCCT ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every field at its Java default (0, null or false) except isCCT, which starts as
     * true; callers fill the record through the setters.
     */
    public RespLightEffectDetail() {
    }

    /**
     * Rebuilds the record from a Parcel produced by writeToParcel; each read must match the type
     * and position of the corresponding write, because Parcel carries no field names.
     */
    protected RespLightEffectDetail(Parcel in) {
        this.shareId = in.readInt();
        this.lightId = in.readInt();
        this.accountId = in.readInt();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.effectName = in.readString();
        this.effectDesc = in.readString();
        this.effectType = in.readString();
        this.effectUrl = in.readString();
        this.videoCover = in.readString();
        this.videoDuration = in.readString();
        this.checkStatus = in.readString();
        this.rejectReason = in.readString();
        this.lightType = in.readString();
        this.lightEffect = in.readString();
        this.paramIndex = in.readString();
        this.paramPattern = in.readString();
        this.colorTemperature = in.readString();
        this.colorTemperatureChangePattern = in.readString();
        // Reads the presence byte first: 0 means the writer had null and no int follows, any other
        // value means the next int is the brightness.
        if (in.readByte() == 0) {
            this.brightness = null;
        } else {
            this.brightness = in.readInt();
        }
        this.brightnessChangePattern = in.readString();
        this.brightnessCycleModel = in.readString();
        this.dimmingCurve = in.readString();
        this.chromaticity = in.readString();
        this.chromaticityChangePattern = in.readString();
        this.ctb = in.readString();
        this.cto = in.readString();
        this.hue = in.readString();
        this.hueChangePattern = in.readString();
        this.saturation = in.readString();
        this.saturationChangePattern = in.readString();
        this.intensity = in.readString();
        this.intensityChangePattern = in.readString();
        this.rgb = in.readString();
        // The same presence check as brightness; reading the int without it would swallow the next
        // field's data.
        if (in.readByte() == 0) {
            this.frequency = null;
        } else {
            this.frequency = in.readInt();
        }
        // gm is decoded with its own presence byte, which directly follows the frequency one.
        if (in.readByte() == 0) {
            this.gm = null;
        } else {
            this.gm = in.readInt();
        }
        this.ember = in.readString();
        this.colorama = in.readString();
        this.flickerFrequency = in.readString();
        this.colorEffect = in.readString();
        this.colorEffectUnitPattern = in.readString();
        this.unitTime = in.readString();
        this.unitTimeChangePattern = in.readString();
        this.idleTime = in.readString();
        this.idleTimeChangePattern = in.readString();
        this.cycleTime = in.readString();
        this.cycleTimeChangePattern = in.readString();
        this.flashFrequency = in.readString();
        this.flashFrequencyChangePattern = in.readString();
        this.cycleType = in.readString();
        // Restores cycleNum as null or as a boxed int, so a record that had no cycle count keeps
        // that state after unparcelling.
        if (in.readByte() == 0) {
            this.cycleNum = null;
        } else {
            this.cycleNum = in.readInt();
        }
        this.xtAxis = in.readString();
        this.ytAxis = in.readString();
        this.lightSystemType = in.readString();
        this.colorCoordinateType = in.readString();
        this.lightSourceType = in.readString();
        this.fadeInTime = in.readString();
        this.fadeInTimeChangePattern = in.readString();
        this.fadeInCurve = in.readString();
        this.fadeOutTime = in.readString();
        this.fadeOutTimeChangePattern = in.readString();
        this.fadeOutCurve = in.readString();
        this.coincidePattern = in.readString();
        this.coincideProbability = in.readString();
        this.coincideProbabilityChangePattern = in.readString();
        this.coincideRate = in.readString();
        this.coincideRateChangePattern = in.readString();
        this.videoUrl = in.readString();
        // Read as a bare int because it was written without a flag.
        this.collectNum = in.readInt();
        this.conflictReason = in.readString();
        this.deleteReason = in.readString();
        this.createTime = in.readString();
        // Any nonzero byte counts as true, mirroring the 1/0 byte written for collectStatus.
        this.collectStatus = in.readByte() != 0;
        this.duration = in.readInt();
        // Same byte-to-boolean decoding for photoStatus, read after duration to match the write
        // order.
        this.photoStatus = in.readByte() != 0;
        this.speed = in.readInt();
        this.chaos = in.readInt();
        this.chaosChangePattern = in.readString();
        // Builds a fresh list, using LightEffectBean.CREATOR to recreate each element, or returns
        // null when the writer had a null list.
        this.colorEffectPickDataList = in.createTypedArrayList(LightEffectBean.CREATOR);
        // Overwrites the true default from the field initializer with the flag that was actually
        // written.
        this.isCCT = in.readByte() != 0;
    }

    /**
     * Android locates this public static final field by the name CREATOR to unparcel the record,
     * so the name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<RespLightEffectDetail> CREATOR = new Parcelable.Creator<RespLightEffectDetail>() {
        @Override
        public RespLightEffectDetail createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which is the only way outside code
            // gets an instance from a Parcel.
            return new RespLightEffectDetail(source);
        }

        @Override
        public RespLightEffectDetail[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the framework to
            // fill when it unparcels arrays of these records.
            return new RespLightEffectDetail[size];
        }
    };
}
