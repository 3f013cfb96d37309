package com.dalsalor.yiyuan.main.game.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalsalor.yiyuan.databinding.LayoutGameInfoCommentImgItemBinding

/**
 * One picture of a comment, a third of the row wide and square. The last of three shown carries
 * the count of pictures left out ("+2" for five pictures).
 */
class GameInfoCommentImgViewHolder(val binding: LayoutGameInfoCommentImgItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(position: Int, picList: List<String>, totalWidth: Int) {
        val size = totalWidth / 3
        binding.root.layoutParams = binding.root.layoutParams.apply {
            width = size
            height = size
        }
        Glide.with(binding.root.context).load(picList[position]).into(binding.ivImg)
        if (position == 2 && picList.size > 3) {
            binding.tvCount.text = "+" + (picList.size - 3)
            binding.tvCount.visibility = View.VISIBLE
        } else {
            binding.tvCount.visibility = View.GONE
        }
    }
}
