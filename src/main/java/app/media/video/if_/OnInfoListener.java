/*
 * Carries an info event, a VideoPlayer plus two ints named what and extra, across Binder to a
 * listener that answers with a boolean. Stub.asInterface gives the caller the listener registered
 * in this process or a Proxy. The Proxy writes the token, the player's binder, what and extra,
 * sends code 1 and reads back an int that it turns into the boolean. Stub.onTransact reads the
 * same fields in the same order, calls onInfo, and writes a no-exception marker followed by 1 or
 * 0.
 */
package app.media.video.if_;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface OnInfoListener extends IInterface {

    public boolean onInfo(VideoPlayer videoPlayer, int what, int extra);

    public static abstract class Stub extends Binder implements OnInfoListener {
        public static class Proxy implements OnInfoListener {
            /**
             * Process-wide fallback shared by all Proxy objects, consulted only when transact
             * reports code 1 as unhandled.
             */
            public static OnInfoListener sDefaultImpl;
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean onInfo(VideoPlayer videoPlayer, int what, int extra) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.syvonix.lib.applet.media.video.OnInfoListener");
                        // Write order (binder, what, extra) must match the read order in
                        // onTransact.
                        data.writeStrongBinder(videoPlayer != null ? videoPlayer.asBinder() : null);
                        data.writeInt(what);
                        data.writeInt(extra);
                        // When transact returns true, or no fallback is set, the reply is parsed;
                        // otherwise the fallback's answer is returned without touching the reply.
                        if (this.remote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                            reply.readException();
                            // The boolean travels as an int: any nonzero value is true, so the 1
                            // written by onTransact gives true and 0 gives false.
                            return reply.readInt() != 0;
                        } else {
                            return Stub.getDefaultImpl().onInfo(videoPlayer, what, extra);
                        }
                    } finally {
                        // Both parcels are released whichever branch returns.
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }
        }

        public Stub() {
            attachInterface(this, "com.syvonix.lib.applet.media.video.OnInfoListener");
        }

        public static OnInfoListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static OnInfoListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.syvonix.lib.applet.media.video.OnInfoListener");
            // A same-process listener registered under this descriptor is returned as is;
            // otherwise calls go through a new Proxy.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof OnInfoListener)) ? new Proxy(iBinder) : (OnInfoListener) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            try {
                if (code != 1) {
                    // Codes other than 1 and the descriptor query fall through to Binder's default
                    // handling.
                    if (code != 1598968902) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString("com.syvonix.lib.applet.media.video.OnInfoListener");
                    return true;
                }
                data.enforceInterface("com.syvonix.lib.applet.media.video.OnInfoListener");
                // Java evaluates the arguments left to right, so the binder, then what, then extra
                // are consumed in the order the Proxy wrote them.
                boolean onInfo = onInfo(VideoPlayer.Stub.asInterface(data.readStrongBinder()), data.readInt(), data.readInt());
                reply.writeNoException();
                // Written after the no-exception marker because the Proxy calls readException
                // before readInt.
                reply.writeInt(onInfo ? 1 : 0);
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
