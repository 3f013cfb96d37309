/*
 * Defines a Binder notification, onPrepared, that carries no arguments and returns nothing.
 * Stub.asInterface supplies the object registered in this process or a Proxy for a remote binder.
 * The Proxy sends code 1 with only the interface token and waits for the reply, while
 * Stub.onTransact checks that token and calls the subclass's onPrepared. A static default
 * implementation can be installed once through setDefaultImpl and is used only when transact
 * returns false.
 */
package app.media.video.if_;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface OnPrepared extends IInterface {

    public void onPrepared();

    public static abstract class Stub extends Binder implements OnPrepared {
        /**
         * Holds the same text as the literal token used by the Proxy, the constructor and
         * onTransact; enforceInterface only passes when they agree.
         */
        private static final String DESCRIPTOR = "com.syvonix.lib.applet.media.video.OnPrepared";
        public static final int TRANSACTION_onPrepared = 1;

        public static class Proxy implements OnPrepared {
            /**
             * Fallback target shared across Proxy instances, written by setDefaultImpl.
             */
            public static OnPrepared sDefaultImpl;
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onPrepared() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        // The token is the whole payload, so the receiver reads nothing after
                        // enforceInterface.
                        data.writeInterfaceToken("com.syvonix.lib.applet.media.video.OnPrepared");
                        // The fallback runs only if the remote side left code 1 unhandled and a
                        // default exists; otherwise the reply is checked for a recorded exception.
                        if (!this.remote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().onPrepared();
                        } else {
                            reply.readException();
                        }
                    } finally {
                        // Parcels are recycled on every exit, including thrown exceptions.
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }
        }

        public Stub() {
            attachInterface(this, "com.syvonix.lib.applet.media.video.OnPrepared");
        }

        public static OnPrepared getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static boolean setDefaultImpl(OnPrepared onPrepared) {
            // Accepts only the first non-null value; any later call, or a null argument, returns
            // false without replacing it.
            if (Proxy.sDefaultImpl == null && onPrepared != null) {
                Proxy.sDefaultImpl = onPrepared;
                return true;
            }
            return false;
        }

        public static OnPrepared asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.syvonix.lib.applet.media.video.OnPrepared");
            // Binders registered locally under this descriptor come back as themselves; every
            // other binder is wrapped in a Proxy.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof OnPrepared)) ? new Proxy(iBinder) : (OnPrepared) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            try {
                // Code 1 is the call; the other recognised code returns the descriptor, and the
                // rest go to Binder's default handling.
                if (code != 1) {
                    if (code != 1598968902) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString("com.syvonix.lib.applet.media.video.OnPrepared");
                    return true;
                }
                data.enforceInterface("com.syvonix.lib.applet.media.video.OnPrepared");
                onPrepared();
                // Placed after the callback so the no-exception marker is written only when
                // onPrepared returned normally.
                reply.writeNoException();
                return true;
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        // Rethrows any throwable unchecked, since the binder methods here declare no exceptions.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
