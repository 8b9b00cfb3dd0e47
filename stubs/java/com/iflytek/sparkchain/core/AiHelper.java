// Stand-in for iFlytek's SparkChain SDK (not served by any registry), a plain stand-in for its speech service: the SDK's handler, on the main looper.
package com.iflytek.sparkchain.core;

import android.os.Handler;
import android.os.Looper;

public class AiHelper {
    private static final AiHelper INST = new AiHelper();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static AiHelper getInst() {
        return INST;
    }

    public Handler getHandler() {
        return handler;
    }
}
