package soldafen.nginx.annularlight.entity.datasync

/**
 * An HSI setting as the server keeps it; defaults are HsvDataBean's.
 */
data class HSIJson(
    var brightness: Int = 50,
    var hue: Int = 210,
    var saturation: Int = 100,
    var fanMode: Int = 0,
    var decimalBrightness: Int = 0
)
