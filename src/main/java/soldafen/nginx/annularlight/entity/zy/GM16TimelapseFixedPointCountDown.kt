/*
 * Holds an id, a shutter countdown, a shot count and a next countdown value.
 */
package soldafen.nginx.annularlight.entity.zy

data class GM16TimelapseFixedPointCountDown(

    var id: Int,

    var shutterCountDown: Int,

    var numOfShots: Int,

    var nextCountDown: Int
)
