// Stand-in for iFlytek's SparkChain SDK (not served by any registry), a plain stand-in for its speech service: what a transcription task (the first commit's IST) reports.
package com.iflytek.sparkchain.core.ist;

public interface ISTCallbacks {
    void onError(IST.ISTError error, Object usrTag);

    void onProcess(String process, Object usrTag);

    void onResult(IST.ISTResult result, Object usrTag);
}
