/*
 * Groups stateless extension helpers for views, contexts and lists. Only the login check keeps
 * anything alive: a LoginSubscriber registered on the default EventBus until the first login
 * result arrives.
 */
package com.dalsalor.yiyuan.utils.extension

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.main.login.activity.PhoneAuthActivity
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.DpUtils
import com.norteria.yiyuan.R
import common.core.view.recycler.util.RecyclerViewHelper
import com.yanzhenjie.recyclerview.SwipeMenuItem
import org.greenrobot.eventbus.EventBus

object ViewEx {
    /**
     * A null argument keeps the view's current padding on that side, so setPadding(top = 8)
     * changes only the top.
     */
    fun View.setPadding(
        left: Int? = null,
        top: Int? = null,
        right: Int? = null,
        bottom: Int? = null
    ) = setPadding(
        left ?: paddingLeft,
        top ?: paddingTop,
        right ?: paddingRight,
        bottom ?: paddingBottom
    )

    fun Context.checkLogin(
        success: () -> Unit,
        failure: () -> Unit = { PhoneAuthActivity.jump(this, false) }
    ) {
        // When the user is already logged in, success runs at once. Otherwise the login screen
        // opens, and success or failure waits for the first login result event.
        if (UserManager.Companion.getInstance().isLogin()) {
            success()
        } else {
            PhoneAuthActivity.jump(this, false)
            val subscriber = LoginSubscriber(success, failure)
            EventBus.getDefault().register(subscriber)
        }
    }

    /**
     *  @Description 增加点击区域
     *  @param extra  向外拓展的区域
     */
    fun View.clickExpend(listen: View.OnClickListener, extra: Int) {
        // Posted so the hit rect is read after layout, when the view's bounds are known.
        post {
            val rect = Rect()
            getHitRect(rect)
            setOnClickListener { listen.onClick(it) }
            if (extra != 0) {
                // Grows the rect by extra dp on every side; for example, extra 10 at density 2
                // adds 20 px each way.
                DpUtils.dp2px(extra, context).apply {
                    rect.top -= this
                    rect.left -= this
                    rect.right += this
                    rect.bottom += this
                }
            }
            // The delegate is set on the parent, which holds only one TouchDelegate. A later call
            // for a sibling therefore replaces this one.
            TouchDelegate(rect, this).apply {
                if (parent != null) {
                    (parent as View).touchDelegate = this
                }
            }
        }
    }

    fun View.removeFromParent() {
        // Does nothing when the view has no parent or its parent is not a ViewGroup.
        parent?.takeIf { it is ViewGroup }?.let {
            (it as ViewGroup).removeView(this)
        }
    }

    /**
     * Styles the item as a red swipe action with white size-14 text and a width of 68 dp. The
     * label can be overridden.
     */
    fun SwipeMenuItem.setRedText(textContent: String = "删除") {
        setBackgroundColor(ResExpFun.getColor(R.color.color_ff6d6d))
        setText(textContent)
        setTextSize(14)
        setTextColor(Color.WHITE)
        setWidth(DimensionConverter.dpToPx(68))
        setHeight(Color.WHITE)
    }

    //收集到不为空为止,无论通过什么方式设置的（每帧检查一次，挂起而不占线程）
    @Suppress("UNCHECKED_CAST")
    suspend fun RecyclerView.awaitAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> =
        RecyclerViewHelper.awaitAdapter(this) as RecyclerView.Adapter<RecyclerView.ViewHolder>
}
