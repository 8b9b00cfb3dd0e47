/*
 * Callback base for an RSSI read; it reports either the value or a BleException.
 */
package unnamed;

import soldafen.clj.fastble.exception.BleException;

public abstract class RssiCallback extends KeyedHandlerHolder {

    public abstract void onRssiFailure(BleException exception);

    public abstract void onRssiSuccess(int rssi);

}
