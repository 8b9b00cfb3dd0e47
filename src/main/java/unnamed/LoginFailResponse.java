/*
 * Holds a response that Gson fills with a code, message, data, result data and a result flag, with
 * plain accessors and a toString that prints all five.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class LoginFailResponse {

    /**
     * Gson matches the JSON key "CODE" here; keys are case-sensitive, so the mixed casing across
     * these fields must match the payload exactly.
     */
    @SerializedName("CODE")
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResultData() {
        return resultData;
    }

    public void setResultData(String resultData) {
        this.resultData = resultData;
    }

    public boolean isResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(boolean resultStatus) {
        this.resultStatus = resultStatus;
    }

    @SerializedName("Data")
    private String data;

    @SerializedName("Message")
    private String message;

    /**
     * Being a primitive, this field is left false rather than null when the key is absent.
     */
    @SerializedName("resultStatus")
    private boolean resultStatus;

    @SerializedName("resultData")
    private String resultData;

    @NonNull
    @Override
    public String toString() {
        // Prints under the label LoginFailObject, not the class name.
        return "LoginFailObject{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", resultStatus=" + resultStatus +
                ", resultData='" + resultData + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
