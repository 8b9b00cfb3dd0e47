package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a Scene reply: CODE, Message, resultStatus and the scenes in Data.
 */
public class SceneListResponse {
    @SerializedName("CODE")
    private String code;
    @SerializedName("Message")
    private String message;
    @SerializedName("resultStatus")
    private boolean resultStatus;
    @SerializedName("Data")
    private List<SceneSyncItem> dataList;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isResultStatus() {
        return resultStatus;
    }

    public List<SceneSyncItem> getDataList() {
        return dataList;
    }

    @Override
    public String toString() {
        return "SceneListResponse{code='" + code + "', message='" + message + "', dataList=" + dataList + '}';
    }
}
