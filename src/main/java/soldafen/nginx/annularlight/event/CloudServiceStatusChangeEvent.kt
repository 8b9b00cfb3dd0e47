package soldafen.nginx.annularlight.event

/**
 * 云服务状态改变事件
 */
class CloudServiceStatusChangeEvent(var cloudServiceStatus: Boolean)
