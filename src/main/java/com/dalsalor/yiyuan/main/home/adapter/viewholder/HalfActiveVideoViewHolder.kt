package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.norteria.yiyuan.R

/**
 * The video form of [HalfActiveViewHolder]: shows the video's cover picture, falling back to the
 * card picture. The adapter handles the tap.
 */
class HalfActiveVideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val cover: ImageView = view.findViewById(R.id.iv_half_active_cover)

    fun bind(bean: RecommendResultBean) {
        val picture = bean.videoPicture.ifEmpty { bean.pic }
        Glide.with(cover).load(picture).into(cover)
    }
}
