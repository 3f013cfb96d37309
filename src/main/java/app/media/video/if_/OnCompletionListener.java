/*
 * Defines a Binder callback through which one side tells a listener that a VideoPlayer has reached
 * completion. Stub.asInterface hands the caller either the listener registered in this process or
 * a Proxy around the binder. The Proxy writes the interface token and the player's binder, sends
 * code 1 and waits for the reply, then checks it for a recorded exception. On the receiving side
 * Stub.onTransact verifies the token, rebuilds the player with VideoPlayer.Stub.asInterface and
 * calls the subclass's onCompletion.
 */
package app.media.video.if_;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface OnCompletionListener extends IInterface {

    public void onCompletion(VideoPlayer videoPlayer);

    public static abstract class Stub extends Binder implements OnCompletionListener {

        public static class Proxy implements OnCompletionListener {
            /**
             * Shared fallback for every Proxy; it receives onCompletion only when transact returns
             * false.
             */
            public static OnCompletionListener sDefaultImpl;
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onCompletion(VideoPlayer videoPlayer) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.syvonix.lib.applet.media.video.OnCompletionListener");
                        // A null player is sent as a null binder instead of being dereferenced.
                        data.writeStrongBinder(videoPlayer != null ? videoPlayer.asBinder() : null);
                        // Forwarding happens only when transact returns false and a default
                        // implementation exists; in every other case the reply is checked for an
                        // exception.
                        if (!this.remote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().onCompletion(videoPlayer);
                        } else {
                            reply.readException();
                        }
                    } finally {
                        // Recycled in finally so the pooled parcels are released even when
                        // transact or the fallback throws.
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }
        }

        public Stub() {
            // Registers this object under the descriptor so that asInterface, given this binder in
            // the same process, returns it without a Proxy.
            attachInterface(this, "com.syvonix.lib.applet.media.video.OnCompletionListener");
        }

        public static OnCompletionListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static OnCompletionListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.syvonix.lib.applet.media.video.OnCompletionListener");
            // The instanceof check guards the cast; a binder registered under this descriptor with
            // some other type still gets a Proxy.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof OnCompletionListener)) ? new Proxy(iBinder) : (OnCompletionListener) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            try {
                // Any code besides 1 and the descriptor query is left to Binder's own handling.
                if (code != 1) {
                    if (code != 1598968902) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString("com.syvonix.lib.applet.media.video.OnCompletionListener");
                    return true;
                }
                // The token sits at the front of the parcel, so it must be checked before the
                // binder is read.
                data.enforceInterface("com.syvonix.lib.applet.media.video.OnCompletionListener");
                onCompletion(VideoPlayer.Stub.asInterface(data.readStrongBinder()));
                // Reached only when onCompletion returns normally; a thrown exception skips it and
                // goes to rethrow.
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
