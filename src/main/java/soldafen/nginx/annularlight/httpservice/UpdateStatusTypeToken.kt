/*
 * Gson type token for ListResponse of DeviceSyncItem, used when parsing status-push replies.
 */
package soldafen.nginx.annularlight.httpservice

import com.google.gson.reflect.TypeToken
import unnamed.ListResponse
import unnamed.DeviceSyncItem

class UpdateStatusTypeToken : TypeToken<ListResponse<DeviceSyncItem>>()
