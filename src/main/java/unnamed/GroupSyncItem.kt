/*
 * Gson fills the fields by their SerializedName keys; toSoldafenGroup then copies them into a new
 * or a given GroupEntity.
 */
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

    /**
     * Starts from a fresh GroupEntity, so fields that are not mapped keep that class's defaults.
     */
    fun toSoldafenGroup(): GroupEntity = toSoldafenGroup(GroupEntity())

    /** The server's fields onto a local group: its server id, server scene id, name and type. */
    fun toSoldafenGroup(group: GroupEntity): GroupEntity = group.apply {
        // A missing groupid or sceneId becomes 0. Names are copied as they are, null included, and
        // localDataId is not copied.
        serverId = this@GroupSyncItem.groupId ?: 0
        serverSceneId = this@GroupSyncItem.sceneId ?: 0
        emailName = this@GroupSyncItem.emailName
        groupName = this@GroupSyncItem.groupName
        groupType = this@GroupSyncItem.groupType
    }
}
