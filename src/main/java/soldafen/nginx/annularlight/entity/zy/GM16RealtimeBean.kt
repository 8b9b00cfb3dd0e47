/*
 * Holds the realtime run settings and a run state. Gson reads them from JSON keys that differ from
 * the field names, and instances pass between Android components as a Parcelable.
 */
package soldafen.nginx.annularlight.entity.zy

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import soldafen.nginx.annularlight.entity.RunningStatus

@Parcelize
data class GM16RealtimeBean(

    @SerializedName("runDirection")
    var direction: Int,

    @SerializedName("runAngle")
    var angle: Int,

    @SerializedName("loopMode")
    var loopTimes: Int,

    @SerializedName("runMode")
    var mode: Int,

    @SerializedName("runTime")
    var time: Int,

    var runState: Int

): Parcelable {
    /**
     * The no-argument constructor fills in fixed defaults, and runState starts as the stopped
     * status.
     */
    constructor(): this(1, 60, 0, 0, 8, RunningStatus.STOP.status)
}
