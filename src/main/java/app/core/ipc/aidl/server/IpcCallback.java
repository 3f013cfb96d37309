package app.core.ipc.aidl.server;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * A callback binder the server's calls carry. Only the in-process side is kept: Stub.asInterface
 * hands back the local object and gives null for a binder of another process.
 */
public interface IpcCallback extends IInterface {

    void onResult(String data);

    void onFailure(int code, String data);

    void onCancel();

    abstract class Stub extends Binder implements IpcCallback {

        private static final String DESCRIPTOR = "com.syvonix.lib.applet.ipc.IpcCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IpcCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface local = iBinder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IpcCallback ? (IpcCallback) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
