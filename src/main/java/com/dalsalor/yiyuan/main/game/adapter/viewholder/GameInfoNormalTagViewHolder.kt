package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.GameInfoTagBean
import com.dalsalor.yiyuan.databinding.LayoutGameInfoNormalTagBinding
import com.dalsalor.yiyuan.main.game.activity.GameInfoTagActivity

/** A plain tag of the game; a tap lists the games with that tag. */
class GameInfoNormalTagViewHolder(val binding: LayoutGameInfoNormalTagBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: GameInfoTagBean, gameId: String, gameName: String) {
        binding.tagBean = bean
        binding.root.setOnClickListener {
            GameInfoTagActivity.start(it.context, bean.name, bean.tagId)
        }
    }
}
