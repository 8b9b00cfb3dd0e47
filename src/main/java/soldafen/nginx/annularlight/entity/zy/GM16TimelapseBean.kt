/*
 * Holds the timelapse settings and a run state. Gson maps JSON keys onto differently named fields,
 * including shootMethod onto the Boolean fixedPoint, and instances pass between components as a
 * Parcelable.
 */
package soldafen.nginx.annularlight.entity.zy

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import soldafen.nginx.annularlight.entity.RunningStatus

@Parcelize
data class GM16TimelapseBean(

    @SerializedName("runDirection")
    var direction: Int,

    @SerializedName("runAngle")
    var angle: Int,

    @SerializedName("speedTime")
    var shutterSpeed: Int,

    @SerializedName("gridTime")
    var frameTime: Int,

    @SerializedName("photoNum")
    var numOfShots: Int,

    @SerializedName("shootMethod")
    var fixedPoint: Boolean,

    var runState: Int

): Parcelable {
    /**
     * The defaults start with fixedPoint off and runState as the stopped status.
     */
    constructor(): this(1, 60, 1, 4, 20, false, RunningStatus.STOP.status)
}
