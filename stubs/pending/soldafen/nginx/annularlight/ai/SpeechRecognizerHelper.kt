// Placeholder for SpeechRecognizerHelper (the AI assistant's speech input), which no file of the app declares: listens to nothing.
package soldafen.nginx.annularlight.ai

import android.content.Context

class SpeechRecognizerHelper(context: Context) {
    interface SpeakListener {
        fun speakResult(msg: String)
        fun speakError(errorMsg: String)
    }

    fun startListening(listener: SpeakListener) {}
    fun stopListening() {}
    fun stop() {}
    fun destroy() {}
}
