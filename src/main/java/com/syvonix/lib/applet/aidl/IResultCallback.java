package com.syvonix.lib.applet.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The answer the main process gets from an applet process: a result string, an error code with its
 * message, or a cancel. Only the in-process side is kept: Stub.asInterface hands back the local
 * object and gives null for a binder of another process.
 */
public interface IResultCallback extends IInterface {

    void onSuccess(String result);

    void onError(int code, String message);

    void onCancel();

    abstract class Stub extends Binder implements IResultCallback {

        private static final String DESCRIPTOR = "com.syvonix.lib.applet.aidl.IResultCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IResultCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface local = iBinder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IResultCallback ? (IResultCallback) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
