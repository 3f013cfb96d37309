/*
 * Sizes a user-title item to the cell the adapter passes and routes its tap to the host.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.core.main.ui.home.card.TitleReportCallback
import app.core.main.ui.home.card.ViewCallback
import com.dalsalor.yiyuan.bean.userTitle.ChildMeasureBean
import com.dalsalor.yiyuan.bean.userinfo.UserTitleBean
import com.dalsalor.yiyuan.databinding.LayoutItemUserTitleBinding

/**
 * 用户称号条目：按适配器给出的宽高（大于 0 时）摆放，点击交给宿主的 [ViewCallback]。
 */
class UserTitleHolder(val binding: LayoutItemUserTitleBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        position: Int,
        total: Int,
        itemWidth: Int,
        itemHeight: Int,
        bean: UserTitleBean,
        childMeasure: ChildMeasureBean,
        clickListener: TitleReportCallback?,
        viewCallback: ViewCallback?
    ) {
        val params = itemView.layoutParams
        // With no layout params yet, or a width or height of zero or less, the layout's own size
        // is kept; assigning layoutParams again makes the view lay out anew.
        if (params != null && itemWidth > 0 && itemHeight > 0) {
            params.width = itemWidth
            params.height = itemHeight
            itemView.layoutParams = params
        }
        // The listener is replaced on every bind, so a recycled holder does not keep an earlier
        // item's handler.
        itemView.setOnClickListener { viewCallback?.onViewEvent(it) }
    }
}
