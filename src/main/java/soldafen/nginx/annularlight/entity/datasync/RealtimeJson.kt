/*
 * Holds integer-coded realtime settings and converts them into a RealtimeParam, turning each code
 * into a boolean and deriving an AB parameter.
 */
package soldafen.nginx.annularlight.entity.datasync

import soldafen.nginx.annularlight.entity.ABParam
import soldafen.nginx.annularlight.entity.RealtimeParam
import kotlin.math.abs

data class RealtimeJson (
    var speed: Int = 100,
    var signWayTime: Int = 17,
    var bLoop:Int = 0,
    var runCurve:Int = 0,
    var abDiretion:Int = 0,
    var runState:Int = 0,
    var abMode:Int = 0,
    var aValue:Int = 0,
    var bValue:Int = 0,
){
    fun toParam(name: String, deviceMac: String?, createTimestamp: Long): RealtimeParam = RealtimeParam().apply {
        this.name = name
        this.deviceMac = deviceMac
        this.createTimestamp = createTimestamp
        speed = this@RealtimeJson.speed
        isAutoReturn = this@RealtimeJson.bLoop == 1
        // The codes are not uniform: runCurve 0 and abMode 0 give true, while bLoop, abDiretion
        // and runState need exactly 1.
        isRamp = this@RealtimeJson.runCurve == 0
        isBtoA = this@RealtimeJson.abDiretion == 1
        isStarted = this@RealtimeJson.runState == 1
        isAutoAB = this@RealtimeJson.abMode == 0
        // apply runs in order, so isAutoAB is already set here; step is the absolute gap, e.g.
        // aValue 10 and bValue 30 give 20.
        abParam = ABParam(this@RealtimeJson.aValue, this@RealtimeJson.bValue,
            abs(this@RealtimeJson.aValue - this@RealtimeJson.bValue), isAutoAB)
        isPageStatus = false
    }
}
