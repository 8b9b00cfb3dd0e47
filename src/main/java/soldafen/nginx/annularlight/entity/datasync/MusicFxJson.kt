package soldafen.nginx.annularlight.entity.datasync

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A light's music effect: frequency band, tempo (an index into the BPM table, -1 unset), hue and
 * CCT ranges (CCT in 100 K), the single-point colour, saturation and sensitivity. Defaults are the
 * control screen's new preset (newMusicFxJson), whose CCT range it sets from the device.
 */
@Parcelize
data class MusicFxJson(
    var minFrequency: Int = 2,
    var maxFrequency: Int = 500,
    var selectCCT: Int = 1,
    var selectSinglePoint: Int = 1,
    var beatPerMinute: Int = -1,
    var minHue: Int = 0,
    var maxHue: Int = 360,
    var rangeSaturation: Int = 100,
    var minCCT: Int = 32,
    var maxCCT: Int = 56,
    var rangeGM: Int = -1,
    var singleHue: Int = 210,
    var singleCCT: Int = 55,
    var singleGM: Int = 50,
    var sensitivity: Int = 2
) : Parcelable
