/*
 * Binder interface for a wrapped object; the nested stub's asInterface turns an IBinder into an
 * IObjectWrapper.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.NonNull;

public interface IObjectWrapper extends IInterface {

    abstract class IObjectWrapperStub extends RemoteInterfaceStub implements IObjectWrapper {
        @NonNull
        public static IObjectWrapper asInterface(@NonNull IBinder iBinder) {
            // A null binder returns null here, so callers still need a null check.
            if (iBinder == null) {
                return null;
            }
            // A binder from the same process returns its local implementation. Otherwise calls go
            // through a proxy, and this descriptor must equal the one the stub registers.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (queryLocalInterface instanceof IObjectWrapper) {
                return (IObjectWrapper) queryLocalInterface;
            }
            return new IObjectWrapperProxy(iBinder);
        }

        public IObjectWrapperStub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }
    }
}
