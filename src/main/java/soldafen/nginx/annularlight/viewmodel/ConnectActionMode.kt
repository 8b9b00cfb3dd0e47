/*
 * Lists the connection modes: device, group, reconnect and idle.
 */
package soldafen.nginx.annularlight.viewmodel

enum class ConnectActionMode {
    DEVICE, GROUP, RECONNECT, IDLE
}
