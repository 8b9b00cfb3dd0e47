package unnamed;

import androidx.annotation.VisibleForTesting;

/**
 * Reports whether a connection is currently established.
 */
@VisibleForTesting
public interface ConnectionState {

    /**
     * Only a snapshot; the state can change right after the call returns.
     */
    boolean isConnected();
}
