/*
 * Gson type token describing a Kotlin Pair of two PixelEffectColor values for generic
 * deserialization.
 */
package soldafen.nginx.annularlight.viewmodel

import com.google.gson.reflect.TypeToken

import soldafen.nginx.annularlight.entity.PixelEffectColor

class PixelEffectColorPairToken internal constructor() : TypeToken<Pair<PixelEffectColor, PixelEffectColor>>()
