/*
 * Binds Kotlin calls to native recording functions in "native-lib", which the companion's init
 * loads when the class is initialised.
 */
package soldafen.nginx.annularlight.utils.musicfx.opensles

class AudioRecorder {
    external fun startRecord()
    external fun stopRecord()
    external fun nsubscribeListener(listener: JNIListener?)
    private external fun ndismissListener()
    external fun release()

    companion object {
        init {
            System.loadLibrary("native-lib")
        }
    }
}
