/*
 * An abstract class with no fields or code of its own: every method is left to a subclass, so the
 * class fixes only the calls a transport must answer. They fall into lifecycle steps, queries for
 * name, slot, parameters, features and media info, incoming media and input samples, perf reports,
 * and setters for the play, record and control callbacks. Nothing here enforces an order of calls
 * or says which thread makes them; that rests with the caller and the subclass.
 */
package base.common.player.engine;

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

/**
 * One real-time streaming transport as the native player sees it: its name, slot, lifecycle,
 * media and input samples, perf reports and the player callbacks it feeds.
 */
public abstract class RtsaBase {
    public abstract String getName();

    public abstract Slot getSlot();

    public abstract void onCreate();

    /**
     * The config arrives as an org.json object, so a subclass reads its keys with the JSONObject
     * getters.
     */
    public abstract void onConfig(JSONObject acsConfig);

    public abstract void onStart();

    public abstract void onError(String msg);

    public abstract void onState(int state);

    public abstract boolean isSupported(int feature);

    public abstract Object getParam(String key);

    public abstract void onParam(String key, Object value);

    /**
     * Media info is keyed by a media id here, and the shown code puts no bound on that id.
     */
    public abstract MediaInfo getMediaInfo(int mediaId);

    public abstract void onProgress(int progress);

    public abstract void onSwitch(int param, int value);

    public abstract void onInputIds(int[] ids);

    public abstract void onReleaseIds(int[] ids);

    public abstract int onConnectResult(int pkgId, String state, String extra, int code);

    public abstract int onMediaReady(MediaInfo info);

    public abstract int onMediaInfo(int mediaId, MediaInfo mediaInfo);

    public abstract int onStreamSample(int mediaId, StreamSample sample);

    public abstract int onFrameSample(int mediaId, FrameSample sample);

    public abstract void onStringEvent(int id, String message);

    public abstract void onPerf(AcsStatistic.AcsPerf perf, int value);

    public abstract void onAudioData(byte[] audio, int samples);

    public abstract void onTouchSample(AcsInput.TouchSample sample);

    public abstract void onKeySample(AcsInput.KeySample sample);

    public abstract void onSensorSample(AcsInput.SensorSample sample);

    public abstract void onSpeakerState(boolean on);

    public abstract void onPerfReport(int state, AcsStatistic.AcsPerf perf, int value);

    public abstract void onPerfSummary(int state, AcsStatistic.AcsPerf perf, int value);

    public abstract void onStop();

    public abstract void onReset();

    public abstract void onPause();

    public abstract void onDestroy();

    public abstract boolean onFlag(boolean flag);

    public abstract boolean onRequest(Bundle bundle, Handler handler);

    /**
     * A subclass decides how to store these callbacks; this class declares no lock and no null
     * handling for them.
     */
    public abstract void setPlayCallback(AcsPlayer.PlayCallback cb);

    public abstract void setRecordCallback(AcsPlayer.RecordCallback cb);

    public abstract void setCtrlCallback(AcsPlayer.CtrlCallback cb);
}
