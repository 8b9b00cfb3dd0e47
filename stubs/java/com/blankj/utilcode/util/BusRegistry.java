// Stand-in for the registration code that utilcode's "bus" Gradle plugin writes into BusUtils: it registers the
// @BusUtils.Bus handlers that the build's scan (app/bus-scan.py) listed in bus-registry.txt beside the classes.
package com.blankj.utilcode.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class BusRegistry {
    private static boolean registered;

    private BusRegistry() {
    }

    public static synchronized void init() {
        if (registered) {
            return;
        }
        registered = true;
        InputStream in = BusRegistry.class.getClassLoader().getResourceAsStream("bus-registry.txt");
        if (in == null) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] bus = line.split("\t", -1);
                BusUtils.registerBus4Test(bus[0], bus[1], bus[2], bus[3], bus[4],
                        Boolean.parseBoolean(bus[5]), bus[6], Integer.parseInt(bus[7]));
            }
        } catch (IOException e) {
            throw new IllegalStateException("bus-registry.txt", e);
        }
    }
}
