/*
 * Gson-mapped container holding a device count and a nullable list of device entries.
 */
package soldafen.nginx.annularlight.entity

import com.google.gson.annotations.SerializedName

data class FusionFavJson(
    @SerializedName("deviceNum")
    var deviceNum: Int?,
    @SerializedName("deviceItems")
    var deviceItems: MutableList<FusionFavDevItemJson>?
)
