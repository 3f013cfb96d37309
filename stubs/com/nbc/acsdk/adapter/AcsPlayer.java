// Stand-in for the proprietary cloud-gaming SDK com.nbc.acsdk (native player, codecs, RTMP); plain behaviour, members as the callers use them.
package com.nbc.acsdk.adapter;

import com.nbc.acsdk.core.MediaInfo;
import com.nbc.acsdk.core.StreamSample;

import org.json.JSONObject;

public final class AcsPlayer {

    public static class AcsArgs implements Cloneable {
        public int code;
        public int value;
        public String msg;

        @Override
        public AcsArgs clone() {
            try {
                return (AcsArgs) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public interface PlayCallback {
        void sydator(int streamId, int index, AcsArgs args);

        void qech(int streamId);

        void do__3(int type, MediaInfo info);

        void stch(int type, StreamSample sample);
    }

    public interface RecordCallback {
        void ech(int streamId);

        void ste(int type);

        void tsch(int type, JSONObject msg);
    }

    public interface CtrlCallback {
    }

    /** No native peer takes samples here. */
    public static boolean send(StreamSample sample) {
        return false;
    }

    /** Marks the first frame of a stream as shown. */
    public static void qtech(int streamId) {
    }
}
