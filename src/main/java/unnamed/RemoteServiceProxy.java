/*
 * Base for Binder client proxies. newRequestParcel starts a request with the interface token, and
 * transact sends it and returns the reply after rethrowing any exception the remote side wrote.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceProxy implements IInterface {
  private final IBinder delegate;
  private final String interfaceDescriptor;

  /**
   * Consumes data, which is recycled on every path; on success the caller owns the returned reply
   * and must recycle it.
   */
  protected final Parcel transact(int code, Parcel data) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      this.delegate.transact(code, data, reply, 0);
      reply.readException();
      return reply;
    } catch (RuntimeException e) {
      reply.recycle();
      throw e;
    } finally {
      data.recycle();
    }
  }

  protected final Parcel newRequestParcel() {
    Parcel request = Parcel.obtain();
    request.writeInterfaceToken(this.interfaceDescriptor);
    return request;
  }

  protected RemoteServiceProxy(IBinder remote, String descriptor) {
    this.delegate = remote;
    this.interfaceDescriptor = descriptor;
  }

  @Override
  public final IBinder asBinder() {
    return this.delegate;
  }
}
