/*
 * Parcelable data holder with defaulted fields; the Parcelize plugin generates its parcel writing
 * and reading.
 */
package soldafen.nginx.annularlight.entity.datasync

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RGBWJson(
    var collectNo: String = "1",
    var brightness: Int = 50,
    var colorIndex: Int = 0,
    var decimalBrightness: Int = 0,
) :
    Parcelable
