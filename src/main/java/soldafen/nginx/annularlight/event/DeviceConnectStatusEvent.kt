/*
 * Pairs a ConnectStatus with a LightDevice2, and data-class equality compares both fields.
 */
package soldafen.nginx.annularlight.event

import unnamed.LightDevice2

data class DeviceConnectStatusEvent(
    val status: ConnectStatus,
    val device: LightDevice2
)
