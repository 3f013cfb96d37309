/*
 * Binds one game entry of a video card in a recycler list. It fills the tag, player-count and
 * corner views from the item and moves a shared DkPlayerView into this row's container. It also
 * wires row clicks and player state changes to open the game detail screen. Both the click path
 * and the exposure path call buildTrackData, which reads tab tags from the view and picks tracking
 * data by the fragment that hosts the view. Rows hosted anywhere else get null tracking data, so
 * exposure is skipped for them.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.binding.NewTagBindingAdapter
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView
import com.dalsalor.yiyuan.databinding.ItemNewGameVideoSubCardBinding
import com.dalsalor.yiyuan.main.category.fragment.ChoiceGameFragment
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment
import app.core.main.ui.home.card.ClickCallback
import app.core.main.ui.exposure.ExposureTracker
import app.core.main.ui.download.tracker.view.FragmentResolver
import app.core.main.ui.download.tracker.view.ViewTagHelper
import app.core.common.util.ext.DimenUtils
import tsch.stech.qtech.visibility.ViewVisibilityHelper
import tsch.stech.sq.analytics.EventReporter

class NewGameVideoInfoViewHolder(val mBinding: ItemNewGameVideoSubCardBinding) : RecyclerView.ViewHolder(mBinding.root) {
    /**
     * Receives the shared player view on every bind; whatever it held before is cleared first.
     */
    val dkVideoContainer: FrameLayout = mBinding.flDkVideo

    @SuppressLint("SetTextI18n")
    fun setData(item: CardGameListBean, cardName: String?, cardId: Int, dkVideo:DkPlayerView, listener: ClickCallback) {
        mBinding.item = item
        // Only the first tag is shown; with an empty list the text is left as an earlier bind of
        // this recycled row set it.
        if (item.tagList.isNotEmpty()) {
            mBinding.tagText.text = item.tagList[0]
        }
        if (TextUtils.isEmpty(item.playersNum)) {
            mBinding.playersLayout.visibility = View.GONE
        } else {
            mBinding.playersLayout.visibility = View.VISIBLE
            ViewVisibilityHelper.bindText(mBinding.playersText,item.playersNum)
        }
        // The last card gets 10dp bottom corners and every other card gets 4dp.
        if(item.isLastCard){
            mBinding.cardView.setBottomRadius(DimenUtils.dpToPxApp(10))
        }else{
            mBinding.cardView.setBottomRadius(DimenUtils.dpToPxApp(4))
        }
        // A view can have only one parent, and addView throws if dkVideo is still attached
        // elsewhere, so it is detached from its old parent first.
        dkVideo.parent.run{
            if(this is ViewGroup){
                this.removeView(dkVideo)
            }
        }
        dkVideoContainer.removeAllViews()
        dkVideoContainer.addView(dkVideo)
        // A play state change opens the detail screen only when the listener's type is 1, passing
        // true as the auto-complete flag.
        dkVideo.setOnPlayStateChanged {
            if(listener.getType()==1){
                openGameInfo(dkVideo, item, cardId, cardName,true)
            }
        }

        // The tag container is hidden when the activity tag list is null or empty, so no stale
        // tags from a recycled row remain visible.
        if (item.activityTagList != null && item.activityTagList.isNotEmpty()) {
            mBinding.tagContainer.visibility = View.VISIBLE
            NewTagBindingAdapter.INSTANCE.fillTags(mBinding.tagContainer, item.activityTagList, item.hasChoicenessTagIcon())
        } else {
            mBinding.tagContainer.visibility = View.GONE
        }
        mBinding.clickView.setOnClickListener {
            // Click events are reported only when a card name is present, but the detail screen
            // opens either way.
            if (cardName != null) {
                EventReporter.reportNewGameCardClick(cardId.toString(), cardName, item.gameId, item.gameName, 2)
                listener.reportClick(item.cardType, cardId, cardName, "", "", 2, item.gameId.toString(), item.gameName)
            }
            openGameInfo(it, item, cardId, cardName,false)
        }
        // Posting defers the lookup until after the current bind, then builds exposure data from
        // the row's tags and host fragment.
        itemView.post {
            val data = buildTrackData(
                itemView,
                cardName,
                cardId,
                item.cardType
            )
            // Null means the host fragment matched neither case in buildTrackData, so no exposure
            // is recorded.
            if (data != null) {
                ExposureTracker.track(itemView, data, null, item.gameId, item.gameName, item.gameOs)
            }
        }
    }

    private fun openGameInfo(
        it: View,
        bean: CardGameListBean,
        cardPosition: Int,
        memo: String?,
        isAutoComplete: Boolean
    ) {
        val trackData =
            buildTrackData(
                it,
                memo,
                cardPosition,
                bean.cardType
            )
        // A non-numeric gameId becomes 0; cardPosition here carries the card id passed by setData.
        GameInfoActivity.launch(
            it.context, bean.gameId.toIntOrNull() ?: 0, GrowingData.createCardData(
                cardPosition.toString(), memo,
                bean.cardType
            ), trackData
        )
    }

    private fun buildTrackData(
        view: View,
        memo: String?,
        position: Int,
        cardType: Int
    ): TrackData? {
        // Tab name and id are read from tags stored under these keys; either may be null and is
        // passed on as is.
        val tabName = ViewTagHelper.getTag(view, "load_source_1_name") as String?
        val tabId = ViewTagHelper.getTag(view, "load_source_1_id") as String?
        val fragmentClassName = FragmentResolver.findFragmentClass(view)
        // The recommend tab gets full card details, the choice tab only its label and index 0, and
        // any other host yields null.
        return when {
            fragmentClassName == RecommendFragment::class.java -> TrackData.newHomeTracker().track("推荐")
                .withName(memo)
                .withId(position.toString())
                .withIndex(0)
                .withType(cardType.toString())
                .withTabTitle(tabName)
                .withTabId(tabId)

            fragmentClassName == ChoiceGameFragment::class.java -> TrackData.newHomeTracker().track("精选").withIndex(0)
            else -> null
        }
    }

}
