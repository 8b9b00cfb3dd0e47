// Stand-in for iFlytek's SparkChain SDK (not served by any registry), a plain stand-in for its speech service: what a dictation session reports.
package com.iflytek.sparkchain.core.asr;

public interface AsrCallbacks {
    void onError(ASR.ASRError error, Object usrTag);

    void onResult(ASR.ASRResult result, Object usrTag);
}
