/*
 * Two connection states, carried by DeviceConnectStatusEvent alongside its device.
 */
package soldafen.nginx.annularlight.event

enum class ConnectStatus {
    DISCONNECTED,
    CONNECTED
}
