/*
 * Wraps the list Gson reads from a reply's "resultItemList" key, with T set by the caller; the
 * list is null when the key is absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One object of a list reply's "resultData": the records the call stored or found.
 */
public class SysEffectResultData<T> {
    @SerializedName("resultItemList")
    private List<T> resultItemList;

    public List<T> getResultItemList() {
        return resultItemList;
    }

    @Override
    public String toString() {
        return "SysEffectResultData{resultItemList=" + resultItemList + '}';
    }
}
