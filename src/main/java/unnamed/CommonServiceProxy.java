/*
 * Client-side binder proxy that writes the callbacks object as a strong binder and sends it to the
 * remote common service as transaction code 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CommonServiceProxy extends RemoteProxyBase {


   public final void requestService(CommonCallbacks callbacks) throws RemoteException {
      Parcel data = this.obtainData();
      ParcelWriter.writeStrongBinder(data, callbacks);
      this.transact(1, data);
   }


   CommonServiceProxy(IBinder binder) {
      super(binder, "com.google.android.gms.common.internal.service.ICommonService");
   }
}
