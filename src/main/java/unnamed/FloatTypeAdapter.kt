/*
 * Gson adapter for Float that reads missing, empty or "null" text as zero and writes each value
 * back as a JSON primitive.
 */
package unnamed

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class FloatTypeAdapter : JsonDeserializer<Float>, JsonSerializer<Float> {

    override fun deserialize(
        jsonElement: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): Float {
        // A null element, an empty string and the literal text "null" all give 0f. Any other
        // element goes through asFloat, so "2.5" gives 2.5f.
        return if (jsonElement == null || jsonElement.asString == "" || jsonElement.asString == "null") {
            0f
        } else {
            jsonElement.asFloat
        }
    }

    override fun serialize(
        src: Float?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?,
    ): JsonElement {
        return JsonPrimitive(src)
    }
}
