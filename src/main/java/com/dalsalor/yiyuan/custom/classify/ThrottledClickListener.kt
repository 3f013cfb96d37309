/*
 * Drops repeat taps. A click is passed to onItemClick only when more than interval milliseconds
 * have passed since the last accepted click on the target view.
 */
package com.dalsalor.yiyuan.custom.classify

import android.view.View
import android.widget.Checkable
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime

class ThrottledClickListener(
    private val target: View,
    private val interval: Long = 800L,
    private val onItemClick: ((RecommendResultBean.CardTagClassifyInfo) -> Unit)?,
    private val info: RecommendResultBean.CardTagClassifyInfo
) : View.OnClickListener {

    override fun onClick(v: View) {
        val current = System.currentTimeMillis()
        // With the default 800 ms, if one click is accepted at 1000, a click at 1500 (500 ms
        // later) is dropped and one at 1900 (900 ms later) passes. Checkable targets always pass.
        if (current - target.getClickTime() > interval || target is Checkable) {
            // The time is stored only on accepted clicks, so fast repeated taps do not keep
            // pushing the window forward.
            target.setClickTime(current)
            onItemClick?.invoke(info)
        }
    }
}
