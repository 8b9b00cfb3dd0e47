/*
 * Gson fills the three private fields from the JSON keys CODE, Message and Data. There are no
 * setters, so values come only from parsing, and a missing key leaves its field null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a reply whose Data is a plain string (e.g. the stored avatar's address).
 */
public class BaseResponse {
    @SerializedName("CODE")
    private String code;
    @SerializedName("Message")
    private String message;
    @SerializedName("Data")
    private String data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
