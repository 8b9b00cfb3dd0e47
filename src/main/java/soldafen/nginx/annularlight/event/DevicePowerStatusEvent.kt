/*
 * Bundles a PowerStatus, its LightDevice2 and a raw byte payload into one event.
 */
package soldafen.nginx.annularlight.event

import unnamed.LightDevice2

data class DevicePowerStatusEvent(
    val status: PowerStatus,
    val device: LightDevice2,
    val data: ByteArray
)
