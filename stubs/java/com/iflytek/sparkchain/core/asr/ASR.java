// Stand-in for iFlytek's SparkChain SDK (not served by any registry), a plain stand-in for its speech service: a dictation session takes its settings and the audio, but no recognizer stands behind it, so a stopped session reports that no speech service answered.
package com.iflytek.sparkchain.core.asr;

import com.iflytek.sparkchain.core.AiHelper;
import com.iflytek.sparkchain.core.SparkChain;

public class ASR {
    /** start before SparkChain.init, or write and stop outside a session. */
    public static final int ERROR_STATE = 18001;
    /** A stopped session: there is no speech service to recognize its audio. */
    public static final int ERROR_NO_SERVICE = 18002;

    private AsrCallbacks callbacks;
    private String language;
    /**
     * Domain, accent, vinfo and dwa are only stored here, whereas the SDK passes them to the
     * recognizer as session parameters.
     */
    private String domain;
    private String accent;
    private boolean vinfo;
    private String dwa;
    private String sessionTag;
    private long audioBytes;

    public void registerCallbacks(AsrCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void language(String language) {
        this.language = language;
    }

    public void domain(String domain) {
        this.domain = domain;
    }

    public void accent(String accent) {
        this.accent = accent;
    }

    public void vinfo(boolean vinfo) {
        this.vinfo = vinfo;
    }

    public void dwa(String dwa) {
        this.dwa = dwa;
    }

    public synchronized int start(String usrTag) {
        if (!SparkChain.getInst().isInit() || sessionTag != null) {
            return ERROR_STATE;
        }
        sessionTag = usrTag;
        audioBytes = 0;
        return 0;
    }

    public synchronized int write(byte[] audio) {
        if (sessionTag == null) {
            return ERROR_STATE;
        }
        audioBytes += audio.length;
        return 0;
    }

    public synchronized int stop(boolean immediate) {
        if (sessionTag == null) {
            return ERROR_STATE;
        }
        ASRError error = new ASRError(ERROR_NO_SERVICE, "no speech service in this build (" + audioBytes + " bytes of " + language + " audio)", sessionTag);
        Object tag = sessionTag;
        sessionTag = null;
        AsrCallbacks target = callbacks;
        if (target != null) {
            AiHelper.getInst().getHandler().post(() -> target.onError(error, tag));
        }
        return 0;
    }

    public static class ASRError {
        private final int code;
        private final String errMsg;
        private final String sid;

        ASRError(int code, String errMsg, String sid) {
            this.code = code;
            this.errMsg = errMsg;
            this.sid = sid;
        }

        public int getCode() {
            return code;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public String getSid() {
            return sid;
        }
    }

    /** A recognition result; this stand-in makes none, having no recognizer. */
    public static class ASRResult {
        private int status;
        private String bestMatchText;

        public int getStatus() {
            return status;
        }

        public String getBestMatchText() {
            return bestMatchText;
        }
    }
}
