/*
 * Callback with one method that takes a nullable string and one that takes an int.
 */
package soldafen.nginx.annularlight.utils.musicfx.opensles

interface JNIListener {
    fun onAcceptMessage(value: String?)
    fun onAcceptMessageVal(value: Int)
}
