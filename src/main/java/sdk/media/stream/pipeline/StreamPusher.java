/*
 * Starts and stops an encoding session of type 2 through FilterManager and feeds it frames while
 * active. startPush reads the stored record settings, builds the encoder parameters, registers
 * record or push listeners, dispatches the bundle and starts every filter. pushFrame then hands
 * each frame to the first filter, and stop halts and pauses the filters and removes the listeners.
 */
package sdk.media.stream.pipeline;

import android.os.Bundle;
import android.text.TextUtils;

import java.nio.ByteBuffer;

import app.settings.store.SettingsManager;
import app.settings.store.model.RecordConfig;

public final class StreamPusher {
    
    public final FilterManager encoder = new FilterManager();
    public boolean active = false;    /*是否推流*/

    public void pushFrame(ByteBuffer frame) {
        if (active) {
            encoder.deliverToFirst(2, frame);
        }
    }

    public void stop() {
        // Only acts while a session is running, so repeated calls do nothing.
        if (active) {
            active = false;
            encoder.stopAll(2);
            encoder.pauseAll(2);
            encoder.clearListeners(2);
        }
    }

    /*开启录制*/
    public void startPush(int srcWidth, int srcHeight, int srcFormat, int rotated) {
        RecordConfig recordInfo = SettingsManager.getInstance().getRecordInfo();
        if (srcFormat == 0)  {
            return;
        }

        /*确认录制分辨率*/
        if (recordInfo.height <= 0 || recordInfo.width <= recordInfo.height)  {
            return;
        }

        Bundle params = new Bundle();
        params.putInt("src_format", srcFormat);
        params.putInt("src_width", srcWidth);
        params.putInt("src_height", srcHeight);
        params.putInt("rotation", rotated);
        active = true;

        // An empty path selects recording; otherwise the path is also passed on as the push URL.
        if (TextUtils.isEmpty(recordInfo.pathText)) {
            encoder.addListenersForType(FilterManager.FEATURE_RECORD);
        } else {
            encoder.addListenersForType(FilterManager.FEATURE_PUSH);
            params.putString("rtmp_push_url", recordInfo.pathText);
        }

        // When enabled, the shorter side becomes the width, otherwise the longer side. A stored
        // 1280x720 gives width 720 and height 1280, or width 1280 and height 720.
        if (recordInfo.enabled) {
            params.putInt("width", Math.min(recordInfo.width, recordInfo.height));
            params.putInt("height", Math.max(recordInfo.width, recordInfo.height));
        } else {
            params.putInt("width", Math.max(recordInfo.width, recordInfo.height));
            params.putInt("height", Math.min(recordInfo.width, recordInfo.height));
        }

        params.putInt("fps",  recordInfo.fps);
        params.putInt("bitrate", recordInfo.bitrate);
        params.putInt("iframeInterval", 2);
        encoder.dispatchBundle(2, params);
        encoder.startAll(2);
    }

}
