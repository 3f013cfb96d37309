/*
 * Binder client for the Samsung device ID service descriptor. asInterface resolves a binder to a
 * local implementation or a SamsungIdProxy, returning null for a null binder. The proxy's getId
 * sends transaction code 1 and reads back one string.
 */
package app.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SamsungIdInterface extends IInterface {



    public static abstract class SamsungIdStub
            extends Binder
            implements SamsungIdInterface {

        public static SamsungIdInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
            if (iin != null && iin instanceof SamsungIdInterface) {
                return (SamsungIdInterface) iin;
            }
            return new SamsungIdProxy(binder);
        }

        public static class SamsungIdProxy implements SamsungIdInterface {

            public IBinder remote;

            public SamsungIdProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getId() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The interface token goes first so the service can check that the caller uses
                    // its descriptor.
                    _data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                    // Flag 0 makes this a synchronous call that blocks until the reply arrives.
                    remote.transact(1, _data, _reply, 0);
                    // Rethrows any exception the service wrote into the reply before the result
                    // string is read.
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    // Both parcels come from Parcel.obtain's pool, so they are recycled in finally
                    // even when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
