/*
 * Holds one app version record that Gson fills from JSON. Each field is matched by the key in its
 * SerializedName annotation, so a Java field can be renamed freely, but changing an annotation
 * string stops that key from being read. A key missing from the JSON leaves its field at the Java
 * default: null for strings, 0 for versionId and false for maintenanceStatus. Getters and setters
 * read and write the fields directly with no checks. toString prints every field for logging.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class AppUpdateInfo {
   /////////////////////////////// app信息 ///////////////////////////////

   @SerializedName("versionId")
   private int versionId;              // 版本id

   @SerializedName("osType")
   private String osType;              // 系统类型

   @SerializedName("appName")
   private String appName;             // app名称

   /**
    * The version number is kept as text, so ordering it as a string gives wrong results, for
    * example "10" sorts before "9"; parse it before comparing.
    */
   @SerializedName("versionCode")
   private String versionCode;         // 版本号

   @SerializedName("updateLog")
   private String updateLog;           // 更新日志

   /**
    * Stored exactly as received; nothing here checks that it is a well-formed address.
    */
   @SerializedName("downloadUrl")
   private String downloadUrl;         // 下载地址

   /**
    * Kept as text as sent, with no unit or number parsing applied here.
    */
   @SerializedName("packageSize")
   private String packageSize;         // 包大小

   /**
    * This is a primitive boolean, so an absent key reads as false. The similar
    * curMaintenanceStatus is kept as a String instead.
    */
   @SerializedName("maintenanceStatus")
   private boolean maintenanceStatus;

   /**
    * Kept as an opaque string; nothing here interprets it.
    */
   @SerializedName("appPackageEncrypt")
   private String appPackageEncrypt;   // app包加密

   @SerializedName("createTime")
   private String createTime;          // ...创建时间

   @SerializedName("updateTime")
   private String updateTime;          // ... 更新时间

   /**
    * A string rather than a boolean, so callers must compare its text and cannot test it as true
    * or false.
    */
   @SerializedName("curMaintenanceStatus")
   private String curMaintenanceStatus;

   @SerializedName("appSource")
   private String appSource;

   /**
    * The JSON key is the all-lower-case "sellitemmenu", and the getter and setter names follow
    * that spelling.
    */
   @SerializedName("sellitemmenu")
   private String sellitemmenu;

   public String getAppName() {
      return appName;
   }

   public String getAppPackageEncrypt() {
      return appPackageEncrypt;
   }

   public String getAppSource() {
      return appSource;
   }

   public String getCreateTime() {
      return createTime;
   }

   public String getCurMaintenanceStatus() {
      return curMaintenanceStatus;
   }

   public String getDownloadUrl() {
      return downloadUrl;
   }

   public String getOsType() {
      return osType;
   }

   public String getPackageSize() {
      return packageSize;
   }

   public String getSellitemmenu() {
      return sellitemmenu;
   }

   public String getUpdateLog() {
      return updateLog;
   }

   public String getUpdateTime() {
      return updateTime;
   }

   public String getVersionCode() {
      return versionCode;
   }

   /**
    * Returns 0 when the JSON had no versionId key.
    */
   public int getVersionId() {
      return versionId;
   }

   public boolean isMaintenanceStatus() {
      return maintenanceStatus;
   }

   public void setAppName(String appName) {
      this.appName = appName;
   }

   public void setAppPackageEncrypt(String appPackageEncrypt) {
      this.appPackageEncrypt = appPackageEncrypt;
   }

   public void setAppSource(String appSource) {
      this.appSource = appSource;
   }

   public void setCreateTime(String createTime) {
      this.createTime = createTime;
   }

   public void setCurMaintenanceStatus(String curMaintenanceStatus) {
      this.curMaintenanceStatus = curMaintenanceStatus;
   }

   public void setDownloadUrl(String downloadUrl) {
      this.downloadUrl = downloadUrl;
   }

   public void setMaintenanceStatus(boolean maintenanceStatus) {
      this.maintenanceStatus = maintenanceStatus;
   }

   public void setOsType(String osType) {
      this.osType = osType;
   }

   public void setPackageSize(String packageSize) {
      this.packageSize = packageSize;
   }

   public void setSellitemmenu(String sellitemmenu) {
      this.sellitemmenu = sellitemmenu;
   }

   public void setUpdateLog(String updateLog) {
      this.updateLog = updateLog;
   }

   public void setUpdateTime(String updateTime) {
      this.updateTime = updateTime;
   }

   public void setVersionCode(String versionCode) {
      this.versionCode = versionCode;
   }

   public void setVersionId(int versionId) {
      this.versionId = versionId;
   }

   @NonNull
   @Override
   public String toString() {
      // The label printed is AppUpdateItemObject, not the class name, so log searches must use
      // that text. Null string fields print as 'null' inside quotes.
      return "AppUpdateItemObject{" +
              "versionId=" + versionId +
              ", osType='" + osType + '\'' +
              ", appName='" + appName + '\'' +
              ", versionCode='" + versionCode + '\'' +
              ", updateLog='" + updateLog + '\'' +
              ", downloadUrl='" + downloadUrl + '\'' +
              ", packageSize='" + packageSize + '\'' +
              ", maintenanceStatus=" + maintenanceStatus +
              ", appPackageEncrypt='" + appPackageEncrypt + '\'' +
              ", createTime='" + createTime + '\'' +
              ", updateTime='" + updateTime + '\'' +
              ", curMaintenanceStatus='" + curMaintenanceStatus + '\'' +
              ", appSource='" + appSource + '\'' +
              ", sellitemmenu='" + sellitemmenu + '\'' +
              '}';
   }
}
