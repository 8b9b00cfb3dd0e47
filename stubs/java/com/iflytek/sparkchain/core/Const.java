// Stand-in for iFlytek's SparkChain SDK (not served by any registry), a plain stand-in for its speech service: an SDK constant with its number.
package com.iflytek.sparkchain.core;

public interface Const {
    int getValue();
}
