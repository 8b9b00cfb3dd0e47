/*
 * Exposes a single nullable location property for callers to read.
 */
package unnamed

interface LocationProvider {
    val location: LocationInfo?
}
