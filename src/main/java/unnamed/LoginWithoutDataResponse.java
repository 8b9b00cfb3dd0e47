/*
 * Holds a login reply that Gson fills from JSON. The annotations map the keys CODE, Message,
 * resultStatus and resultData onto the fields, and resultData is kept as a plain string without
 * further parsing.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class LoginWithoutDataResponse {
    @SerializedName("CODE")
    private String code;
    @SerializedName("Message")
    private String message;
    @SerializedName("resultStatus")
    private boolean resultStatus;
    @SerializedName("resultData")
    private String resultData;

    public String getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    public String getResultData() {
        return this.resultData;
    }

    public boolean isResultStatus() {
        return this.resultStatus;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResultData(String resultData) {
        this.resultData = resultData;
    }

    public void setResultStatus(boolean resultStatus) {
        this.resultStatus = resultStatus;
    }

    @Override
    @NonNull
    public String toString() {
        // String fields are printed quoted and show null when unset, while the boolean is printed
        // unquoted.
        return "LoginWithoutDataObject{code=\'" + this.code + '\'' + ", message=\'" + this.message + '\'' + ", resultStatus=" + this.resultStatus + ", resultData=\'" + this.resultData + '\'' + '}';
    }
}
