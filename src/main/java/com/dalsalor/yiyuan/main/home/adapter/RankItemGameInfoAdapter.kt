/*
 * Shows one chart's games as rows of ItemGameInfoViewHolder, each built with the shared
 * recommendResultBean. On bind a row gets its data, then an optional corner icon from
 * cornerResolver, then a click handler forwarding the row view, game and position to
 * itemClickListener. Both callbacks are read at bind or click time, so setting them later affects
 * only rows bound or clicked afterwards.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.databinding.LayoutCardRecommendGameInfoBinding
import com.dalsalor.yiyuan.main.home.adapter.viewholder.ItemGameInfoViewHolder
import com.norteria.yiyuan.R

class RankItemGameInfoAdapter(
    private val datas: List<RecommendResultBean.RankCardChartsInfo.RankCardGameInfo>,
    val recommendResultBean: RecommendResultBean
) : RecyclerView.Adapter<ItemGameInfoViewHolder>() {
    private var cornerResolver: ((Int, RecommendResultBean.RankCardChartsInfo.RankCardGameInfo) -> Int?)? =
        null
    private var itemClickListener: ((View, RecommendResultBean.RankCardChartsInfo.RankCardGameInfo, Int) -> Unit)? =
        null

    fun setCornerResolver(resolver: ((Int, RecommendResultBean.RankCardChartsInfo.RankCardGameInfo) -> Int?)?) {
        this.cornerResolver = resolver
    }

    fun setItemClickListener(listener: ((View, RecommendResultBean.RankCardChartsInfo.RankCardGameInfo, Int) -> Unit)?) {
        this.itemClickListener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemGameInfoViewHolder {
        return ItemGameInfoViewHolder(
            LayoutCardRecommendGameInfoBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_card_recommend_game_info, parent, false)
            ), recommendResultBean
        )
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onBindViewHolder(holder: ItemGameInfoViewHolder, position: Int) {
        val gameInfo = datas[position]
        holder.bindData(gameInfo)

        // 由外部决定排名角标资源ID
        val cornerResId = cornerResolver?.invoke(position, gameInfo)
        // Only null skips the call; any Int, including 0, is handed to setIconRes.
        if (cornerResId != null ) {
            holder.setIconRes(cornerResId)
        }

        // The listener is looked up when clicked, so a null listener makes the tap do nothing;
        // position is the value captured at bind.
        holder.binding.root.setOnClickListener { view ->
            itemClickListener?.invoke(view, gameInfo, position)
        }
    }
}
