/*
 * Holds 41 fields (11 boolean, 2 String and 28 int) under one all-argument constructor, with a
 * getter and setter for each and Parcelable support for passing a device between components. The
 * parcel has no keys: writeToParcel and the Parcel constructor walk the fields in the same fixed
 * order as the declarations and constructor parameters, and each read takes whatever value comes
 * next.
 */
package soldafen.nginx.annularlight.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One flash light on the flash control screen: what the light last reported over BLE (0x85 replies)
 * and what the screen set on it. Fields are public under the names the screens read; setters for the
 * replies.
 */
public class FlashLightDevice implements Parcelable {
    /**
     * Every boolean field here is parceled as one byte, 1 for true and 0 for false, and read back
     * as true for any nonzero byte. There are eleven of them, from isInitFinsh through
     * isCanUpdate.
     */
    public boolean isInitFinsh;
    public int type;
    /**
     * This is one of the two String fields, along with errorInfo. Both go through writeString and
     * readString, which carry null as well as text, so a device with no name comes back from a
     * parcel with null.
     */
    public String deviceName;
    public int connectStatus;
    public int battery;
    public int triggerMethod;
    public int warnStatus;
    public int flashType;
    public String errorInfo;
    public int ch;
    public int grp;
    public int id;
    public boolean isBurstMode;
    public boolean isTimeLapse;
    public int timeLapseDelay;
    public boolean isCCTMode;
    public boolean isPowerOn;
    public boolean callBackPrompt;
    public boolean operationPrompt;
    public int flashMode;
    public int mModeData;
    public int tTLModeData;
    public int mULTIModeData;
    public int mULTIFlashNum;
    public int mULTIFlashFre;
    public int MOTIFMode;
    public boolean isMOTIF;
    public boolean isPROP;
    public int brightness;
    public int colorTemp;
    public boolean isFlashBack;
    public boolean isCanUpdate;
    public int standbyTime;
    public int powerDisplayMode;
    public int screenStandbyTime;
    public int xSystem;
    public int highVersion;
    public int mediumVersion;
    public int powerStep;
    public int lowVersion;
    public int altNum;

    /**
     * Assigns each of the 41 arguments to the field of the same name, in declaration order, with
     * no checks or defaults. Most arguments share a type (28 ints, 11 booleans), so two swapped
     * arguments still compile; callers must follow the parameter order exactly.
     */
    public FlashLightDevice(boolean isInitFinsh, int type, String deviceName, int connectStatus, int battery, int triggerMethod, int warnStatus, int flashType, String errorInfo, int ch, int grp, int id, boolean isBurstMode, boolean isTimeLapse, int timeLapseDelay, boolean isCCTMode, boolean isPowerOn, boolean callBackPrompt, boolean operationPrompt, int flashMode, int mModeData, int tTLModeData, int mULTIModeData, int mULTIFlashNum, int mULTIFlashFre, int MOTIFMode, boolean isMOTIF, boolean isPROP, int brightness, int colorTemp, boolean isFlashBack, boolean isCanUpdate, int standbyTime, int powerDisplayMode, int screenStandbyTime, int xSystem, int highVersion, int mediumVersion, int powerStep, int lowVersion, int altNum) {
        this.isInitFinsh = isInitFinsh;
        this.type = type;
        this.deviceName = deviceName;
        this.connectStatus = connectStatus;
        this.battery = battery;
        this.triggerMethod = triggerMethod;
        this.warnStatus = warnStatus;
        this.flashType = flashType;
        this.errorInfo = errorInfo;
        this.ch = ch;
        this.grp = grp;
        this.id = id;
        this.isBurstMode = isBurstMode;
        this.isTimeLapse = isTimeLapse;
        this.timeLapseDelay = timeLapseDelay;
        this.isCCTMode = isCCTMode;
        this.isPowerOn = isPowerOn;
        this.callBackPrompt = callBackPrompt;
        this.operationPrompt = operationPrompt;
        this.flashMode = flashMode;
        this.mModeData = mModeData;
        this.tTLModeData = tTLModeData;
        this.mULTIModeData = mULTIModeData;
        this.mULTIFlashNum = mULTIFlashNum;
        this.mULTIFlashFre = mULTIFlashFre;
        this.MOTIFMode = MOTIFMode;
        this.isMOTIF = isMOTIF;
        this.isPROP = isPROP;
        this.brightness = brightness;
        this.colorTemp = colorTemp;
        this.isFlashBack = isFlashBack;
        this.isCanUpdate = isCanUpdate;
        this.standbyTime = standbyTime;
        this.powerDisplayMode = powerDisplayMode;
        this.screenStandbyTime = screenStandbyTime;
        this.xSystem = xSystem;
        this.highVersion = highVersion;
        this.mediumVersion = mediumVersion;
        this.powerStep = powerStep;
        this.lowVersion = lowVersion;
        this.altNum = altNum;
    }

    /**
     * The accessors do no checks, so setBattery(-5) keeps -5. Their names drop a boolean field's
     * is prefix and capitalize the rest: setCCTMode writes isCCTMode and getMModeData reads
     * mModeData. Nine boolean getters, such as isPowerOn(), share their field's name, which Java
     * allows because fields and methods are looked up separately. callBackPrompt and
     * operationPrompt instead get isCallBackPrompt and isOperationPrompt.
     */
    public boolean isInitFinsh() { return isInitFinsh; }
    public void setInitFinsh(boolean v) { isInitFinsh = v; }
    public int getType() { return type; }
    public void setType(int v) { type = v; }
    public String getDeviceName() { return deviceName; }
    public void setDeviceName(String v) { deviceName = v; }
    public int getConnectStatus() { return connectStatus; }
    public void setConnectStatus(int v) { connectStatus = v; }
    public int getBattery() { return battery; }
    public void setBattery(int v) { battery = v; }
    public int getTriggerMethod() { return triggerMethod; }
    public void setTriggerMethod(int v) { triggerMethod = v; }
    public int getWarnStatus() { return warnStatus; }
    public void setWarnStatus(int v) { warnStatus = v; }
    public int getFlashType() { return flashType; }
    public void setFlashType(int v) { flashType = v; }
    public String getErrorInfo() { return errorInfo; }
    public void setErrorInfo(String v) { errorInfo = v; }
    public int getCh() { return ch; }
    public void setCh(int v) { ch = v; }
    public int getGrp() { return grp; }
    public void setGrp(int v) { grp = v; }
    public int getId() { return id; }
    public void setId(int v) { id = v; }
    public boolean isBurstMode() { return isBurstMode; }
    public void setBurstMode(boolean v) { isBurstMode = v; }
    public boolean isTimeLapse() { return isTimeLapse; }
    public void setTimeLapse(boolean v) { isTimeLapse = v; }
    public int getTimeLapseDelay() { return timeLapseDelay; }
    public void setTimeLapseDelay(int v) { timeLapseDelay = v; }
    public boolean isCCTMode() { return isCCTMode; }
    public void setCCTMode(boolean v) { isCCTMode = v; }
    public boolean isPowerOn() { return isPowerOn; }
    public void setPowerOn(boolean v) { isPowerOn = v; }
    public boolean isCallBackPrompt() { return callBackPrompt; }
    public void setCallBackPrompt(boolean v) { callBackPrompt = v; }
    public boolean isOperationPrompt() { return operationPrompt; }
    public void setOperationPrompt(boolean v) { operationPrompt = v; }
    public int getFlashMode() { return flashMode; }
    public void setFlashMode(int v) { flashMode = v; }
    public int getMModeData() { return mModeData; }
    public void setMModeData(int v) { mModeData = v; }
    public int getTTLModeData() { return tTLModeData; }
    public void setTTLModeData(int v) { tTLModeData = v; }
    public int getMULTIModeData() { return mULTIModeData; }
    public void setMULTIModeData(int v) { mULTIModeData = v; }
    public int getMULTIFlashNum() { return mULTIFlashNum; }
    public void setMULTIFlashNum(int v) { mULTIFlashNum = v; }
    public int getMULTIFlashFre() { return mULTIFlashFre; }
    public void setMULTIFlashFre(int v) { mULTIFlashFre = v; }
    public int getMOTIFMode() { return MOTIFMode; }
    public void setMOTIFMode(int v) { MOTIFMode = v; }
    public boolean isMOTIF() { return isMOTIF; }
    public void setMOTIF(boolean v) { isMOTIF = v; }
    public boolean isPROP() { return isPROP; }
    public void setPROP(boolean v) { isPROP = v; }
    public int getBrightness() { return brightness; }
    public void setBrightness(int v) { brightness = v; }
    public int getColorTemp() { return colorTemp; }
    public void setColorTemp(int v) { colorTemp = v; }
    public boolean isFlashBack() { return isFlashBack; }
    public void setFlashBack(boolean v) { isFlashBack = v; }
    public boolean isCanUpdate() { return isCanUpdate; }
    public void setCanUpdate(boolean v) { isCanUpdate = v; }
    public int getStandbyTime() { return standbyTime; }
    public void setStandbyTime(int v) { standbyTime = v; }
    public int getPowerDisplayMode() { return powerDisplayMode; }
    public void setPowerDisplayMode(int v) { powerDisplayMode = v; }
    public int getScreenStandbyTime() { return screenStandbyTime; }
    public void setScreenStandbyTime(int v) { screenStandbyTime = v; }
    public int getXSystem() { return xSystem; }
    public void setXSystem(int v) { xSystem = v; }
    public int getHighVersion() { return highVersion; }
    public void setHighVersion(int v) { highVersion = v; }
    public int getMediumVersion() { return mediumVersion; }
    public void setMediumVersion(int v) { mediumVersion = v; }
    public int getPowerStep() { return powerStep; }
    public void setPowerStep(int v) { powerStep = v; }
    public int getLowVersion() { return lowVersion; }
    public void setLowVersion(int v) { lowVersion = v; }
    public int getAltNum() { return altNum; }
    public void setAltNum(int v) { altNum = v; }

    /**
     * Rebuilds a device from a parcel written by writeToParcel, reading in exactly the order it
     * wrote. Reads are positional, so adding, removing or reordering a field on one side only
     * shifts every later read: an int would be taken from where a string was written, and each
     * value after it would land in the wrong field. It is protected, so other code reaches it
     * through CREATOR.
     */
    protected FlashLightDevice(Parcel in) {
        isInitFinsh = in.readByte() != 0;
        type = in.readInt();
        deviceName = in.readString();
        connectStatus = in.readInt();
        battery = in.readInt();
        triggerMethod = in.readInt();
        warnStatus = in.readInt();
        flashType = in.readInt();
        errorInfo = in.readString();
        ch = in.readInt();
        grp = in.readInt();
        id = in.readInt();
        isBurstMode = in.readByte() != 0;
        isTimeLapse = in.readByte() != 0;
        timeLapseDelay = in.readInt();
        isCCTMode = in.readByte() != 0;
        isPowerOn = in.readByte() != 0;
        callBackPrompt = in.readByte() != 0;
        operationPrompt = in.readByte() != 0;
        flashMode = in.readInt();
        mModeData = in.readInt();
        tTLModeData = in.readInt();
        mULTIModeData = in.readInt();
        mULTIFlashNum = in.readInt();
        mULTIFlashFre = in.readInt();
        MOTIFMode = in.readInt();
        isMOTIF = in.readByte() != 0;
        isPROP = in.readByte() != 0;
        brightness = in.readInt();
        colorTemp = in.readInt();
        isFlashBack = in.readByte() != 0;
        isCanUpdate = in.readByte() != 0;
        standbyTime = in.readInt();
        powerDisplayMode = in.readInt();
        screenStandbyTime = in.readInt();
        xSystem = in.readInt();
        highVersion = in.readInt();
        mediumVersion = in.readInt();
        powerStep = in.readInt();
        lowVersion = in.readInt();
        // altNum is read last because it is written last; anything after it in the same parcel
        // belongs to whatever was written next, such as the next device of a list.
        altNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isInitFinsh ? 1 : 0));
        dest.writeInt(type);
        dest.writeString(deviceName);
        dest.writeInt(connectStatus);
        dest.writeInt(battery);
        dest.writeInt(triggerMethod);
        dest.writeInt(warnStatus);
        dest.writeInt(flashType);
        dest.writeString(errorInfo);
        dest.writeInt(ch);
        dest.writeInt(grp);
        dest.writeInt(id);
        dest.writeByte((byte) (isBurstMode ? 1 : 0));
        dest.writeByte((byte) (isTimeLapse ? 1 : 0));
        dest.writeInt(timeLapseDelay);
        dest.writeByte((byte) (isCCTMode ? 1 : 0));
        dest.writeByte((byte) (isPowerOn ? 1 : 0));
        dest.writeByte((byte) (callBackPrompt ? 1 : 0));
        dest.writeByte((byte) (operationPrompt ? 1 : 0));
        dest.writeInt(flashMode);
        dest.writeInt(mModeData);
        dest.writeInt(tTLModeData);
        dest.writeInt(mULTIModeData);
        dest.writeInt(mULTIFlashNum);
        dest.writeInt(mULTIFlashFre);
        dest.writeInt(MOTIFMode);
        dest.writeByte((byte) (isMOTIF ? 1 : 0));
        dest.writeByte((byte) (isPROP ? 1 : 0));
        dest.writeInt(brightness);
        dest.writeInt(colorTemp);
        dest.writeByte((byte) (isFlashBack ? 1 : 0));
        dest.writeByte((byte) (isCanUpdate ? 1 : 0));
        dest.writeInt(standbyTime);
        dest.writeInt(powerDisplayMode);
        dest.writeInt(screenStandbyTime);
        dest.writeInt(xSystem);
        dest.writeInt(highVersion);
        dest.writeInt(mediumVersion);
        dest.writeInt(powerStep);
        dest.writeInt(lowVersion);
        dest.writeInt(altNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by the name CREATOR to unparcel the class, so
     * renaming it or making it non-public breaks reading this type back from a Bundle or Intent.
     * newArray returns an array of the given size holding only nulls.
     */
    public static final Creator<FlashLightDevice> CREATOR = new Creator<FlashLightDevice>() {
        @Override
        public FlashLightDevice createFromParcel(Parcel in) {
            return new FlashLightDevice(in);
        }

        @Override
        public FlashLightDevice[] newArray(int size) {
            return new FlashLightDevice[size];
        }
    };
}
