/*
 * Declares no members of its own beyond those of MarkerInterface2.
 */
package unnamed

interface ExtendedHandle : MarkerInterface2
