package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A device as the cloud server returns it (RequestDeviceItem members, with its server id in deviceId).
 */
class DeviceSyncItem {
    @SerializedName("deviceId")
    var deviceId: Int? = null

    @SerializedName("localDataId")
    var localDataId: Int? = null

    @SerializedName("emailName")
    var emailName: String? = null

    @SerializedName("deviceCode")
    var deviceCode: String? = null

    @SerializedName("sceneId")
    var sceneId: Int? = null

    @SerializedName("groupId")
    var groupId: Int? = null
}
