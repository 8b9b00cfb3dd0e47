/*
 * Carries a numeric code and a description for a failed BLE operation, and each subclass fixes the
 * code to one of the three constants. It implements only Serializable and is not a Throwable, so
 * it cannot be thrown; failures travel as plain objects.
 */
package soldafen.clj.fastble.exception;

import java.io.Serializable;

/**
 * Why a BLE operation failed: a code and a text for the log.
 */
public class BleException implements Serializable {

    /**
     * The subclasses pass these codes: 100 for a timeout, 101 for GATT and 102 for other failures.
     */
    public static final int ERROR_CODE_TIMEOUT = 100;
    public static final int ERROR_CODE_GATT = 101;
    public static final int ERROR_CODE_OTHER = 102;

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        // The code appears here, and the description is wrapped in single quotes.
        return "BleException { code=" + code + ", description='" + description + "'}";
    }
}
