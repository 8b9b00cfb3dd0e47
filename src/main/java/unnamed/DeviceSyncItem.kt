/*
 * Carries one device of a server reply as Gson parses it, keyed by the SerializedName strings, and
 * copies it onto a LightDevice2, either a new one or an existing one that is changed in place and
 * returned.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A device as the cloud server returns it (RequestDeviceItem members, with its server id in deviceId).
 */
class DeviceSyncItem {
    /**
     * Boxed and nullable, so a field missing from the reply stays null; the copy turns null ids
     * into 0.
     */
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

    /** Every group the device is in (the server ids, comma-separated, as LightDevice2 keeps them). */
    @SerializedName("groupIdList")
    var groupIdList: String? = null

    /**
     * Not nullable: a reply without it leaves 0.
     */
    @SerializedName("deviceType")
    var deviceType: Int = 0

    @SerializedName("deviceNickName")
    var deviceNickName: String? = null

    /** The name the user gave the light (its settings' rename). */
    @SerializedName("modifiedName")
    var modifiedName: String? = null

    fun toSoldafenDevice(): LightDevice2 = toSoldafenDevice(LightDevice2())

    /** The server's fields onto a local device (matched by its MAC, deviceCode). */
    fun toSoldafenDevice(device: LightDevice2): LightDevice2 = device.apply {
        // The this@DeviceSyncItem labels are needed because the target device has members of the
        // same names inside apply; without them each line would copy the device onto itself.
        serverId = (this@DeviceSyncItem.deviceId ?: 0).toLong()
        emailName = this@DeviceSyncItem.emailName
        deviceMac = this@DeviceSyncItem.deviceCode
        serverSceneId = this@DeviceSyncItem.sceneId ?: 0
        serverGroupId = this@DeviceSyncItem.groupId ?: 0
        // Only a non-null list replaces the device's; every other field, the names included, is
        // overwritten even with null.
        this@DeviceSyncItem.groupIdList?.let { serverGroupIdList = it }
        deviceType = this@DeviceSyncItem.deviceType
        deviceNickName = this@DeviceSyncItem.deviceNickName
        modifiedName = this@DeviceSyncItem.modifiedName
    }
}
