/*
 * Plain Gson data holder for one JSON object with string fields deviceCode and deviceModel,
 * exposed through getters and setters; toString prints both quoted under the label
 * MacItemJsonObject.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class DeviceMacEntry
{

    public String getDeviceCode()
    {
        return deviceCode;
    }

    public String getDeviceModel()
    {
        return deviceModel;
    }

    public void setDeviceCode(String s)
    {
        deviceCode = s;
    }

    public void setDeviceModel(String s)
    {
        deviceModel = s;
    }

    @Override
    public String toString()
    {
        return (new StringBuilder()).append("MacItemJsonObject{deviceCode='").append(deviceCode).append('\'').append(", deviceModel='").append(deviceModel).append('\'').append('}').toString();
    }

    /**
     * SerializedName fixes the JSON keys, so renaming a field does not change what Gson reads or
     * writes.
     */
    @SerializedName("deviceCode")
    private String deviceCode;
    @SerializedName("deviceModel")
    private String deviceModel;
}
