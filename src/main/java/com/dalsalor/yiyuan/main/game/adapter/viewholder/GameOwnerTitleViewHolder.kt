/*
 * Binds one title row of the owner welfare list by giving its GameWelfareCommunityBean to the
 * layout's data binding.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean
import com.dalsalor.yiyuan.databinding.ItemGameWelfareTitleBinding

/** A title row of the owner welfare list. */
class GameOwnerTitleViewHolder(val binding: ItemGameWelfareTitleBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: GameWelfareCommunityBean, gameData: GameInfoResult.DataBean?) {
        binding.communityBean = bean
        // Runs the binding immediately, so a recycled row shows this bean before it is laid out.
        binding.executePendingBindings()
    }
}
