/*
 * Holds a shot count plus a time split into hour, minute and second.
 */
package soldafen.nginx.annularlight.entity.zy

data class GM16TimelapseCountDown(

    var numOfShots: Int,

    var hour: Int,

    var minute: Int,

    var second: Int

)
