/*
 * Two online states, carried by DeviceOnlineStatusEvent together with its device.
 */
package soldafen.nginx.annularlight.event

enum class OnlineStatus {
    ONLINE,
    OFFLINE
}
