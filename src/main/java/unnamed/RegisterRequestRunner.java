/*
 * Holds a U2F register request's parameters. When run with the service client, it sends them to
 * the remote service together with a callback that completes the caller's task.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams;

public final class RegisterRequestRunner implements RemoteCall {

    public final RegisterRequestParams requestParams;

    public final FidoU2fClient taskSource;

    public RegisterRequestRunner(FidoU2fClient taskSource, RegisterRequestParams requestParams) {
        this.taskSource = taskSource;
        this.requestParams = requestParams;
    }

    @Override
    public final void accept(Object api, Object taskSource) throws RemoteException {
        // The parameter taskSource shadows the field: the field holds the FidoU2fClient, and the
        // argument is the TaskCompletionSource that the callback completes.
        ResponseCallback callback = new ResponseCallback(this.taskSource, (TaskCompletionSource) taskSource);
        ((U2fService) ((U2fServiceClient) api).getService()).register(callback, this.requestParams);
    }
}
