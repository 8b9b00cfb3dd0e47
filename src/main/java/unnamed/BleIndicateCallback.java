/*
 * Abstract callback with three hooks: indicate success, failure carrying a BleException, and
 * changed characteristic data as raw bytes.
 */
package unnamed;

import soldafen.clj.fastble.exception.BleException;

public abstract class BleIndicateCallback extends KeyedHandlerHolder {

    public abstract void onIndicateSuccess();

    public abstract void onIndicateFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
