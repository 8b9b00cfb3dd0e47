// Stand-in for the app's cloud server: the account's data (workspaces, groups, devices, favourites, effects), feedback and product documents.
package soldafen.nginx.annularlight.cloud;

import static soldafen.nginx.annularlight.cloud.CloudServer.result;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import soldafen.nginx.annularlight.cloud.CloudServer.Call;
import soldafen.nginx.annularlight.cloud.CloudServer.Reply;

/**
 * Records are kept per account (the AccessToken's email): an area's Add/Edit/Delete take the array
 * "Request&lt;Kind&gt;Item" (as GroupInfoHelper builds it), each item with its localDataId and, to edit
 * or delete, its server id (an Edit of an item without one adds it); Get&lt;Kind&gt; returns all. Replies: {CODE, Message, resultStatus, respCode,
 * resultData: [{resultItemList: [...]}]}, a Delete's list holding the deleted records' server ids as strings; the Scene
 * area answers {CODE, Message, resultStatus, Data: [...], sceneAddResultData} and each scene comes back with its groups
 * and devices. 406: token missing or expired; 404: no such record. Feedback/SaveFeedback stores the text and images (an
 * empty text, filtered as the report screen filters it, is refused with 400); ProductDoc/GetProductDoc gives a device
 * type's document.
 */
public final class DataArea implements CloudServer.Area {
    /**
     * Serves account data, feedback and product documents from in-memory maps. handle matches the
     * area name case-insensitively and sends Feedback and ProductDoc off before any token check.
     * It then resolves the account's email and dispatches on the action's prefix: Get, Add, or
     * Edit/Delete. Records sit under the key email, newline, area, and take ids from one counter
     * shared by every account and kind, so no two records share a server id. Nothing is written
     * out, so all records, feedback and documents last only as long as this instance.
     */
    static final String[] AREAS = {"Scene", "Group", "Device", "Favorites", "Effect", "Feedback", "ProductDoc"};

    /** The server id member of each kind. */
    private static final Map<String, String> ID = Map.of("Scene", "sceneId", "Group", "groupid", "Device", "deviceId",
            "Favorites", "favoritesId", "Effect", "effectId");

    /** A stored feedback. */
    public static final class Feedback {
        public final String email;
        public final String content;
        public final List<String> images;

        Feedback(String email, String content, List<String> images) {
            this.email = email;
            this.content = content;
            this.images = images;
        }
    }

    private final CloudServer server;
    private final Map<String, Map<Integer, JsonObject>> records = new HashMap<>();
    private final Map<String, byte[]> productDocs = new HashMap<>();
    private final List<JsonObject> systemEffects = new ArrayList<>();
    public final List<Feedback> feedback = new ArrayList<>();
    private int nextId = 1;

    DataArea(CloudServer server) {
        this.server = server;
    }

    /** An account's records under its new email (AccountArea.follow). */
    synchronized void moveAccount(String from, String to) {
        for (String key : new ArrayList<>(records.keySet())) {
            if (key.startsWith(from + "\n")) {
                records.put(to + key.substring(from.length()), records.remove(key));
            }
        }
    }

    /** A device type's document (PDF), as the start or a test provides it. */
    public synchronized void putProductDoc(String deviceType, byte[] pdf) {
        productDocs.put(deviceType, pdf);
    }

    /** A system DMX effect every account sees. */
    public synchronized void addSystemEffect(JsonObject effect) {
        systemEffects.add(effect);
    }

    @Override
    public synchronized Reply handle(Call call) {
        String area = "";
        for (String name : AREAS) {
            area = name.equalsIgnoreCase(call.area) ? name : area;
        }
        switch (area) {
            case "Feedback":
                return saveFeedback(call);
            case "ProductDoc":
                return productDoc(call);
            default:
                break;
        }
        String email = server.accounts.emailOf(call.param("AccessToken"));
        if (email == null && !call.params.containsKey("AccessToken") && server.accounts.hasAccount(call.param("emailName"))) {
            email = call.param("emailName").toLowerCase();
        }
        if (email == null) {
            return reply(area, "406", false, "token invalid or expired", List.of());
        }
        String action = call.action;
        if (action.equals("GetUserDevice")) {
            return Reply.json(result("200", true, "OK", list(email, "Device")));
        }
        if (action.equals("GetSysDmx")) {
            return reply(area, "200", true, "OK", new ArrayList<>(systemEffects));
        }
        if (action.equals("ShareDmxEffect")) {
            String to = call.param("toEmail").toLowerCase();
            if (!server.accounts.hasAccount(to)) {
                return reply(area, "404", false, "no such account: " + to, List.of());
            }
            return reply(area, "200", true, "shared", store(to, area, items(call, area)));
        }
        if (action.startsWith("Get")) {
            List<JsonObject> all = list(email, area);
            String idKey = ID.get(area);
            String id = call.param(idKey);
            all.removeIf(record -> !id.isEmpty() && !id.equals(record.get(idKey).getAsString()));
            return reply(area, "200", true, "OK", all);
        }
        if (action.startsWith("Add")) {
            return reply(area, "200", true, "added", store(email, area, items(call, area)));
        }
        Map<Integer, JsonObject> own = records.computeIfAbsent(email + "\n" + area, k -> new LinkedHashMap<>());
        List<JsonElement> done = new ArrayList<>();
        for (JsonObject item : items(call, area)) {
            JsonElement id = item.get(ID.get(area));
            JsonObject stored = id == null || id.isJsonNull() ? null : own.get(id.getAsInt());
            if (stored == null && action.startsWith("Edit") && (id == null || id.isJsonNull() || id.getAsInt() == 0)) {
                done.addAll(store(email, area, List.of(item)));
                continue;
            }
            if (stored == null) {
                return reply(area, "404", false, "no such record: " + item, done);
            }
            if (action.startsWith("Delete")) {
                own.remove(id.getAsInt());
            } else if (action.startsWith("Edit")) {
                item.entrySet().forEach(member -> stored.add(member.getKey(), member.getValue()));
            } else {
                return Reply.notFound();
            }
            JsonObject echo = stored.deepCopy();
            echo.add("localDataId", item.get("localDataId"));
            // the delete callbacks read resultItemList as strings (ListResponse<String>): the deleted record's server id
            done.add(action.startsWith("Delete") && !area.equals("Scene") ? new JsonPrimitive(id.getAsString()) : echo);
        }
        return reply(area, "200", true, action.startsWith("Delete") ? "deleted" : "edited", done);
    }

    private List<JsonObject> items(Call call, String area) {
        String list = call.params.get("Request" + area + "Item");
        List<JsonObject> items = new ArrayList<>();
        if (list != null && list.trim().startsWith("[")) {
            for (JsonElement item : JsonParser.parseString(list).getAsJsonArray()) {
                items.add(item.getAsJsonObject());
            }
        }
        return items;
    }

    /** Stores new records (server ids given here) and returns them with the caller's localDataId. */
    private List<JsonObject> store(String email, String area, List<JsonObject> items) {
        Map<Integer, JsonObject> own = records.computeIfAbsent(email + "\n" + area, k -> new LinkedHashMap<>());
        List<JsonObject> done = new ArrayList<>();
        for (JsonObject item : items) {
            JsonObject stored = item.deepCopy();
            int id = nextId++;
            stored.addProperty(ID.get(area), id);
            stored.addProperty("emailName", email);
            stored.remove("localDataId");
            own.put(id, stored);
            JsonObject echo = stored.deepCopy();
            echo.add("localDataId", item.get("localDataId"));
            done.add(echo);
        }
        return done;
    }

    private List<JsonObject> list(String email, String area) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject stored : records.getOrDefault(email + "\n" + area, Map.of()).values()) {
            JsonObject copy = stored.deepCopy();
            if (area.equals("Scene")) {
                copy.add("groupList", inScene(email, "Group", stored.get("sceneId")));
                copy.add("deviceList", inScene(email, "Device", stored.get("sceneId")));
            }
            all.add(copy);
        }
        return all;
    }

    private JsonArray inScene(String email, String area, JsonElement sceneId) {
        JsonArray found = new JsonArray();
        for (JsonObject stored : records.getOrDefault(email + "\n" + area, Map.of()).values()) {
            if (sceneId.equals(stored.get("sceneId"))) {
                found.add(stored.deepCopy());
            }
        }
        return found;
    }

    private static Reply reply(String area, String code, boolean ok, String message, List<? extends JsonElement> items) {
        Map<String, Object> map = result(code, ok, message, null);
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        if (area.equals("Scene")) {
            map.put("Data", array);
            Map<String, Object> ids = new LinkedHashMap<>();
            for (JsonElement item : items) {
                JsonElement local = item.getAsJsonObject().get("localDataId");
                ids.put(item.getAsJsonObject().get("sceneId").getAsString(), local == null || local.isJsonNull() ? 0 : local.getAsInt());
            }
            Map<String, Object> added = new LinkedHashMap<>();
            added.put("resultStatus", ok);
            added.put("resultSceneIdMap", ids);
            map.put("sceneAddResultData", added);
        } else {
            map.remove("Data");
            map.put("respCode", code);
            JsonObject data = new JsonObject();
            data.add("resultItemList", array);
            map.put("resultData", List.of(data));
        }
        return Reply.json(map);
    }

    private Reply saveFeedback(Call call) {
        String content = call.param("FeedbackContent");
        if (content.replaceAll("[/:*?<>|\"\n\t]", "").trim().isEmpty()) {
            return Reply.status(400, CloudServer.GSON.toJson(result("405", false, "feedback empty", "")));
        }
        List<String> images = new ArrayList<>();
        for (String name : new String[] {"imageData", "imageDataSecond", "imageDataThird"}) {
            if (!call.param(name).isEmpty()) {
                images.add(call.param(name));
            }
        }
        feedback.add(new Feedback(call.param("emailName"), content, images));
        return Reply.json(result("200", true, "feedback saved", String.valueOf(feedback.size())));
    }

    private Reply productDoc(Call call) {
        if (call.action.equals("File")) {
            byte[] pdf = productDocs.get(call.rest.replaceAll("\\.pdf$", ""));
            return pdf == null ? Reply.notFound() : Reply.bytes("application/pdf", pdf);
        }
        String type = call.param("DeviceType");
        if (!productDocs.containsKey(type)) {
            return Reply.json(result("404", false, "no document for " + type, ""));
        }
        Map<String, Object> doc = new LinkedHashMap<>();
        doc.put("DeviceType", type);
        doc.put("emailName", call.param("emailName"));
        doc.put("ProductDocPDFUrl", call.baseUrl + "/appserver/ProductDoc/File/" + type + ".pdf");
        return Reply.json(result("200", true, "OK", doc));
    }
}
