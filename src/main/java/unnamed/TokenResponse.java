/*
 * Gson fills the three private fields from the reply's JSON by reflection. A key missing from the
 * reply leaves its field null, so every getter here can return null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the GetAccessToken reply: CODE, Message and the token in Data.
 */
public class TokenResponse {
    @SerializedName("CODE")
    private String code;
    @SerializedName("Message")
    private String message;
    @SerializedName("Data")
    private TokenData data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public TokenData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "TokenResponse{code='" + code + "', message='" + message + "', data=" + data + '}';
    }
}
