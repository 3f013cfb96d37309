/*
 * Sends a seek-complete notice naming a VideoPlayer over Binder to a listener. A caller obtains
 * the listener through Stub.asInterface, which returns the registered local object or wraps the
 * binder in a Proxy. The Proxy writes the token and the player's binder, issues code 1 and reads
 * the reply for a recorded exception. Stub.onTransact checks the token, rebuilds the player with
 * VideoPlayer.Stub.asInterface and invokes onSeekComplete on the subclass.
 */
package app.media.video.if_;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface OnSeekCompleteListener extends IInterface {

    public void onSeekComplete(VideoPlayer videoPlayer);

    public static abstract class Stub extends Binder implements OnSeekCompleteListener {
        public static class Proxy implements OnSeekCompleteListener {
            /**
             * Fallback listener shared by every Proxy, reached only when transact returns false.
             */
            public static OnSeekCompleteListener sDefaultImpl;
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onSeekComplete(VideoPlayer videoPlayer) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.syvonix.lib.applet.media.video.OnSeekCompleteListener");
                        // A null player becomes a null binder in the parcel rather than a call on
                        // null.
                        data.writeStrongBinder(videoPlayer != null ? videoPlayer.asBinder() : null);
                        // Control moves to the fallback only for an unhandled code with a default
                        // set; every other outcome goes through readException.
                        if (!this.remote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().onSeekComplete(videoPlayer);
                        } else {
                            reply.readException();
                        }
                    } finally {
                        // Recycling sits in finally so that neither branch nor an exception leaks
                        // the pooled parcels.
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }
        }

        public Stub() {
            // After this, queryLocalInterface on this binder with the same descriptor returns this
            // object, which asInterface uses to avoid a Proxy.
            attachInterface(this, "com.syvonix.lib.applet.media.video.OnSeekCompleteListener");
        }

        public static OnSeekCompleteListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static OnSeekCompleteListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.syvonix.lib.applet.media.video.OnSeekCompleteListener");
            // A non-null local result of the right type is returned directly; any other binder
            // gets a new Proxy.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof OnSeekCompleteListener)) ? new Proxy(iBinder) : (OnSeekCompleteListener) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            try {
                if (code != 1) {
                    // Unrecognised codes are passed to Binder.onTransact; the descriptor query is
                    // answered here.
                    if (code != 1598968902) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString("com.syvonix.lib.applet.media.video.OnSeekCompleteListener");
                    return true;
                }
                // Must come first because the token is the first item the Proxy wrote.
                data.enforceInterface("com.syvonix.lib.applet.media.video.OnSeekCompleteListener");
                onSeekComplete(VideoPlayer.Stub.asInterface(data.readStrongBinder()));
                // Only written when onSeekComplete returns normally, so the Proxy sees success
                // only then.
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
