/*
 * Gson-mapped envelope for an app-update response: a success flag, an error code and message, and
 * a nested AppUpdateInfo payload, each bound by @SerializedName to the JSON key of the same name.
 * Getters and setters read and write the fields with no checks, and toString renders all four.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class AppUpdateObject {
	
    /**
     * Stays false when the key is absent, the default for a primitive boolean.
     */
    @SerializedName("resultStatus")
    private boolean resultStatus;

    @SerializedName("errorCode")
    private String errorCode;

    @SerializedName("errorMessage")
    private String errorMessage;

    /**
     * Stays null when the JSON has no resultData key, so callers must check it before use.
     */
    @SerializedName("resultData")
    private AppUpdateInfo resultData;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public AppUpdateInfo getResultData() {
        return resultData;
    }

    public boolean isResultStatus() {
        return resultStatus;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResultData(AppUpdateInfo resultData) {
        this.resultData = resultData;
    }

    public void setResultStatus(boolean resultStatus) {
        this.resultStatus = resultStatus;
    }

    @NonNull
    @Override
    public String toString() {
        return "AppUpdateObject{" +
                "resultStatus=" + resultStatus +
                ", errorCode='" + errorCode + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                ", resultData=" + resultData +
                '}';
    }
}
