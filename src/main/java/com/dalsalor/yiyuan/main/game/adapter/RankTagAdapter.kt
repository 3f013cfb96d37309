package com.dalsalor.yiyuan.main.game.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.bean.details.GroupGameBean
import com.norteria.yiyuan.R

/** The games of a game group, one row each (icon and name), paged through the load-more module. */
class RankTagAdapter(data: ArrayList<GroupGameBean>) :
    BaseQuickAdapter<GroupGameBean, BaseViewHolder>(R.layout.item_group_game, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: GroupGameBean) {
        holder.setText(R.id.tv_group_game_name, item.gameName)
        Glide.with(context).load(item.gameIcon).into(holder.getView<ImageView>(R.id.iv_group_game_icon))
    }
}
