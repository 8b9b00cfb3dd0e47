/*
 * Gson fills these private fields by their serialized names. The Java names can change freely, but
 * the annotation strings must match the reply's keys, including the capital M of Message.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the GetOssToken reply: respCode "0" with the keys in resultData, "90001" refused.
 */
public class OssTokenResponse<T> {
    @SerializedName("resultStatus")
    private boolean resultStatus;
    @SerializedName("respCode")
    private String respCode;
    @SerializedName("Message")
    private String message;
    /**
     * T comes from the caller's Gson type; with an erased T, Gson produces a generic map instead.
     */
    @SerializedName("resultData")
    private T ossTokenItemObject;

    public boolean isResultStatus() {
        return resultStatus;
    }

    public String getRespCode() {
        return respCode;
    }

    public String getMessage() {
        return message;
    }

    public T getOssTokenItemObject() {
        return ossTokenItemObject;
    }
}
