/*
 * Gson fills this class from the server's JSON, using the SerializedName keys where they differ
 * from the property names; other properties are matched by their own names. toUserFavorites then
 * copies the fields onto a local favourite. The one-argument form updates an existing favourite in
 * place and returns that same object; the no-argument form starts from a new one.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A favourite as the cloud server returns it (RequestFavoritesItem members, with its server id in favoritesId).
 */
class FavoriteSyncItem {
    @SerializedName("favoritesId")
    var favoriteId: Long? = null
    @SerializedName("localDataId")
    var localDataId: Int? = null
    @SerializedName("emailName")
    var emailName: String? = null
    /**
     * sceneId, serverSceneId, type and dataTime read 0 when the JSON omits them, because Gson
     * keeps the defaults set by the no-argument constructor.
     */
    @SerializedName("sceneId")
    var sceneId: Int = 0
    @SerializedName("serverSceneId")
    var serverSceneId: Int = 0
    @SerializedName("collectName")
    var favoritesName: String? = null
    var type: Int = 0
    var favoriteString: String? = null
    var colorHsv: String? = null
    var colorCct: String? = null
    var colorEffect: String? = null
    var rgbcwString: String? = null
    var devicesMac: String? = null
    var devicesName: String? = null
    var dataTime: Long = 0
    var groupType: String? = null

    fun toUserFavorites(): UserLightFavorites = toUserFavorites(UserLightFavorites())

    /**
     * localDataId and sceneId are not copied, so the target favourite keeps its own local ids and
     * only the server-side fields are overwritten.
     */
    fun toUserFavorites(favorite: UserLightFavorites): UserLightFavorites = favorite.apply {
        // A missing server id becomes 0.
        serverId = (this@FavoriteSyncItem.favoriteId ?: 0).toLong()
        userEmail = this@FavoriteSyncItem.emailName
        serverSceneId = this@FavoriteSyncItem.serverSceneId
        collectName = this@FavoriteSyncItem.favoritesName
        type = this@FavoriteSyncItem.type
        favoriteString = this@FavoriteSyncItem.favoriteString
        colorHsv = this@FavoriteSyncItem.colorHsv
        colorCct = this@FavoriteSyncItem.colorCct
        colorEffect = this@FavoriteSyncItem.colorEffect
        rgbcwString = this@FavoriteSyncItem.rgbcwString
        devicesMac = this@FavoriteSyncItem.devicesMac
        devicesName = this@FavoriteSyncItem.devicesName
        dataTime = this@FavoriteSyncItem.dataTime
        groupType = this@FavoriteSyncItem.groupType
    }

    /**
     * Prints only the ids and the name, not the colour or device strings.
     */
    override fun toString(): String = "FavoriteSyncItem(favoriteId=$favoriteId, localDataId=$localDataId, name=$favoritesName)"
}
