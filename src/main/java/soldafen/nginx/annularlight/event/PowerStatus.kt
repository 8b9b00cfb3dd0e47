/*
 * Two power states, carried by DevicePowerStatusEvent with a device and bytes.
 */
package soldafen.nginx.annularlight.event

enum class PowerStatus {
    ON,
    OFF
}
