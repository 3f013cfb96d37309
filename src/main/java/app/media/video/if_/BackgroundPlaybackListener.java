/*
 * Delivers a background-playback notification for a video player across a Binder boundary. Callers
 * get a listener from Stub.asInterface, which hands back the local object when the binder lives in
 * this process and otherwise wraps it in Proxy. Proxy writes the interface token, the player
 * binder and the flag as 1 or 0 into a parcel and sends transaction code 1. On the receiving side,
 * Stub.onTransact checks the token, reads the values back and calls onBackgroundPlayback, so both
 * sides must keep the same field order.
 */
package app.media.video.if_;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface BackgroundPlaybackListener extends IInterface{
    void onBackgroundPlayback(VideoPlayer player, boolean backgroundPlayback) throws RemoteException;
    public static abstract class Stub extends Binder implements BackgroundPlaybackListener{
        public Stub(){
            // Registering the descriptor makes queryLocalInterface on this binder return this
            // object, so callers in the same process skip parceling entirely.
            this.attachInterface(this, "com.syvonix.lib.applet.media.video.OnBackgroundPlaybackListener");
        }

        public IBinder asBinder(){
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException{
            switch(code){
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.syvonix.lib.applet.media.video.OnBackgroundPlaybackListener");
                    return true;
                case 1:
                    data.enforceInterface("com.syvonix.lib.applet.media.video.OnBackgroundPlaybackListener");
                    VideoPlayer _arg0;
                    boolean _arg1;
                    _arg0 = VideoPlayer.Stub.asInterface(data.readStrongBinder());
                    // Any nonzero int reads as true, which covers the 1 or 0 the proxy writes.
                    _arg1 = data.readInt() != 0;
                    this.onBackgroundPlayback(_arg0, _arg1);
                    // Without this header the caller's readException would misread the reply.
                    reply.writeNoException();
                    return true;
                default:
                    // Codes other than 1 and the descriptor query go to Binder's own handling,
                    // which reports unknown codes as unhandled.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static BackgroundPlaybackListener asInterface(IBinder obj){
            if (obj == null) {
                return null;
            }else{
                IInterface iin = obj.queryLocalInterface("com.syvonix.lib.applet.media.video.OnBackgroundPlaybackListener");
                // Example: a binder from another process has no local interface, so iin is null
                // and a Proxy is built around it.
                return (iin != null && iin instanceof BackgroundPlaybackListener) ? (BackgroundPlaybackListener) iin : new BackgroundPlaybackListener.Stub.Proxy(obj);
            }
        }

        public static BackgroundPlaybackListener getDefaultImpl() {
            return BackgroundPlaybackListener.Stub.Proxy.sDefaultImpl;
        }

        public static class Proxy implements BackgroundPlaybackListener{
            public static BackgroundPlaybackListener sDefaultImpl;
            public IBinder remote;

            public Proxy(IBinder remote){
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public void onBackgroundPlayback(VideoPlayer player, boolean backgroundPlayback) throws RemoteException{
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try{
                    _data.writeInterfaceToken("com.syvonix.lib.applet.media.video.OnBackgroundPlaybackListener");
                    // A null player travels as a null binder, which asInterface on the other side
                    // turns back into null.
                    _data.writeStrongBinder(player != null ? player.asBinder() : null);
                    _data.writeInt(backgroundPlayback ? 1 : 0);
                    // An unhandled transaction falls back to the default implementation, if one is set
                    boolean _status = this.remote.transact(1, _data, _reply, 0) || BackgroundPlaybackListener.Stub.getDefaultImpl() == null;
                    if (!_status){
                        BackgroundPlaybackListener.Stub.getDefaultImpl().onBackgroundPlayback(player, backgroundPlayback);
                    }else{
                        _reply.readException();
                    }
                }finally{
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
