/*
 * Runs a cloud-play session on its own HandlerThread. The public synchronized calls (setup,
 * launch, pause, terminate, bindView) check the state index and post numbered messages, and
 * handleMessage turns those into the handlePlayer* steps on the player thread. Native callbacks
 * arrive through the AcsPlayer callback methods: events are cloned onto the player thread as
 * message 901 and routed by handlePlayerEvent, stream formats and samples feed playSink, and
 * capture requests configure recordSink. State moves from NONE through SETUP, LAUNCH and PLAYING
 * to TERMINATE and RELEASE, and setup may start again from RELEASE. The first error is kept in
 * errorCode, reported to the callback and the UI handler, and then ends the session through
 * terminate.
 */
package cloud.brironor.sdk.player;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.nbc.acsdk.adapter.AcsConfigEx;
import com.nbc.acsdk.adapter.AcsInputEx;
import com.nbc.acsdk.adapter.AcsPlayer;
import com.nbc.acsdk.core.AcsConfig;
import com.nbc.acsdk.core.AcsCore;
import com.nbc.acsdk.core.AcsInput;
import com.nbc.acsdk.core.Clock;
import com.nbc.acsdk.core.MediaInfo;
import com.nbc.acsdk.core.Slot;
import com.nbc.acsdk.core.StreamSample;
import com.nbc.acsdk.media.MediaHelper;
import com.sq.sdk.cloudgame.R;

import java.io.File;

import org.json.JSONObject;

import com.sq.sdk.cloudgame.CloudSdk;
import com.zallevan.client.api.CloudAppClient;
import perf.monitor.log.PerfConfig;
import perf.monitor.log.PerfLogUploader;
import cloud.brironor.sdk.Transport.ExtendMessageHandler;
import cloud.brironor.sdk.Transport.NetworkProbe;
import client.core.device.control.LocationControl;
import client.core.device.control.SensorControl;

import base.core.media.filter.CodecMime;
import sdk.media.stream.pipeline.FilterManager;
import sdk.media.stream.pipeline.MemPool;
import sdk.media.stream.pipeline.ValueCallback;
import base.core.media.player.NativeConfig;
import base.core.media.player.NativePlayer;
import tsch.new_.sq.callback.TextResultListener;
import base.core.util.AppContext;
import base.core.util.DeviceInfo;
import base.core.util.ExecutorHolder;
import player.surface.Logger;

public class PlayerDaemon implements Handler.Callback, AcsPlayer.PlayCallback, AcsPlayer.RecordCallback {

    public static final String[] STATES = { "NONE", "SETUP", "LAUNCH", "PLAYING", "TERMINATE", "RELEASE" }; // For debug
    /**
     * Index into STATES, from 0 to 5. The public entry points read it under the object lock, while
     * the handler steps write it on the player thread.
     */
    public int state = 0;
    public final FilterManager playSink = new FilterManager();
    public final FilterManager recordSink = new FilterManager();
    public final MediaInfo videoFormat = new MediaInfo();
    public View boundView;
    public StreamListener listener;
    public PlayerListener callback;
    public ExtendMessageHandler jsonMessenger;
    /**
     * 0 means no error has been reported yet. Only the first non-zero code is kept by onError, and
     * launch clears it back to 0.
     */
    public int errorCode;
    /**
     * Decoder feature that playSink listeners were last built for. do__3 compares it with the
     * current feature so it rebuilds listeners only when the feature changes.
     */
    public int currentCodec;
    public PerfLogUploader fileRecorder;
    public Handler uiHandler;
    public Handler playerHandler;
    public boolean paused;
    /**
     * Set from Clock.stech when the native player reports termination (event 14). launch uses it
     * to shorten any configured relaunch delay.
     */
    public long terminateTime;
    public long launchTime;
    /**
     * Number of MTU probes made since the first frame. It is reset to 0 on event 15 and on
     * release.
     */
    public int retryCount;

    /**
     * Posts UI message 1218 only when the JSON has a positive "shown" value. A missing key or
     * malformed JSON throws inside the try, so it is only logged.
     */
    public final void handleShownJson(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            int shown = obj.getInt("shown");
            if (shown > 0) {
                postToUi(Message.obtain(null, 1218));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void postToUi(Message msg) {
        sendUiMessage(msg, 0L);
    }

    /**
     * Handles message 1008 from the MTU probe, where the argument is the probed value (arg1), not
     * a stream index, and is handed to AcsPlayer.qtech.
     */
    public void onFrameReady(int streamId) {
        AcsPlayer.qtech(streamId);
        if (callback != null) {
            callback.onRenderStart();
        }
    }

    /**
     * Runs on the player thread for message 1005 and at thread exit. It cancels pending probe
     * (1007) and sensor (1006) messages first, so that none runs against sinks that are stopped
     * next. It then stops both streams (1 and 2) in both sinks, resets the native player and the
     * cached video format, and sets state 4.
     */
    public void handlePlayerTerminate() {
        Logger.info("AcsPlayerDaemon", "[handlePlayerTerminate] enter");
        playerHandler.removeMessages(1007);
        playerHandler.removeMessages(1006);
        SensorControl.shutdown();
        playSink.releaseCodec(1);
        playSink.releaseCodec(2);
        playSink.clearUiCallback(2);
        playSink.stopAll(1);
        playSink.stopAll(2);
        recordSink.clearRecordCallback(1);
        recordSink.clearRecordCallback(2);
        recordSink.clearUiCallback(2);
        recordSink.stopAll(1);
        recordSink.stopAll(2);
        NativePlayer.get().reset();
        videoFormat.qtech();
        fileRecorder = null;
        paused = false;
        state = 4;
        Logger.info("AcsPlayerDaemon", "[handlePlayerTerminate] leave");
    }

    /**
     * Only stream 2 is recorded, and only when a PerfLogUploader exists; one exists between launch
     * and terminate. Of a semicolon-separated list such as "a.mp4;b.mp4", only the first path is
     * passed on.
     */
    public final void saveSelectedFile(int streamId, String dstPaths) {
        try {
            if (streamId == 2 && fileRecorder != null) {
                final String[] paths = dstPaths.split(";");
                fileRecorder.onFileCreated(new File(paths[0]));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void sydator(final int streamId, int index, final AcsPlayer.AcsArgs args) {
        playerHandler.sendMessage(Message.obtain(null, 901,
                streamId, index, args.clone()));
    }

    @Override
    public void ech(int streamId) {
        if (streamId == 2) {
            if (CloudSdk.getInstance().isCameraOnRecordSink()) {
                recordSink.clearUiCallback(streamId);
            } else {
                playSink.clearUiCallback(streamId);
            }
        }
        recordSink.clearRecordCallback(streamId);
        recordSink.pauseAll(streamId);
        recordSink.clearListeners(streamId);
        if (listener != null) {
            listener.onOpened(streamId);
        }
    }

    @Override
    public final void qech(int streamId) {
        playSink.pauseAll(streamId);
    }

    @Override
    public void ste(int type) {
        recordSink.startAll(type);
        if (type == 2) {
            if (CloudSdk.getInstance().isCameraOnRecordSink()) {
                recordSink.setUiCallback(type, touchListener);
            } else {
                playSink.setUiCallback(type, touchListener);
            }
        }
    }

    @Override
    public final void do__3(int type, MediaInfo info) {
        Bundle bundle = info.ech(type, new Bundle());
        if (AcsCore.sq(type)) {
            int codec = FilterManager.getDecoderFeature();
            if (currentCodec != codec) {
                playSink.clearListeners(type);
                currentCodec = codec;
                playSink.addListenersForType(currentCodec);
            }
        }
        playSink.dispatchBundle(type, putPlayMime(type, bundle));
    }

    @Override
    public final void stch(int type, StreamSample sample) {
        playSink.deliverToFirst(type, sample);
        if (callback != null) {
            callback.onStreamSample(type, sample);
        }
    }

    @Override
    public void tsch(int type, JSONObject msg) {
        if (type == 1) {
            if (CloudSdk.hasPermission("android.permission.RECORD_AUDIO")) {
                try {
                    // A missing "data" object throws JSONException, which is caught below and
                    // leaves the sink without dispatch.
                    final Bundle bundle = MediaHelper.tsch(msg.getJSONObject("data"), new Bundle());
                    recordSink.clearListeners(type);
                    recordSink.addListenersForType(FilterManager.getAudioRecordFeature());
                    recordSink.setRecordCallback(type, listener);
                    recordSink.dispatchBundle(type, putRecordMime(type, bundle));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                callback.requestPermission(new TextResultListener() {
                    @Override
                    public void onResult(String[] results) { // granted
                        PlayerDaemon.this.tsch(type, msg);
                    }

                    @Override
                    public void onDenied(String[] results) {
                    }
                }, "android.permission.RECORD_AUDIO");
            }

        } else if (type == 2) {
            if (CloudSdk.hasPermission("android.permission.CAMERA")) {
                try {
                    final Bundle bundle = MediaHelper.tsch(msg.getJSONObject("data"), new Bundle());
                    recordSink.clearListeners(type);
                    recordSink.addListenersForType(FilterManager.getCameraRecordFeature());
                    recordSink.setRecordCallback(type, listener);
                    recordSink.dispatchBundle(type, putRecordMime(type, bundle));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // When the camera preview is drawn by the record sink, it needs the view already
                // bound through bindView.
                if (CloudSdk.getInstance().isCameraOnRecordSink()) {
                    if (boundView != null) {
                        recordSink.bindCameraView(boundView);
                    }
                }
            } else {
                callback.requestPermission(new TextResultListener() {
                    @Override
                    public void onResult(String[] results) { // granted
                        PlayerDaemon.this.tsch(type, msg);
                    }

                    @Override
                    public void onDenied(String[] results) {
                    }
                }, "android.permission.CAMERA");
            }
        }
        if (listener != null) {
            listener.onError(type);
        }
    }

    /**
     * Adds the device flags to a capture bundle. Type 1 gets a fixed audio mime and, when the
     * cached auth feature is exactly "szmg_pullAudio", that flag; any other type gets a fixed
     * video mime.
     */
    public static Bundle putRecordMime(int type, Bundle bundle) {
        boolean forceSync = CloudSdk.getInstance().getDeviceFlags().isLegacyOs;
        if (forceSync) {
            bundle.putBoolean("mediaCodecForceSyncMode", forceSync);
        }
        if (type == 1) {
            String auth = AcsConfig.nativeCacheGet("_auth_feature");
            if (auth != null && auth.equals("szmg_pullAudio")) {
                bundle.putBoolean("szmg_pullAudio", true);
            }
            bundle.putString("mime", CodecMime.mimeOf(61));
        } else {
            bundle.putString("mime", CodecMime.mimeOf(31));
        }
        return bundle;
    }

    /**
     * Adds device flags to a decoder bundle. Rotation and GLES YUV flags apply only to stream 2
     * (video). The mime comes from the bundle's "codec" int, and a missing key gives 0 by
     * Bundle.getInt default.
     */
    public static Bundle putPlayMime(int type, Bundle bundle) {
        PerfConfig.PerfStatus flags = CloudSdk.getInstance().getDeviceFlags();
        boolean forceSync = flags.isLegacyOs;
        if (forceSync) {
            bundle.putBoolean("mediaCodecForceSyncMode", forceSync);
        }
        if (type == 2) {
            boolean noRotate = flags.disableRotation;
            if (noRotate) {
                bundle.putBoolean("mediaCodecDisableRotation", noRotate);
            }
            boolean glesYuv = flags.glesYuv;
            if (glesYuv) {
                bundle.putBoolean("GLESYuv", glesYuv);
            }
        }
        bundle.putString("mime", CodecMime.mimeOf(bundle.getInt("codec")));
        return bundle;
    }

    /**
     * Forwards view touch and key events to recordSink through getInputSink. Returning true
     * consumes every event, so the view's own handlers never see them.
     */
    public final ViewInputListener touchListener = new ViewInputListener() {
        @Override
        public boolean onTouch(View v, MotionEvent ev) {
            getInputSink(PlayerDaemon.this).onTouch(v, ev);
            return true;
        }

        @Override
        public boolean onKey(View v, KeyEvent ev) {
            getInputSink(PlayerDaemon.this).onKey(v, ev);
            return true;
        }
    };

    // Probes the MTU while playing; retries a few times if no value is available yet.
    public final Runnable playerTerminateTask = new Runnable() {
        @Override
        public void run() {
            // Runs on the executor because the probe does network work. Its result is acted on
            // only while still PLAYING.
            int mtu = NetworkProbe.probeMtu(NativeConfig.getEndpoint());
            if (isPlaying()) {
                if (mtu <= 0) {
                    // nextRetry returns the count before incrementing, so values 0 to 4 pass and
                    // at most five delayed rechecks of 1007 are scheduled after each first frame.
                    if (nextRetry(PlayerDaemon.this) < 5) { // retry 5 times only
                        playerHandler.sendEmptyMessageDelayed(1007, 1000L);
                    }
                } else {
                    // A positive MTU goes back to the player thread as message 1008, where
                    // onFrameReady receives it.
                    playerHandler.sendMessage(Message.obtain(null, 1008, mtu, 0));
                }
            }
        }
    };

    public final HandlerThread playerThread = new HandlerThread("AcsPlayerDaemon") {
        @Override
        public void onLooperPrepared() {
            NativePlayer.attachThread();
            NativeConfig.setDeviceType(AppContext.get().getString(R.string.devType));
            NetworkProbe.init();
            LocationControl.refreshLastLocationAsync();
        }

        @Override
        public void run() {
            // super.run returns only after the looper quits. The remaining lines then unbind the
            // view, terminate, release and detach on the same thread that attached.
            super.run();
            PlayerDaemon daemon = PlayerDaemon.this;
            daemon.handleBindView(setBoundView(daemon, null));
            PlayerDaemon.this.handlePlayerTerminate();
            PlayerDaemon.this.handlePlayerRelease();
            NativePlayer.detachThread();
        }
    };

    /**
     * Only index 2 (video) can switch, and only when the current type is not already 1. After the
     * first switch, further calls return false, so repeated -999 failures do not flip it again.
     */
    public boolean switchVSockType(int index) {
        if (index == 2) {
            AcsConfigEx.AcsCfgNetwork newCfg = AcsConfigEx.qech();
            int type = newCfg.videoSockType;
            if (type != 1) {
                String typeName = newCfg.vSockType;
                NativeConfig.setVideoSockType(index, 1);
                Logger.info("AcsPlayerDaemon", "vsockType: " + typeName + " --> " + AcsConfigEx.qech().vSockType);
                return true;
            }
        }
        return false;
    }

    /**
     * Runs on the player thread for message 901. Codes in the listed failure groups map to a
     * string resource through notifyError. Because onError keeps only the first code, later
     * failures in the same session are just logged.
     */
    public void handlePlayerEvent(int streamId, int index, AcsPlayer.AcsArgs args) {
        switch (args.code) {
            case -999:
                // try another video socket type, then report the failure
                switchVSockType(index);
                notifyError(args.code, R.string.conn_fail);
                break;
            case -989:
                // The reported message joins value and msg with a comma, for example value 3 and
                // msg "x" give "3,x".
                onError(args.code, args.value + "," + args.msg);
                break;
            case 2:
            case -995:
            case -994:
                notifyError(args.code, R.string.conn_broken);
                break;
            case 1001:
                notifyError(args.code, R.string.invalid_version);
                break;
            case 2001:
                handleProfileSave(args.msg);
                break;
            case 2004:
                handleShownJson(args.msg);
                break;
            case 2008:
                postToUi(Message.obtain(null, 1217, args.msg));
                break;
            case 2102:
                handleTextMessage(args.msg);
                break;
            case 2106:
            case 11:
                jsonMessenger.onExtendMessage(args.msg);
                break;
            case 5:
                checkAdminRelease();
                SensorControl.sendLastLocation();
                break;
            case 6:
                // For code 6 the reported code is args.value, not args.code. The server text wins
                // when it is non-empty, and otherwise a local string chosen by value is used.
                switch (args.value) {
                    case 1009:
                        onError(args.value, TextUtils.isEmpty(args.msg)
                                ? AppContext.get().getString(R.string.admin_lost) : args.msg);
                        break;
                    case 1011:
                        onError(args.value, TextUtils.isEmpty(args.msg)
                                ? AppContext.get().getString(R.string.duplicated_user) : args.msg);
                        break;
                    case 1013:
                        onError(args.value, TextUtils.isEmpty(args.msg)
                                ? AppContext.get().getString(R.string.kicked_out) : args.msg);
                        break;
                    case 1014:
                        onError(args.value, TextUtils.isEmpty(args.msg)
                                ? AppContext.get().getString(R.string.service_busy) : args.msg);
                        break;
                    case -998:
                        onError(args.value, TextUtils.isEmpty(args.msg)
                                ? AppContext.get().getString(R.string.service_error) : args.msg);
                        break;
                    default:
                        onError(args.value, TextUtils.isEmpty(args.msg)
                                ? AppContext.get().getString(R.string.unknown_error) : args.msg);
                        break;
                }
                break;
            case 17:
                notifyError(args.code, R.string.user_close);
                break;
            case 18:
                recordSink.resetAll();
                break;
            case 1003:
            case 1004:
                notifyError(args.code, R.string.launch_app_fail);
                break;
            case 1015:
                notifyError(args.code, R.string.invalid_vport);
                break;
            case 1016:
                notifyError(args.code, R.string.invalid_license);
                break;
            case -996:
                notifyError(args.code, R.string.platform_busy);
                break;
            case -993:
                notifyError(args.code, R.string.conn_fail);
                break;
            case 9: {
                // Reads the current stream-2 info from the native player. When ste reports true
                // against the cached copy, that copy is updated, pushed to NativeConfig and sent
                // to the UI as 1204 with qmax.
                MediaInfo newInfo = NativePlayer.get().getMediaInfo(2);
                Logger.info("AcsPlayerDaemon", "[videoFormat][" + videoFormat.tch(2)
                        + "," + videoFormat.qmax
                        + "][" + newInfo.tch(2)
                        + "," + newInfo.qmax + "]");
                if (newInfo.ste(2, videoFormat)) {
                    videoFormat.tsch(2, newInfo);
                    NativeConfig.updateMediaInfo(videoFormat);
                    postToUi(Message.obtain(null, 1204, videoFormat.qmax, 0));
                }
                break;
            }
            case 10: {
                MediaInfo newInfo = NativePlayer.get().getMediaInfo(2);
                NativeConfig.updateMediaInfo(newInfo);
                Logger.info("AcsPlayerDaemon", "[displayFormat][" + videoFormat.orientation + "," + videoFormat.qmax + "]["
                        + newInfo.orientation + "," + newInfo.qmax + "] mPaused=" + paused);
                // Orientation changes are ignored while paused or when the reported orientation is
                // not positive. The sink and UI are updated only when qmax differs, while
                // onDisplayChanged still fires on every accepted event.
                if (!paused && newInfo.orientation > 0) {
                    if (newInfo.qmax != videoFormat.qmax) {
                        Logger.info("AcsPlayerDaemon", "orientation:" + videoFormat.orientation + "->" + newInfo.orientation
                                + ", rotation:" + (videoFormat.qmax >> 8) + "->" + (newInfo.qmax >> 8));
                        videoFormat.orientation = newInfo.orientation;
                        videoFormat.qmax = newInfo.qmax;
                        playSink.changeOrientation(newInfo.frameOrientation, videoFormat.qmax);
                        postToUi(Message.obtain(null, 1204, videoFormat.qmax, 0));
                    }
                    if (callback != null) {
                        callback.onDisplayChanged(newInfo.orientation);
                    }
                }
                break;
            }
            case 13:
                Logger.info("AcsPlayerDaemon", "-- onInitialized --");
                if (callback != null) {
                    callback.onInitialized();
                }
                break;
            case 14:
                // Stops the pending MTU probe and stamps terminateTime, which lets the next launch
                // shorten its configured delay.
                playerHandler.removeMessages(1007);
                terminateTime = Clock.stech();
                Logger.info("AcsPlayerDaemon", "-- onTerminated --");
                if (callback != null) {
                    callback.onTerminated();
                }
                break;
            case 15:
                // The first frame restarts the MTU probe budget at zero and schedules an immediate
                // probe check.
                retryCount = 0;
                playerHandler.sendEmptyMessage(1007);
                Logger.info("AcsPlayerDaemon", "-- onFirstFrame --");
                if (callback != null) {
                    callback.onFirstFrame();
                }
                SensorControl.sendLastLocation();
                AcsInputEx.if__3();
                break;
            case 25:
                jsonMessenger.onMessage(args.msg);
                break;
            case 26:
                postToUi(Message.obtain(null, 1213, args.msg));
                break;
            case 27:
                playSink.setCodecId(index, args.value);
                break;
            case 28:
            case 30:
                postToUi(Message.obtain(null, 1219, args.msg));
                break;
            case 29:
                saveSelectedFile(index, args.msg);
                break;
            case 31:
                playSink.notifyBuffering(2);
                break;
            case 1006:
                notifyError(args.code, R.string.invalid_token);
                break;
            case 1007:
            case 1008:
                notifyError(args.code, R.string.service_error);
                break;
            default:
                break;
        }
    }

    /**
     * Resolves the resource string on the calling thread and then follows the first-error path of
     * onError.
     */
    public final void notifyError(int code, int resId) {
        onError(code, AppContext.get().getString(resId));
    }

    /**
     * Synchronized so that the errorCode check and set are atomic across threads. The first error
     * notifies the callback, posts 1201 to the UI with code and text, and calls terminate(false),
     * which sends no close event to the server.
     */
    public final void onError(int code, String message) {
        synchronized (this) {
            if (errorCode == 0) {
                errorCode = code;
                Logger.info("AcsPlayerDaemon", "-- onError -- " + code + "," + message);
                if (callback != null) {
                    callback.onError(code, message);
                }
                postToUi(Message.obtain(null, 1201, code, 0, message));
                terminate(false);
            } else {
                Logger.warn("AcsPlayerDaemon", "ignore UI message: { code=" + code + " msg=" + message + " }");
            }
        }
    }

    /**
     * When no UI handler is set, the message is logged and dropped rather than queued.
     */
    public final void sendUiMessage(Message msg, long delay) {
        if (uiHandler != null) {
            uiHandler.sendMessageDelayed(msg, delay);
        } else {
            Logger.warn("AcsPlayerDaemon", "ignore UI message: { what=" + msg.what + " arg1=" + msg.arg1
                    + " arg2=" + msg.arg2 + " obj=" + msg.obj + " }");
        }
    }

    /**
     * Post-increment: it returns the old count, so the first call gives 0.
     */
    public static int nextRetry(PlayerDaemon thiz) {
        return thiz.retryCount++;
    }

    public static FilterManager getInputSink(PlayerDaemon thiz) {
        return thiz.recordSink;
    }

    public static View setBoundView(PlayerDaemon thiz, View view) {
        thiz.boundView = view;
        return view;
    }

    /**
     * mode is a bit mask: 2 pauses or resumes playback and 1 pauses or resumes capture, and
     * pause() passes 3 for both. Playback sinks change only when the native player accepts the new
     * pause state, and an explicit resume follows when unpausing.
     */
    public void handlePlayerPause(boolean paused, int mode) {
        Logger.info("AcsPlayerDaemon", "[handlePlayerPause] enter. " + paused);
        if ((mode & 2) == 2) {
            this.paused = paused;
            SensorControl.notifyListener(paused);
            if (NativePlayer.get().setPaused(paused)) {
                playSink.setPaused(1, paused);
                playSink.setPaused(2, paused);
                if (!paused) {
                    NativePlayer.get().resume();
                }
            }
        }
        if ((mode & 1) == 1) {
            recordSink.setPaused(1, paused);
            recordSink.setPaused(2, paused);
        }
        Logger.info("AcsPlayerDaemon", "[handlePlayerPause] leave. " + paused);
    }

    /**
     * Runs on the player thread. The view goes to the camera sink or the video sink depending on
     * the same isCameraOnRecordSink setting that ste and ech use, and is null on terminate and at
     * thread exit.
     */
    public void handleBindView(View view) {
        Logger.info("AcsPlayerDaemon", "[handleBindView] enter. " + view);
        if (CloudSdk.getInstance().isCameraOnRecordSink()) {
            recordSink.bindCameraView(view);
        } else {
            playSink.bindVideoView(view);
        }
        Logger.info("AcsPlayerDaemon", "[handleBindView] leave. " + view);
    }

    /**
     * Always stores the view. It posts 1002 only when the view changed and the thread is running,
     * and otherwise returns false. A view stored before setup is rebound by launch.
     */
    public final synchronized boolean bindView(View view) {
        boolean changed;
        if (view != boundView) {
            changed = true;
        } else {
            changed = false;
        }
        Logger.info("AcsPlayerDaemon", "[bindview] mState = " + stateName() + ", " + view + ", " + changed);
        boundView = view;
        if (playerThread.isAlive() && changed) {
            return playerHandler.sendMessage(Message.obtain(null, 1002, view));
        }
        return false;
    }

    public void onBindDone() {
    }

    /**
     * Handles message 1000. It initialises the native player, then builds playSink listeners for
     * the current decoder feature and video play feature, and sets the stream-2 play callback.
     */
    public void handlePlayerSetup() {
        Logger.info("AcsPlayerDaemon", "[handlePlayerSetup] enter");
        NativePlayer.init();
        NativePlayer.prepare();
        currentCodec = FilterManager.getDecoderFeature();
        playSink.addListenersForType(currentCodec);
        playSink.addListenersForType(FilterManager.getVideoPlayFeature());
        playSink.setPlayCallback(2, callback);
        Logger.info("AcsPlayerDaemon", "[handlePlayerSetup] leave");
    }

    /**
     * Handles message 1004 with a copy of the caller's bundle. Missing userId and pkgs are filled
     * with device and resource defaults before the native launch. Success sets PLAYING and the
     * start time for getElapsedTime; failure reports -1000 through notifyError, which ends the
     * session.
     */
    public boolean handlePlayerLaunch(Bundle bundle) {
        Logger.info("AcsPlayerDaemon", "[handlePlayerLaunch] enter. " + bundle);
        LocationControl.refreshLastLocationAsync();
        NetworkProbe.reset();
        String userId = bundle.getString("userId");
        if (TextUtils.isEmpty(userId)) {
            bundle.putString("userId", DeviceInfo.getUserId());
        }
        String pkgs = bundle.getString("pkgs");
        if (TextUtils.isEmpty(pkgs)) {
            bundle.putString("pkgs", AppContext.get().getString(R.string.app_qcom));
        }
        PerfConfig.applyBundle(bundle);
        fileRecorder = new PerfLogUploader(AppContext.get(), bundle);
        SensorControl.notifyListener(false);
        NativeConfig.applyLaunchParams(bundle);
        boolean launch = NativePlayer.get().launch(bundle, playerHandler);
        Logger.info("AcsPlayerDaemon", "IPlayer.launch(" + NativePlayer.get().describe() + ") = " + launch);
        if (launch) {
            state = 3;
            launchTime = System.currentTimeMillis();
        } else {
            notifyError(-1000, R.string.invalid_params);
        }
        Logger.info("AcsPlayerDaemon", "[handlePlayerLaunch] leave. " + bundle);
        return state == 3;
    }

    /**
     * Handles message 1001 after terminate. It clears playback listeners and the memory pool and
     * sets RELEASE, which lets setup run again on the same thread.
     */
    public void handlePlayerRelease() {
        Logger.info("AcsPlayerDaemon", "[handlePlayerRelease] enter");
        playerHandler.removeMessages(1007);
        playerHandler.removeMessages(1006);
        playSink.clearListeners(1);
        playSink.clearListeners(2);
        MemPool.clear();
        retryCount = 0;
        state = 5;
        Logger.info("AcsPlayerDaemon", "[handlePlayerRelease] leave");
    }

    public final void close() {
        terminate(true);
    }

    public final void handleProfileSave(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.has("player")) {
                // Only JSON with a "player" key is stored; commit writes synchronously on the
                // player thread before the UI is told with 1208.
                CloudSdk.getPrefs().edit().putString("playerProfile", json).commit();
                postToUi(Message.obtain(null, 1208, json));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects {"data":{"id":int,"uid":string,"text":base64}}. A missing field or bad Base64
     * throws, is caught, and the callback is not called. The decoded bytes use the platform
     * default charset.
     */
    public final void handleTextMessage(String json) {
        try {
            JSONObject msg = new JSONObject(json);
            SessionInfo sess = new SessionInfo();
            JSONObject data = msg.getJSONObject("data");
            sess.code = data.getInt("id");
            sess.uid = data.getString("uid");
            String text = data.getString("text");
            sess.text = new String(Base64.decode(text, 0));
            if (callback != null) {
                callback.onTextMessage(sess);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void checkAdminRelease() {
        Slot slot = NativePlayer.get().getSlot();
        // Only an admin slot or slot id 0 qualifies, and only when the SDK asks for it. The
        // release runs on the executor so the player thread does not block on the network.
        if (slot.admin || slot.id == 0) {
            if (CloudSdk.getInstance().shouldReleaseAdmin()) {
                ExecutorHolder.get().execute(new Runnable() {
                    @Override
                    public void run() {
                        NetworkProbe.releaseAdmin();
                    }
                });
            }
        }
    }

    /**
     * Accepted only in NONE or RELEASE. The thread, handler and message handler are created once
     * on the first call and reused, because HandlerThread.getLooper waits until the looper exists.
     * Later calls just replace the listeners and post 1000.
     */
    public final synchronized boolean setup(PlayerListener listener, StreamListener cb) {
        Logger.warn("AcsPlayerDaemon", "[setup] mState = " + stateName());
        if (state == 0 || state == 5) { // NONE, RELEASE
            callback = listener;
            this.listener = cb;
            if (!playerThread.isAlive()) {
                playerThread.start();
                playerHandler = new Handler(playerThread.getLooper(), this);
                jsonMessenger = new ExtendMessageHandler(AppContext.get(), playerHandler);
            }
            state = 1;
            return playerHandler.sendEmptyMessage(1000);
        }
        return false;
    }

    /**
     * The native callbacks are registered even when the state check fails. In SETUP it clears
     * errorCode, rebinds any stored view ahead of the launch message, and replaces any queued 1004
     * so only one launch is pending.
     */
    public final synchronized boolean launch(Bundle arguments) {
        Logger.info("AcsPlayerDaemon", "[launch] mState = " + stateName() + ", 202311161436");
        NativePlayer.get().setPlayCallback(this);
        NativePlayer.get().setRecordCallback(this);
        if (state != 1) { // Not SETUP
            return false;
        } else {
            if (playerThread.isAlive()) {
                AcsInput.sqch();
                state = 2; // LAUNCH
                errorCode = 0;
                Message msg = Message.obtain();
                msg.what = 1004;
                msg.setData(new Bundle(arguments));
                if (boundView != null) {
                    Logger.info("AcsPlayerDaemon", "[launch] rebind " + boundView);
                    playerHandler.sendMessage(Message.obtain(null, 1002, boundView));
                }
                playerHandler.removeMessages(msg.what);
                PerfConfig.PerfStatus flags = CloudSdk.getInstance().getDeviceFlags();
                long delayed = flags.timestamp;
                // The configured delay is shortened by the time since the last termination. For
                // example, 3000 configured and 1000 elapsed leaves a delay of 2000; if the time
                // elapsed is at least the delay, the launch is sent at once.
                if (delayed > 0 && terminateTime > 0) {
                    delayed -= Clock.stech() - terminateTime;
                    if (delayed > 0) {
                        arguments.putLong("launchDelayed", delayed);
                        Logger.info("AcsPlayerDaemon", "[launch] delayed = " + delayed);
                        return playerHandler.sendMessageDelayed(msg, delayed);
                    }
                }
                return playerHandler.sendMessage(msg);
            }
            return false;
        }
    }

    /**
     * close=true also sends a close event through the native player. The three messages run in
     * queue order, unbind (1002 with a null view), terminate (1005) and then release (1001), and
     * any launch still waiting is dropped first so it cannot run after them.
     */
    public final synchronized void terminate(boolean close) {
        Logger.info("AcsPlayerDaemon", "[terminate] mState = " + stateName() + ", close = " + close);
        if (state == 1 || state == 2 || isPlaying()) { // SETUP, LAUNCH, PLAYING
            if (close) {
                NativePlayer.get().sendEvent(CloudAppClient.EVENT_CLOSE, null);
            }
            if (playerThread.isAlive()) {
                if (playerHandler.hasMessages(1004)) {
                    Logger.info("AcsPlayerDaemon", "[terminate] remove " + 1004);
                    playerHandler.removeMessages(1004);
                }
                state = 4; // TERMINATE
                playerHandler.sendEmptyMessage(1002);
                playerHandler.sendEmptyMessage(1005);
                playerHandler.sendEmptyMessage(1001);
            }
        }
    }

    public final void pause(boolean paused) {
        pauseWithMask(paused, 3);
    }

    /**
     * Ignored unless PLAYING. arg1 carries the pause flag as 1 or 0 and arg2 the mask for
     * handlePlayerPause.
     */
    public final void pauseWithMask(boolean paused, int mask) {
        Logger.warn("AcsPlayerDaemon", "[pause] mState = " + stateName());
        if (isPlaying() && playerThread.isAlive()) {
            playerHandler.sendMessage(Message.obtain(null, 1003, paused ? 1 : 0, mask));
        }
    }

    public final boolean isPlaying() {
        return state == 3; // PLAYING
    }

    public final boolean isPaused() {
        return paused;
    }

    public final String getElapsedTime() {
        // Seconds since launch split into fields; for example 3725 gives 1 hour, (3725-3600)/60 =
        // 2 minutes and 3725 % 60 = 5 seconds, which prints as "01:02:05".
        long stamp = (System.currentTimeMillis() - launchTime) / 1000L;
        long h = stamp / 3600L;
        long m = (stamp - h * 3600L) / 60L;
        long s = stamp % 60L;
        return String.format("%02d:%02d:%02d", h, m, s);
    }

    /**
     * Does nothing before the first setup creates jsonMessenger.
     */
    public final void sendJson(String msg, ValueCallback<JSONObject> callback) {
        if (jsonMessenger != null) {
            jsonMessenger.registerHandler(msg, callback);
        }
    }

    public final void setUiHandler(Handler uiHandler) {
        this.uiHandler = uiHandler;
        Logger.warn("AcsPlayerDaemon", "mUiHandler = " + this.uiHandler);
    }

    public final String stateName() {
        return STATES[state];
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                handlePlayerSetup();
                break;
            case 1005:
                handlePlayerTerminate();
                break;
            case 1001:
                handlePlayerRelease();
                break;
            case 1002:
                handleBindView((View) msg.obj);
                break;
            case 1004:
                handlePlayerLaunch(msg.getData());
                break;
            case 1003:
                handlePlayerPause(msg.arg1 == 1, msg.arg2);
                break;
            case 1010:
                onBindDone();
                break;
            case 901:
                handlePlayerEvent(msg.arg1, msg.arg2, (AcsPlayer.AcsArgs) msg.obj);
                break;
            case 1008:
                onFrameReady(msg.arg1);
                break;
            case 1006:
                SensorControl.dispatchEvent(null, (JSONObject) msg.obj);
                break;
            case 1007:
                // The probe starts only while the native MTU is still 0, so a later 1007 after a
                // value is known does nothing.
                if (NativePlayer.getMtu() == 0) {
                    ExecutorHolder.get().execute(playerTerminateTask);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Returns the live instance that the player thread updates on events 9 and 10, not a snapshot.
     */
    public final MediaInfo getVideoFormat() {
        return videoFormat;
    }
}
