/*
 * Client-side binder proxy base: a subclass gets a parcel already headed with the interface token,
 * writes its arguments, then calls transactAndCheck with a method code.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceProxy3 implements IInterface {
  private final IBinder binder;

  private final String interfaceDescriptor;

  protected final Parcel obtainParcelWithToken() {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(this.interfaceDescriptor);
    return parcel;
  }

  protected final void transactAndCheck(int method, Parcel parcel) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      // Flag 0 makes a synchronous call; readException rethrows any exception the remote side
      // reported, and the finally block recycles both parcels, so the caller's parcel must not be
      // used afterwards.
      this.binder.transact(method, parcel, reply, 0);
      reply.readException();
      return;
    } finally {
      parcel.recycle();
      reply.recycle();
    }
  }

  protected RemoteServiceProxy3(IBinder binder, String interfaceDescriptor) {
    this.binder = binder;
    this.interfaceDescriptor = interfaceDescriptor;
  }

  @Override
  public final IBinder asBinder() {
    return this.binder;
  }
}
