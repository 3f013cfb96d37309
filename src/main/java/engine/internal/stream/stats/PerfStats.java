package engine.internal.stream.stats;

import com.nbc.acsdk.core.AcsStatistic;
import com.nbc.acsdk.core.Clock;
import com.nbc.acsdk.core.MediaInfo;

/** The encoder output format the perf report describes, and the stage marks of a perf record. */
public final class PerfStats {
    private static final PerfStats INSTANCE = new PerfStats();
    public final MediaInfo mediaInfo = new MediaInfo();

    public static PerfStats getInstance() {
        return INSTANCE;
    }

    public synchronized void updateMediaInfo(MediaInfo info) {
        mediaInfo.tsch(info.type, info);
    }

    public void mark(AcsStatistic.AcsPerf perf, int stage) {
        perf.ticks[stage] = Clock.now();
    }
}
