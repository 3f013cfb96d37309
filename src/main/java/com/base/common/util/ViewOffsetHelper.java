package com.base.common.util;

import android.view.View;

/**
 * Moves a view by an offset from where its parent laid it out. The offset is applied as a
 * translation, so a later layout of the parent does not drop it.
 */
public class ViewOffsetHelper {

    private final View view;

    private int offsetTop;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    /**
     * Sets the vertical offset, in pixels, from the laid-out position.
     *
     * @return true if the offset changed
     */
    public boolean setTopAndBottomOffset(int offset) {
        if (offsetTop != offset) {
            offsetTop = offset;
            view.setTranslationY(offset);
            return true;
        }
        return false;
    }
}
