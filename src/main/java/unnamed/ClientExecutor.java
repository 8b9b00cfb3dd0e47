/*
 * Hands the client an ExecuteCallback wrapping this executor and that client, returning the
 * client's result.
 */
package unnamed;

import com.google.android.gms.common.api.c;

public final class ClientExecutor
{

    public final PendingApiCall execute(final c client) {
        return client.execute(new ExecuteCallback(this, client));
    }
}
