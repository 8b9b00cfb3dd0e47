package soldafen.nginx.annularlight.httpservice

import com.google.gson.reflect.TypeToken

import unnamed.GroupData
import unnamed.ListResponse

/**
 * Subclassing keeps the ListResponse<GroupData> generic type available to Gson at runtime.
 */
class GroupUpdateTypeToken : TypeToken<ListResponse<GroupData>>()
