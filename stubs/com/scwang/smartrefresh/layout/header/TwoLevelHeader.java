// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): a header that also opens a second level (a page above the list).
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class TwoLevelHeader extends InternalAbstract {
    private boolean enablePullToCloseTwoLevel = true;

    public TwoLevelHeader(Context context) {
        this(context, null);
    }

    public TwoLevelHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /** Whether a drag may close the open second level (setEnablePullToCloseTwoLevel). */
    public TwoLevelHeader case__3(boolean enabled) {
        enablePullToCloseTwoLevel = enabled;
        return this;
    }

    public boolean isEnablePullToCloseTwoLevel() {
        return enablePullToCloseTwoLevel;
    }

    /** Closes the open second level (finishTwoLevel). */
    public TwoLevelHeader qch() {
        ViewParent parent = getParent();
        if (parent instanceof SmartRefreshLayout) {
            ((SmartRefreshLayout) parent).finishTwoLevel();
        }
        return this;
    }

    /**
     * This only forwards to child views that are RefreshInternal; the library's TwoLevelHeader
     * also drives the second level itself, and nothing here reads enablePullToCloseTwoLevel.
     */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshInternal) {
                ((RefreshInternal) child).onMoving(isDragging, percent, offset, height, maxDragHeight);
            }
        }
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshInternal) {
                ((RefreshInternal) child).onStateChanged(refreshLayout, oldState, newState);
            }
        }
    }
}
