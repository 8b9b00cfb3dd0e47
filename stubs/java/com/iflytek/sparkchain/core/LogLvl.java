// Stand-in for iFlytek's SparkChain SDK (not served by any registry), a plain stand-in for its speech service: the SDK's log levels.
package com.iflytek.sparkchain.core;

public enum LogLvl implements Const {
    VERBOSE(0);

    private final int value;

    LogLvl(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
