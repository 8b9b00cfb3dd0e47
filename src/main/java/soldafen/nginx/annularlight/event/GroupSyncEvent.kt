package soldafen.nginx.annularlight.event

import soldafen.nginx.annularlight.httpservice.DataSyncUtils

/**
 * describe：  group同步事件
 */

class GroupSyncEvent(var groupStatus: DataSyncUtils.ThreadSyncStatus)
