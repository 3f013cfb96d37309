package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.norteria.yiyuan.R

/**
 * A half-area activity card of the recommend feed: its picture only. The adapter handles the
 * tap (trackCardClick, then the card's link).
 */
class HalfActiveViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val cover: ImageView = view.findViewById(R.id.iv_half_active_cover)

    fun bind(bean: RecommendResultBean) {
        Glide.with(cover).load(bean.pic).into(cover)
    }
}
