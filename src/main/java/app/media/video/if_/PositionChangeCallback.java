/*
 * Sends a video player's position update across a Binder boundary. A callback is obtained through
 * Stub.asInterface, which returns the same-process object directly or a Proxy wrapping a remote
 * binder. Proxy.onPositionChange writes the interface token, player binder, playingPosition and
 * position as transaction 1 and waits for the reply. Stub.onTransact verifies the token, reads the
 * binder and the two ints in that order and calls onPositionChange, then writes a success header.
 * Swapping the order of the two ints on one side only would silently exchange their meanings.
 */
package app.media.video.if_;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PositionChangeCallback extends IInterface{
    void onPositionChange(VideoPlayer player, int playingPosition, int position) throws RemoteException;
    public static abstract class Stub extends Binder implements PositionChangeCallback{
        public Stub(){
            // Registering the descriptor lets a same-process asInterface call return this object
            // instead of building a proxy.
            this.attachInterface(this, "com.syvonix.lib.applet.media.video.OnPositionChangeCallback");
        }

        public IBinder asBinder(){
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException{
            switch(code){
                case INTERFACE_TRANSACTION:
                    // This answers the standard descriptor query so a peer can learn which
                    // interface the binder implements.
                    reply.writeString("com.syvonix.lib.applet.media.video.OnPositionChangeCallback");
                    return true;
                case 1:
                    data.enforceInterface("com.syvonix.lib.applet.media.video.OnPositionChangeCallback");
                    VideoPlayer _arg0;
                    // The player binder is wrapped back into a VideoPlayer through its own Stub,
                    // so a null binder gives a null player.
                    _arg0 = app.media.video.if_.VideoPlayer.Stub.asInterface(data.readStrongBinder());
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    // The two ints reach the callback unchanged; nothing bounds or compares
                    // playingPosition and position here.
                    this.onPositionChange(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static PositionChangeCallback asInterface(IBinder obj){
            if (obj == null) {
                return null;
            }else{
                IInterface iin = obj.queryLocalInterface("com.syvonix.lib.applet.media.video.OnPositionChangeCallback");
                // Example: for a remote binder queryLocalInterface returns null, so the caller
                // gets a new Proxy on every call.
                return (iin != null && iin instanceof PositionChangeCallback) ? (PositionChangeCallback) iin : new PositionChangeCallback.Stub.Proxy(obj);
            }
        }

        public static PositionChangeCallback getDefaultImpl() {
            return PositionChangeCallback.Stub.Proxy.sDefaultImpl;
        }

        public static class Proxy implements PositionChangeCallback{
            /**
             * Shared by every Proxy of this interface because it is static; getDefaultImpl reads
             * it.
             */
            public static PositionChangeCallback sDefaultImpl;
            public IBinder remote;

            public Proxy(IBinder remote){
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public void onPositionChange(VideoPlayer player, int playingPosition, int position) throws RemoteException{
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try{
                    _data.writeInterfaceToken("com.syvonix.lib.applet.media.video.OnPositionChangeCallback");
                    _data.writeStrongBinder(player != null ? player.asBinder() : null);
                    _data.writeInt(playingPosition);
                    _data.writeInt(position);
                    // An unhandled transaction falls back to the default implementation, if one is set
                    boolean _status = this.remote.transact(1, _data, _reply, 0) || PositionChangeCallback.Stub.getDefaultImpl() == null;
                    // False only when transact left code 1 unhandled and a default callback is
                    // set; the update then goes to that default, with the original arguments.
                    if (!_status){
                        PositionChangeCallback.Stub.getDefaultImpl().onPositionChange(player, playingPosition, position);
                    }else{
                        // Surfaces an exception the receiver reported; when the reply holds only
                        // the success header it returns without effect.
                        _reply.readException();
                    }
                }finally{
                    // Both parcels go back to the pool in finally, whichever branch ran or threw.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
