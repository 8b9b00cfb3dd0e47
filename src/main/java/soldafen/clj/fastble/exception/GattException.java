/*
 * Fixes the code to ERROR_CODE_GATT (101) and appends the raw GATT status number to the
 * description.
 */
package soldafen.clj.fastble.exception;

/**
 * A GATT call returned a status other than success.
 */
public class GattException extends BleException {

    public GattException(int gattStatus) {
        super(ERROR_CODE_GATT, "Gatt Exception Occurred! status " + gattStatus);
    }
}
