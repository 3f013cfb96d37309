/*
 * Implements RtsaBase with every callback doing nothing: the name is the fixed string RTSA, query
 * methods return null, false or 0, and event, sample and setter methods ignore their arguments. An
 * engine using it gets no slot, no feature support, no params and no media info, and any callbacks
 * handed to it are dropped.
 */
package perf.monitor.log.rtsa;

import android.os.Bundle;
import android.os.Handler;

import com.nbc.acsdk.adapter.AcsPlayer;
import com.nbc.acsdk.core.AcsInput;
import com.nbc.acsdk.core.AcsStatistic;
import com.nbc.acsdk.core.FrameSample;
import com.nbc.acsdk.core.MediaInfo;
import com.nbc.acsdk.core.Slot;
import com.nbc.acsdk.core.StreamSample;

import org.json.JSONObject;

import base.common.player.engine.RtsaBase;

public final class RtsaCallbacks extends RtsaBase {

    @Override
    public String getName() {
        return "RTSA";
    }

    @Override
    public Slot getSlot() {
        // Always null, so callers that need a slot get none from this component.
        return null;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onConfig(JSONObject acsConfig) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    public void onState(int state) {
    }

    @Override
    public boolean isSupported(int feature) {
        // Returns false for every feature id, whatever is asked.
        return false;
    }

    @Override
    public Object getParam(String key) {
        return null;
    }

    @Override
    public void onParam(String key, Object value) {
    }

    @Override
    public MediaInfo getMediaInfo(int mediaId) {
        return null;
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onSwitch(int param, int value) {
    }

    @Override
    public void onInputIds(int[] ids) {
    }

    @Override
    public void onReleaseIds(int[] ids) {
    }

    /**
     * Returns 0 for every connect result, without looking at the package id, state or code.
     */
    @Override
    public int onConnectResult(int pkgId, String state, String extra, int code) {
        return 0;
    }

    @Override
    public int onMediaReady(MediaInfo info) {
        return 0;
    }

    @Override
    public int onMediaInfo(int mediaId, MediaInfo mediaInfo) {
        return 0;
    }

    /**
     * Stream and frame samples are dropped here, and each call returns 0.
     */
    @Override
    public int onStreamSample(int mediaId, StreamSample sample) {
        return 0;
    }

    @Override
    public int onFrameSample(int mediaId, FrameSample sample) {
        return 0;
    }

    @Override
    public void onStringEvent(int id, String message) {
    }

    @Override
    public void onPerf(AcsStatistic.AcsPerf perf, int value) {
    }

    /**
     * Audio buffers passed in are neither read nor kept.
     */
    @Override
    public void onAudioData(byte[] audio, int samples) {
    }

    @Override
    public void onTouchSample(AcsInput.TouchSample sample) {
    }

    @Override
    public void onKeySample(AcsInput.KeySample sample) {
    }

    @Override
    public void onSensorSample(AcsInput.SensorSample sample) {
    }

    @Override
    public void onSpeakerState(boolean on) {
    }

    @Override
    public void onPerfReport(int state, AcsStatistic.AcsPerf perf, int value) {
    }

    @Override
    public void onPerfSummary(int state, AcsStatistic.AcsPerf perf, int value) {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public boolean onFlag(boolean flag) {
        return false;
    }

    /**
     * Returns false without using the bundle or posting anything to the handler.
     */
    @Override
    public boolean onRequest(Bundle bundle, Handler handler) {
        return false;
    }

    /**
     * The play, record and control callbacks are not stored, so this class never calls any of them
     * back.
     */
    @Override
    public void setPlayCallback(AcsPlayer.PlayCallback cb) {
    }

    @Override
    public void setRecordCallback(AcsPlayer.RecordCallback cb) {

    }

    @Override
    public void setCtrlCallback(AcsPlayer.CtrlCallback cb) {

    }
}
