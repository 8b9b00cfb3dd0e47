package soldafen.nginx.annularlight.event

/**
 * describe: 切换方向事件
 */
data class SettingDirectionEvent(var forward: Boolean)
