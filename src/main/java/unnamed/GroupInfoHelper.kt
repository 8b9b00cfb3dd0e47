/*
 * Builds the RequestGroupItem array of a group request from GroupEntity items, with one variant
 * each for add, delete and edit. Each method fills a new array with one JSON object per kept item
 * and stores it on the given object under RequestGroupItem, which replaces any earlier value under
 * that key. Add and edit skip items whose serverSceneId is 0, while delete keeps every item.
 */
package unnamed

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object GroupInfoHelper {

    fun addInfoByAdd(json: JsonObject, list: List<GroupEntity>) {
        val array = JsonArray()
        for (item in list) {
            // Items with scene id 0 are left out. If all of them are, an empty array is still
            // added.
            if (item.serverSceneId == 0) {
                continue
            }
            JsonObject().also {
                it.addProperty("groupName", item.groupName)
                it.addProperty("sceneId", item.serverSceneId)
                it.addProperty("localDataId", item.groupId)
                it.addProperty("groupType", item.groupType)
            }.also {
                array.add(it)
            }
        }
        json.add("RequestGroupItem", array)
    }

    fun addInfoByDelete(json: JsonObject, list: List<GroupEntity>) {
        val array = JsonArray()
        for (item in list) {
            JsonObject().also {
                // Delete sends only the server id, under the lower-case key groupid.
                it.addProperty("groupid", item.serverId)
            }.also {
                array.add(it)
            }
        }
        json.add("RequestGroupItem", array)
    }

    fun addInfoByEdit(json: JsonObject, list: List<GroupEntity>) {
        val array = JsonArray()
        for (item in list) {
            if (item.serverSceneId == 0) {
                continue
            }
            JsonObject().also {
                it.addProperty("groupName", item.groupName)
                // Edit sends the same fields as add, plus groupid, so the server id and the local
                // id travel together.
                it.addProperty("groupid", item.serverId)
                it.addProperty("localDataId", item.groupId)
                it.addProperty("sceneId", item.serverSceneId)
                it.addProperty("groupType", item.groupType)
            }.also {
                array.add(it)
            }
        }
        json.add("RequestGroupItem", array)
    }

}
