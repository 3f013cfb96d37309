/*
 * Binder glue for the "com.asus.msa.SupplementaryDID.IDidAidlInterface" descriptor. asInterface
 * returns null for a null binder. It returns the local object when the binder lives in this
 * process and implements the interface, and otherwise wraps the remote binder in a proxy. The
 * proxy exposes only asBinder and defines no transactions.
 */
package app.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface AsusIdInterface extends IInterface {

    public static abstract class AsusIdStub
            extends Binder
            implements AsusIdInterface {

        public static AsusIdInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
            if ((iin != null) && (iin instanceof AsusIdInterface)) {
                return (AsusIdInterface) iin;
            }
            return new AsusIdProxy(binder);
        }

        public static class AsusIdProxy implements AsusIdInterface {

            public android.os.IBinder remote;

            public AsusIdProxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
