/*
 * One shared instance. startRecord opens the microphone and starts a thread that loops for as long
 * as recording is set. stopRecord clears that flag, stops and releases the recorder, and drops the
 * callback, so a caller must register again before each start. Both methods are synchronized
 * against each other.
 */
package soldafen.nginx.annularlight.ai;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * The microphone for dictation: 16 kHz mono 16-bit PCM, read on its own thread; each buffer read
 * goes to the registered callback with its volume (dB of its mean power).
 */
public class AudioRecorderManager {
    private static final int SAMPLE_RATE = 16000;
    private static final AudioRecorderManager INSTANCE = new AudioRecorderManager();

    private AudioRecord audioRecord;
    private Thread readThread;
    /**
     * Volatile because the read thread polls both fields while other threads change them.
     */
    private volatile boolean recording;
    private volatile AudioDataCallback callBack;

    public interface AudioDataCallback {
        void onAudioData(byte[] bytes, int size);

        void onAudioVolume(double volume, int size);
    }

    public static AudioRecorderManager getInstance() {
        return INSTANCE;
    }

    public void registerCallBack(AudioDataCallback callBack) {
        this.callBack = callBack;
    }

    @SuppressLint("MissingPermission")
    public synchronized void startRecord() {
        // A second start while already recording returns at once and keeps the running recorder
        // and thread.
        if (recording) {
            return;
        }
        // At least 1280 bytes, which is 640 16-bit samples or 40 ms at 16 kHz. An error code from
        // getMinBufferSize is negative, so the max still yields 1280.
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 1280);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        audioRecord.startRecording();
        recording = true;
        // The thread gets this recorder object itself rather than the field, which stopRecord sets
        // to null.
        AudioRecord record = audioRecord;
        readThread = new Thread(() -> read(record, bufferSize), "AudioRecorderManager");
        readThread.start();
    }

    public synchronized void stopRecord() {
        recording = false;
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
        callBack = null;
    }

    private void read(AudioRecord record, int bufferSize) {
        byte[] buffer = new byte[bufferSize];
        while (recording) {
            int size = record.read(buffer, 0, buffer.length);
            AudioDataCallback target = callBack;
            // Failed reads (negative codes), empty reads and reads made while no callback is set
            // are dropped, and the loop reads again.
            if (size <= 0 || target == null) {
                continue;
            }
            // This is a fresh copy of only the bytes read, because the next read overwrites the
            // shared buffer.
            byte[] data = new byte[size];
            System.arraycopy(buffer, 0, data, 0, size);
            target.onAudioData(data, size);
            target.onAudioVolume(volume(data, size), size);
        }
    }

    private static double volume(byte[] data, int size) {
        double sum = 0;
        int samples = size / 2;
        for (int i = 0; i + 1 < size; i += 2) {
            // Samples are little-endian: the low byte is masked to 0..255 and the high byte is
            // shifted up, and the cast to short restores the sign. For example, bytes 0x00 then
            // 0xFF give -256.
            short sample = (short) ((data[i] & 0xFF) | (data[i + 1] << 8));
            sum += sample * (double) sample;
        }
        // This is the mean square in dB. For example, 100 samples all at 1000 give
        // 10·log10(1,000,000) = 60. Silence or a read shorter than one sample gives 0 instead of
        // minus infinity.
        return samples == 0 || sum == 0 ? 0 : 10 * Math.log10(sum / samples);
    }
}
