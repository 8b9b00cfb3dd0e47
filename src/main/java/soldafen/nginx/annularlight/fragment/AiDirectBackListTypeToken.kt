/*
 * Keeps the full generic list type for Gson, which erasure would otherwise hide.
 */
package soldafen.nginx.annularlight.fragment

import com.google.gson.reflect.TypeToken

import soldafen.nginx.annularlight.ai.AiDirectBackData

class AiDirectBackListTypeToken : TypeToken<ArrayList<AiDirectBackData<Any>>>()
