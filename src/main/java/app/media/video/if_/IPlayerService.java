/*
 * Declares a Binder interface whose one call, getPlayer, takes a name, an int id and an extra
 * string and returns a VideoPlayer. A client turns an IBinder into an IPlayerService with
 * Stub.asInterface, which yields the registered local object when one exists and a Proxy
 * otherwise. The Proxy packs the three arguments into a Parcel and sends transaction code 1. The
 * service's Stub.onTransact reads them back in the same order, calls its own getPlayer and writes
 * back the player's binder. Proxy.sDefaultImpl is a static fallback shared by every Proxy, used
 * only when transact returns false.
 */
package app.media.video.if_;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface IPlayerService extends IInterface {

    public static abstract class Stub extends Binder implements IPlayerService {
        /**
         * Interface token written first by the Proxy and checked by enforceInterface in
         * onTransact; both sides must carry the same string or the call is rejected.
         */
        private static final String DESCRIPTOR = "com.syvonix.lib.applet.media.video.IPlayerService";
        public static final int TRANSACTION_getPlayer = 1;

        public static class Proxy implements IPlayerService {
            /**
             * Static fallback, filled at most once through setDefaultImpl, that receives getPlayer
             * when the remote binder returns false from transact.
             */
            public static IPlayerService sDefaultImpl;
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public VideoPlayer getPlayer(String name, int id, String extra) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        // The order name, id, extra must match the sequential reads in onTransact,
                        // since a Parcel has no field names.
                        data.writeString(name);
                        data.writeInt(id);
                        data.writeString(extra);
                        // A false return from transact means code 1 was not handled; only then,
                        // and only if a default implementation is set, is the call forwarded
                        // instead of the reply being read.
                        if (this.remote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                            // Rethrows any exception the remote side recorded in the reply, before
                            // the binder is read.
                            reply.readException();
                            return VideoPlayer.Stub.asInterface(reply.readStrongBinder());
                        } else {
                            return Stub.getDefaultImpl().getPlayer(name, id, extra);
                        }
                    } finally {
                        // Both parcels return to the pool on every path, including the fallback
                        // branch and exceptions.
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPlayerService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static boolean setDefaultImpl(IPlayerService iPlayerService) {
            // Only the first non-null implementation is kept; null or any later call returns false
            // and leaves the field as it is.
            if (Proxy.sDefaultImpl == null && iPlayerService != null) {
                Proxy.sDefaultImpl = iPlayerService;
                return true;
            }
            return false;
        }

        public static IPlayerService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A local object registered under DESCRIPTOR by the Stub constructor is returned
            // directly, so same-process calls skip parceling; any other binder is wrapped in a new
            // Proxy.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IPlayerService)) ? new Proxy(iBinder) : (IPlayerService) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            try {
                String descriptor = DESCRIPTOR;
                if (code == 1) {
                    IBinder iBinder = null;
                    data.enforceInterface(descriptor);
                    // Arguments are evaluated left to right, so the string, int and string reads
                    // line up with what Proxy.getPlayer wrote.
                    VideoPlayer player = getPlayer(data.readString(), data.readInt(), data.readString());
                    reply.writeNoException();
                    // A null player is written as a null binder instead of being dereferenced.
                    if (player != null) {
                        iBinder = player.asBinder();
                    }
                    reply.writeStrongBinder(iBinder);
                    return true;
                } else if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                } else {
                    reply.writeString(descriptor);
                    return true;
                }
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

    VideoPlayer getPlayer(String name, int id, String extra);
}
