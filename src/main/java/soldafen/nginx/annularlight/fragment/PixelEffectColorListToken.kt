/*
 * Gson type token for ArrayList<PixelEffectColor>, used for deep cloning.
 */
package soldafen.nginx.annularlight.fragment

import com.google.gson.reflect.TypeToken
import soldafen.nginx.annularlight.entity.PixelEffectColor

class PixelEffectColorListToken : TypeToken<ArrayList<PixelEffectColor>>() {
}
