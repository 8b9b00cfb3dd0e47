/*
 * Carries brightness, x and y coordinates, a colour int, fanMode, decimalBrightness and r, g, b,
 * and is written to and rebuilt from a Parcel by hand. writeToParcel and the Parcel constructor
 * must handle the same nine values in the same order, and CREATOR calls that constructor when the
 * object is unparcelled.
 */
package soldafen.nginx.annularlight.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt

class ColorCoordinateDataBean(
    var brightness: Int,
    var xCoordinate: Float,//x坐标
    var yCoordinate: Float,//y坐标
    @ColorInt var color: Int,//颜色值
    var fanMode: Int = 0,
    var decimalBrightness: Int,
    var r: Int,
    var g: Int,
    var b: Int
) : Parcelable {
    /**
     * Reads in the exact order writeToParcel writes: an int, two floats, then six ints. Adding or
     * moving a field in only one of the two places shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * Defaults are brightness 50 and coordinates 0.3127 and 0.329, with every other value 0.
     */
    constructor() : this(50, 0.3127f, 0.329f, 0, 0, 0, 0, 0, 0)

    override fun toString(): String {
        return "ColorCoordinateDataBean{" +
            "brightness=" + brightness +
            ", xCoordinate=" + xCoordinate +
            ", yCoordinate=" + yCoordinate +
            ", color=" + color +
            ", fanMode=" + fanMode +
            ", decimalBrightness=" + decimalBrightness +
            ", r=" + r +
            ", g=" + g +
            ", b=" + b +
            '}'
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(brightness)
        dest.writeFloat(xCoordinate)
        dest.writeFloat(yCoordinate)
        dest.writeInt(color)
        dest.writeInt(fanMode)
        dest.writeInt(decimalBrightness)
        dest.writeInt(r)
        dest.writeInt(g)
        dest.writeInt(b)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that the Parcelable framework finds it as the class's
     * static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<ColorCoordinateDataBean> {
        override fun createFromParcel(parcel: Parcel): ColorCoordinateDataBean? {
            return ColorCoordinateDataBean(parcel)
        }

        override fun newArray(size: Int): Array<ColorCoordinateDataBean?> {
            return arrayOfNulls(size)
        }
    }


}
