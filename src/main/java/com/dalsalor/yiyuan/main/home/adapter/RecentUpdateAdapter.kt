/*
 * Shows time items and game items from one mixed list, choosing each row's view type by the item's
 * class. The adapter keeps the caller's list as given, so changes to it need the usual notify
 * calls. It also serves the sticky-header decoration. The decoration asks isHeaderPosition and
 * getHeaderPositionForItem to find the group of the top row. It then inflates getHeaderLayoutRes
 * and fills that view through setupStickyHeader.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.NewGameDetailBean
import com.dalsalor.yiyuan.bean.game.NewGameTimeBean
import com.dalsalor.yiyuan.databinding.LayoutNewGameItemBinding
import com.dalsalor.yiyuan.databinding.LayoutRecentUpdateBinding
import com.dalsalor.yiyuan.main.category.widget.StickHeaderItemDecoration.StickyHeaderProvider
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RecentGamesViewHolder
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RecentUpdateViewHolder
import com.norteria.yiyuan.R

/**
 * 近期上新列表：按上新时间分组（StickyHeader），每组下是新游卡片。
 * items 是 NewGameTimeBean（时间项）与 NewGameDetailBean（游戏）相间的列表，由 RecentUpdateFragment 持有并更新。
 */
class RecentUpdateAdapter(
    private val context: Context,
    private val items: List<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderProvider {

    companion object {
        const val TYPE_TIME = 1
        const val TYPE_GAME = 2
    }

    /**
     * Unknown item types map to -1, which gets an empty view holder.
     */
    override fun getItemViewType(position: Int): Int {
        // Both view type and binding come from the item's class, so an item in the list decides
        // its own row layout.
        return when (items[position]) {
            is NewGameTimeBean -> TYPE_TIME
            is NewGameDetailBean -> TYPE_GAME
            else -> -1
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_TIME -> RecentUpdateViewHolder(context, LayoutRecentUpdateBinding.inflate(inflater, parent, false))
            TYPE_GAME -> RecentGamesViewHolder(LayoutNewGameItemBinding.inflate(inflater, parent, false))
            else -> object : RecyclerView.ViewHolder(View(parent.context)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Holder and item types are both checked, so a mismatch leaves the row unbound rather than
        // failing a cast.
        when {
            holder is RecentUpdateViewHolder && item is NewGameTimeBean -> holder.bind(item, position)
            holder is RecentGamesViewHolder && item is NewGameDetailBean -> holder.bind(item)
        }
    }

    /**
     * Fills the pinned header with the time of the group at pos; the top marker and the divider
     * follow the group's item as in its own row.
     */
    override fun setupStickyHeader(view: View?, pos: Int) {
        // The decoration may pass a missing view or an out-of-range position; both leave the
        // header untouched.
        if (view == null || pos < 0 || pos >= itemCount) return
        // Only a time item fills the header; a game item at pos leaves the previous content in
        // place.
        val timeBean = items[pos] as? NewGameTimeBean ?: return
        view.findViewById<TextView>(R.id.tv_time)?.text = timeBean.upTimeStr
        view.findViewById<View>(R.id.ll_time_top_root)?.visibility =
            if (timeBean.isTop == 1) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.iv_game_sort_type_divider)?.visibility =
            if (timeBean.showGameSortDivider) View.VISIBLE else View.GONE
    }

    override fun isHeaderPosition(adapterPos: Int): Boolean {
        // The range check lets callers probe any position without an index error.
        return adapterPos in 0 until itemCount && getItemViewType(adapterPos) == TYPE_TIME
    }

    /**
     * Walks back to the nearest time item at or before itemPos; 0 if there is none.
     */
    override fun getHeaderPositionForItem(itemPos: Int): Int {
        // Example with items [time, game, game, time, game]: itemPos 2 checks 2, 1, 0 and returns
        // 0; itemPos 4 checks 4, 3 and returns 3.
        var headerPosition = itemPos
        while (headerPosition >= 0) {
            if (isHeaderPosition(headerPosition)) return headerPosition
            headerPosition--
        }
        // Reached only when no time item precedes itemPos; position 0 is then not a time item, so
        // setupStickyHeader leaves the header unfilled.
        return 0
    }

    /**
     * The header uses the same layout as the time rows, so the view ids set in setupStickyHeader
     * exist in it.
     */
    override fun getHeaderLayoutRes(headerPos: Int): Int = R.layout.layout_recent_update
}
