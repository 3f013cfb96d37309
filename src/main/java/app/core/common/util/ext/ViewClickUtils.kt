/*
 * Helpers for view touch and layout: styling a swipe menu button, enlarging a view's tappable
 * area, detaching a view from its parent, and suspending until a RecyclerView has an adapter. The
 * larger area is a TouchDelegate set on the parent. The listener is wrapped so each tap is
 * reported to VdsAgent first.
 */
package app.core.common.util.ext

import android.graphics.Color
import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.common.util.dp2px
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.growingio.android.sdk.autoburry.VdsAgent
import com.norteria.yiyuan.R
import common.core.view.recycler.util.RecyclerViewHelper
import com.yanzhenjie.recyclerview.SwipeMenuItem

/**
 * 控件与触摸区域扩展
 */
object ViewClickUtils {
    /**
     * 设置文本按钮的默认样式（红色背景、白色文字、宽 68dp）
     */
    fun SwipeMenuItem.setupTextButton(textContent: String = "删除") {
        setBackgroundColor(ResExpFun.getColor(R.color.color_ff6d6d))
        setText(textContent)
        setTextSize(14)
        setTextColor(Color.WHITE)
        // The width comes from the dpToPxApp extension, brought into scope by with(DimenUtils).
        setWidth(with(DimenUtils) { 68.dpToPxApp() })
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * 在 View 的消息队列中（post）扩大点击区域并设置点击监听
     */
    fun expandClickAreaLater(v: View, listen: View.OnClickListener, extraSize: Int) {
        // Posting defers the work to the view's message queue, so a view not yet laid out can get
        // real bounds before its hit rect is read.
        v.post { expandClickArea(v, extraSize, listen) }
    }

    fun expandClickArea(v: View, extraSize: Int, clickListener: View.OnClickListener) {
        v.run {

            // The hit rect is in the parent's coordinates, which is what a TouchDelegate installed
            // on the parent expects.
            val r = Rect()

            //点击区域是该View的命中区域
            this.getHitRect(r)

            v.setOnClickListener(View.OnClickListener { t ->
                VdsAgent.lambdaOnClick(t)
                clickListener.onClick(t)
            })

            //将想要扩展的点击区域的大小扩展
            if (extraSize != 0) {

                // extraSize is in dp and is added on all four sides. At density 3, 10dp is 30px,
                // which grows a 100x40 px rect to 160x100.
                val size = dp2px(extraSize, context)
                r.top -= size
                r.left -= size
                r.right += size
                r.bottom += size
            }
            //创建这个触摸代理区域
            val touchDelegate = TouchDelegate(r, this)

            //获取到它的父控件，然后向父控件设置这个触摸代理区域
            parent?.run {
                // A view holds only one TouchDelegate, so this replaces any delegate set earlier
                // for a sibling.
                val viewGroup = this as View
                viewGroup.touchDelegate = touchDelegate
            }
        }
    }

    /**
     * 将 View 从父容器中移除。
     */
    fun View.removeFromParent() {
        // Only a ViewGroup parent can remove children; a view with no parent is left unchanged.
        val parent = parent
        if (parent is ViewGroup) {
            parent.removeView(this)
        }
    }

    /**
     * 等待 RecyclerView 的 adapter 就绪（每帧检查一次，挂起而不占线程）后返回。
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun RecyclerView.awaitAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> =
        RecyclerViewHelper.awaitAdapter(this) as RecyclerView.Adapter<RecyclerView.ViewHolder>
}
