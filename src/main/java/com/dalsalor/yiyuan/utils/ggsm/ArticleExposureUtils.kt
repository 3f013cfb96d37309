package com.dalsalor.yiyuan.utils.ggsm

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.community.ArticleInfoBean
import com.dalsalor.yiyuan.bean.community.CommunityCircleInfo
import com.dalsalor.yiyuan.main.community.adapter.ArticleItemAdapter
import com.dalsalor.yiyuan.main.community.fragment.ArticleItemFragment
import com.dalsalor.yiyuan.main.community.viewmodel.ArticleVM

/**
 * Exposure of community list rows: each article or circle is reported once, the first time it is
 * on screen (its isReport mark keeps it from a second report until the mark is cleared).
 */
class ArticleExposureUtils {

    private var recyclerView: RecyclerView? = null
    private var listener: ArticleItemFragment.ArticleClickListener? = null

    /** Adapter positions of the rows at least partly on screen; null without a linear layout. */
    fun getVisiblePositions(recyclerView: RecyclerView): List<Int>? {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return null
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION || last < first) return emptyList()
        return (first..last).toList()
    }

    /** Binds the list; with [clean] every article may be reported again. Reports the rows on screen. */
    fun bind(
        lifecycle: Lifecycle,
        recyclerView: RecyclerView,
        articles: List<ArticleInfoBean>,
        adapter: ArticleItemAdapter?,
        clean: Boolean,
        listener: ArticleItemFragment.ArticleClickListener
    ) {
        this.recyclerView = recyclerView
        this.listener = listener
        if (clean) articles.forEach { it.setReport(false) }
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) collectArticles(recyclerView)
    }

    /**
     * Hands each article on screen and not reported yet to the bound listener. Returns whether the
     * list is scrolled to its top.
     */
    fun collectArticles(recyclerView: RecyclerView): Boolean {
        val items = (recyclerView.adapter as? ArticleItemAdapter)?.getData()
        if (items != null) {
            getVisiblePositions(recyclerView)?.forEach { position ->
                val article = items.getOrNull(position) as? ArticleInfoBean ?: return@forEach
                // The listener marks what it reports.
                if (!article.isReport()) listener?.onArticleClick(article)
            }
        }
        return !recyclerView.canScrollVertically(-1)
    }

    /** Sends the exposure of the articles on screen (type 1: the recommended list). */
    fun track(recyclerView: RecyclerView, viewModel: ArticleVM, adapter: ArticleItemAdapter?, recommend: Boolean) {
        val items = adapter?.getData() ?: return
        val visible = getVisiblePositions(recyclerView)
            ?.mapNotNull { items.getOrNull(it) as? ArticleInfoBean }
            .orEmpty()
        viewModel.reportExposure(visible, if (recommend) 1 else 2, 1)
    }

    /** Clears the reported marks, so every article counts as new on the next pass. */
    fun untrack(viewModel: ArticleVM, adapter: ArticleItemAdapter?, recommend: Boolean) {
        adapter?.getData()?.filterIsInstance<ArticleInfoBean>()?.forEach { it.setReport(false) }
    }

    /** Hands each circle on screen and not reported yet to [listener]. */
    fun reportExposure(
        recyclerView: RecyclerView,
        circles: List<CommunityCircleInfo>,
        adapter: RecyclerView.Adapter<*>?,
        listener: ArticleItemFragment.ArticleClickListener
    ) {
        getVisiblePositions(recyclerView)?.forEach { position ->
            val circle = circles.getOrNull(position) ?: return@forEach
            if (!circle.isReport) {
                circle.isReport = true
                listener.onCircleClick(circle)
            }
        }
    }
}
