/*
 * Remote call that sends the stored telemetry data to the service obtained from the client, then
 * completes the task source with a null result.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;

public final class TelemetryDataCall implements RemoteCall {
    public final TelemetryData telemetryData;

    public TelemetryDataCall(final TelemetryData telemetryData) {
        this.telemetryData = telemetryData;
    }

    @Override
    public final void accept(final Object client, final Object completionSource) throws RemoteException {
        final TelemetryServiceClient telemetryServiceClient = (TelemetryServiceClient) client;
        final TaskCompletionSource taskSource = (TaskCompletionSource) completionSource;
        final int version = TelemetryClient.VERSION;
        ((TelemetryService) telemetryServiceClient.getService()).logTelemetryData(this.telemetryData);
        // Reached only if logTelemetryData returns normally; a RemoteException leaves the task
        // source unset and propagates to the caller.
        taskSource.setResult(null);
    }
}
