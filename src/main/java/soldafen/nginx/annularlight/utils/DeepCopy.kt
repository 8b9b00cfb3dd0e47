/*
 * Serializes the value to JSON with Gson and parses it back as T, the reified type captured in a
 * TypeToken.
 */
package soldafen.nginx.annularlight.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** A copy of the value that shares no mutable state with it (a Gson round trip under its own type). */
inline fun <reified T> deepCopy(source: T): T = Gson().fromJson(Gson().toJson(source), object : TypeToken<T>() {}.type)

/**
 * A separate JVM name, since both functions would take a single T.
 */
@JvmName("deepCopyOf")
inline fun <reified T> T.deepCopy(): T = deepCopy(this)
