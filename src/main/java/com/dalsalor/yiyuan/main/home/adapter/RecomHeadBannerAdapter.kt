package com.dalsalor.yiyuan.main.home.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.main.home.adapter.viewholder.BannerImageViewHolder
import com.dalsalor.yiyuan.main.home.adapter.viewholder.BannerVideoViewHolder

/**
 * Pages of the home head banner, one per banner entry of [result]: a video page where the entry
 * has a video cover, else an image page. With more than one entry the banner loops (loop mode 1).
 */
class RecomHeadBannerAdapter(
    private val context: Context,
    private val result: RecomTopResult,
    private val recommendListAdapter: RecommendListAdapter
) : RecyclerView.Adapter<RecomHeadBannerAdapter.PageHolder>() {

    private val banners: List<RecomTopResult.BannerListBean> = result.bannerList
    private val pages = ArrayList<PageHolder>()

    /** 1 = the banner loops (more than one entry), 0 = a single fixed page. */
    fun getLoopMode(): Int = if (banners.size > 1) 1 else 0

    override fun getItemCount(): Int = banners.size

    override fun getItemViewType(position: Int): Int =
        if (banners[position].versionLimitVideoImg.isNotEmpty()) TYPE_VIDEO else TYPE_IMAGE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val container = FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        val holder = if (viewType == TYPE_VIDEO) {
            PageHolder(container, video = BannerVideoViewHolder(container))
        } else {
            PageHolder(container, image = BannerImageViewHolder(container))
        }
        pages.add(holder)
        return holder
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.bind(banners[position], recommendListAdapter, position)
    }

    /** Stops every page (videos included) and detaches their views. */
    fun release() {
        pages.forEach { it.release() }
        pages.clear()
    }

    class PageHolder(
        private val container: FrameLayout,
        private val image: BannerImageViewHolder? = null,
        private val video: BannerVideoViewHolder? = null
    ) : RecyclerView.ViewHolder(container) {

        fun bind(data: RecomTopResult.BannerListBean, adapter: RecommendListAdapter, position: Int) {
            val page = image?.getView() ?: video?.view ?: return
            if (page.parent !== container) {
                (page.parent as? ViewGroup)?.removeView(page)
                container.addView(page)
            }
            image?.bindBanner(data, adapter, position)
            video?.bindBanner(data, adapter, position)
        }

        fun release() {
            image?.release()
            video?.release()
        }
    }

    companion object {
        private const val TYPE_IMAGE = 0
        private const val TYPE_VIDEO = 1
    }
}
