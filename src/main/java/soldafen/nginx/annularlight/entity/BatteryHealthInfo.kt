/*
 * Carries a battery health score with charge and discharge counts as a Parcelable value, and
 * equality and hashing compare all three fields.
 */
package soldafen.nginx.annularlight.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 电池健康【BatteryHealth】
 */
@Parcelize
data class BatteryHealthInfo(
    var healthScore: Int,
    var chargeTimes: Int,
    var dischargeTimes: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is BatteryHealthInfo) return false
        val info = o
        if (healthScore != info.healthScore) return false
        // Returns false at the first field that differs, and otherwise true when dischargeTimes
        // also match.
        return if (chargeTimes != info.chargeTimes) false else dischargeTimes == info.dischargeTimes
    }

    /**
     * For 80, 2 and 3 the result is (80*31+2)*31+3 = 76945.
     */
    override fun hashCode(): Int {
        var result = healthScore.hashCode()
        result = 31 * result + chargeTimes.hashCode()
        result = 31 * result + dischargeTimes.hashCode()
        return result
    }

    override fun toString(): String {
        return "BatteryHealthInfo(healthScore=$healthScore, chargeTimes=$chargeTimes, dischargeTimes=$dischargeTimes)"
    }

    companion object {

    }
}
