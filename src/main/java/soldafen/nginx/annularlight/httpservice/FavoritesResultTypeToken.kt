package soldafen.nginx.annularlight.httpservice

import unnamed.ListResponse
import unnamed.SyncItemData

/**
 * Subclassing keeps the ListResponse<SyncItemData> generic type available to Gson at runtime.
 */
class FavoritesResultTypeToken : com.google.gson.reflect.TypeToken<ListResponse<SyncItemData>>()
