/*
 * Builds a mixed list of welfare and community items for a game, choosing one of three row layouts
 * for each item from its activityType and whether it carries a community comment. Every row is
 * bound with its item and the game data, which may be null, and comment rows also learn whether
 * they are last.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean
import com.dalsalor.yiyuan.databinding.ItemGameCommunityContentBinding
import com.dalsalor.yiyuan.databinding.ItemGameWelfareContentBinding
import com.dalsalor.yiyuan.databinding.ItemGameWelfareTitleBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameCommunityCommentViewHolder
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameOwnerContentViewHolder
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameOwnerTitleViewHolder

/**
 * data is publicly reassignable, and a new list shows only after the caller notifies the adapter.
 */
class GameOwnerWelfareAdapter(
    var data: List<GameWelfareCommunityBean>,
    private val gameData: GameInfoResult.DataBean?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_TITLE = 1
        const val TYPE_CONTENT = 2
        const val TYPE_COMMENT = 3
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Type 2 maps to content rows; type 4 maps to comment rows only when communityComment is set
     * and to title rows otherwise; every other type, such as 1 or 3, falls back to title.
     */
    override fun getItemViewType(position: Int): Int {
        if (data.isNotEmpty()) {
            return when (data[position].activityType) {
                2 -> TYPE_CONTENT
                4 -> {
                    if (data[position].communityComment != null) {
                        TYPE_COMMENT
                    } else TYPE_TITLE
                }
                else -> TYPE_TITLE
            }
        }
        return TYPE_TITLE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameOwnerContentViewHolder) {
            holder.bind(data[position], gameData)
        } else if (holder is GameCommunityCommentViewHolder) {
            // The third argument is true only for the final item, for example index 4 in a list of
            // five.
            holder.bind(data[position], gameData, position == data.size - 1)
        } else if (holder is GameOwnerTitleViewHolder) {
            holder.bind(data[position], gameData)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than content or comment, including TYPE_TITLE, inflates the title
        // layout, matching the fallback in getItemViewType.
        return when (viewType) {
            TYPE_CONTENT -> {
                val binding =
                    ItemGameWelfareContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GameOwnerContentViewHolder(binding)
            }
            TYPE_COMMENT -> {
                val binding =
                    ItemGameCommunityContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GameCommunityCommentViewHolder(binding)
            }
            else -> {
                val binding = ItemGameWelfareTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GameOwnerTitleViewHolder(binding)
            }
        }
    }
}
