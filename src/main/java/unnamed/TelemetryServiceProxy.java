package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;

/**
 * A proxy class to access the methods of the IClientTelemetryService interface.
 */
public final class TelemetryServiceProxy extends RemoteProxyBase {

    /**
     * Sends telemetry data to the remote service (transaction code 1).
     * @param data the inbound param for the method. Is serialized and sent through parcel
     */
    public final void sendTelemetryData(final TelemetryData data) throws RemoteException {
        Parcel _parcel = this.obtainParcel();
        ParcelWriter.writeParcelable(_parcel, data);
        // Transaction code 1 and the order in which the data is written into the parcel must match
        // what the service side reads.
        this.transact(1, _parcel);
    }

    /**
     * Creates the proxy for the remote IClientTelemetryService interface.
     * @param baseBinder the IBinder used to make IPCs to the remote side interface
     */
    TelemetryServiceProxy(final IBinder baseBinder)
    {
        // This descriptor must equal the interface name declared on the service side.
        super(baseBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
