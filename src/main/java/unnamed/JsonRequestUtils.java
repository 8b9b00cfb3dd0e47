package unnamed;

import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Turns a JSON object into the body the services post.
 */
public class JsonRequestUtils {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody toJsonRequestBody(JsonObject jsonObject) {
        return RequestBody.create(JSON, jsonObject.toString());
    }
}
