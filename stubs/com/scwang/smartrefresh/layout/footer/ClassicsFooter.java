// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): the plain text footer.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * Text changes only via setLoading; the library's ClassicsFooter sets it on each state change.
 */
public class ClassicsFooter extends InternalAbstract {
    private final TextView title;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        title.setPadding(0, pad, 0, pad);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        title.setText("上拉加载更多");
    }

    /** Called by the layout when loading starts or ends. */
    public void setLoading(boolean loading) {
        title.setText(loading ? "正在加载..." : "上拉加载更多");
    }
}
