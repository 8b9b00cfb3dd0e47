/*
 * The platform recognizer is created on first use and kept across calls. Each startListening
 * installs a fresh listener, so only the latest caller's SpeakListener hears a result. destroy
 * frees the recognizer so that the next start builds a new one.
 */
package soldafen.nginx.annularlight.ai

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer

/**
 * Speech input outside China (inside it XunFeiVoiceDictationUtils listens), over Android's
 * SpeechRecognizer: the best match of one utterance goes to speakResult, a failure to speakError.
 */
class SpeechRecognizerHelper(private val context: Context) {
    interface SpeakListener {
        fun speakResult(msg: String)
        fun speakError(errorMsg: String)
    }

    private var recognizer: SpeechRecognizer? = null

    fun startListening(listener: SpeakListener) {
        if (!SpeechRecognizer.isRecognitionAvailable(context)) {
            listener.speakError("speech recognition is not available")
            return
        }
        // Only the first call creates the recognizer and later calls reuse it, which is why
        // destroy must also clear the field.
        val speech = recognizer ?: SpeechRecognizer.createSpeechRecognizer(context).also { recognizer = it }
        speech.setRecognitionListener(object : RecognitionListener {
            override fun onResults(results: Bundle?) {
                val matches = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                // A missing bundle, a missing list and an empty list all count as a failure;
                // otherwise the first entry, the top-ranked match, wins.
                if (matches.isNullOrEmpty()) listener.speakError("no match") else listener.speakResult(matches[0])
            }

            // The platform error code is passed on as text, so code 3 becomes "error 3", with no
            // mapping to a readable message.
            override fun onError(error: Int) = listener.speakError("error $error")
            override fun onReadyForSpeech(params: Bundle?) {}
            override fun onBeginningOfSpeech() {}
            override fun onRmsChanged(rmsdB: Float) {}
            override fun onBufferReceived(buffer: ByteArray?) {}
            override fun onEndOfSpeech() {}
            override fun onPartialResults(partialResults: Bundle?) {}
            override fun onEvent(eventType: Int, params: Bundle?) {}
        })
        speech.startListening(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM))
    }

    fun stopListening() {
        recognizer?.stopListening()
    }

    /** The caller ends the recording: the recognizer still reports what it heard. */
    fun stop() {
        recognizer?.stopListening()
    }

    fun destroy() {
        recognizer?.destroy()
        recognizer = null
    }
}
