/*
 * Handles a tap on one hot-search tag: it opens the post detail page for the bean's commentId in
 * the in-app web screen, then passes the bean to the callback. The last accepted click time is
 * stored on root itself, so taps within delay milliseconds of it are dropped.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.Checkable
import com.dalsalor.yiyuan.bean.community.HotSearchBean
import com.dalsalor.yiyuan.main.web.WebActivity
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime

class HotSearchClickListener(private val root:View,
                             private val delay: Long,
                             private val context: Context,
                             private val bean: HotSearchBean,
                             private val callback: (HotSearchBean) -> Unit): View.OnClickListener {
    override fun onClick(v: View?) {
        val nowTime = System.currentTimeMillis()
        // Ignore repeated clicks within the delay window (checkable views always pass)
        if (nowTime - root.getClickTime() > delay || root is Checkable) {
            // Only accepted clicks update the stored time, so a rapid series is measured from the
            // last one that went through. For example, with delay 800 and the tap at 0 ms
            // accepted, taps at 500 and 900 ms give 900 fired and 500 dropped.
            root.setClickTime(nowTime)
            WebActivity.jump(
                context,
                "https://share.app.example/game/community/post/detail/${bean.commentId}"
            )
            // Runs after the page is opened, and only for accepted clicks.
            callback(bean)
        }
    }

}
