package soldafen.nginx.annularlight.httpservice

import com.google.gson.reflect.TypeToken

import unnamed.ListResponse
import unnamed.SyncItemData

/**
 * Subclassing keeps the ListResponse<SyncItemData> generic type available to Gson at runtime.
 */
class ItemResultTypeToken : TypeToken<ListResponse<SyncItemData>>()
