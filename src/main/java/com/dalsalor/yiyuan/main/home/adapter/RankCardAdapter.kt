/*
 * Supplies ViewPager pages, one per rank chart in cardList, each with a header styled by page
 * position and an inner RecyclerView of that chart's games fed by RankItemGameInfoAdapter.
 * context, cardList and recommendResult are lateinit and must be assigned before the pager calls
 * getCount or instantiateItem. Tapping a game opens GameInfoActivity with tracking data and
 * reports the click to trackCallback, while cardHeight keeps the tallest inner list measured
 * across pages.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.CardRankListLayoutBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R
import app.core.main.ui.download.tracker.view.ViewTagHelper
import app.core.main.ui.home.card.ClickCallback
import app.core.common.util.ext.StringUtils2

class RankCardAdapter : PagerAdapter() {

    lateinit var context: Context
    lateinit var cardList: List<RecommendResultBean.RankCardChartsInfo>
    lateinit var recommendResult: RecommendResultBean
    var trackCallback: ClickCallback? = null
    /**
     * Largest inner list height seen so far, in pixels; it only ever increases and is never reset,
     * not even when pages are rebuilt.
     */
    var cardHeight = 0
        private set
    var heightChangeListener: ((newHeight: Int, oldHeight: Int) -> Unit)? = null

    override fun getCount(): Int {
        return cardList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    // 每次刷新都重建页面
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemBinding = CardRankListLayoutBinding.inflate(LayoutInflater.from(context))
        val layoutManager = LinearLayoutManager(context)

        val card = cardList[position]
        val gameList = card.gameList
        val rv = itemBinding.recyclerView
        rv.isNestedScrollingEnabled = false
        // 记录最高的列表高度，变高时通知外部调整
        rv.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed on first layout, so each page is measured once. Example: pages of 300,
                // 420 and 380 px move cardHeight 0→300→420, notifying (300, 0) then (420, 300);
                // 380 changes nothing.
                rv.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (cardHeight < rv.height) {
                    val oldHeight = cardHeight
                    cardHeight = rv.height
                    heightChangeListener?.invoke(cardHeight, oldHeight)
                }
            }
        })
        itemBinding.titleText.text = card.name
        itemBinding.bgImage.setImageDrawable(
            when (position) {
                0-> ResExpFun.getDrawable(R.drawable.bg_home_rank_1)
                1-> ResExpFun.getDrawable(R.drawable.bg_home_rank_2)
                else-> ResExpFun.getDrawable(R.drawable.bg_home_rank_3)
            }
        )
        itemBinding.iconImage.setImageDrawable(
            when (position) {
                0-> ResExpFun.getDrawable(R.drawable.ic_home_rank_1)
                1-> ResExpFun.getDrawable(R.drawable.ic_home_rank_2)
                else-> ResExpFun.getDrawable(R.drawable.ic_home_rank_3)
            }
        )

        itemBinding.titleText.setTextColor(
            when (position) {
                0-> ResExpFun.getColor(R.color.color_664529)
                1-> ResExpFun.getColor(R.color.color_483D66)
                else-> ResExpFun.getColor(R.color.color_334466)
            }
        )

        val adapter = RankItemGameInfoAdapter(gameList, recommendResult)
        // Only row index matters: rows 0–2 get first to third corners, and later rows resolve to
        // 0, which is non-null and so still reaches setIconRes.
        adapter.setCornerResolver { index, _ ->
            when (index) {
                0 -> R.drawable.icon_rank_first_corner
                1 -> R.drawable.icon_rank_second_corner
                2 -> R.drawable.icon_rank_third_corner
                else -> 0
            }
        }
        // i is the row position within this chart's list and becomes the tracking index; the page
        // position is not part of the data.
        adapter.setItemClickListener { view, gameInfo, i ->
            val data = buildTrackData(view,recommendResult,i)
            GameInfoActivity.launch(
                context,
                StringUtils2.parseIntSafe(gameInfo.gameId),
                GrowingData.createCardData(
                    recommendResult.keyId.toString(),
                    recommendResult.title,
                    recommendResult.type
                ),
                data
                )
            // The card's fields go with the tapped game's id and name prefix; the empty string and
            // 2 are the same for every click.
            trackCallback?.reportClick(recommendResult.type,recommendResult.keyId,recommendResult.title,"",
                recommendResult.jumpurl,
                2, gameInfo.gameId.toString(),gameInfo.gameNamePrefix)

        }

        rv.adapter = adapter
        rv.layoutManager = layoutManager
        container.addView(itemBinding.root)
        return itemBinding.root
    }

    fun buildTrackData(view : View, data: RecommendResultBean,gPosition: Int) : TrackData?{
        // Tab title and id come from view tags under fixed keys; a missing tag passes through as
        // null, while a tag of another type would fail the cast.
        val loadSourceName = ViewTagHelper.getTag(view, "load_source_1_name") as String?
        val loadSourceId = ViewTagHelper.getTag(view,"load_source_1_id") as String?
        return TrackData.newHomeTracker().track("排行榜卡片").withName(data.title).withId("${data.keyId}").withIndex(gPosition).withType("${data.type}").withTabTitle(loadSourceName).withTabId(loadSourceId)
    }

}
