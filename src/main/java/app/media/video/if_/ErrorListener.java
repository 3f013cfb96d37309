/*
 * Passes a video player error to a listener in another process and carries back whether the
 * listener handled it. Stub.asInterface returns the local object for a same-process binder and a
 * Proxy otherwise. Proxy.onError writes the token, player binder, indexCommand and what as
 * transaction 1 and waits. Stub.onTransact reads them back, calls onError, and writes a
 * no-exception header followed by the boolean as 1 or 0. The proxy reads that reply in the same
 * order, header first.
 */
package app.media.video.if_;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ErrorListener extends IInterface{
    boolean onError(VideoPlayer player, int indexCommand, int what) throws RemoteException;

    public static abstract class Stub extends Binder implements ErrorListener{
        public Stub(){
            // Attaching the descriptor is what lets queryLocalInterface return this object in the
            // same process.
            this.attachInterface(this, "com.syvonix.lib.applet.media.video.OnErrorListener");
        }

        public IBinder asBinder(){
            return this;
        }

        public static ErrorListener asInterface(IBinder obj){
            if (obj == null){
                return null;
            }else{
                IInterface iin = obj.queryLocalInterface("com.syvonix.lib.applet.media.video.OnErrorListener");
                // The instanceof check guards against a local interface registered under this
                // descriptor that is not an ErrorListener; such a binder gets a Proxy.
                return (iin != null && iin instanceof ErrorListener) ? (ErrorListener) iin : new ErrorListener.Stub.Proxy(obj);
            }
        }

        /**
         * Returns null unless sDefaultImpl has been assigned; the proxy then has no fallback.
         */
        public static ErrorListener getDefaultImpl() {
            return ErrorListener.Stub.Proxy.sDefaultImpl;
        }

        /**
         * The order here is fixed by the proxy: two ints after the binder are read as indexCommand
         * then what.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code){
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.syvonix.lib.applet.media.video.OnErrorListener");
                    return true;
                case 1:
                    data.enforceInterface("com.syvonix.lib.applet.media.video.OnErrorListener");
                    VideoPlayer _arg0;
                    _arg0 = VideoPlayer.Stub.asInterface(data.readStrongBinder());
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    boolean _result;
                    _result = this.onError(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    // The result follows the exception header, so readException must be consumed
                    // before the proxy reads this int.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements ErrorListener{
            public static ErrorListener sDefaultImpl;
            public IBinder remote;

            public Proxy(IBinder remote){
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public boolean onError(VideoPlayer player, int indexCommand, int what) throws RemoteException{
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try{
                    _data.writeInterfaceToken("com.syvonix.lib.applet.media.video.OnErrorListener");
                    _data.writeStrongBinder(player != null ? player.asBinder() : null);
                    _data.writeInt(indexCommand);
                    _data.writeInt(what);
                    // An unhandled transaction falls back to the default implementation, if one is set
                    boolean _status = this.remote.transact(1, _data, _reply, 0) || ErrorListener.Stub.getDefaultImpl() == null;
                    if (!_status){
                        // The default implementation's answer is returned directly, since no reply
                        // was produced by the remote side.
                        return ErrorListener.Stub.getDefaultImpl().onError(player, indexCommand, what);
                    }else{
                        _reply.readException();
                        // Example: a reply int of 1 or any other nonzero value gives true, 0 gives
                        // false; the finally block recycles only after this read is done.
                        return _reply.readInt() != 0;
                    }
                }finally{
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
