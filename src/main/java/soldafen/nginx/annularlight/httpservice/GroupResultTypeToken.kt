package soldafen.nginx.annularlight.httpservice

import com.google.gson.reflect.TypeToken

import unnamed.GroupSyncItem
import unnamed.ListResponse

/**
 * Subclassing keeps the ListResponse<GroupSyncItem> generic type available to Gson at runtime.
 */
class GroupResultTypeToken : TypeToken<ListResponse<GroupSyncItem>>()
