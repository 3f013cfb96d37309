/*
 * Lists ranked games with one extra footer row at the end, so the count is results plus one and
 * the last position is always the footer. The view type is chosen by position alone. The load
 * state is kept as an int and passed to the footer holder with the text shown for an empty
 * ranking.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.main.RankListBean
import com.dalsalor.yiyuan.databinding.ItemRankGameBinding
import com.dalsalor.yiyuan.databinding.LayoutPersonalFootBinding
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RankViewHolder
import com.dalsalor.yiyuan.main.personal.adapter.PersonalCollectAdapter
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalFootViewHolder

/**
 * 排行榜子页: one row per ranked game, then a footer showing the load state
 * (PersonalCollectAdapter.LoadState2; 0 shows nothing).
 */
class RankAdapter(
    private val fragment: Fragment,
    val tagRankingDesc: String,
    private val results: List<RankListBean.DataPage.Result>,
    private val tagId: Int,
    val gameTagId: Int,
    private val tagName: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var loadState = 0

    fun setLoadState(state: Int) {
        loadState = state
        // Only the footer rebinds; with 20 results it sits at position 20.
        notifyItemChanged(itemCount - 1)
    }

    /** The footer shows the end of the list once the last page is in. */
    fun setNoMore(noMore: Boolean) {
        // Passing false leaves the current state unchanged.
        if (noMore) setLoadState(PersonalCollectAdapter.LoadState2.noMore)
    }

    override fun getItemCount() = results.size + 1

    /**
     * With 3 results, positions 0 to 2 are games and 3 is the footer; with none, position 0 is the
     * footer.
     */
    override fun getItemViewType(position: Int) = if (position == results.size) FOOT else GAME

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == FOOT) PersonalFootViewHolder(LayoutPersonalFootBinding.inflate(inflater, parent, false))
        else RankViewHolder(ItemRankGameBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PersonalFootViewHolder -> holder.updateFootState(loadState, "暂无上榜游戏~")
            is RankViewHolder -> holder.bind(fragment, tagId, tagName, position, results[position])
        }
    }

    private companion object {
        const val GAME = 1
        const val FOOT = 2
    }
}
