/*
 * Gson-mapped data holder for an access-token response: each @SerializedName ties a field to a
 * capitalized JSON key, and plain getters and setters expose the fields. Keys absent from the JSON
 * leave their fields at null or 0.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class TokenData {

    @SerializedName("AccessToken")
    private String accessToken;

    @SerializedName("TokenType")
    private String tokenType;

    @SerializedName("ExpiresIn")
    private int expiresIn;

    @SerializedName("ClientId")
    private String clientId;

    @SerializedName("Email")
    private String email;

    @SerializedName("ID")
    private int id;

    /**
     * Comes from the "IsValid" key as an integer, not a boolean.
     */
    @SerializedName("IsValid")
    private int validInt;

    /**
     * Kept as the raw string; no date parsing takes place.
     */
    @SerializedName("CreateDateTime")
    private String createDateTime;

    public TokenData() {}

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Named getToken, but backed by accessToken, the "AccessToken" key.
     */
    public String getToken() {
        return accessToken;
    }

    public void setToken(String token) {
        this.accessToken = token;
    }

    public String getType() {
        return tokenType;
    }

    public void setType(String type) {
        this.tokenType = type;
    }

    public int getValidInt() {
        return validInt;
    }

    public void setValidInt(int validInt) {
        this.validInt = validInt;
    }

    @NonNull
    @Override
    public String toString() {
        // Lists every field with the strings quoted; null strings print as null.
        return "TokenDataObject{" +
                "id=" + id +
                ", clientId='" + clientId + '\'' +
                ", email='" + email + '\'' +
                ", token='" + accessToken + '\'' +
                ", expiresIn=" + expiresIn +
                ", type='" + tokenType + '\'' +
                ", validInt=" + validInt +
                ", createDateTime='" + createDateTime + '\'' +
                '}';
    }
}
