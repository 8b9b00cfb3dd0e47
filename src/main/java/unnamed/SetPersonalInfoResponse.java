/*
 * A Gson model for a personal-info update reply that holds a response code, a success flag, a
 * second code and a message, each read and written through plain accessors.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class SetPersonalInfoResponse {

    @SerializedName("respCode")
    private String respCode;

    /**
     * Boxed Boolean: if the key is missing from the JSON, this stays null, so unboxing it without
     * a check would throw.
     */
    @SerializedName("resultStatus")
    private Boolean resultStatus;

    /**
     * The JSON keys differ in case from the other two ("CODE", "Message"), and Gson matches them
     * exactly.
     */
    @SerializedName("CODE")
    private String code;

    @SerializedName("Message")
    private String message;

    public String getCode() { return code; }

    public String getMessage() { return message; }

    public String getRespCode() { return respCode; }

    public Boolean getResultStatus() { return resultStatus; }

    public void setCode(String code) { this.code = code; }

    public void setMessage(String message) { this.message = message; }

    public void setRespCode(String respCode) { this.respCode = respCode; }

    public void setResultStatus(Boolean resultStatus) { this.resultStatus = resultStatus; }

    @Override
    public String toString() {
        // The text starts with "SetPersonalInfo", not the class name.
        return "SetPersonalInfo{" +
                "respCode='" + respCode + '\'' +
                ", resultStatus=" + resultStatus +
                ", code='" + code + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
