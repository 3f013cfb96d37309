/*
 * Fills the hot-search area of an article list row. Each bindHotSearches call inflates one tag per
 * HotSearchBean in list order, with its title and parsed text color. Each tag gets its own
 * HotSearchClickListener with an 800 ms window, which opens the post page and then passes the bean
 * to hotSearchBack.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import android.view.LayoutInflater
import com.dalsalor.yiyuan.bean.community.HotSearchBean
import com.dalsalor.yiyuan.databinding.ItemArticleSearchBinding
import com.dalsalor.yiyuan.databinding.TagHotCommunityBinding
import androidx.recyclerview.widget.RecyclerView
import tsch.stech.qtech.util.ColorUtils2

class ArticleSearchViewHolder(val binding: ItemArticleSearchBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindHotSearches(list: List<HotSearchBean>, hotSearchBack: (data: HotSearchBean) -> Unit) {
        val context = binding.root.context
        // Clearing first keeps tags from piling up when a recycled holder is bound again; an empty
        // list leaves the area blank.
        binding.hotSearchLayout.removeAllViews()
        list.forEach {
            val hotBinding = TagHotCommunityBinding.inflate(LayoutInflater.from(context))
            hotBinding.tvTitle.text = it.title
            hotBinding.tvTitle.setTextColor(ColorUtils2.parseColor(it.color, "FA5246"))
            hotBinding.root.setOnClickListener(HotSearchClickListener(hotBinding.root, 800, context, it, hotSearchBack))
            binding.hotSearchLayout.addView(hotBinding.root)
        }
    }
}
