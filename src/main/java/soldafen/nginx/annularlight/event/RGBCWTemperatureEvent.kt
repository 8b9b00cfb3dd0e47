package soldafen.nginx.annularlight.event

/**
 * describe： RGB 色温事件
 */
data class RGBCWTemperatureEvent(val temperature: Int, var mac: String)
