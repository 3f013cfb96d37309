package com.sq.sdk.cloudgame;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.sq.sdk.cloudgame.ui.CloudPlayerActivity;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.player.ErrorNotifier;

import java.util.ArrayList;
import java.util.List;

import app.cloud.game.config.GameManager;
import app.goto_.game.config.GameConfig;
import app.goto_.game.config.GameSession;
import app.goto_.game.config.StreamProfile;
import base.core.media.player.NativePlayer;
import base.core.util.AppContext;
import core.client.player.helper.CloudPhoneMsgHandler;
import perf.monitor.log.PerfConfig;
import perf.monitor.log.PerfRuntime;

/**
 * Entry of the cloud-game SDK: its process-wide switches and preferences.
 */
public final class CloudSdk {
    private static final CloudSdk INSTANCE = new CloudSdk();

    /** The camera preview goes through the record sink instead of the play sink. */
    public boolean cameraOnRecordSink;
    /** An admin slot is handed back to the server when its stream stops. */
    public boolean releaseAdmin;
    /** Event of the native player that carries a host message to the cloud app. */
    public static final int EVENT_HOST_MESSAGE = 25;
    public SdkConfig sdkConfig;
    public Bundle serviceOptions;
    public List<String> userPhoneIds = new ArrayList<>();

    public static CloudSdk getInstance() {
        return INSTANCE;
    }

    public static SharedPreferences getPrefs() {
        return AppContext.get().getSharedPreferences("cloud_sdk", Context.MODE_PRIVATE);
    }

    public static boolean hasPermission(String permission) {
        return AppContext.get().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isCameraOnRecordSink() {
        return cameraOnRecordSink;
    }

    public boolean shouldReleaseAdmin() {
        return releaseAdmin;
    }

    /** The device flags of the perf settings (legacy OS, rotation, GLES YUV, relaunch gap, renderers). */
    public PerfConfig.PerfStatus getDeviceFlags() {
        return PerfRuntime.get().getDeviceFlags();
    }

    /**
     * Opens the cloud player screen for a launch config: its app id is the session token, the
     * client id the package, the title the user and the subtitle the cloud device.
     */
    public void launch(Context context, GameConfig config) {
        open(context, config, new Bundle());
    }

    private void open(Context context, GameConfig config, Bundle extras) {
        AppContext.set(context);
        GameManager.getInstance().init(config);
        Intent intent = new Intent(context, CloudPlayerActivity.class).putExtras(extras);
        intent.putExtra("method", "start");
        intent.putExtra("token", config.getAppId());
        intent.putExtra("pkgName", config.getClientId());
        intent.putExtra("userId", config.getTitle());
        intent.putExtra("userPhoneId", config.getSubtitle());
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Keeps the setup and tells its listener the SDK is ready. */
    public void init(Context context, SdkConfig config) {
        AppContext.set(context);
        sdkConfig = config;
        if (config.initListener != null) {
            config.initListener.onInitResult(0, "");
        }
    }

    public void attach(Context context) {
        AppContext.set(context);
    }

    /**
     * Starts a session from the host's start config: the player screen opens with the host's
     * loading view, float menu, lifecycle hooks and listener.
     */
    public void start(Context context, StartConfig start) {
        GameConfig config = new GameConfig(start.secretKey, start.token, start.pkgName);
        config.subtitle = start.userPhoneId;
        config.title = start.userId;
        config.floatUiConfig = start.floatUIConfig;
        config.cover = start.lifecycleListener;
        if (start.loadingUIConfig != null) {
            GameSession session = new GameSession();
            session.customLoadingView = start.loadingUIConfig.startLoadingView;
            session.config = config;
            config.session = session;
        }
        final ICloudSdkListener l = start.listener;
        if (l != null) {
            config.profile = new StreamProfile() {
                @Override
                public boolean onMessage(int type, String json) {
                    return l.onMessage(type, json);
                }

                @Override
                public boolean onPayMessage(Context ctx, String json) {
                    return l.onPayment(ctx, json);
                }

                @Override
                public boolean onViewClick(Context ctx, View view) {
                    return l.onMenuClick(ctx, view);
                }
            };
        }
        Bundle extras = new Bundle();
        extras.putInt("idleTime", start.idleTime);
        extras.putInt("position", start.position);
        open(context, config, extras);
    }

    /**
     * The cloud-phone service of a user (screenshots and messages of the devices): its options
     * are kept and its notices go to the listener.
     */
    public void start(Bundle options, StreamProfile listener) {
        serviceOptions = new Bundle(options);
        ErrorNotifier.setListener(listener == null ? null : listener::onMessage);
    }

    public void setUserPhoneIds(List<String> ids) {
        userPhoneIds = new ArrayList<>(ids);
    }

    /** A message from the host to the running cloud app. */
    public void sendMessage(String message) {
        NativePlayer.get().sendEvent(EVENT_HOST_MESSAGE, message);
    }

    /** Ends the session (the context is the screen's or the host's). */
    public void stop(Context context) {
        CloudAppClient.stop();
    }

    /** Ends the session and the cloud-phone service. */
    public void stopAll() {
        CloudAppClient.stop();
        CloudPhoneMsgHandler.getInstance().stopAndClearAsync();
        ErrorNotifier.setListener(null);
    }

    /** Releases the SDK; init is needed again. */
    public void fini() {
        stopAll();
        GameManager.getInstance().release();
        sdkConfig = null;
    }
}
