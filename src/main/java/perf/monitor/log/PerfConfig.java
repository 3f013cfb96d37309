/*
 * Holds the performance-log switches and device state in four groups, each created once per
 * PerfConfig and handed out by getters as the live object, not a copy. applyBundle copies five
 * enable flags from a Bundle into the instance returned by PerfRuntime.get(), giving -1 for any
 * missing key. The fields are public and mutable with no locking, so callers read and write them
 * directly.
 */
package perf.monitor.log;

import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;

import sdk.media.stream.pipeline.FilterManager;

// 性能日志的开关、参数与状态
public final class PerfConfig {
    public final PerfLevels ctrlLevels = new PerfLevels();
    public final PerfSizes perfSizes = new PerfSizes();
    public final PerfRecord perfRecord = new PerfRecord();
    public final PerfStatus perfStatus = new PerfStatus();

    /**
     * Static, so it writes to the PerfRuntime instance and not to any PerfConfig it is called on;
     * three flags go to the status group, the camera flag to the sizes group and the microphone
     * flag to the levels group. A null bundle throws NullPointerException.
     */
    public static void applyBundle(Bundle bundle) {
        PerfRuntime.get().getDeviceFlags().ctrlPerf = bundle.getInt("enableCtrlPerf", -1);
        PerfRuntime.get().getDeviceFlags().audioPerf = bundle.getInt("enableAudioPerf", -1);
        PerfRuntime.get().getDeviceFlags().videoPerf = bundle.getInt("enableVideoPerf", -1);
        PerfRuntime.get().getPerfSizes().cameraPerf = bundle.getInt("enableCameraPerf", -1);
        PerfRuntime.get().getCtrlLevels().micPerf = bundle.getInt("enableMicrophonePerf", -1);
    }

    public void setTimestamp(long timestamp) {
        perfStatus.timestamp = timestamp;
    }

    /**
     * The Point fields are final references but their coordinates can still be changed, and they
     * start at 0,0.
     */
    public static class PerfSizes {
        public final Point sizeA = new Point();
        public boolean flagA = false;

        public final Point sizeB = new Point();
        public boolean flagB = false;

        /**
         * -1 matches the value applyBundle writes when enableCameraPerf is absent from the bundle.
         */
        public int cameraPerf = -1;

        public int level;
        public int extraLevel;
        public boolean flagOne = false;

        public boolean flagTwo = false;

        public int levelA = 0;
    }

    public static class PerfLevels {
        public int micPerf = -1;
        public int second = 0;
        public int first = 0;

        public int level = 0;

    }

    /**
     * No initializers, so the numbers start at 0, enabled at false and pathText at null until a
     * caller sets them.
     */
    public static class PerfRecord {
        public int mode;
        public boolean enabled;
        public int sizeLimit;
        public String pathText;
        public int flags;
        public int value;
    }

    /**
     * 设备标记
     */
    public static class PerfStatus {
        public boolean isLegacyOs;
        public boolean isBelowApi23;
        public boolean flagA;
        public long timestamp;
        public int ctrlPerf;
        public int audioPerf;
        public int videoPerf;
        public int levelD;
        public int levelE;
        public boolean disableRotation;
        public boolean glesYuv;
        /** The video player and the audio decoder a session builds (FilterManager feature ids). */
        public int videoPlayFeature = FilterManager.FEATURE_SURFACE_VIEW;
        public int decoderFeature = FilterManager.FEATURE_AUDIO_TRACK;

        public PerfStatus() {
            // isLegacyOs means API below 21, isBelowApi23 means API below 23. Both are fixed at
            // construction.
            final int api = Build.VERSION.SDK_INT;
            isLegacyOs = api < Build.VERSION_CODES.LOLLIPOP;
            isBelowApi23 = api < Build.VERSION_CODES.M;

            // These -1 values match what applyBundle writes for a missing key, so an unset flag
            // looks the same before and after applyBundle.
            ctrlPerf = -1;
            audioPerf = -1;
            videoPerf = -1;
            levelD = -1;
            levelE = -1;
            timestamp = 0;
        }
    }

    /**
     * Returns the shared status object, which applyBundle changes in place through this getter.
     */
    public PerfStatus getDeviceFlags() {
        return perfStatus;
    }

    public boolean isFlagOne() {
        return perfSizes.flagOne;
    }

    public PerfLevels getCtrlLevels() {
        return ctrlLevels;
    }

    public boolean isFlagTwo() {
        return perfSizes.flagTwo;
    }

    public PerfRecord getRecordInfo() {
        return perfRecord;
    }

    public PerfSizes getPerfSizes() {
        return perfSizes;
    }
}
