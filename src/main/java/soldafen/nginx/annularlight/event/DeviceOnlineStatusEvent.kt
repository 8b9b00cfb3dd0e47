/*
 * Pairs an OnlineStatus with a LightDevice2, and data-class equality compares both fields.
 */
package soldafen.nginx.annularlight.event

import unnamed.LightDevice2

data class DeviceOnlineStatusEvent(
    val status: OnlineStatus,
    val device: LightDevice2
)
