package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A group as the cloud server returns it (RequestGroupItem members, with its server id in groupid).
 */
class GroupSyncItem {
    @SerializedName("groupid")
    var groupId: Int? = null

    @SerializedName("localDataId")
    var localDataId: Int? = null

    @SerializedName("emailName")
    var emailName: String? = null

    @SerializedName("sceneId")
    var sceneId: Int? = null

    @SerializedName("groupName")
    var groupName: String? = null

    @SerializedName("groupType")
    var groupType: Int = 0
}
