/*
 * Extends IteratorMarker and declares no members of its own.
 */
package unnamed

interface MarkerInterface2 : IteratorMarker {
}
