/*
 * Supplies the generic type Pair<PixelEffectColor, PixelEffectColor> so the fire color pair can be
 * deep cloned.
 */
package soldafen.nginx.annularlight.fragment

import com.google.gson.reflect.TypeToken

import kotlin.Pair

import soldafen.nginx.annularlight.entity.PixelEffectColor

class PixelEffectColorPairTypeToken : TypeToken<Pair<PixelEffectColor, PixelEffectColor>>() {

}
