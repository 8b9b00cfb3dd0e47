/*
 * Mutable data holder of three defaulted integer fields, buildable without arguments.
 */
package soldafen.nginx.annularlight.entity.datasync

data class RGBJson(
    var hue: Int = 50,
    var saturation: Int = 210,
    var brightness: Int = 100
)
