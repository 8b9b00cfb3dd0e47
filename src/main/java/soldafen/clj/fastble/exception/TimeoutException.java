/*
 * Fixes the code to ERROR_CODE_TIMEOUT (100) with a fixed description, and takes no arguments.
 */
package soldafen.clj.fastble.exception;

/**
 * The device did not answer in time (connection or operation).
 */
public class TimeoutException extends BleException {

    public TimeoutException() {
        super(ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!");
    }
}
