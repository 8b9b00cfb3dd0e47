/*
 * Wraps a byte array as a Parcelable value with content-based hashing and printing.
 */
package soldafen.nginx.annularlight.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BatteryStrategyByteArray(
    var batteryStrategy: ByteArray

) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BatteryStrategyByteArray) return false

        if (batteryStrategy != other.batteryStrategy) return false

        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun hashCode(): Int {
        // contentHashCode hashes the element values, so two arrays holding the same bytes hash
        // alike.
        return batteryStrategy.contentHashCode()
    }

    override fun toString(): String {
        // contentToString prints the elements, for example [1, 2], instead of the array reference.
        return "BatteryStrategyByteArray(batteryStrategy=${batteryStrategy?.contentToString()})"
    }
}
