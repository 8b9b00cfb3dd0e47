/*
 * Mutable data holder of eight integer fields, each defaulted so it builds without arguments.
 */
package soldafen.nginx.annularlight.entity.datasync

data class RGBCWJson(
    var brightness: Int = 50,
    var red: Int = 0,
    var green: Int = 127,
    var blue: Int = 250,
    var c: Int = 0,
    var w: Int = 0,
    var fanMode: Int = 0,
    var decimalBrightness: Int = 0,
)
