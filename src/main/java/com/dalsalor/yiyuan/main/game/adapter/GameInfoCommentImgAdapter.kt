/*
 * Shows a comment's pictures as a list of image cells, capped at three unless limiting is turned
 * off; every cell receives the full list, its own position and the total width to lay itself out.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.LayoutGameInfoCommentImgItemBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameInfoCommentImgViewHolder

class GameInfoCommentImgAdapter(
    private var picList: ArrayList<String>,
    private var totalWidth: Int,
    private var limitCount: Boolean = true //限制个数
) : RecyclerView.Adapter<GameInfoCommentImgViewHolder>() {

    /**
     * With five pictures and limitCount true this returns 3, with limitCount false it returns 5,
     * and two pictures give 2 either way.
     */
    override fun getItemCount(): Int {
        return if (picList.size > 3 && limitCount) 3 else picList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameInfoCommentImgViewHolder {
        val binding =
            LayoutGameInfoCommentImgItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GameInfoCommentImgViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GameInfoCommentImgViewHolder, position: Int) {
        holder.bind(position, picList, totalWidth)
    }

}
