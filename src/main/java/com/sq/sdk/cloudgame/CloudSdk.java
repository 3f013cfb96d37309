package com.sq.sdk.cloudgame;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import base.core.util.AppContext;
import perf.monitor.log.PerfConfig;
import perf.monitor.log.PerfRuntime;

/**
 * Entry of the cloud-game SDK: its process-wide switches and preferences.
 */
public final class CloudSdk {
    private static final CloudSdk INSTANCE = new CloudSdk();

    /** The camera preview goes through the record (audio) sink instead of the video sink. */
    public boolean cameraOnRecordSink;
    /** An admin slot is handed back to the server when its stream stops. */
    public boolean releaseAdmin;

    public static CloudSdk getInstance() {
        return INSTANCE;
    }

    public static SharedPreferences getPrefs() {
        return AppContext.get().getSharedPreferences("cloud_sdk", Context.MODE_PRIVATE);
    }

    public static boolean hasPermission(String permission) {
        return AppContext.get().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean getAudioManager() {
        return cameraOnRecordSink;
    }

    public boolean shouldReleaseAdmin() {
        return releaseAdmin;
    }

    /** The device flags of the perf settings (legacy OS, rotation, GLES YUV, relaunch gap). */
    public PerfConfig.PerfStatus getSensorManager() {
        return PerfRuntime.get().getDeviceFlags();
    }
}
