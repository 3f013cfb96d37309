/*
 * A single process-wide instance holds the session state, and its instance methods synchronize on
 * it. The MTU and player thread are volatile statics set without that lock. launch marks the
 * session live once a token is given, setPaused and resume change pausing, and prepare or reset
 * returns it to not launched.
 */
package base.core.media.player;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.nbc.acsdk.adapter.AcsPlayer;
import com.nbc.acsdk.core.MediaInfo;
import com.nbc.acsdk.core.Slot;

/**
 * The one native player session. A launch needs a session token; the engine's events come back
 * through the play callback.
 */
public final class NativePlayer {
    private static final NativePlayer INSTANCE = new NativePlayer();
    public static volatile int mtu;
    public static volatile Thread playerThread;

    public final MediaInfo[] mediaInfos = {new MediaInfo(), new MediaInfo(), new MediaInfo()};
    public final Slot slot = new Slot();
    public AcsPlayer.PlayCallback playCallback;
    public AcsPlayer.RecordCallback recordCallback;
    public Handler handler;
    public boolean launched;
    public boolean paused;
    public int lastEvent;

    public static NativePlayer get() {
        return INSTANCE;
    }

    public static void init() {
        mtu = 0;
    }

    public static void prepare() {
        INSTANCE.reset();
    }

    public static void attachThread() {
        playerThread = Thread.currentThread();
    }

    public static void detachThread() {
        playerThread = null;
    }

    public static int getMtu() {
        return mtu;
    }

    public synchronized void setPlayCallback(AcsPlayer.PlayCallback cb) {
        playCallback = cb;
    }

    public synchronized void setRecordCallback(AcsPlayer.RecordCallback cb) {
        recordCallback = cb;
    }

    public synchronized boolean launch(Bundle bundle, Handler handler) {
        // A null or empty token rejects the launch and leaves the handler, slot and flags
        // unchanged.
        if (TextUtils.isEmpty(bundle.getString("token"))) {
            return false;
        }
        this.handler = handler;
        // userId may be null when the bundle carries none; only the token is checked.
        slot.token = bundle.getString("token");
        slot.userId = bundle.getString("userId");
        launched = true;
        paused = false;
        return true;
    }

    /** True when the paused state changed on a launched session. */
    public synchronized boolean setPaused(boolean paused) {
        // Example: launched with paused false, setPaused(true) returns true, and a second
        // setPaused(true) returns false.
        if (!launched || this.paused == paused) {
            return false;
        }
        this.paused = paused;
        return true;
    }

    /**
     * Unlike setPaused, this clears paused whether or not the session is launched, and reports
     * nothing.
     */
    public synchronized void resume() {
        paused = false;
    }

    public synchronized void sendEvent(int event, Object arg) {
        lastEvent = event;
    }

    public synchronized MediaInfo getMediaInfo(int type) {
        // type must be 0, 1 or 2; any other value throws ArrayIndexOutOfBoundsException.
        return mediaInfos[type];
    }

    public synchronized Slot getSlot() {
        return slot;
    }

    /**
     * The slot's token and userId and both callbacks stay as they were; only the flags, the
     * handler and the three media infos are reset.
     */
    public synchronized void reset() {
        launched = false;
        paused = false;
        handler = null;
        for (MediaInfo info : mediaInfos) {
            info.qtech();
        }
    }

    public synchronized String describe() {
        return "NativePlayer{launched=" + launched + ", paused=" + paused + "}";
    }
}
