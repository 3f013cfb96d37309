/*
 * Binds one game entry of a new-game card and reports its exposure and clicks. bindItem fills the
 * data-binding views, picks a rounded background and bottom margin from the first/last flags,
 * installs a click handler and posts an exposure report. Both the click and exposure helpers build
 * track data through createTrackData, which depends on the fragment class hosting the view, so the
 * same row is tracked differently on different pages. The helpers take the host and item holder
 * separately, though bindItem passes this for both.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.binding.NewTagBindingAdapter
import com.dalsalor.yiyuan.databinding.ItemNewGameSubCardBinding
import com.dalsalor.yiyuan.main.category.fragment.ChoiceGameFragment
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R
import app.core.main.ui.download.tracker.view.FragmentResolver
import app.core.main.ui.download.tracker.view.ViewTagHelper
import app.core.main.ui.exposure.ExposureTracker
import app.core.main.ui.home.card.ClickCallback
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.qtech.visibility.ViewVisibilityHelper
import tsch.stech.sq.analytics.EventReporter

class NewGameInfoViewHolder(mBinding: ItemNewGameSubCardBinding) :
    RecyclerView.ViewHolder(mBinding.root) {

    companion object {
        /**
         * 曝光
         */
        fun reportExposure(
            host: NewGameInfoViewHolder,
            itemHolder: NewGameInfoViewHolder,
            source: String?,
            position: Int,
            bean: RecommendResultBean.CardGameListBean,
        ) {
            // A null result, when the hosting fragment is neither of the two handled ones, skips
            // exposure tracking entirely.
            val trackData = host.createTrackData(itemHolder.itemView, source, position, bean.cardType)
            trackData?.let { data ->
                val itemId = NewGameInfoViewHolder::class.java.simpleName + host.bindingAdapterPosition
                // The exposure id joins the class simple name with the host's adapter position;
                // for example, position 5 gives NewGameInfoViewHolder5.
                ExposureTracker.track(itemHolder.itemView, data, itemId, bean.gameId, bean.gameName, bean.gameOs)
            }
        }

        /**
         * 点击
         */
        fun handleItemClick(
            source: String?,
            host: NewGameInfoViewHolder,
            itemHolder: NewGameInfoViewHolder,
            position: Int,
            bean: RecommendResultBean.CardGameListBean,
            context: Context,
            callback: ClickCallback?,
            view: View,
        ) {
            // Analytics and the callback run only when source is non-null; the game page opens in
            // either case.
            if (source != null) {
                EventReporter.reportNewGameCardClick(position.toString(), source, bean.gameId, bean.gameName, 2)
                if (callback != null) {
                    callback.reportClick(bean.cardType, position, source, "", "", 2, bean.gameId.toString(), bean.gameName)
                }
            }
            //创建跟踪数据对象并启动游戏信息页面
            val trackData = host.createTrackData(itemHolder.itemView, source, position, bean.cardType)
            // A non-numeric game id such as "abc" opens the page with id 0, and trackData may be
            // null here.
            GameInfoActivity.start(
                context, bean.gameId.toIntOrNull() ?: 0, GrowingData.createCardData(
                    position.toString(), source, bean.cardType
                ), trackData
            )
        }
    }

    private var binding: ItemNewGameSubCardBinding = mBinding

    //负责更新列表项的视图
    @SuppressLint("SetTextI18n")
    fun bindItem(
        item: RecommendResultBean.CardGameListBean,
        source: String?,
        position: Int,
        callback: ClickCallback?,
    ) {
        val context = itemView.context
        binding.setGameInfo(item)
        val tags = item.tagList
        // Only the first tag is shown; with no tags the text view keeps whatever it held before.
        if (tags.isNotEmpty()) {
            binding.tagsText.setText(tags[0])
        }

        // 更新视图显示玩家数量，根据条件设置是否显示分隔线
        if (TextUtils.isEmpty(item.playersNum)) {
            binding.divider.visibility = View.GONE
        } else {
            binding.divider.visibility = View.VISIBLE
            ViewVisibilityHelper.bindText(binding.playersText, item.playersNum)
        }

        // 设置背景样式，并根据条件设置不同的样式
        binding.tagContainer.background = when {
            // isLastCard is tested first, so a card that is both first and last gets the
            // bottom-rounded shape even when emptyTitle is set.
            item.isLastCard -> {
                ResExpFun.getDrawable(R.drawable.shape_bottom_conners_white_10)
            }

            item.isFirstCard && item.emptyTitle -> {
                ResExpFun.getDrawable(R.drawable.shape_top_conners_white_10)
            }

            else  -> {
                ResExpFun.getDrawable(R.drawable.shape_white_10)
            }
        }

        //需要间距
        val gameRoot = binding.gameRoot
        when (val lp = gameRoot.layoutParams) {
            is RelativeLayout.LayoutParams -> {
                // Only a last card that is not also first gets a 24 dp bottom margin. Every other
                // card is reset to 0, which undoes a margin left from an earlier binding. Other
                // layout param types are left alone.
                lp.bottomMargin = if (item.isLastCard && !item.isFirstCard) DimenUtils.dpToPx(24, context) else 0
            }
        }

        //显示活动标签
        if (item.activityTagList != null && item.activityTagList.size > 0) {
            // Activity tags are filled only for a non-null, non-empty list; otherwise the
            // container is hidden.
            binding.orderLayout.visibility = View.VISIBLE
            NewTagBindingAdapter.INSTANCE.fillTags(
                binding.orderLayout, item.activityTagList, item.hasChoicenessTagIcon()
            )
        } else {
            binding.orderLayout.visibility = View.GONE
        }

        // 设置点击事件监听器
        binding.tagContainer.setOnClickListener { view ->
            handleItemClick(source, this, this, position, item, context, callback, view)
        }

        //==================== 曝光=================================
        itemView.post {
            // Posting runs the exposure report from the view's message queue after this bind
            // returns rather than during it.
            reportExposure(this, this, source, position, item)
        }
    }

    private fun createTrackData(view: View, source: String?, position: Int, cardType: Int): TrackData? {
        // Tab name and id come from tags on the view and are null when not set.
        val tabName = ViewTagHelper.getTag(view, "load_source_1_name") as String?
        val tabId = ViewTagHelper.getTag(view, "load_source_1_id") as String?

        val thisFragment = FragmentResolver.findFragmentClass(view)
        // The recommend page gets a full tracker with source, position, card type and tab; the
        // choice page gets only a label and index 0; any other host yields null.
        return when {
            thisFragment == RecommendFragment::class.java -> {
                TrackData.newHomeTracker().track("推荐").withName(source).withId(position.toString()).withIndex(0).withType(cardType.toString()).withTabTitle(tabName).withTabId(tabId)
            }

            thisFragment == ChoiceGameFragment::class.java -> {
                TrackData.newHomeTracker().track("精选").withIndex(0)
            }

            else -> null
        }

    }
}
