package unnamed

import java.lang.reflect.Type

class FloatTypeAdapter : JsonDeserializer<Float>, JsonSerializer<Float> {

    override fun deserialize(
        jsonElement: JsonElement?,
        typeOfT: Type?,
        context: ElementDeserializer?,
    ): Float {
        // Missing values, empty text and the text "null" all become 0f, so these cases never reach
        // asFloat.
        return if (jsonElement == null || jsonElement.asString == "" || jsonElement.asString == "null") {
            0f
        } else {
            jsonElement.asFloat
        }
    }

    override fun serialize(
        src: Float?,
        typeOfSrc: Type?,
        context: SerializationContext?,
    ): JsonElement {
        return JsonValue(src)
    }
}
