/*
 * Builds OkHttp request bodies from Gson JSON objects and turns lists of rows into JSON arrays
 * with their id keys renamed for posting.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Turns a JSON object into the body the services post.
 */
public class JsonRequestUtils {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();

    public static RequestBody toJsonRequestBody(JsonObject jsonObject) {
        // toString gives the object's compact JSON text, which is sent with the UTF-8 JSON media
        // type above.
        return RequestBody.create(JSON, jsonObject.toString());
    }

    /**
     * Adds the rows as the array "name": each row's fields, its local id ("id") as localDataId and
     * its server id ("serverId") under idKey, as GroupInfoHelper does for groups.
     */
    public static void addItems(JsonObject jsonObject, String name, List<?> list, String idKey) {
        JsonArray array = new JsonArray();
        for (Object row : list) {
            // Each row must serialize to a JSON object. A row that becomes a primitive or an array
            // makes getAsJsonObject throw IllegalStateException.
            JsonObject item = GSON.toJsonTree(row).getAsJsonObject();
            JsonElement localId = item.remove("id");
            JsonElement serverId = item.remove("serverId");
            // remove returns null for a missing key, and add stores null as JSON null, so a row
            // lacking "id" or "serverId" still gets both new keys. Example: {id:5, serverId:"s1",
            // name:"a"} with idKey "groupId" becomes {name:"a", localDataId:5, groupId:"s1"}.
            item.add("localDataId", localId);
            item.add(idKey, serverId);
            array.add(item);
        }
        jsonObject.add(name, array);
    }
}
