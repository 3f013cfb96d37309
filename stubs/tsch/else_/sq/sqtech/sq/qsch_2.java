// Stand-in for SmartRefreshLayout's refresh-layout interface under the obfuscated name the code uses.
package tsch.else_.sq.sqtech.sq;

public interface qsch_2 {
    /** Starts a refresh after {@code delayed} ms, moving the header over {@code duration} ms (autoRefresh). */
    boolean qtech(int delayed, int duration, float dragRate, boolean animationOnly);

    /** Ends a running refresh (finishRefresh). */
    qsch_2 ixdevia();
}
