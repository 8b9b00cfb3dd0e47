/*
 * Playback states, each paired with its integer code in status.
 */
package soldafen.nginx.annularlight.entity

enum class RunningStatus(val status: Int) {
    STOP(0x00),
    PLAY(0x01),
    PAUSE(0x02),
    CONTINUE(0x03)
}
