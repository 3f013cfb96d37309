package com.zallevan.client.api;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.nbc.acsdk.core.Slot;
import com.nbc.acsdk.core.StreamSample;
import com.nbc.acsdk.widget.PlayerFragment;

import org.json.JSONObject;

import base.core.media.player.NativePlayer;
import client.core.device.SystemServices;
import cloud.brironor.sdk.player.PlayerDaemon;
import cloud.brironor.sdk.player.PlayerListener;
import cloud.brironor.sdk.player.SessionInfo;
import tsch.new_.sq.callback.TextResultListener;

/**
 * The cloud-app client API of the SDK: one session on the player fragment, run by the
 * PlayerDaemon. Session results reach the Callback on the main thread.
 */
public final class CloudAppClient {
    // Events the session sends to the native player.
    public static final int EVENT_CLOSE = 17;
    public static final int EVENT_KEY = 19;
    public static final int EVENT_MUTE = 20;
    public static final int EVENT_REBOOT = 21;
    public static final int EVENT_PROFILE = 22;
    public static final int EVENT_ASPECT = 23;
    public static final int EVENT_RIGHTS = 24;

    public interface Callback {
        void onStarted(int status, String message, Bundle bundle);

        void onConnected();

        void onClosed();

        void onError(int code, String msg, Bundle bundle);

        void onWarning(int code, String msg, Bundle bundle);

        void onReceiveMsg(String data);
    }

    /** Screenshot sockets use wss with the SDK's client key. */
    public static volatile boolean screenShotTls;
    public static PlayerFragment fragment;
    public static Callback callback;
    public static boolean playing;
    public static int keepingTime;
    public static final Handler main = new Handler(Looper.getMainLooper());

    public static boolean isEnableScreenShotTls() {
        return screenShotTls;
    }

    public static void bindFragment(PlayerFragment f, Bundle args) {
        fragment = f;
    }

    public static void setCallBack(Callback cb) {
        callback = cb;
    }

    /** The player of the session; its events reach the Callback. */
    public static final PlayerDaemon daemon = new PlayerDaemon();

    private static void post(java.util.function.Consumer<Callback> event) {
        main.post(() -> {
            Callback cb = callback;
            if (cb != null) {
                event.accept(cb);
            }
        });
    }

    public static final PlayerListener playerListener = new PlayerListener() {
        public void onInitialized() {
            post(Callback::onConnected);
        }

        public void onRenderStart() {
        }

        public void onFirstFrame() {
        }

        public void onTerminated() {
            playing = false;
            post(Callback::onClosed);
        }

        public void onError(int code, String message) {
            playing = false;
            post(cb -> cb.onError(code, message, null));
        }

        public void onDisplayChanged(int orientation) {
        }

        public void onStreamSample(int type, StreamSample sample) {
        }

        public void onBuffering(boolean buffering) {
        }

        public void onTextMessage(SessionInfo info) {
            post(cb -> cb.onReceiveMsg(info.text));
        }

        public void requestPermission(TextResultListener listener, String... permissions) {
            SystemServices.requestPermissions(listener, permissions);
        }
    };

    /**
     * Starts the session on the player: set up, the fragment's view bound, launched. It is
     * reported started once the player plays; a launch the player refuses comes back as onError.
     */
    public static boolean start(PlayerFragment f, final Bundle args) {
        fragment = f;
        daemon.setup(playerListener, null);
        if (f != null && f.getView() != null) {
            daemon.bindView(f.getView());
        }
        if (!daemon.launch(args)) {
            return false;
        }
        // A launch held back by the relaunch gap runs launchDelayed ms later, and so does the check.
        daemon.playerHandler.postDelayed(() -> {
            if (daemon.isPlaying()) {
                playing = true;
                post(cb -> cb.onStarted(0, null, args));
            }
        }, args.getLong("launchDelayed"));
        return true;
    }

    public static boolean join(PlayerFragment f, Bundle args) {
        return start(f, args);
    }

    public static boolean directLaunch(PlayerFragment f, Bundle args) {
        return start(f, args);
    }

    public static boolean openSharedDevice(PlayerFragment f, Bundle args) {
        return start(f, args);
    }

    public static boolean isPlaying() {
        return playing;
    }

    /** Ends the session; with a keeping time set the cloud keeps it streaming that many seconds. */
    public static void stop() {
        boolean wasPlaying = playing;
        playing = false;
        NativePlayer.get().sendEvent(EVENT_CLOSE, keepingTime);
        daemon.close();
        if (wasPlaying) {
            post(Callback::onClosed);
        }
    }

    public static void setKeepingTime(int seconds) {
        keepingTime = seconds;
    }

    public static void muteVoice(boolean mute) {
        NativePlayer.get().sendEvent(EVENT_MUTE, mute);
    }

    public static void sendKeyHomeEvent() {
        NativePlayer.get().sendEvent(EVENT_KEY, KeyEvent.KEYCODE_HOME);
    }

    public static void sendKeyBackEvent() {
        NativePlayer.get().sendEvent(EVENT_KEY, KeyEvent.KEYCODE_BACK);
    }

    public static void sendKeyTasksEvent() {
        NativePlayer.get().sendEvent(EVENT_KEY, KeyEvent.KEYCODE_APP_SWITCH);
    }

    public static void reboot() {
        NativePlayer.get().sendEvent(EVENT_REBOOT, null);
    }

    /** 0 auto, 1 speed, 2 normal, 3 high. */
    public static void setProfile(int profile) {
        NativePlayer.get().sendEvent(EVENT_PROFILE, profile);
    }

    public static void setSpecifyFrameAspect(boolean specify, int aspect) {
        NativePlayer.get().sendEvent(EVENT_ASPECT, specify ? aspect : -1);
    }

    /** The share code of the session: its slot token. */
    public static String share() {
        return NativePlayer.get().getSlot().token;
    }

    /** This user's slot as JSON: uid, id, hasAdmin, enableControl. */
    public static String getUserInfo() {
        Slot slot = NativePlayer.get().getSlot();
        try {
            return new JSONObject().put("uid", slot.userId).put("id", slot.id).put("hasAdmin", slot.admin)
                    .put("enableControl", slot.perm_control == 1).toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static void rightsApply(String right, String adminToken, String role) {
        NativePlayer.get().sendEvent(EVENT_RIGHTS, new String[]{"apply", right, adminToken, role});
    }

    public static void rightsAdd(String right, String[] tokens) {
        NativePlayer.get().sendEvent(EVENT_RIGHTS, new Object[]{"add", right, tokens});
    }

    public static void rightsCancel(String right, String token) {
        NativePlayer.get().sendEvent(EVENT_RIGHTS, new String[]{"cancel", right, token});
    }
}
