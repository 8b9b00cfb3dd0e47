/*
 * Converts a JsonNode into the requested Type, signalling failure with JsonParseException.
 */
package unnamed;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public interface ElementDeserializer {
  <T> T deserialize(JsonNode json, Type typeOfT) throws JsonParseException;
}
