/*
 * Contract for reading a single numeric value from a Gson JsonReader.
 */
package unnamed;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public interface NumberParser {
  Number readNumber(JsonReader reader) throws IOException;
}
