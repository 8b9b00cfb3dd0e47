package com.blankj.utilcode.util;

/** Registers an app @BusUtils.Bus handler as utilcode's bus build plugin would (this build has no such step yet). */
public final class AppBuses {
    public static void register(String tag, Class<?> owner, String method) {
        BusUtils.registerBus4Test(tag, owner.getName(), method, "", "", false, "POSTING", 0);
    }
}
