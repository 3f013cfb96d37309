/*
 * Declares the calls one video player answers and carries them over Binder. A caller holding a
 * Proxy writes the interface token and the arguments into a Parcel and sends them with the
 * method's transaction code. The Stub on the player's side checks the token, reads the arguments
 * in the same order, runs its own implementation, and replies with a no-exception header followed
 * by any result. Codes 1 to 39 are written out by hand both in onTransact and in each Proxy
 * method, so adding, removing or moving a call means changing both sides together. Within one
 * process, asInterface hands back the Stub itself and no parceling happens.
 */
package app.media.video.if_;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.view.Surface;

import com.syvonix.lib.applet.media.video.VideoConfig;

/**
 * Binder interface of one video player kept by the player service (PlayerService), so a video
 * keeps playing while the page that shows it changes. Transaction codes follow the order of the
 * methods below; every process using it must agree on them and on the descriptor.
 */
public interface VideoPlayer extends IInterface {
    /** The player's storage settings, given once after the player is obtained. */
    void setup(VideoConfig config);

    /**
     * Transaction 2, with no arguments and one int in the reply. The getters from here through
     * isInBackgroundPlayback use codes 2 to 13 in declaration order.
     */
    int getPageId();

    /**
     * Code 3. Parcel strings carry null, so a null id reaches the caller as null.
     */
    String getPlayerId();

    /** appId, page and player id in one text, naming the player in logs. */
    String getTag();

    /** 0 idle, 1 source set, 2 preparing, 3 prepared, 4 playing, 5 paused, 6 stopped, 7 completed, 8 released, -1 error. */
    int getState();

    /**
     * Codes 6 and 7. Each reply holds one plain int, which neither side converts.
     */
    int getVideoWidth();

    int getVideoHeight();

    /**
     * Codes 8 and 9, each answered by a single int.
     */
    int getCurrentPosition();

    int getDuration();

    /**
     * Codes 10 to 13 are booleans that cross the binder as int 1 or 0. The proxy treats any
     * non-zero reply as true.
     */
    boolean isPlaying();

    boolean isPaused();

    boolean isMuted();

    boolean isInBackgroundPlayback();

    /**
     * Code 14. A null source crosses as a null string rather than failing in the proxy.
     */
    void setDataSource(String source);

    /** What the player shows while playing in the background (notification). */
    void setPlaybackInfo(String name, String src, int duration);

    /**
     * Code 16. Null is sent as a 0 flag with no Surface after it, and the player receives null.
     */
    void setSurface(Surface surface);

    /**
     * Codes 17 and 18 carry their flag as int 1 or 0.
     */
    void setLooping(boolean looping);

    void setMuted(boolean muted);

    /**
     * Code 19, one float written with writeFloat and read back with readFloat.
     */
    void setPlaybackSpeed(float speed);

    /**
     * Code 20. The callback crosses as a strong binder, and a null callback is sent as a null
     * binder.
     */
    void prepareAsyncWithCallback(OnPrepared callback);

    /**
     * Codes 21 to 26 take no arguments and return nothing. The proxy still waits for the reply and
     * reads its exception header before returning.
     */
    void start();

    void pause();

    void stop();

    /**
     * Code 24, with the position as its only int argument.
     */
    void seekTo(int position);

    void reset();

    void release();

    /**
     * Code 27, sent with the token only.
     */
    void startBackgroundPlayback();

    /**
     * Code 28. The Surface follows the same presence-flag rule as setSurface, so null is allowed.
     */
    void stopBackgroundPlayback(Surface surface);

    /**
     * Codes 29 and 30, both sent without arguments.
     */
    void onVideoViewPause();

    void onVideoViewResume();

    /**
     * Codes 31 to 39 each pass one callback or listener as a binder. On the receiving side, that
     * type's own Stub.asInterface rebuilds it.
     */
    void setOnStateChangeCallback(OnStateChangeCallback callback);

    void setOnPositionChangeCallback(PositionChangeCallback callback);

    void setOnBackgroundPlaybackListener(BackgroundPlaybackListener listener);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnBufferingUpdateListener(BufferingUpdateListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(ErrorListener listener);

    /**
     * An implementation extends this class, and onTransact turns each incoming Parcel into a call
     * on the abstract methods it supplies.
     */
    public static abstract class Stub extends Binder implements VideoPlayer {
        /**
         * The Proxy writes this first in every request. enforceInterface checks it, and it is
         * returned for INTERFACE_TRANSACTION. Both processes must hold the same string, so
         * changing it cuts off peers that still use the old one.
         */
        private static final String DESCRIPTOR = "com.syvonix.lib.applet.media.video.VideoPlayer";

        public Stub() {
            // Registers this object as the local implementation for DESCRIPTOR. That registration
            // is what lets queryLocalInterface in asInterface find it inside the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /** The local player itself in its own process, otherwise a proxy that calls it over the binder. */
        public static VideoPlayer asInterface(IBinder iBinder) {
            // A missing binder gives a null player instead of a Proxy wrapped around null.
            if (iBinder == null) {
                return null;
            }
            // Returns the attached Stub only when the binder lives in this process. For a remote
            // binder it gives null, so a Proxy is built instead. The local path calls methods
            // directly, so its arguments never pass through a Parcel.
            IInterface local = iBinder.queryLocalInterface(DESCRIPTOR);
            return (local instanceof VideoPlayer) ? (VideoPlayer) local : new Proxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            // The Stub is itself the Binder, so it hands out itself.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            try {
                // The platform's interface query carries no token, so it is answered before
                // enforceInterface could reject it.
                if (code == INTERFACE_TRANSACTION) {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // Reads the token the Proxy wrote first and throws a SecurityException when it
                // differs from DESCRIPTOR. After this step every read below starts just past the
                // token.
                data.enforceInterface(DESCRIPTOR);
                switch (code) {
                    case 1: {
                        // A leading int says whether a VideoConfig follows. A 0 means null and
                        // nothing more is read; any other value makes CREATOR read the object from
                        // the same Parcel.
                        setup(data.readInt() != 0 ? VideoConfig.CREATOR.createFromParcel(data) : null);
                        // Written only after the call returns. If the implementation throws, this
                        // line is skipped and the throwable leaves through the catch at the end.
                        reply.writeNoException();
                        return true;
                    }
                    case 2: {
                        // Getters call the implementation first, then write the no-exception
                        // header and then the result, which is the order the Proxy reads them in.
                        int result = getPageId();
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 3: {
                        String result = getPlayerId();
                        reply.writeNoException();
                        // writeString accepts null, so a null result is sent as null rather than
                        // failing here.
                        reply.writeString(result);
                        return true;
                    }
                    case 4: {
                        String result = getTag();
                        reply.writeNoException();
                        reply.writeString(result);
                        return true;
                    }
                    case 5: {
                        int result = getState();
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 6: {
                        int result = getVideoWidth();
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 7: {
                        int result = getVideoHeight();
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 8: {
                        int result = getCurrentPosition();
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 9: {
                        int result = getDuration();
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 10: {
                        boolean result = isPlaying();
                        reply.writeNoException();
                        // The boolean becomes int 1 or 0. For example, a playing player writes 1,
                        // and the Proxy's reply.readInt() != 0 turns it back into true.
                        reply.writeInt(result ? 1 : 0);
                        return true;
                    }
                    case 11: {
                        boolean result = isPaused();
                        reply.writeNoException();
                        reply.writeInt(result ? 1 : 0);
                        return true;
                    }
                    case 12: {
                        boolean result = isMuted();
                        reply.writeNoException();
                        reply.writeInt(result ? 1 : 0);
                        return true;
                    }
                    case 13: {
                        boolean result = isInBackgroundPlayback();
                        reply.writeNoException();
                        reply.writeInt(result ? 1 : 0);
                        return true;
                    }
                    case 14: {
                        // The single string argument, which the Proxy may have sent as null.
                        setDataSource(data.readString());
                        reply.writeNoException();
                        return true;
                    }
                    case 15: {
                        // Java evaluates arguments left to right, so name, src and duration are
                        // read in the order the Proxy wrote them. Changing the order on one side
                        // only would swap the two strings and misread the int.
                        setPlaybackInfo(data.readString(), data.readString(), data.readInt());
                        reply.writeNoException();
                        return true;
                    }
                    case 16: {
                        // Same presence flag as case 1: a 0 delivers null, otherwise
                        // Surface.CREATOR reads the Surface from the Parcel.
                        setSurface(data.readInt() != 0 ? Surface.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    }
                    case 17: {
                        // Any non-zero int counts as true, matching the 1 or 0 the Proxy writes.
                        setLooping(data.readInt() != 0);
                        reply.writeNoException();
                        return true;
                    }
                    case 18: {
                        setMuted(data.readInt() != 0);
                        reply.writeNoException();
                        return true;
                    }
                    case 19: {
                        // One float, read with the same width it was written with.
                        setPlaybackSpeed(data.readFloat());
                        reply.writeNoException();
                        return true;
                    }
                    case 20: {
                        // readStrongBinder returns the binder the Proxy wrote, or null when it
                        // sent none. OnPrepared.Stub.asInterface then gives that binder back as
                        // the callback type.
                        prepareAsyncWithCallback(OnPrepared.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }
                    case 21: {
                        // Calls without arguments only check the token, call through and write the
                        // header.
                        start();
                        reply.writeNoException();
                        return true;
                    }
                    case 22: {
                        pause();
                        reply.writeNoException();
                        return true;
                    }
                    case 23: {
                        stop();
                        reply.writeNoException();
                        return true;
                    }
                    case 24: {
                        // seekTo receives the single int the Proxy wrote.
                        seekTo(data.readInt());
                        reply.writeNoException();
                        return true;
                    }
                    case 25: {
                        reset();
                        reply.writeNoException();
                        return true;
                    }
                    case 26: {
                        release();
                        reply.writeNoException();
                        return true;
                    }
                    case 27: {
                        startBackgroundPlayback();
                        reply.writeNoException();
                        return true;
                    }
                    case 28: {
                        // Presence flag, then the Surface, just as in case 16.
                        stopBackgroundPlayback(data.readInt() != 0 ? Surface.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    }
                    case 29: {
                        onVideoViewPause();
                        reply.writeNoException();
                        return true;
                    }
                    case 30: {
                        onVideoViewResume();
                        reply.writeNoException();
                        return true;
                    }
                    case 31: {
                        // Every listener code from 31 to 39 reads one strong binder and converts
                        // it with its own type's Stub.asInterface before passing it on.
                        setOnStateChangeCallback(OnStateChangeCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }
                    case 32: {
                        setOnPositionChangeCallback(PositionChangeCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }
                    case 33: {
                        setOnBackgroundPlaybackListener(BackgroundPlaybackListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }
                    case 34: {
                        setOnPreparedListener(OnPreparedListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }
                    case 35: {
                        setOnInfoListener(OnInfoListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }
                    case 36: {
                        setOnBufferingUpdateListener(BufferingUpdateListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }
                    case 37: {
                        setOnSeekCompleteListener(OnSeekCompleteListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }
                    case 38: {
                        setOnCompletionListener(OnCompletionListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }
                    case 39: {
                        setOnErrorListener(ErrorListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }
                    default:
                        // Unknown codes go to Binder.onTransact, which serves platform requests
                        // such as dump and returns false for anything else.
                        return super.onTransact(code, data, reply, flags);
                }
            } catch (Throwable th) {
                // Any throwable, checked ones included, is passed on unchanged through rethrow
                // instead of being wrapped.
                throw rethrow(th);
            }
        }

        /**
         * The caller's side of the channel. Every method packs its arguments, sends them to
         * remote, and waits for the reply before returning.
         */
        public static class Proxy implements VideoPlayer {
            /**
             * The player's binder, set once by the constructor. Every call goes through its
             * transact, and asBinder hands it back so the proxy can be passed on as that same
             * binder.
             */
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Every Proxy method follows this pattern. It takes two pooled Parcels, writes the
             * interface token first, then the arguments in the Stub's reading order. It calls
             * transact with flags 0, so the call blocks until the player replies. It then calls
             * readException, which throws when the player side wrote an exception instead of the
             * no-exception header.
             */
            @Override
            public void setup(VideoConfig config) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        // A 1 or 0 flag precedes the config so the Stub can tell null from a
                        // written object. The config then writes its own fields after the flag.
                        if (config != null) {
                            data.writeInt(1);
                            config.writeToParcel(data, 0);
                        } else {
                            data.writeInt(0);
                        }
                        // Code 1 must match case 1 in onTransact.
                        remote.transact(1, data, reply, 0);
                        reply.readException();
                    } finally {
                        // Recycled in finally, so both parcels go back to the pool even when
                        // transact or readException throws.
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            /**
             * Code 2. The int is read only after readException, because the header comes first in
             * the reply.
             */
            @Override
            public int getPageId() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        remote.transact(2, data, reply, 0);
                        reply.readException();
                        return reply.readInt();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            /**
             * Code 3. readString returns null when the Stub wrote a null string.
             */
            @Override
            public String getPlayerId() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        remote.transact(3, data, reply, 0);
                        reply.readException();
                        return reply.readString();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            /**
             * Code 4, with the same shape as getPlayerId.
             */
            @Override
            public String getTag() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        remote.transact(4, data, reply, 0);
                        reply.readException();
                        return reply.readString();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            /**
             * Code 5. The state number is returned as the Stub wrote it, with no check against the
             * values listed on getState.
             */
            @Override
            public int getState() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        remote.transact(5, data, reply, 0);
                        reply.readException();
                        return reply.readInt();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            /**
             * Code 6. The reply holds one int, the width.
             */
            @Override
            public int getVideoWidth() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        remote.transact(6, data, reply, 0);
                        reply.readException();
                        return reply.readInt();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            /**
             * Code 7, the height counterpart of getVideoWidth.
             */
            @Override
            public int getVideoHeight() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        remote.transact(7, data, reply, 0);
                        reply.readException();
                        return reply.readInt();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            /**
             * Code 8. The position comes back as one int.
             */
            @Override
            public int getCurrentPosition() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        remote.transact(8, data, reply, 0);
                        reply.readException();
                        return reply.readInt();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            /**
             * Code 9. The duration comes back as one int.
             */
            @Override
            public int getDuration() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        remote.transact(9, data, reply, 0);
                        reply.readException();
                        return reply.readInt();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            /**
             * Code 10. The Stub writes 1 or 0, and any non-zero value counts as true here.
             */
            @Override
            public boolean isPlaying() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        remote.transact(10, data, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            /**
             * Code 11, with the same 1 or 0 encoding.
             */
            @Override
            public boolean isPaused() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        remote.transact(11, data, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            /**
             * Code 12, decoded the same way as isPlaying.
             */
            @Override
            public boolean isMuted() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        remote.transact(12, data, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            /**
             * Code 13, the last of the getters that take no arguments.
             */
            @Override
            public boolean isInBackgroundPlayback() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        remote.transact(13, data, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            /**
             * Code 14. writeString accepts null, so a null source is sent rather than rejected
             * here.
             */
            @Override
            public void setDataSource(String source) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        data.writeString(source);
                        remote.transact(14, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            /**
             * Code 15. The three writes must keep this order, because case 15 reads name, src and
             * duration in that order.
             */
            @Override
            public void setPlaybackInfo(String name, String src, int duration) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        data.writeString(name);
                        data.writeString(src);
                        data.writeInt(duration);
                        remote.transact(15, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            /**
             * Code 16. A null surface sends only the 0 flag. Otherwise a 1 goes first, followed by
             * the Surface's own parcel form, which case 16 reads back with Surface.CREATOR.
             */
            @Override
            public void setSurface(Surface surface) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        if (surface != null) {
                            data.writeInt(1);
                            surface.writeToParcel(data, 0);
                        } else {
                            data.writeInt(0);
                        }
                        remote.transact(16, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            /**
             * Code 17. The boolean is sent as 1 for true and 0 for false.
             */
            @Override
            public void setLooping(boolean looping) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        data.writeInt(looping ? 1 : 0);
                        remote.transact(17, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            /**
             * Code 18, encoded like setLooping.
             */
            @Override
            public void setMuted(boolean muted) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        data.writeInt(muted ? 1 : 0);
                        remote.transact(18, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            /**
             * Code 19. The speed is sent as the float it is given.
             */
            @Override
            public void setPlaybackSpeed(float speed) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        data.writeFloat(speed);
                        remote.transact(19, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            /**
             * Code 20. The callback's binder goes into the parcel, so the player side can call it
             * back across processes; a null callback sends a null binder.
             */
            @Override
            public void prepareAsyncWithCallback(OnPrepared callback) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                        remote.transact(20, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            /**
             * Code 21. The call returns only after the player side has handled it and replied.
             */
            @Override
            public void start() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        remote.transact(21, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            /**
             * Code 22, sent with the token only.
             */
            @Override
            public void pause() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        remote.transact(22, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            /**
             * Code 23, sent with the token only.
             */
            @Override
            public void stop() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        remote.transact(23, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            /**
             * Code 24. The position is the only argument.
             */
            @Override
            public void seekTo(int position) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        data.writeInt(position);
                        remote.transact(24, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            /**
             * Code 25, sent with the token only.
             */
            @Override
            public void reset() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        remote.transact(25, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            /**
             * Code 26. The call goes to the player side, and this proxy keeps its binder in remote
             * afterwards.
             */
            @Override
            public void release() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        remote.transact(26, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            /**
             * Code 27, sent with the token only.
             */
            @Override
            public void startBackgroundPlayback() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        remote.transact(27, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            /**
             * Code 28. The surface uses the same 1 or 0 presence flag as setSurface.
             */
            @Override
            public void stopBackgroundPlayback(Surface surface) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        if (surface != null) {
                            data.writeInt(1);
                            surface.writeToParcel(data, 0);
                        } else {
                            data.writeInt(0);
                        }
                        remote.transact(28, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            /**
             * Code 29. Only the interface token is sent.
             */
            @Override
            public void onVideoViewPause() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        remote.transact(29, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            /**
             * Code 30, the counterpart of onVideoViewPause, again sending only the token.
             */
            @Override
            public void onVideoViewResume() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        remote.transact(30, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            /**
             * Code 31. From here to code 39, each setter sends one binder, or a null binder when
             * its argument is null.
             */
            @Override
            public void setOnStateChangeCallback(OnStateChangeCallback callback) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                        remote.transact(31, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            /**
             * Code 32, one callback binder.
             */
            @Override
            public void setOnPositionChangeCallback(PositionChangeCallback callback) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                        remote.transact(32, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            /**
             * Code 33, one listener binder.
             */
            @Override
            public void setOnBackgroundPlaybackListener(BackgroundPlaybackListener listener) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                        remote.transact(33, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            /**
             * Code 34, one listener binder.
             */
            @Override
            public void setOnPreparedListener(OnPreparedListener listener) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                        remote.transact(34, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            /**
             * Code 35, one listener binder.
             */
            @Override
            public void setOnInfoListener(OnInfoListener listener) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                        remote.transact(35, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            /**
             * Code 36, one listener binder.
             */
            @Override
            public void setOnBufferingUpdateListener(BufferingUpdateListener listener) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                        remote.transact(36, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            /**
             * Code 37, one listener binder.
             */
            @Override
            public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                        remote.transact(37, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            /**
             * Code 38, one listener binder.
             */
            @Override
            public void setOnCompletionListener(OnCompletionListener listener) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                        remote.transact(38, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            /**
             * Code 39, the highest code in use. A new call needs the next free number, added both
             * here and in onTransact.
             */
            @Override
            public void setOnErrorListener(ErrorListener listener) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                        remote.transact(39, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }
        }

        /**
         * Relies on erasure: the cast to T is unchecked and disappears, so the original throwable
         * is thrown unchanged whether it is checked or not. The RuntimeException return type only
         * lets callers write throw rethrow(th), which ends the branch for the compiler; nothing is
         * ever returned.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
