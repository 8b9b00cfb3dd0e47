package soldafen.nginx.annularlight.event

import soldafen.nginx.annularlight.httpservice.DataSyncUtils

/**
 * describe：  favorites同步事件
 */

class FavoritesSyncEvent(var favoritesStatus: DataSyncUtils.ThreadSyncStatus)
