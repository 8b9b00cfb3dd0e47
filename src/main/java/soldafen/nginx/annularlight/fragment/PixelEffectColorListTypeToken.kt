/*
 * Supplies the full generic type ArrayList<PixelEffectColor> so Gson-based deep cloning can copy
 * color lists.
 */
package soldafen.nginx.annularlight.fragment

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import soldafen.nginx.annularlight.entity.PixelEffectColor

class PixelEffectColorListTypeToken : TypeToken<ArrayList<PixelEffectColor>>() {
}
