/*
 * Gson-mapped entry for one device, with every field nullable so keys missing from the JSON stay
 * null.
 */
package soldafen.nginx.annularlight.entity

import com.google.gson.annotations.SerializedName

data class FusionFavDevItemJson(
    @SerializedName("devMac")
    var devMac: String?,
    @SerializedName("modeType")
    var modeType: Int?,
    @SerializedName("modeDetail")
    var modeDetail: String?,
    @SerializedName("openStatus")
    var openStatus: Int?
)
