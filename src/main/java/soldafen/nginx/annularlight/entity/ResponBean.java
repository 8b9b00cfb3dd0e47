/*
 * Holds a server reply that Gson parses from JSON, mapping four keys onto private fields, with
 * plain getters and setters and a toString for logging. The JSON keys "CODE" and "Message" differ
 * in case from their field names, so the @SerializedName values, not the field names, must match
 * the server's keys.
 */
package soldafen.nginx.annularlight.entity;

import com.google.gson.annotations.SerializedName;

public class ResponBean {

    @SerializedName("respCode")
    private String respCode;
    /**
     * Boxed Boolean, so it stays null when the key is absent rather than defaulting to false.
     */
    @SerializedName("resultStatus")
    private Boolean resultStatus;
    @SerializedName("CODE")
    private String code;
    @SerializedName("Message")
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getRespCode() {
        return respCode;
    }

    public Boolean getResultStatus() {
        return resultStatus;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public void setResultStatus(Boolean resultStatus) {
        this.resultStatus = resultStatus;
    }

    @Override
    public String toString() {
        return "ResponBean{" +
                "respCode='" + respCode + '\'' +
                ", resultStatus=" + resultStatus +
                ", code='" + code + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
