/*
 * Receives BLE notification results: success, failure with a BleException, and each changed
 * characteristic value as raw bytes.
 */
package unnamed;

import soldafen.clj.fastble.exception.BleException;

public abstract class BleNotifyCallback extends KeyedHandlerHolder {
    public abstract void onCharacteristicChanged(byte[] bArr);

    public abstract void onNotifyFailure(BleException bleException);

    public abstract void onNotifySuccess();
}
