/*
 * Registers a ServiceCallback, built from the stored taskSource and the supplied
 * TaskCompletionSource, with the service obtained from the client object. Both arguments are cast
 * first, so arguments of other types throw ClassCastException.
 */
package unnamed;

import android.os.RemoteException;

public final class TaskSourceCallback implements RemoteCall {
    public final Context2 taskSource;

    public TaskSourceCallback(Context2 taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final void accept(Object object, Object taskCompletionSource) throws RemoteException {
        com.google.android.gms.common.internal.b client = (ServiceClient) object;
        TaskCompletionSource completionSource = (TaskCompletionSource) taskCompletionSource;

        ServiceCallback task = new ServiceCallback(taskSource, completionSource);

        ServiceProxy firstServerServiceProxy = (ServiceProxy) client.getService();

        firstServerServiceProxy.registerCallback(task);
    }
}
