/*
 * Mutable record holding one colour as hue, saturation, brightness, RGB and x/y coordinates, plus
 * fanMode, collectNo and isFromDemo.
 */
package soldafen.nginx.annularlight.entity.datasync

data class ColorCoordiateIOSJson(
    var isFromDemo: Boolean,
    var hue: Int,
    var b: Int,
    var yCoordinate: Float,
    var xCoordinate: Float,
    var g: Int,
    var decimalBrightness: Int,
    var fanMode: Int,
    var saturation: Int,
    var r: Int,
    var collectNo: Int,
    var brightness: Int
)
