package com.dalsalor.yiyuan.main.home.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.norteria.yiyuan.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * The pull-to-refresh of the new-game lists (recent updates, tests, open servers): its header line
 * shows the list's description, and a refresh can be ended after a delay.
 */
class NewGameRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {

    var description: String? = null
        private set

    fun setHeaderText(text: String?) {
        description = text
        findViewById<TextView>(R.id.tv_refresh_header)?.text = text
    }

    /** Ends the refresh [delayed] ms from now. */
    fun finishRefresh(delayed: Int) {
        postDelayed({ finishRefresh(true) }, delayed.toLong())
    }
}
