package perf.monitor.log;

/** The process-wide perf settings that PerfConfig.applyBundle fills in. */
public final class PerfRuntime {
    private static final PerfConfig CONFIG = new PerfConfig();

    public static PerfConfig get() {
        return CONFIG;
    }
}
