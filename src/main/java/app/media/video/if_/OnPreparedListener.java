/*
 * Delivers a prepared notice for a VideoPlayer across Binder to a listener. Stub.asInterface gives
 * the caller either the listener registered locally or a Proxy. The Proxy writes the interface
 * token and the player's binder, or null, then sends code 1 and checks the reply for an exception.
 * Stub.onTransact verifies the token, converts the binder back with VideoPlayer.Stub.asInterface
 * and calls the subclass's onPrepared.
 */
package app.media.video.if_;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface OnPreparedListener extends IInterface {

    public void onPrepared(VideoPlayer videoPlayer);

    public static abstract class Stub extends Binder implements OnPreparedListener {
        public static class Proxy implements OnPreparedListener {
            /**
             * Static fallback for all Proxy objects, used only when transact returns false.
             */
            public static OnPreparedListener sDefaultImpl;
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onPrepared(VideoPlayer videoPlayer) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.syvonix.lib.applet.media.video.OnPreparedListener");
                        // Writing null for a missing player avoids calling asBinder on null; the
                        // receiver then reads a null binder.
                        data.writeStrongBinder(videoPlayer != null ? videoPlayer.asBinder() : null);
                        // The fallback is used only when the remote side reports code 1 unhandled
                        // and a default implementation is present; otherwise readException runs.
                        if (!this.remote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().onPrepared(videoPlayer);
                        } else {
                            reply.readException();
                        }
                    } finally {
                        // Both parcels are returned to the pool in finally.
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }
        }

        public Stub() {
            // Registering under the descriptor lets asInterface return this object directly for
            // same-process callers.
            attachInterface(this, "com.syvonix.lib.applet.media.video.OnPreparedListener");
        }

        public static OnPreparedListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static OnPreparedListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.syvonix.lib.applet.media.video.OnPreparedListener");
            // The instanceof test keeps the cast from failing; anything else gets a Proxy.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof OnPreparedListener)) ? new Proxy(iBinder) : (OnPreparedListener) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            try {
                // Only code 1 runs the callback; the descriptor query writes the token string back
                // and any other code goes to Binder.
                if (code != 1) {
                    if (code != 1598968902) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString("com.syvonix.lib.applet.media.video.OnPreparedListener");
                    return true;
                }
                // Checked before the binder is read, since the token precedes it in the parcel.
                data.enforceInterface("com.syvonix.lib.applet.media.video.OnPreparedListener");
                onPrepared(VideoPlayer.Stub.asInterface(data.readStrongBinder()));
                // Skipped when onPrepared throws, because the exception goes to rethrow.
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
