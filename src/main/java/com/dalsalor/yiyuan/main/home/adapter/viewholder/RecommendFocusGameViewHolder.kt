/*
 * Renders the featured game card. bind fills each region in turn: title, a background chosen by
 * whether promotional copy exists, icon, split name, official badge, welfare text, a joined tag
 * and player-count line, activity tags, promotional copy and a "more" button. Each helper sets its
 * region's visibility in both branches, because holders are recycled. Content clicks open
 * GameInfoActivity, while the "more" button navigates through ClickTracker.jumpByLink. Both clicks
 * and the exposure report use TrackData from buildTrackData.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.common.view.OrderLayout
import com.dalsalor.yiyuan.base.setTagText
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.bean.main.GameTagListBean
import lib.binding.support.tag.TagListAdapter
import com.dalsalor.yiyuan.databinding.ItemRecommendFocusGameBinding
import app.core.main.ui.download.tracker.view.ViewTagHelper
import app.core.main.feature.download.tracker.view.ViewTracker
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import app.core.common.util.ext.loadImage
import com.norteria.yiyuan.R
import tsch.stech.sq.analytics.ClickTracker
class RecommendFocusGameViewHolder(
    private val binding: ItemRecommendFocusGameBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: RecomTopResult.KeygameVoBean?) {
        // A null bean returns before anything is set, so the views keep whatever the holder last
        // showed.
        val data = bean ?: return
        
        binding.titleText.text = data.title
        
        // The large background is chosen exactly when bindPromotionalCopy shows the copy layout,
        // since both test promotional for null or empty.
        val bgRes = if (!data.promotional.isNullOrEmpty()) {
            R.drawable.ic_recommend_focus_game_large
        } else {
            R.drawable.ic_recommend_focus_game_small
        }
        binding.bgImage.setImageResource(bgRes)
        
        binding.ivGameIcon.loadImage(data.gameIcon)
        
        binding.gamePrefix.text = data.gameNamePrefix
        binding.gameSuffix.text = data.gameNameSuffix
        
        bindOfficialBadge(data, binding.ivGameBadge)
        
        setTagText(binding.welfareText, data.welfareTypeContent)
        
        bindPlayerCount(data, binding.tvGameTag)
        
        bindActivityTags(data.activityTagList, binding.layoutActivityTag)
        
        bindPromotionalCopy(data)
        
        bindMoreButton(data)
        
        reportExposure(data)
        
        binding.layoutContent.setOnClickListener { view ->
            handleContentClick(view, data)
        }
    }
    
    private fun bindActivityTags(tagList: List<GameTagListBean?>?, view: OrderLayout) {
        if (tagList.isNullOrEmpty()) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        // Null entries are filtered out. A list holding only nulls still makes the layout visible,
        // with no tags in it.
        TagListAdapter.setTags(view, tagList.filterNotNull(), 2, false)
    }

    private fun bindOfficialBadge(data: RecomTopResult.KeygameVoBean, view: ImageView) {
        // Only an isOfficial value of exactly 0 hides the badge; any other value shows it and
        // loads labelSmallIcon.
        if (data.isOfficial == 0) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            view.loadImage(data.labelSmallIcon)
        }
    }
    
    private fun bindPlayerCount(data: RecomTopResult.KeygameVoBean, view: TextView) {
        // Example: tagList ["RPG","策略","卡牌"] with playersNum "25000" gives "RPG·策略·2w人在玩". Only
        // the first two tags are used, and the integer division drops the remainder. "9999" gives
        // "9999人在玩". Zero, negative or non-numeric counts add nothing. A null tagList with no
        // players leaves empty text.
        val tags = data.tagList?.take(2)?.toMutableList() ?: mutableListOf()
        val num = data.playersNum.toIntOrNull() ?: 0
        if (num > 0) {
            val text = if (num >= 10000) "${num / 10000}w" else "$num"
            tags.add("${text}人在玩")
        }
        view.text = tags.joinToString("·")
    }
    
    private fun bindPromotionalCopy(data: RecomTopResult.KeygameVoBean) {
        val copy = data.promotional
        val hasCopy = !copy.isNullOrEmpty()
        if (!hasCopy) {
            binding.layoutPromotionalCopy.visibility = View.GONE
        } else {
            binding.layoutPromotionalCopy.visibility = View.VISIBLE
            binding.promotionalText.text = copy
        }
    }
    
    private fun bindMoreButton(data: RecomTopResult.KeygameVoBean) {
        val linkType = data.linkType
        // linkType 0 hides the button. A listener set by an earlier bind stays attached, but the
        // view is GONE.
        if (linkType == 0) {
            binding.layoutMore.visibility = View.GONE
        } else {
            binding.layoutMore.visibility = View.VISIBLE
            binding.layoutMore.setOnClickListener { view ->
                ClickTracker.jumpByLink(
                    view.context,
                    linkType, 
                    data.jumpurl, 
                    data.subjectType, 
                    null,
                    buildTrackData(view, data.gameName)
                )
            }
        }
    }

    private fun handleContentClick(view: View, data: RecomTopResult.KeygameVoBean) {
        openGameInfo(view, data)
    }
    
    private fun reportExposure(data: RecomTopResult.KeygameVoBean) {
        val trackData = buildTrackData(binding.layoutContent, data.gameName)
        // The key joins the class's simple name and the position at bind time, e.g.
        // "RecommendFocusGameViewHolder0" at position 0.
        val from = RecommendFocusGameViewHolder::class.java.simpleName + bindingAdapterPosition
        ViewTracker.bind(
            binding.layoutContent, trackData, from,
            gameId = data.gameId, gameName = data.gameName,
            gameOs = data.gameOs
        )
    }

    private fun openGameInfo(view: View, data: RecomTopResult.KeygameVoBean) {
        GGSMD.rb(data.gameId, data.gameName, data.linkType, data.jumpurl, data.jumpurl)
        val trackData = buildTrackData(view, data.gameName)
        // The raw gameId goes to start, while GrowingData receives it converted to a string.
        GameInfoActivity.start(
            view.context,
            data.gameId,
            GrowingData.createImportGameData(
                data.gameId.toString(),
                data.gameName
            ), trackData
        )
    }

    /**
     * Unlike NewRecomTopicViewHolder's version, this always returns data whatever the host
     * fragment is, and sets no index. A non-String tag makes the cast throw.
     */
    private fun buildTrackData(view: View, gameName: String): TrackData {
        val moduleName = ViewTagHelper.getTag(view, "load_source_1_name") as String?
        val moduleId = ViewTagHelper.getTag(view, "load_source_1_id") as String?
        return TrackData.newHomeTracker().track("推荐").withName(gameName)
            .withTabTitle(moduleName).withTabId(moduleId)
    }

}
