/*
 * Gson type token for ListResponse of DeviceSyncItem, keeping the generic argument at runtime.
 */
package soldafen.nginx.annularlight.httpservice

import com.google.gson.reflect.TypeToken
import unnamed.ListResponse
import unnamed.DeviceSyncItem

class SceneListTypeToken : TypeToken<ListResponse<DeviceSyncItem>>()
