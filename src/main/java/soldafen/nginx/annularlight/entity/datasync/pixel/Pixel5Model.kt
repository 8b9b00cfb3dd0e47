/*
 * Holds one lighting setting as a Parcelable data class that Gson maps under the SerializedName
 * keys, so several fields use JSON names unlike their Kotlin names. The no-argument constructor
 * builds a full default state.
 */
package soldafen.nginx.annularlight.entity.datasync.pixel

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.entity.RunningStatus

@Parcelize
data class Pixel5Model(
    /*亮度*/
    @SerializedName(value = "brightness")
    var colorBrightness: Int,
    /*背景板亮度*/
    @SerializedName(value = "brightnessBg")
    var backgroundBrightness: Int,
    @SerializedName(value = "runWay")
    var way: Int,
    /*速度*/
    var speed: Int,
    /*灯效方向*/
    var direction: Int,
    /*运动样式*/
    @SerializedName(value = "runStyle")
    var movement: Int,
    @SerializedName(value = "openState")
    var runningStatus: Int,
    /*灯条上的颜色列表*/
    var leftColorList: ArrayList<PixelEffectColor>,
    /*背景色*/
    var backgroundColor: PixelEffectColor,
    var rightColorList: ArrayList<PixelEffectColor>?
) : Parcelable {
    /**
     * Defaults start stopped, with three left colors whose fourth argument steps by 60 (0, 60,
     * 120) and whose last argument numbers them 0 to 2, continued by the background color at 3.
     * The right list stays null, so readers must handle its absence.
     */
    constructor() : this(
        50,
        50,
        0,
        20,
        1,
        0,
        RunningStatus.STOP.status,
        arrayListOf(
            PixelEffectColor(1, null, null, 0, 100, 0),
            PixelEffectColor(1, null, null, 60, 100, 1),
            PixelEffectColor(1, null, null, 120, 100, 2)
        ),
        PixelEffectColor(0, 55, 50, null, null, 3),
        null
    )

    companion object{
        const val KEY = "pixel5Model"
    }
}
