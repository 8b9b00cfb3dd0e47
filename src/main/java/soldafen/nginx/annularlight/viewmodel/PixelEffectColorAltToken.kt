/*
 * Gson type token for reading a single PixelEffectColor through generic deserialization.
 */
package soldafen.nginx.annularlight.viewmodel

import com.google.gson.reflect.TypeToken

import soldafen.nginx.annularlight.entity.PixelEffectColor

class PixelEffectColorAltToken internal constructor() : TypeToken<PixelEffectColor>()
