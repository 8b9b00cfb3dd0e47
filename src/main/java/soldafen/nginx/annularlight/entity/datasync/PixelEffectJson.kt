/*
 * A new object holds ten fresh effect models, collectNo "1" or "2" by slot, the first effect
 * selected and type 10. Parceling goes through JSON: writeToParcel writes one string holding the
 * whole object, and CREATOR parses it back with Gson. Whatever Gson serializes of each model is
 * therefore what survives the trip.
 */
package soldafen.nginx.annularlight.entity.datasync

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel10Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel1Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel2Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel3Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel4Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel5Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel6Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel7Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel8Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel9Model

/**
 * The regular pixel effects of one slot (scene one or two): one model per effect, pixelIdx the
 * selected one (zero-based), pixelEffectType what tells streamer (7) and regular (10) pixels apart.
 */
class PixelEffectJson(isSceneOne: Boolean) : Parcelable {
    var collectNo: String = if (isSceneOne) "1" else "2"
    var pixelIdx: Int = 0
    var pixelEffectType: Int = 10
    var pixel1Model: Pixel1Model? = Pixel1Model()
    var pixel2Model: Pixel2Model? = Pixel2Model()
    var pixel3Model: Pixel3Model? = Pixel3Model()
    var pixel4Model: Pixel4Model? = Pixel4Model()
    var pixel5Model: Pixel5Model? = Pixel5Model()
    var pixel6Model: Pixel6Model? = Pixel6Model()
    var pixel7Model: Pixel7Model? = Pixel7Model()
    var pixel8Model: Pixel8Model? = Pixel8Model()
    var pixel9Model: Pixel9Model? = Pixel9Model()
    var pixel10Model: Pixel10Model? = Pixel10Model()

    /**
     * The no-argument form gives slot two. Gson also builds objects through it when parsing, so
     * keys absent from the JSON keep these defaults.
     */
    constructor() : this(false)

    // main: handed to the pixel tab in its arguments (getParcelable), carried as its JSON
    override fun describeContents() = 0

    /**
     * flags is ignored, and the same single-string form is written whatever the caller asks.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    companion object CREATOR : Parcelable.Creator<PixelEffectJson> {
        // Reads back exactly the one string writeToParcel wrote, so the two must stay paired.
        override fun createFromParcel(source: Parcel): PixelEffectJson = Gson().fromJson(source.readString(), PixelEffectJson::class.java)
        override fun newArray(size: Int): Array<PixelEffectJson?> = arrayOfNulls(size)
    }
}
