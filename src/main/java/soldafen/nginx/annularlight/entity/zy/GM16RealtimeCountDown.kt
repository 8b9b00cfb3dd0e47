/*
 * Holds a loop count plus a time split into hour, minute and second.
 */
package soldafen.nginx.annularlight.entity.zy

data class GM16RealtimeCountDown(

    var loopTimes: Int,

    var hour: Int,

    var minute: Int,

    var second: Int

)
