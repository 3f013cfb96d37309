/*
 * Reports a state change, a VideoPlayer and an int state, across Binder to a callback.
 * Stub.asInterface returns the callback registered in this process or a Proxy for a remote binder.
 * The Proxy writes the token, the player's binder and the state, sends code 1 and checks the reply
 * for an exception. Stub.onTransact reads the binder and then the int in that order and calls
 * onStateChanged on the subclass.
 */
package app.media.video.if_;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface OnStateChangeCallback extends IInterface {

    public void onStateChanged(VideoPlayer videoPlayer, int state);

    public static abstract class Stub extends Binder implements OnStateChangeCallback {
        public static class Proxy implements OnStateChangeCallback {
            /**
             * Default callback shared by all Proxy objects, used only when transact returns false.
             */
            public static OnStateChangeCallback sDefaultImpl;
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onStateChanged(VideoPlayer videoPlayer, int state) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.syvonix.lib.applet.media.video.OnStateChangeCallback");
                        // The player binder goes in before the state int, the order onTransact
                        // reads them in.
                        data.writeStrongBinder(videoPlayer != null ? videoPlayer.asBinder() : null);
                        data.writeInt(state);
                        // When the remote side leaves code 1 unhandled and a default exists, the
                        // call is redirected to it; otherwise the reply is checked by
                        // readException.
                        if (!this.remote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().onStateChanged(videoPlayer, state);
                        } else {
                            reply.readException();
                        }
                    } finally {
                        // Both parcels are recycled even if transact or the fallback throws.
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }
        }

        public Stub() {
            // Lets asInterface recognise this object in its own process and skip the Proxy.
            attachInterface(this, "com.syvonix.lib.applet.media.video.OnStateChangeCallback");
        }

        public static OnStateChangeCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static OnStateChangeCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.syvonix.lib.applet.media.video.OnStateChangeCallback");
            // A local object that implements this interface is cast and returned; everything else
            // is wrapped in a Proxy.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof OnStateChangeCallback)) ? new Proxy(iBinder) : (OnStateChangeCallback) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            try {
                if (code != 1) {
                    // Codes other than 1 and the descriptor query go to Binder's default handler.
                    if (code != 1598968902) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString("com.syvonix.lib.applet.media.video.OnStateChangeCallback");
                    return true;
                }
                data.enforceInterface("com.syvonix.lib.applet.media.video.OnStateChangeCallback");
                // Left-to-right evaluation reads the binder before the int, matching the Proxy's
                // write order.
                onStateChanged(VideoPlayer.Stub.asInterface(data.readStrongBinder()), data.readInt());
                // Reached only after onStateChanged returns; an exception goes to rethrow instead.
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
