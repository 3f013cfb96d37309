/*
 * Shows paged games with their server opening info. Each non-null CategoryGameBean is bound into a
 * data-bound row, and the row's subtitle, title and divider are then shown or hidden by hand. A
 * tap opens GameInfoActivity for the game and then reports the click, and every bind registers the
 * row with ExposureTracker. newGameMode and secondName are read whenever tracking data is built or
 * a click is reported. Changing them therefore reaches clicks on rows already on screen, but
 * reaches exposure data only on the next bind.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.core.main.ui.exposure.ExposureTracker
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.sq.analytics.EventReporter
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.databinding.ItemOpenServiceLayoutBinding
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity

class RecentOpenServerAdapter :
    PagingDataAdapter<CategoryGameBean, RecentOpenServerAdapter.GameViewHolder>(COMPARATOR) {

    /** 开服新游模式（默认 false 即「最近开服」） */
    var newGameMode: Boolean = false

    /**
     * Used as the tracking name only when newGameMode is false; the tag page sets it to the
     * selected secondary category.
     */
    var secondName: String = "全部"

    companion object {
        /**
         * Both checks return false, so DiffUtil treats every old and new item as different and
         * re-binds rows on each submitted page instead of keeping matching ones.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<CategoryGameBean>() {
            override fun areItemsTheSame(oldItem: CategoryGameBean, newItem: CategoryGameBean) = false

            override fun areContentsTheSame(oldItem: CategoryGameBean, newItem: CategoryGameBean) =
                false
        }
    }

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        val bean = getItem(position)
        // getItem returns null for rows whose page is not loaded yet; such rows are left unbound.
        if (bean != null) {
            val binding = holder.binding

            val margin = DimenUtils.dpToPx(12, holder.binding.root.context)
            // Top padding is always 12dp and bottom padding is 12dp except on the last row. With 5
            // items, position 4 gets a bottom of 0 so the list ends without a trailing gap.
            holder.binding.root.setPadding(
                holder.binding.root.paddingLeft,
                margin,
                holder.binding.root.paddingRight,
                if (position == itemCount - 1) 0 else margin
            )

            binding.setCategoryGame(bean)
            // Applies the bean's bindings now rather than on the next frame, before the visibility
            // of the text views is set by hand below.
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

            // The divider between subtitle and title shows only when both are visible; if either
            // is hidden, the divider is hidden too.
            binding.bottomDivider.visibility =
                if (binding.subtitleText.isGone || binding.titleText.isGone) View.GONE else View.VISIBLE

            // The listener is replaced on every bind, so a recycled row always opens the bean it
            // currently shows.
            binding.root.setOnClickListener {
                GameInfoActivity.start(
                    it.context,
                    bean.gameId,
                    buildTrackData()
                )

                reportItemClick(bean)
            }

            // Exposure uses tracking data built at bind time, so it reflects the mode in force
            // when the row was bound.
            ExposureTracker.track(
                binding.root,
                buildTrackData(),
                null,
                bean.gameId,
                bean.gameName,
                "0"
            )
        }
    }

    /**
     * In newGameMode the click goes to the default-parameter report with the fixed value 3 and
     * stops there. Otherwise it is reported as a home card click with fixed card type 23 and
     * position 0.
     */
    private fun reportItemClick(bean: CategoryGameBean) {
        if (newGameMode) {
            EventReporter.reportEventWithDefaults(
                bean.gameName,
                bean.gameId,
                3
            )
            return
        }

        EventReporter.reportHomeCardClick(
            mHCardType = 23,
            mHCardPosition = 0,
            mHCardName = "首页开服",
            mHContentType = "",
            mHContentPname = "",
            mPType = 2,
            mLinkId = "${bean.gameId}",
            mLinkName = bean.gameName,
            mPResType = 2,
        )
    }

    /**
     * In newGameMode the data uses fixed tab and name labels with empty ids. Otherwise it takes
     * the tab title and id from TrackStackHelper.currentTemplate, falling back to "" when there is
     * no template, and uses secondName as the name.
     */
    private fun buildTrackData(): TrackData {
        if (newGameMode) {
            return TrackData.create()
                .withDefaults()
                .withTabTitle("新游")
                .withTabId("")
                .withName("开服")
                .withId("")
        }

        return TrackData
            .create("首页", "开服表")
            .withTabTitle(TrackStackHelper.currentTemplate?.name ?: "")
            .withName(secondName)
            .withFirstHomeTabId(TrackStackHelper.currentTemplate?.id ?: "")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        GameViewHolder(
            ItemOpenServiceLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    class GameViewHolder(val binding: ItemOpenServiceLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
