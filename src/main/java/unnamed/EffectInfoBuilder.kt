/*
 * Serializes lists of user light effects into a JSON request body for add, edit, share and delete.
 * Each method builds one JSON object per effect, collects them in an array and puts it on the
 * caller's object under RequestEffctlibItem, replacing any array already there. Add and edit call
 * the string conversion on each effect before effectString is read, so that call must stay first.
 */
package unnamed

import com.blankj.utilcode.util.TimeUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import soldafen.nginx.annularlight.entity.datasync.FavEffectStringUtil

object EffectInfoBuilder {
    /**
     * Creates new records: no server id is sent, localDataId carries the local id instead, and an
     * empty list still adds an empty array.
     */
    fun addInfoByAdd(obj: JsonObject, list: List<UserLightEffect>) {
        val requestEffctlibItem = JsonArray()
        for (cctData in list) {
            val cellInfo = JsonObject()
            cellInfo.addProperty("effctlibName", cctData.collectName)
            cellInfo.addProperty("effectType", EffectTypeConverter.localType2ServerType(cctData.type))
            FavEffectStringUtil.localToServer(cctData)
            cellInfo.addProperty("effectString", cctData.effectString)
            // The pin flag is sent as the number 1 or 0, not a JSON boolean.
            cellInfo.addProperty("effectTop", if (cctData.isEffectTop) 1 else 0)
            // Epoch milliseconds become text in the given pattern, e.g. 0 with a UTC default zone
            // gives 1970-01-01 00:00:00.
            cellInfo.addProperty("topTime", TimeUtils.millis2String(cctData.topTime, "yyyy-MM-dd HH:mm:ss"))
            cellInfo.addProperty("addtime", TimeUtils.millis2String(cctData.dataTime, "yyyy-MM-dd HH:mm:ss"))
            cellInfo.addProperty("localDataId", cctData.id)
            // Only local type 50 carries dmxType and firstFrameImage; other types omit these keys
            // entirely.
            if (cctData.type == 50) {
                cellInfo.addProperty("dmxType", cctData.dmxType)
                cellInfo.addProperty("firstFrameImage", cctData.firstFrameImage)
            }
            cellInfo.addProperty("fromAi", cctData.isAi)
            requestEffctlibItem.add(cellInfo)
        }
        obj.add("RequestEffctlibItem", requestEffctlibItem)
    }

    /**
     * Updates existing records by server id; unlike add it sends no localDataId or type-50 fields.
     */
    fun addInfoByEdit(obj: JsonObject, list: List<UserLightEffect>) {
        val requestEffctlibItem = JsonArray()
        for (cctData in list) {
            val cellInfo = JsonObject()
            cellInfo.addProperty("effctlibid", cctData.serverId)
            cellInfo.addProperty("effctlibName", cctData.collectName)
            cellInfo.addProperty("effectType", EffectTypeConverter.localType2ServerType(cctData.type))
            FavEffectStringUtil.localToServer(cctData)
            cellInfo.addProperty("effectString", cctData.effectString)
            cellInfo.addProperty("effectTop", if (cctData.isEffectTop) 1 else 0)
            cellInfo.addProperty("topTime", TimeUtils.millis2String(cctData.topTime, "yyyy-MM-dd HH:mm:ss"))
            cellInfo.addProperty("addtime", TimeUtils.millis2String(cctData.dataTime, "yyyy-MM-dd HH:mm:ss"))
            cellInfo.addProperty("fromAi", cctData.isAi)
            requestEffctlibItem.add(cellInfo)
        }
        obj.add("RequestEffctlibItem", requestEffctlibItem)
    }

    /**
     * Every item gets the same recipient and sender emails; only id and name vary per effect.
     */
    fun addInfoByShare(obj: JsonObject, toEmail: String, fromEmail: String, list: List<UserLightEffect>) {
        val requestEffctlibItem = JsonArray()
        for (cctData in list) {
            val cellInfo = JsonObject()
            cellInfo.addProperty("effctlibid", cctData.serverId)
            cellInfo.addProperty("effctlibName", cctData.collectName)
            cellInfo.addProperty("emailName", toEmail)
            cellInfo.addProperty("fromUser", fromEmail)
            requestEffctlibItem.add(cellInfo)
        }
        obj.add("RequestEffctlibItem", requestEffctlibItem)
    }

    /**
     * Deletion needs only the server id of each effect.
     */
    fun addInfoByDelete(obj: JsonObject, list: List<UserLightEffect>) {
        val requestEffctlibItem = JsonArray()
        for (cctData in list) {
            val cellInfo = JsonObject()
            cellInfo.addProperty("effctlibid", cctData.serverId)
            requestEffctlibItem.add(cellInfo)
        }
        obj.add("RequestEffctlibItem", requestEffctlibItem)
    }
}
