package unnamed

import java.lang.reflect.Type

public class DoubleJsonAdapter : JsonSerializer<Double> , JsonDeserializer<Double> {
   override fun deserialize(json: JsonNode?, type: Type?, context: ElementDeserializer?): Double {
      var value = 0.0;
      // A null node, an empty string and the literal "null" all give 0.0 instead of failing.
      if (json != null && json.getAsString() != "" && json.getAsString() != "null") {
         value = json.getAsDouble();
      }

      return value;
   }

   override fun serialize(value: Double?, type: Type?, context: SerializationContext?): JsonNode {
      return JsonValue(value);
   }
}
