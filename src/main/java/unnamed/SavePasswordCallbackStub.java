/*
 * Binder stub that receives a save-password callback across processes and turns it into a call to
 * the abstract onSavePasswordResult.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.identity.SavePasswordResult;
import com.google.android.gms.common.api.Status;

public abstract class SavePasswordCallbackStub extends BinderStub implements SavePasswordCallback {
    public SavePasswordCallbackStub() {
        super("com.google.android.gms.auth.api.identity.internal.ISavePasswordCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only transaction code 1 is handled; any other code returns false and is left unhandled
        // here.
        if (code != 1) {
            return false;
        } else {
            // The Status is read first, then the SavePasswordResult, matching the parcel layout,
            // and enforceNoDataAvail then checks that nothing is left over.
            Status status = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
            SavePasswordResult result = (SavePasswordResult) ParcelUtils.readParcelable(data, SavePasswordResult.CREATOR);
            ParcelUtils.enforceNoDataAvail(data);
            this.onSavePasswordResult(status, result);
            return true;
        }
    }

    @Override
    public abstract void onSavePasswordResult(Status status, SavePasswordResult result) throws RemoteException;
}
