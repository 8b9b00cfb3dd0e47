package soldafen.nginx.annularlight.fragment

import com.google.gson.reflect.TypeToken

import soldafen.nginx.annularlight.entity.PixelEffectColor

/**
 * A named subclass keeps the generic element type at runtime, so Gson can rebuild an ArrayList of
 * PixelEffectColor.
 */
class PixelEffectColorListToken : TypeToken<ArrayList<PixelEffectColor>>() {


}
