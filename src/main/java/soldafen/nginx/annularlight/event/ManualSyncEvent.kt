package soldafen.nginx.annularlight.event

/**
 * describe：手动同步结束事件
 */
class ManualSyncEvent(var complete: Boolean, var success: Boolean)
