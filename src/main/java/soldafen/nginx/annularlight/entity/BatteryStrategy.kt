/*
 * Holds a port name, portImg, portIndex and priority as a Parcelable value. equals and hashCode
 * both use all four fields, so two strategies that differ only in priority are not equal.
 */
package soldafen.nginx.annularlight.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 电量策略【BatteryStrategy】
 */
@Parcelize
data class BatteryStrategy(
    var portName: String,
    var portImg: Int,
    var portIndex: Int,
    var priority: Int
) : Parcelable {

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is BatteryStrategy) return false
        val strategy = o
        if (portName != strategy.portName) return false
        if (portImg != strategy.portImg) return false
        if (portIndex != strategy.portIndex) return false
        return priority == strategy.priority
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Folds the fields in declaration order, multiplying the running value by 31 before adding
     * each next hash, so reordering these lines changes every result.
     */
    override fun hashCode(): Int {
        var result = portName.hashCode()
        result = 31 * result + portImg.hashCode()
        result = 31 * result + portIndex.hashCode()
        result = 31 * result + priority.hashCode()
        return result
    }

    override fun toString(): String {
        return "BatteryStrategy(portName=$portName, portImg=$portImg, portIndex=$portIndex, priority=$priority)"
    }

    companion object {

    }
}
