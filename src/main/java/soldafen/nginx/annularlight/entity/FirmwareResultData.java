/*
 * Describes one firmware package: version, size, developer, download address and count, change
 * notes, two dates, package name, an encrypt string, an update type, and a menu label that decides
 * whether the update is forced. Gson fills the fields from the JSON keys given in SerializedName,
 * and every key except the last matches its field name. The class is also Parcelable and writes
 * and reads its twelve fields in one fixed order, so an instance can be passed between Android
 * components.
 */
package soldafen.nginx.annularlight.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FirmwareResultData implements Parcelable {
    /**
     * This is the label isForceUpdate matches. Any other value, including MENU_NOT_FORCE_UPDATE or
     * null, counts as not forced.
     */
    public static final String MENU_FORCE_UPDATE = "强制升级";
    public static final String MENU_NOT_FORCE_UPDATE = "非强制升级";
    /**
     * 版本号
     */
    @SerializedName("versionCode")
    private String versionCode;
    /**
     * 固件大小
     */
    @SerializedName("packageSize")
    private long packageSize;
    /**
     * 开发者
     */
    @SerializedName("developer")
    private String developer;
    /**
     * 下载地址
     */
    @SerializedName("downloadUrl")
    private String downloadUrl;
    /**
     * 下载次数
     */
    @SerializedName("downloadTimes")
    private int downloadTimes;
    /**
     * 更新内容
     */
    @SerializedName("updateLog")
    private String updateLog;
    /**
     * 更新日期
     */
    @SerializedName("marketDate")
    private String marketDate;
    /**
     * 创建日期
     */
    @SerializedName("createDate")
    private String createDate;
    /**
     * 包名
     */
    @SerializedName("packageName")
    private String packageName;
    /**
     * 固件Encrypt
     */
    @SerializedName("firmwareEncrypt")
    private String firmwareEncrypt;
    /**
     * 更新类型
     */
    @SerializedName("updateType")
    private String updateType;

    /**
     * The JSON key differs from the field name, so renaming the field leaves Gson's input
     * unchanged, while changing the annotation does not.
     */
    @SerializedName("sellitemmenu")
    private String forceUpdateString;

    public String getCreateDate() {
        return createDate;
    }

    public String getDeveloper() {
        return developer;
    }

    public int getDownloadTimes() {
        return downloadTimes;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFirmwareEncrypt() {
        return firmwareEncrypt;
    }

    public String getForceUpdateString() {
        return forceUpdateString;
    }

    public String getMarketDate() {
        return marketDate;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getPackageSize() {
        return packageSize;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public String getUpdateType() {
        return updateType;
    }

    public String getVersionCode() {
        return versionCode;
    }

    /**
     * 是否是强制升级
     *
     * @return boolean is force update
     */
    public boolean isForceUpdate() {
        return MENU_FORCE_UPDATE.equals(forceUpdateString);
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public void setDownloadTimes(int downloadTimes) {
        this.downloadTimes = downloadTimes;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFirmwareEncrypt(String firmwareEncrypt) {
        this.firmwareEncrypt = firmwareEncrypt;
    }

    public void setForceUpdateString(String forceUpdateString) {
        this.forceUpdateString = forceUpdateString;
    }

    public void setMarketDate(String marketDate) {
        this.marketDate = marketDate;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackageSize(long packageSize) {
        this.packageSize = packageSize;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public String toString() {
        return "FirmwareResultData{" +
                "versionCode='" + versionCode + '\'' +
                ", packageSize=" + packageSize +
                ", developer='" + developer + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", downloadTimes=" + downloadTimes +
                ", updateLog='" + updateLog + '\'' +
                ", marketDate='" + marketDate + '\'' +
                ", createDate='" + createDate + '\'' +
                ", packageName='" + packageName + '\'' +
                ", firmwareEncrypt='" + firmwareEncrypt + '\'' +
                ", updateType='" + updateType + '\'' +
                ", forceUpdateString='" + forceUpdateString + '\'' +
                '}';
    }

    /**
     * Reads the twelve fields in the same order and with the same types as writeToParcel.
     * packageSize is a long and downloadTimes an int, so a mismatch in either order or type
     * misreads every field after it.
     */
    protected FirmwareResultData(Parcel in) {
        versionCode = in.readString();
        packageSize = in.readLong();
        developer = in.readString();
        downloadUrl = in.readString();
        downloadTimes = in.readInt();
        updateLog = in.readString();
        marketDate = in.readString();
        createDate = in.readString();
        packageName = in.readString();
        firmwareEncrypt = in.readString();
        updateType = in.readString();
        forceUpdateString = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new field must be added here and to the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(versionCode);
        dest.writeLong(packageSize);
        dest.writeString(developer);
        dest.writeString(downloadUrl);
        dest.writeInt(downloadTimes);
        dest.writeString(updateLog);
        dest.writeString(marketDate);
        dest.writeString(createDate);
        dest.writeString(packageName);
        dest.writeString(firmwareEncrypt);
        dest.writeString(updateType);
        dest.writeString(forceUpdateString);
    }

    /**
     * Android uses this static CREATOR to rebuild single objects and arrays, and
     * FirmwareJsonObject reaches it through readParcelable.
     */
    public static final Creator<FirmwareResultData> CREATOR = new Creator<FirmwareResultData>() {
        @Override
        public FirmwareResultData createFromParcel(Parcel in) {
            return new FirmwareResultData(in);
        }

        @Override
        public FirmwareResultData[] newArray(int size) {
            return new FirmwareResultData[size];
        }
    };
}
