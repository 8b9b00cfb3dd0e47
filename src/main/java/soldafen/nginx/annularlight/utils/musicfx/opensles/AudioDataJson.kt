/*
 * Parcelable value holder that defaults to 128, 90 and a two-element zero buffer. It overrides
 * equality, hashing and string form so that the IntArray is compared, hashed and printed by its
 * contents rather than by its reference.
 */
package soldafen.nginx.annularlight.utils.musicfx.opensles

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AudioDataJson(
    var fre: Int = 128,
    var vol: Int = 90,
    var buffer: IntArray = intArrayOf(0, 0),
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioDataJson) return false
        if (fre != other.fre) return false
        if (vol != other.vol) return false
        // contentEquals makes two instances whose separate arrays hold the same numbers equal;
        // hashCode uses contentHashCode so that it stays consistent with this.
        if (!buffer.contentEquals(other.buffer)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = fre
        result = 31 * result + vol
        result = 31 * result + buffer.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "AudioDataJson(fre=$fre, vol=$vol, buffer=${buffer.contentToString()})"
    }
}
