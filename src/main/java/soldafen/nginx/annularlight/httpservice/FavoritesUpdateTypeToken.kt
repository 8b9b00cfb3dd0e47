package soldafen.nginx.annularlight.httpservice

import unnamed.ListResponse
import unnamed.FavoriteSyncItem

/**
 * Subclassing keeps the ListResponse<FavoriteSyncItem> generic type available to Gson at runtime.
 */
class FavoritesUpdateTypeToken : com.google.gson.reflect.TypeToken<ListResponse<FavoriteSyncItem>>()
