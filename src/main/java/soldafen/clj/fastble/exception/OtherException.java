/*
 * Fixes the code to ERROR_CODE_OTHER (102), and the caller supplies the whole description.
 */
package soldafen.clj.fastble.exception;

/**
 * Any other failure: Bluetooth off, device not connected, characteristic missing.
 */
public class OtherException extends BleException {

    public OtherException(String description) {
        super(ERROR_CODE_OTHER, description);
    }
}
