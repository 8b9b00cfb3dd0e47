/*
 * Receives one effect record from the server through Gson and converts it into a UserLightEffect.
 * Only effectId, localDataId and emailName have explicit JSON names; the other properties use
 * their field names as keys. Conversion copies every field except localDataId onto the effect,
 * writing emailName into userEmail and effectId into serverId.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A light effect as the cloud server returns it (RequestEffectItem members, with its server id in effectId).
 */
class SysDmxEffectItem {
    @SerializedName("effectId")
    var effectId: Int? = null
    @SerializedName("localDataId")
    var localDataId: Int? = null
    @SerializedName("emailName")
    var emailName: String? = null
    var collectName: String? = null
    var type: Int = 0
    var effectString: String? = null
    var dataTime: Long = 0
    var groupType: String? = null
    var devicesMac: String? = null
    var devicesName: String? = null
    var dmxType: Int = 0
    var fromUser: String? = null
    var firstFrameImage: String? = null
    var colorHsv: String? = null
    var colorCct: String? = null
    var colorEffect: String? = null
    var rgbcwString: String? = null

    /**
     * This fills a new UserLightEffect, leaving any field not copied here at its default.
     */
    fun toUserEffect(): UserLightEffect = toUserEffect(UserLightEffect())

    /**
     * This writes onto the given instance and returns that same instance, so any field of an
     * existing effect that is not copied here keeps its value.
     */
    fun toUserEffect(effect: UserLightEffect): UserLightEffect = effect.apply {
        // A missing effectId becomes serverId 0; a present one is widened to Long, so 42 becomes
        // 42L.
        serverId = (this@SysDmxEffectItem.effectId ?: 0).toLong()
        userEmail = this@SysDmxEffectItem.emailName
        collectName = this@SysDmxEffectItem.collectName
        type = this@SysDmxEffectItem.type
        effectString = this@SysDmxEffectItem.effectString
        dataTime = this@SysDmxEffectItem.dataTime
        groupType = this@SysDmxEffectItem.groupType
        devicesMac = this@SysDmxEffectItem.devicesMac
        devicesName = this@SysDmxEffectItem.devicesName
        dmxType = this@SysDmxEffectItem.dmxType
        fromUser = this@SysDmxEffectItem.fromUser
        firstFrameImage = this@SysDmxEffectItem.firstFrameImage
        colorHsv = this@SysDmxEffectItem.colorHsv
        colorCct = this@SysDmxEffectItem.colorCct
        colorEffect = this@SysDmxEffectItem.colorEffect
        rgbcwString = this@SysDmxEffectItem.rgbcwString
    }

    override fun toString(): String = "SysDmxEffectItem(effectId=$effectId, localDataId=$localDataId, name=$collectName)"
}
