/*
 * Holds integer-coded timelapse settings and converts them into a TimelapseParam, turning codes
 * into booleans and building an AB parameter from the two endpoint values.
 */
package soldafen.nginx.annularlight.entity.datasync

import soldafen.nginx.annularlight.entity.ABParam
import soldafen.nginx.annularlight.entity.TimelapseParam
import kotlin.math.absoluteValue

data class TimelapseJson(
    var abDiretion: Int = 0,
    var runState: Int = 0,
    var abMode: Int = 0,
    var aValue: Int = 0,
    var bValue: Int = 0,
    var videoTime: Int = 1,
    var shutterSpeed: Int = 2,
    var frameTime: Int = 5,
    var fps: Int = 0,
    var shutterType: Int = 0
){
    fun toParam(name: String, deviceMac: String?, createTimestamp: Long): TimelapseParam {
        return TimelapseParam().apply {
            this.name = name
            fps = this@TimelapseJson.fps
            // videoTime and frameTime land under different names, timeLength and singleFrameTime.
            timeLength = videoTime
            shutterSpeed = this@TimelapseJson.shutterSpeed
            singleFrameTime = frameTime
            isStarted = runState == 1
            // abMode 0 means true here, while runState and abDiretion give true only for exactly
            // 1.
            isAutoAB = abMode == 0
            isBtoA = abDiretion == 1
            // Relies on isAutoAB being assigned just above; step is the absolute gap, so aValue 5
            // and bValue 2 give 3.
            abParam = ABParam(
                aValue = this@TimelapseJson.aValue,
                bValue = this@TimelapseJson.bValue,
                step = (this@TimelapseJson.aValue - this@TimelapseJson.bValue).absoluteValue,
                isAuto = isAutoAB
            )
            this.deviceMac = deviceMac
            // The result starts with isPageStatus false whatever the source values are.
            isPageStatus = false
            this.createTimestamp = createTimestamp
        }
    }
}
