// Stand-in for SmartRefreshLayout's multi-purpose listener (refresh, header moving, state change) under the obfuscated name the code uses.
package tsch.else_.sq.sqtech.ste;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import tsch.else_.sq.sqtech.sq.qech_2;
import tsch.else_.sq.sqtech.sq.qsch_2;

public class sqch_2 {
    /** A refresh starts. */
    public void for__2(qsch_2 refreshLayout) {
    }

    /** The header moves. */
    public void qsch(qech_2 header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
    }

    /** The layout's state changes. */
    public void sydator(qsch_2 refreshLayout, RefreshState oldState, RefreshState newState) {
    }
}
