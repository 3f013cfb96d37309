package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView
import com.norteria.yiyuan.R

/**
 * The video form of [HalfActiveViewHolder]: shows the video's cover picture, falling back to the
 * card picture. The adapter handles the tap.
 */
class HalfActiveVideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val cover: ImageView = view.findViewById(R.id.iv_half_active_cover)

    /** The player the list starts when the card scrolls into view. */
    val playerView: DkPlayerView = view.findViewById(R.id.dkVideo)

    fun bind(bean: RecommendResultBean) {
        val picture = bean.videoPicture.ifEmpty { bean.pic }
        Glide.with(cover).load(picture).into(cover)
        // the player covers the card, so a tap on it is the card's tap
        playerView.setOnPlayerClick { itemView.performClick() }
    }
}
