/*
 * Gson fills these fields by the JSON keys named in @SerializedName and nests the Data object into
 * UserData; everything is read through getters only. Keys absent from the reply leave defaults:
 * null for the strings, Integers and data, and false for resultStatus.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a successful Login / LoginByGoogle reply. A failed login sends Data as a string,
 * which fails to parse here (JsonSyntaxException); callers then read it as LoginFailResponse.
 */
public class LoginResponse {
    @SerializedName("CODE")
    private String code;
    @SerializedName("Message")
    private String message;
    /**
     * A primitive boolean, so a reply without resultStatus reads as false rather than null.
     */
    @SerializedName("resultStatus")
    private boolean resultStatus;
    @SerializedName("Data")
    private UserData data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean getResultStatus() {
        return resultStatus;
    }

    public UserData getData() {
        return data;
    }

    @Override
    public String toString() {
        // Includes data through UserData.toString, so only the three fields that method prints
        // appear.
        return "LoginResponse{code='" + code + "', message='" + message + "', resultStatus=" + resultStatus + ", data=" + data + '}';
    }

    /**
     * Static nested class, so Gson can create it without an outer LoginResponse instance.
     */
    public static class UserData {
        @SerializedName("UserID")
        private String userID;
        @SerializedName("MailName")
        private String mailName;
        @SerializedName("DesPwd")
        private String desPwd;
        @SerializedName("NickName")
        private String nickName;
        @SerializedName("Gender")
        private String gender;
        @SerializedName("Birthday")
        private String birthday;
        @SerializedName("LoginMethod")
        private String loginMethod;
        @SerializedName("NetWorkID")
        private String netWorkID;
        @SerializedName("HeadIcon")
        private String headIcon;
        /**
         * Boxed Integer, so a missing JobId or CountryId stays null instead of reading as 0.
         */
        @SerializedName("JobId")
        private Integer jobId;
        @SerializedName("CountryId")
        private Integer countryId;
        @SerializedName("AccessToken")
        private String accessToken;

        public String getUserID() {
            return userID;
        }

        public String getMailName() {
            return mailName;
        }

        public String getDesPwd() {
            return desPwd;
        }

        public String getNickName() {
            return nickName;
        }

        public String getGender() {
            return gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getLoginMethod() {
            return loginMethod;
        }

        public String getNetWorkID() {
            return netWorkID;
        }

        public String getHeadIcon() {
            return headIcon;
        }

        public Integer getJobId() {
            return jobId;
        }

        public Integer getCountryId() {
            return countryId;
        }

        public String getAccessToken() {
            return accessToken;
        }

        @Override
        public String toString() {
            // Prints only userID, nickName and netWorkID; mailName, desPwd, accessToken and the
            // remaining fields are left out of the string.
            return "UserData{userID='" + userID + "', nickName='" + nickName + "', netWorkID='" + netWorkID + "'}";
        }
    }
}
