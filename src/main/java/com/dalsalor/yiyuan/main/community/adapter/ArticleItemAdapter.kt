/*
 * Renders a mixed community feed in which each entry is either an ArticleInfoBean, shown as an
 * article card, or a List of banners, hot searches or top icons, shown as one section row.
 * getDataViewType chooses a view type from the entry's shape. onCreateDataViewHolder turns that
 * view type into a holder, and onBindDataViewHolder casts the entry back to its type by the
 * holder's class. So the type check, the holder choice and the cast have to agree. Article rows
 * can refresh themselves, either fully or only their counters when a payload is sent.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.community.TopIconBean
import com.dalsalor.yiyuan.bean.community.ArticleInfoBean
import com.dalsalor.yiyuan.bean.community.BannerInfoBean
import com.dalsalor.yiyuan.bean.community.HotSearchBean
import com.dalsalor.yiyuan.databinding.ItemArticleBannerBinding
import com.dalsalor.yiyuan.databinding.ItemArticleSearchBinding
import com.dalsalor.yiyuan.databinding.ItemCommunityArticleBinding
import com.dalsalor.yiyuan.databinding.ItemRecTopIconListBinding
import com.dalsalor.yiyuan.main.category.adapter.LoadAdapter
import com.dalsalor.yiyuan.main.chat.helper.BannerLoopHelper
import com.dalsalor.yiyuan.main.community.adapter.viewholder.ArticleItemViewHolder
import com.dalsalor.yiyuan.main.community.adapter.viewholder.ArticleSearchViewHolder
import com.dalsalor.yiyuan.main.community.adapter.viewholder.BannerViewHolder
import com.dalsalor.yiyuan.main.community.adapter.viewholder.RecTopIconViewHolder

/**
 * sourceType goes both into each article holder's constructor and into every bindArticle call. The
 * three callbacks are only forwarded to the holders.
 */
class ArticleItemAdapter(
    data: List<Any>,
    private val sourceType: Int,
    private val hotSearchBack: (HotSearchBean) -> Unit,
    private val likeCallBack: (ArticleInfoBean) -> Unit,
    private val articleCallBack: (ArticleInfoBean) -> Unit,
    private val bannerLoopHelper: BannerLoopHelper?
) : LoadAdapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the list exactly as passed in, with both ArticleInfoBean entries and List sections.
     * Nothing here reassigns it.
     */
    private var items: List<Any> = data

    fun getData(): List<Any> = items

    override fun getDataCount(): Int = items.size

    public override fun getDataViewType(dataPosition: Int): Int {
        // An index past the end falls back to 0, the article type, instead of throwing.
        if (dataPosition >= items.size) return 0

        // Any non-list entry gets type 0, which onCreateDataViewHolder builds as an article card.
        return when (val item = items[dataPosition]) {
            is List<*> -> {
                if (item.isEmpty()) {
                    0
                } else {
                    // Only the first element decides the section type. For example, a list whose
                    // first element is a HotSearchBean becomes VIEW_TYPE_HOT_SEARCH, and its other
                    // elements are never checked.
                    when (item[0]) {
                        is BannerInfoBean -> VIEW_TYPE_BANNER
                        is HotSearchBean -> VIEW_TYPE_HOT_SEARCH
                        is TopIconBean -> VIEW_TYPE_TOP_ICON
                        else -> 0
                    }
                }
            }
            else -> 0
        }
    }

    /**
     * Type 0 and any other value not listed here falls to the article holder.
     */
    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HOT_SEARCH -> {
                val binding = ItemArticleSearchBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ArticleSearchViewHolder(binding)
            }
            VIEW_TYPE_BANNER -> {
                val binding = ItemArticleBannerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                BannerViewHolder(binding, bannerLoopHelper)
            }
            VIEW_TYPE_TOP_ICON -> {
                val binding = ItemRecTopIconListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                RecTopIconViewHolder(binding)
            }
            else -> {
                val binding = ItemCommunityArticleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ArticleItemViewHolder(sourceType, binding, likeCallBack)
            }
        }
    }

    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ArticleItemViewHolder -> {
                val articleInfoBean = items[position] as ArticleInfoBean
                // The refresh callback finds the row with indexOf, which uses equals. It redraws
                // only that row, and does nothing when the bean is no longer in the list.
                holder.bindArticle(articleInfoBean, sourceType, { info ->
                    val index = getData().indexOf(info)
                    if (index != -1) {
                        notifyItemChanged(index)
                    }
                }, articleCallBack)
                // Applies the binding changes right away, so a recycled row shows the new article
                // in the same frame and not the one it showed before.
                holder.binding.executePendingBindings()
            }

            is BannerViewHolder -> {
                val data = items[position] as List<BannerInfoBean>
                holder.setData(data)
            }

            is ArticleSearchViewHolder -> {
                @Suppress("UNCHECKED_CAST")
                val data = items[position] as List<HotSearchBean>
                holder.bindHotSearches(data, hotSearchBack)
            }

            is RecTopIconViewHolder -> {
                @Suppress("UNCHECKED_CAST")
                val icons = items[position] as List<TopIconBean>
                holder.bindTopIcons(icons)
            }
        }
    }


    /**
     * A row bound with a non-empty payload on an article holder updates only its counters. Any
     * other holder, or an empty payload, goes through the full bind in super.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (holder !is ArticleItemViewHolder || payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        val articleInfoBean = items[position] as ArticleInfoBean
        holder.bindCounters(articleInfoBean)
    }

    companion object {
        // ViewType 常量
        private const val VIEW_TYPE_HOT_SEARCH = 10001
        /**
         * All these values differ from 0, which getDataViewType uses for article cards.
         */
        private const val VIEW_TYPE_BANNER = 10002
        private const val VIEW_TYPE_TOP_ICON = 10003
    }

}
