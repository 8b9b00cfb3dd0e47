// Stand-in for iFlytek's SparkChain SDK (not served by any registry), a plain stand-in for its speech service: init takes any complete set of credentials (there is no service to check them), unInit drops it.
package com.iflytek.sparkchain.core;

import android.content.Context;

public class SparkChain {
    /** What init answers when the app id, key or secret is missing. */
    public static final int ERROR_CONFIG = 18000;
    private static final SparkChain INST = new SparkChain();
    private SparkChainConfig config;

    public static SparkChain getInst() {
        return INST;
    }

    public synchronized int init(Context context, SparkChainConfig config) {
        if (config == null || empty(config.appID) || empty(config.apiKey) || empty(config.apiSecret)) {
            return ERROR_CONFIG;
        }
        this.config = config;
        return 0;
    }

    public synchronized int unInit() {
        config = null;
        return 0;
    }

    public synchronized boolean isInit() {
        return config != null;
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }
}
