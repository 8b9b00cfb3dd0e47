/*
 * Gson adapter for Double that writes values as JSON primitives and reads leniently, so that a
 * null element, empty text or the text null gives 0.0 instead of an error.
 */
package unnamed

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

public class DoubleJsonAdapter : JsonSerializer<Double> , JsonDeserializer<Double> {
   override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): Double {
      var value = 0.0;
      // Example: "" gives 0.0, while "2.5" reaches getAsDouble and gives 2.5.
      if (json != null && json.getAsString() != "" && json.getAsString() != "null") {
         value = json.getAsDouble();
      }

      return value;
   }

   override fun serialize(value: Double?, type: Type?, context: JsonSerializationContext?): JsonElement {
      return JsonPrimitive(value);
   }
}
