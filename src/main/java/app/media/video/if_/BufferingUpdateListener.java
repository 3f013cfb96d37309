/*
 * Reports buffering progress for a video player from one process to another through Binder. A
 * listener comes from Stub.asInterface, either the same-process object itself or a Proxy around a
 * remote binder. Proxy.onBufferingUpdate packs the interface token, the player binder and the
 * percent into a parcel as transaction 1 and blocks until the reply arrives. Stub.onTransact
 * unpacks them in that order and calls the real onBufferingUpdate, then writes an empty success
 * header.
 */
package app.media.video.if_;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface BufferingUpdateListener extends IInterface{
    void onBufferingUpdate(VideoPlayer player, int percent) throws RemoteException;
    public static abstract class Stub extends Binder implements BufferingUpdateListener{
        public Stub(){
            // This ties the descriptor to the object so a same-process asInterface finds it
            // without a proxy.
            this.attachInterface(this, "com.syvonix.lib.applet.media.video.OnBufferingUpdateListener");
        }

        public IBinder asBinder(){
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException{
            switch(code){
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.syvonix.lib.applet.media.video.OnBufferingUpdateListener");
                    return true;
                case 1:
                    // A token that does not match the descriptor makes enforceInterface throw
                    // before any argument is read.
                    data.enforceInterface("com.syvonix.lib.applet.media.video.OnBufferingUpdateListener");
                    VideoPlayer _arg0;
                    _arg0 = VideoPlayer.Stub.asInterface(data.readStrongBinder());
                    int _arg1;
                    // The percent is passed on exactly as sent; no range check is made, so values
                    // outside 0 to 100 reach the listener unchanged.
                    _arg1 = data.readInt();
                    this.onBufferingUpdate(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static BufferingUpdateListener asInterface(IBinder obj){
            if (obj == null) {
                // A null binder yields a null listener rather than a Proxy around nothing.
                return null;
            }else{
                IInterface iin = obj.queryLocalInterface("com.syvonix.lib.applet.media.video.OnBufferingUpdateListener");
                return (iin != null && iin instanceof BufferingUpdateListener) ? (BufferingUpdateListener) iin : new BufferingUpdateListener.Stub.Proxy(obj);
            }
        }

        public static BufferingUpdateListener getDefaultImpl() {
            return BufferingUpdateListener.Stub.Proxy.sDefaultImpl;
        }

        public static class Proxy implements BufferingUpdateListener{
            public static BufferingUpdateListener sDefaultImpl;
            public IBinder remote;

            public Proxy(IBinder remote){
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public void onBufferingUpdate(VideoPlayer player, int percent) throws RemoteException{
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try{
                    _data.writeInterfaceToken("com.syvonix.lib.applet.media.video.OnBufferingUpdateListener");
                    _data.writeStrongBinder(player != null ? player.asBinder() : null);
                    // Arguments must be written in the order onTransact reads them: binder first,
                    // then the int.
                    _data.writeInt(percent);
                    // An unhandled transaction falls back to the default implementation, if one is set
                    boolean _status = this.remote.transact(1, _data, _reply, 0) || BufferingUpdateListener.Stub.getDefaultImpl() == null;
                    // Tracing the flag: transact true gives true and the reply is checked;
                    // transact false with a default set gives false and the default runs; transact
                    // false with no default gives true.
                    if (!_status){
                        BufferingUpdateListener.Stub.getDefaultImpl().onBufferingUpdate(player, percent);
                    }else{
                        // This rethrows an exception the receiver wrote into the reply; after
                        // writeNoException it returns normally.
                        _reply.readException();
                    }
                }finally{
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
