// Stand-in for the microphone and the native recorder (AudioRecorder, OpenSL ES in the library native-lib): a Robolectric shadow that hears the sound a test or the start hands it and tells the JNIListener its level, pitch and spectrum as the recorder does.
package soldafen.nginx.annularlight.musicfx;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import soldafen.nginx.annularlight.utils.musicfx.opensles.AudioRecorder;
import soldafen.nginx.annularlight.utils.musicfx.opensles.JNIListener;

/**
 * Stands in for AudioRecorder under Robolectric: startRecord makes this instance the recording
 * one. hear cuts a test's samples into whole 1024-sample frames, dropping any remainder, and sends
 * each frame's RMS level, its peak DFT bin and its lowest bins to that instance's listener. For
 * example, peak bin 10 at 44100 Hz gives fre 10*44100/1024 = 430.
 */
@Implements(AudioRecorder.class)
public class ShadowAudioRecorder {
    /** Samples analysed per message. */
    private static final int FRAME = 1024;
    /** Spectrum values per message (the lowest bins). */
    private static final int BINS = 64;
    private static ShadowAudioRecorder recording;
    private JNIListener listener;

    /** The native library is not loaded: there is none on this host. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void nsubscribeListener(JNIListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void startRecord() {
        recording = this;
    }

    @Implementation
    protected void stopRecord() {
        if (recording == this) {
            recording = null;
        }
    }

    @Implementation
    protected void release() {
        stopRecord();
        listener = null;
    }

    @Resetter
    public static void reset() {
        recording = null;
    }

    /**
     * The microphone hears this 16-bit mono sound: each frame of 1024 samples goes to the recording
     * recorder's listener as {"fre": its strongest frequency in Hz, "vol": its level in dB (20 log10 of
     * the RMS), "buffer": the amplitudes of the lowest 64 frequency bins}. Returns the messages sent.
     */
    public static int hear(short[] pcm, int sampleRate) {
        int sent = 0;
        for (int start = 0; recording != null && recording.listener != null && start + FRAME <= pcm.length; start += FRAME) {
            double sum = 0;
            for (int i = start; i < start + FRAME; i++) {
                sum += (double) pcm[i] * pcm[i];
            }
            int vol = (int) Math.round(20 * Math.log10(Math.max(1, Math.sqrt(sum / FRAME))));
            int peak = 1;
            double peakPower = -1;
            int[] buffer = new int[BINS];
            for (int k = 1; k < FRAME / 2; k++) {
                double re = 0, im = 0;
                for (int i = 0; i < FRAME; i++) {
                    double a = 2 * Math.PI * k * i / FRAME;
                    re += pcm[start + i] * Math.cos(a);
                    im -= pcm[start + i] * Math.sin(a);
                }
                double power = re * re + im * im;
                if (power > peakPower) {
                    peakPower = power;
                    peak = k;
                }
                if (k < BINS) {
                    buffer[k] = (int) (2 * Math.sqrt(power) / FRAME);
                }
            }
            StringBuilder json = new StringBuilder("{\"fre\":").append(peak * sampleRate / FRAME)
                    .append(",\"vol\":").append(vol).append(",\"buffer\":[");
            for (int k = 0; k < BINS; k++) {
                json.append(k == 0 ? "" : ",").append(buffer[k]);
            }
            recording.listener.onAcceptMessage(json.append("]}").toString());
            sent++;
        }
        return sent;
    }
}
