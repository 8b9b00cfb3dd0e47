/*
 * Names three group page kinds: GL, RING_LIGHT and MIXED.
 */
package soldafen.nginx.annularlight.viewmodel

enum class GroupPageType {
    GL, RING_LIGHT, MIXED
}
