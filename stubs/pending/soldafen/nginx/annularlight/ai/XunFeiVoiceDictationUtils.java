// Placeholder for XunFeiVoiceDictationUtils (iFlytek dictation for the AI assistant), built only while the real one (ai/XunFeiVoiceDictationUtils.java) is out of the build: records nothing.
package soldafen.nginx.annularlight.ai;

public class XunFeiVoiceDictationUtils {
    public void runAsrAudio() {
    }

    public void stopAsr() {
    }

    public void setSpeechCallback(SpeechCallback speechCallback) {
    }

    public void unInit() {
    }

    public interface SpeechCallback {
        void speechEnd(String text);
    }
}
