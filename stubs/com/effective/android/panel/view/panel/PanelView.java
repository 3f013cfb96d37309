// Stand-in for PanelSwitchHelper (com.effective.android.panel): a panel shown in place of the soft keyboard; here a plain FrameLayout
// that keeps the id of its trigger view (the library's app:panel_trigger), which the helper binds when it is built.
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PanelView extends FrameLayout implements support.panel.switcher.core.view.target.PanelTarget {
    private int triggerViewId;

    public PanelView(Context context) {
        super(context);
    }

    public PanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int attr = context.getResources().getIdentifier("panel_trigger", "attr", context.getPackageName());
        if (attrs != null && attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            triggerViewId = a.getResourceId(0, NO_ID);
            a.recycle();
        }
    }

    /** The id of the view whose click opens this panel, or NO_ID. */
    public int getBindingTriggerViewId() {
        return triggerViewId;
    }
}
