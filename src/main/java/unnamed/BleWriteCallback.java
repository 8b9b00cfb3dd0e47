/*
 * Abstract handler for the outcome of a write; subclasses supply both methods, onWriteSuccess can
 * fire several times for one write, and onWriteFailure hands over the BleException.
 */
package unnamed;

import soldafen.clj.fastble.exception.BleException;

/**
 * Outcome of BleManager.write: one onWriteSuccess per packet written (current of total), or a failure.
 */
public abstract class BleWriteCallback extends KeyedHandlerHolder {

    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
