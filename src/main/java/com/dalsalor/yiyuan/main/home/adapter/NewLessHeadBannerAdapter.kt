/*
 * Wraps each banner page in a full-size FrameLayout holding one BannerImageViewHolder's view.
 * Every holder created is kept so that release can stop them all at once.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.main.home.adapter.viewholder.BannerImageViewHolder

/**
 * Pages of the new-style head banner (banner type 1): one image page per entry of [bannerList].
 */
class NewLessHeadBannerAdapter(
    private val context: Context,
    private val bannerList: List<RecomTopResult.BannerListBean>,
    private val recommendListAdapter: RecommendListAdapter
) : RecyclerView.Adapter<NewLessHeadBannerAdapter.PageHolder>() {

    /**
     * Holds every page holder ever created, not only the visible ones; only release empties it.
     */
    private val pages = ArrayList<PageHolder>()

    override fun getItemCount(): Int = bannerList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val container = FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        val holder = PageHolder(container, BannerImageViewHolder(container))
        // The image view is added once, at creation; recycled pages reuse it on rebind.
        container.addView(holder.image.getView())
        pages.add(holder)
        return holder
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.image.bindBanner(bannerList[position], recommendListAdapter, position)
    }

    fun release() {
        // After release the old pages are no longer tracked; pages created later are added to the
        // list again.
        pages.forEach { it.image.release() }
        pages.clear()
    }

    class PageHolder(container: FrameLayout, val image: BannerImageViewHolder) : RecyclerView.ViewHolder(container)
}
