/*
 * Gson-mapped response envelope holding a status flag, two code strings, a platform message and a
 * list of SysEffectResultData items typed by T. JSON keys come from @SerializedName and mix
 * styles: CODE and Message are capitalized, while the rest are camel case. Renaming a field keeps
 * working only if its annotation stays. Keys missing from the JSON leave Java defaults, which are
 * false for resultStatus and null for the rest.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListResponse<T> {
    /**
     * 响应结果状态
     */
    @SerializedName("resultStatus")
    private boolean resultStatus;

    /**
     * 响应code
     */
    @SerializedName("CODE")
    private String code;

    /**
     * 响应码
     */
    @SerializedName("respCode")
    private String respCode;

    /**
     * 响应平台提示信息
     */
    @SerializedName("Message")
    private String message;

    /**
     * 服务具体请求结果
     */
    @SerializedName("resultData")
    private List<SysEffectResultData<T>> resultDataObjectList;

    /**
     * Get code
     *
     * @return
     */
    public String getCode() {
        return code;
    }

    /**
     * Get message
     *
     * @return
     */
    public String getMessage() {
        return message;
    }

    /**
     * Get respCode
     *
     * @return
     */
    public String getRespCode() {
        return respCode;
    }

    /**
     * Mapped from the resultData key; null rather than empty when the response lacks it.
     */
    public List<SysEffectResultData<T>> getResultDataObjectList() {
        return resultDataObjectList;
    }

    public boolean isResultStatus() {
        return resultStatus;
    }

    /**
     * Set code
     *
     * @param code set to code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Set message
     *
     * @param message set to message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Set respCode
     *
     * @param respCode set to respCode
     */
    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public void setResultDataObjectList(List<SysEffectResultData<T>> resultDataObjectList) {
        this.resultDataObjectList = resultDataObjectList;
    }

    public void setResultStatus(boolean resultStatus) {
        this.resultStatus = resultStatus;
    }

    @NonNull
    @Override
    public String toString() {
        // The text opens with BaseDataObject rather than the class name, so logs show that label.
        // The list prints through each item's own toString.
        return "BaseDataObject{" +
                "resultStatus=" + resultStatus +
                ", code='" + code + '\'' +
                ", respCode='" + respCode + '\'' +
                ", message='" + message + '\'' +
                ", resultDataObjectList=" + resultDataObjectList +
                '}';
    }
}
