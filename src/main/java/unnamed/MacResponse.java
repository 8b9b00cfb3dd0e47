/*
 * Holds a service response parsed by Gson: a success flag, an error code and message, and a result
 * payload kept as a raw string.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class MacResponse {
    @SerializedName("resultStatus")
    private boolean resultStatus;

    @SerializedName("errorCode")
    private String errorCode;

    @SerializedName("errorMessage")
    private String errorMessage;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getResultData() {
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

    public void setResultData(String resultData) {
        this.resultData = resultData;
    }

    public void setResultStatus(boolean resultStatus) {
        this.resultStatus = resultStatus;
    }

    /**
     * Gson maps fields by their annotation, not by where they are declared, so this field is
     * filled like the others even though it sits after the accessors.
     */
    @SerializedName("resultData")
    private String resultData;

    @Override
    public String toString() {
        // Prints all four fields for logging; a string field that is null appears as the text
        // null.
        return "MacResponseJson{" +
                "resultStatus=" + resultStatus +
                ", errorCode='" + errorCode + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                ", resultData='" + resultData + '\'' +
                '}';
    }
}
