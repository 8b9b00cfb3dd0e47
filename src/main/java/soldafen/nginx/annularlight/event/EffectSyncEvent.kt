package soldafen.nginx.annularlight.event

import soldafen.nginx.annularlight.httpservice.DataSyncUtils

/**
 * describe：  effect同步事件
 */

class EffectSyncEvent(var effectStatus: DataSyncUtils.ThreadSyncStatus)
