/*
 * Carries a firmware lookup reply: a success flag, an error code and message, and the firmware
 * details in a nested FirmwareResultData. The SerializedName annotations tie each field to a Gson
 * JSON key of the same name. Because it is Parcelable, the object can travel inside an Android
 * Parcel, with the nested data written and read as its own Parcelable.
 */
package soldafen.nginx.annularlight.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public class FirmwareJsonObject implements Parcelable {
    /**
     * 是否successful
     */
    @SerializedName("resultStatus")
    private boolean resultStatus;
    /**
     * 错误状态
     */
    @SerializedName("errorCode")
    private String errorCode;
    /**
     * 错误信息
     */
    @SerializedName("errorMessage")
    private String errorMessage;
    /**
     * 固件数据
     */
    @SerializedName("resultData")
    private FirmwareResultData resultData;

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other shifts every later value. FirmwareResultData's class loader is passed so the
     * nested object can be rebuilt.
     */
    protected FirmwareJsonObject(Parcel in) {
        // The flag travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        resultStatus = in.readByte() != 0;
        errorCode = in.readString();
        errorMessage = in.readString();
        resultData = in.readParcelable(FirmwareResultData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (resultStatus ? 1 : 0));
        dest.writeString(errorCode);
        dest.writeString(errorMessage);
        // A null resultData is written as a null marker and reads back as null.
        dest.writeParcelable(resultData, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this public static field, which must be named CREATOR, to rebuild objects and
     * arrays from a Parcel.
     */
    public static final Creator<FirmwareJsonObject> CREATOR = new Creator<FirmwareJsonObject>() {
        @Override
        public FirmwareJsonObject createFromParcel(Parcel in) {
            return new FirmwareJsonObject(in);
        }

        @Override
        public FirmwareJsonObject[] newArray(int size) {
            return new FirmwareJsonObject[size];
        }
    };

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public FirmwareResultData getResultData() {
        return resultData;
    }

    public boolean isResultStatus() {
        return resultStatus;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResultData(FirmwareResultData resultData) {
        this.resultData = resultData;
    }

    public void setResultStatus(boolean resultStatus) {
        this.resultStatus = resultStatus;
    }

    @NotNull
    @Override
    public String toString() {
        return "FirmwareJsonObject{" +
                "resultStatus=" + resultStatus +
                ", errorCode='" + errorCode + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                ", resultData=" + resultData +
                '}';
    }
}
