/*
 * Interface adding no members of its own to Callback2.
 */
package unnamed

interface MarkerInterface : Callback2 {
}
