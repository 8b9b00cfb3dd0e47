package unnamed

import com.google.gson.annotations.SerializedName
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene

/**
 * A scene as the cloud server returns it: its server id (sceneId), the id it had on the phone that
 * sent it (localDataId), and the groups and devices in it.
 */
class SceneSyncItem {
    @SerializedName("sceneId")
    var sceneId: Int? = null

    @SerializedName("localDataId")
    var localDataId: Int? = null

    @SerializedName("emailName")
    var emailName: String? = null

    @SerializedName("sceneName")
    var sceneName: String? = null

    @SerializedName("deviceNum")
    var deviceNum: Int = 0

    @SerializedName("groupNum")
    var groupNum: Int = 0

    @SerializedName("sceneType")
    var sceneType: Int = 1

    @SerializedName("groupList")
    var groupList: List<GroupSyncItem>? = null

    @SerializedName("deviceList")
    var deviceList: List<DeviceSyncItem>? = null

    /** A new local row for this scene; the table gives it its local id. */
    fun toSoldafenScene(): SoldafenScene =
        toSoldafenScene(SoldafenScene(emailName ?: "", 0, sceneName ?: "", deviceNum, groupNum, 0, sceneId ?: 0, sceneType))

    /** The local row with this scene's values. */
    fun toSoldafenScene(scene: SoldafenScene): SoldafenScene = scene.apply {
        sceneName = this@SceneSyncItem.sceneName ?: sceneName
        serverId = this@SceneSyncItem.sceneId ?: serverId
        deviceNum = this@SceneSyncItem.deviceNum
        groupNum = this@SceneSyncItem.groupNum
        sceneType = this@SceneSyncItem.sceneType
    }

    override fun toString(): String = "SceneSyncItem(sceneId=$sceneId, localDataId=$localDataId, sceneName=$sceneName, groups=${groupList?.size}, devices=${deviceList?.size})"
}
