/*
 * Parcelable record of a named colour preset that carries hue, saturation, brightness, brand, fan
 * mode and decimal brightness.
 */
package soldafen.nginx.annularlight.entity.datasync

import kotlinx.parcelize.Parcelize

import android.os.Parcelable

@Parcelize
data class GELSJson(
    /**
     * Rose Pink
     */
    var name: String,

    /**
     * 002
     */
    var number: String,

    var hue: Int,
    var saturation: Int,
    var brightness: Int,

    /**
     * LEE
     */
    var brand: String,

    var fanMode: Int,
    var decimalBrightness: Int
) : Parcelable {
    /**
     * The no-argument constructor fills in the "Rose Pink" preset values, with fanMode and
     * decimalBrightness set to 0.
     */
    constructor() : this("Rose Pink", "002", 348, 55, 50,"LEE", 0,0)
}
