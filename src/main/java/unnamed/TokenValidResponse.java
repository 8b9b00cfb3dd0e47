/*
 * Plain data holder for a JSON response that Gson maps through SerializedName keys. It carries two
 * code fields, a message, a boolean status and two string payloads, each with a getter and setter,
 * plus a toString for logging.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class TokenValidResponse {

    /**
     * Keys are case-sensitive and mixed in style (CODE, respCode, Message), so each annotation
     * must match the exact spelling in the JSON.
     */
    @SerializedName("CODE")
    private String code;
    @SerializedName("respCode")
    private String respCode;
    @SerializedName("Message")
    private String message;
    /**
     * If the key is absent from the JSON, resultStatus stays false, while the string fields stay
     * null.
     */
    @SerializedName("resultStatus")
    private boolean resultStatus;
    @SerializedName("resultData")
    private String resultData;
    @SerializedName("Data")
    private String data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(boolean resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getResultData() {
        return resultData;
    }

    public void setResultData(String resultData) {
        this.resultData = resultData;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @NonNull
    @Override
    public String toString() {
        // Output starts with TokenValidObject rather than the class name; string fields are
        // quoted, so a missing one prints as 'null'.
        return "TokenValidObject{" +
                "code='" + code + '\'' +
                ", respCode='" + respCode + '\'' +
                ", message='" + message + '\'' +
                ", resultStatus=" + resultStatus +
                ", resultData='" + resultData + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
