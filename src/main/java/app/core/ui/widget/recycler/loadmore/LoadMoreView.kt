package app.core.ui.widget.recycler.loadmore

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The lists' load-more footer: "加载中…" while the next page loads, "加载失败，点击重试" when it
 * failed, "没有更多了" at the end, nothing once a page has loaded.
 */
class LoadMoreView : BaseLoadMoreView() {

    override fun getRootView(parent: ViewGroup): View {
        val root = FrameLayout(parent.context)
        root.tag = LoadMoreView::class.java // a swipe list wraps the footer in its menu layout
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val pad = (12 * parent.resources.displayMetrics.density).toInt()
        for (text in listOf("加载中…", "", "没有更多了", "加载失败，点击重试")) {
            root.addView(TextView(parent.context).apply {
                this.text = text
                gravity = Gravity.CENTER
                setPadding(0, pad, 0, pad)
            }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        }
        return root
    }

    private fun child(holder: BaseViewHolder, index: Int): View = holder.itemView.findViewWithTag<ViewGroup>(LoadMoreView::class.java).getChildAt(index)

    override fun getLoadingView(holder: BaseViewHolder): View = child(holder, 0)

    override fun getLoadComplete(holder: BaseViewHolder): View = child(holder, 1)

    override fun getLoadEndView(holder: BaseViewHolder): View = child(holder, 2)

    override fun getLoadFailView(holder: BaseViewHolder): View = child(holder, 3)
}
