/*
 * Pages a mixed list in which CategoryGameBean items are game rows and String items are date
 * headers, choosing the view type by each item's class. The StickyHeaderProvider methods let the
 * decoration find the nearest date header above any position and fill a pinned copy of it.
 * followsTimeHeader carries state from one onBindViewHolder call to the next: binding a header
 * sets it, and the next game row bound uses it for extra spacing and then clears it. The spacing
 * of a row therefore depends on which row was bound just before it, not on its position.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.core.main.ui.exposure.ExposureTracker
import tsch.stech.qtech.util.DimenUtils
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.databinding.ItemRecentTestBinding
import com.dalsalor.yiyuan.databinding.ItemRecentTestTimeBinding
import com.dalsalor.yiyuan.main.category.widget.StickHeaderItemDecoration.StickyHeaderProvider
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R

/**
 * 近期测试列表，分页加载 + 按日期 header（StickyHeader）。
 */
class RecentTestAdapter(
    val trackData: TrackData,
    val onItemClick: (CategoryGameBean) ->  Unit
) : PagingDataAdapter<Any, RecyclerView.ViewHolder>(COMPARATOR), StickyHeaderProvider {
    companion object {
        /**
         * Both checks return false, so every refresh treats all items as changed and re-binds
         * them.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any) = false

            override fun areContentsTheSame(oldItem: Any, newItem: Any) = false
        }
    }

    /**
     * Set to true when a date header is bound, and consumed by the next game row bound.
     */
    var followsTimeHeader = false
    /**
     * Holds the text of the date header bound most recently.
     */
    var currentDate = ""

    override fun getItemViewType(position: Int): Int {
        // Gives 0 for a game, 1 for a date string, and -1 for anything else, including the null
        // that getItem returns for a placeholder.
        return when (getItem(position)) {
            is CategoryGameBean -> 0
            is String -> 1
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecentTestHolder) {
            // The cast holds because RecentTestHolder is only created for view type 0, which is
            // given only to CategoryGameBean items.
            val bean = getItem(position) as CategoryGameBean

            val binding = holder.binding.layoutOpentest

            val padding = binding.root
            // Example: the header at position 3 is bound, then the game at 4 gets 10dp top and
            // 20dp bottom. The flag is then cleared, so the game at 5 gets 12dp on both sides.
            if (followsTimeHeader) {
                val top = DimenUtils.dpToPx(10, holder.itemView.context)
                val bottom = DimenUtils.dpToPx(20, holder.itemView.context)
                padding.setPadding(
                    padding.paddingLeft,
                    top,
                    padding.paddingRight,
                    bottom
                )
            } else {
                val top = DimenUtils.dpToPx(12, holder.itemView.context)
                val bottom = DimenUtils.dpToPx(12, holder.itemView.context)
                padding.setPadding(
                    padding.paddingLeft,
                    top,
                    padding.paddingRight,
                    bottom
                )
            }
            // Cleared at once so that only one game row takes the spacing after a header.
            followsTimeHeader = false
            binding.gameBean = bean
            binding.executePendingBindings()
            if (bean.serviceTime.isNotEmpty()) {
                binding.subtitleText.visibility = View.VISIBLE
                binding.subtitleText.text = bean.serviceTime
            } else {
                binding.subtitleText.visibility = View.GONE
            }

            if (bean.showGameMixServer()) {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = bean.gameMixServer
            } else {
                binding.titleText.visibility = View.GONE
            }

            // The footer shows only when both the subtitle and the title are visible.
            binding.footerView.visibility =
                if (binding.subtitleText.isGone || binding.titleText.isGone) View.GONE else View.VISIBLE

            binding.root.setOnClickListener {
                onItemClick(bean)

            }

            ExposureTracker.track(
                binding.root,
                trackData,
                null,
                bean.gameId,
                bean.gameName,
                "0"
            )
        } else if (holder is TimeHolder) {
            // The time holder only sets the text; the flag and currentDate are updated as side
            // effects for the rows bound after it.
            followsTimeHeader = true
            val time = getItem(position) as String
            holder.binding.dateText.text = time
            currentDate = time
        } else {
            // Placeholder rows also clear the flag, so a header's spacing does not pass across
            // them to a later game row.
            followsTimeHeader = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types 0 and 1 inflate their layouts without attaching them, since RecyclerView attaches
        // them. Any other type gets an empty View holder.
        return when (viewType) {
            0 -> RecentTestHolder(
                ItemRecentTestBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            1 -> TimeHolder(
                ItemRecentTestTimeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> object : RecyclerView.ViewHolder(View(parent.context)) {}
        }
    }
    /**
     * Fills the pinned header only when pos is inside the list, the item there is a date string
     * and the view contains R.id.tv_date. In every other case the view is left as it was.
     */
    override fun setupStickyHeader(view: View?, pos: Int) {
        if (pos < itemCount) {
            val textView = view?.findViewById<TextView>(R.id.tv_date)
            if (null != textView && getItem(pos) is String) {
                val itemData = getItem(pos) as String
                view?.setBackgroundColor(ResExpFun.getColor(R.color.color_FFF7F7FA))
                textView.text = itemData
            }
        }
    }

    override fun isHeaderPosition(adapterPos: Int): Boolean {
        // True only for positions inside the list whose item is a date string.
        return adapterPos != itemCount && adapterPos < itemCount && getItemViewType(adapterPos) == 1
    }

    /**
     * Walks back from itemPos to the nearest header at or before it. Example: with headers at 0
     * and 6, itemPos 9 gives 6 and itemPos 6 gives 6. If no header is found, the result is 0 even
     * when position 0 is not a header.
     */
    override fun getHeaderPositionForItem(itemPos: Int): Int {
        var headerPosition = itemPos
        do {
            if (this.isHeaderPosition(headerPosition)) {
                break
            }
            --headerPosition
        } while (headerPosition >= 0)
        if (headerPosition < 0) {
            headerPosition = 0
        }

        return headerPosition

    }

    /**
     * Every pinned header uses the same date layout, whatever its position.
     */
    override fun getHeaderLayoutRes(headerPos: Int): Int {
        return R.layout.item_recent_test_time
    }

    class RecentTestHolder(val binding: ItemRecentTestBinding) : RecyclerView.ViewHolder(binding.root)

    class TimeHolder(val binding: ItemRecentTestTimeBinding) : RecyclerView.ViewHolder(binding.root)

}
