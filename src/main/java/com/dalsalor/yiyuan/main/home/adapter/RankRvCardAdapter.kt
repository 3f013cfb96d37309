/*
 * Renders the same rank chart cards as RankCardAdapter, but as rows of a RecyclerView, with all
 * dependencies passed in through the constructor. Each bind styles the header by row position,
 * then builds a fresh RankItemGameInfoAdapter and a layout manager that cannot scroll vertically
 * for the inner list, replacing whatever a recycled holder showed. Tapping a game builds tracking
 * data, opens GameInfoActivity and reports the click through trackCallback. Unlike the pager
 * version, no heights are measured or reported.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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

class RankRvCardAdapter(
    val context: Context,
    private val dataList: List<RecommendResultBean.RankCardChartsInfo>,
    val recommendResultBean: RecommendResultBean,
    val trackCallback: ClickCallback?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated against the parent with attach set to false, so the RecyclerView adds the row
        // itself.
        val rvItem = CardRankListLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return RankRvCardAdapterViewHolder(rvItem)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val card = dataList[position]
        val gameList = card.gameList
        // The cast holds because onCreateViewHolder only ever creates RankRvCardAdapterViewHolder.
        var itemBinding = (holder as RankRvCardAdapterViewHolder).binding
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

        val adapter = RankItemGameInfoAdapter(gameList, recommendResultBean)
        // Rows 0–2 of a chart get first to third corners; later rows resolve to 0, which is
        // non-null and still reaches setIconRes.
        adapter.setCornerResolver { index, _ ->
            when (index) {
                0 -> R.drawable.icon_rank_first_corner
                1 -> R.drawable.icon_rank_second_corner
                2 -> R.drawable.icon_rank_third_corner
                else -> 0
            }
        }
        // i is the game's row within the inner list and becomes the tracking index.
        adapter.setItemClickListener { view, gameInfo, i ->
            val data = buildTrackData(view,recommendResultBean,i)
            GameInfoActivity.launch(
                context,
                StringUtils2.parseIntSafe(gameInfo.gameId),
                GrowingData.createCardData(
                    recommendResultBean.keyId.toString(),
                    recommendResultBean.title,
                    recommendResultBean.type
                ),
                data
            )
            // Same report as the pager version: card fields plus the tapped game's id and name
            // prefix, with the empty string and 2 fixed.
            trackCallback?.reportClick(recommendResultBean.type,recommendResultBean.keyId,recommendResultBean.title,"",
                recommendResultBean.jumpurl,
                2, gameInfo.gameId.toString(),gameInfo.gameNamePrefix)

        }

        itemBinding.recyclerView.adapter = adapter
        // 内层列表不单独滚动
        val layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // Set on every bind, so a recycled row drops the previous layout manager along with its
        // adapter.
        itemBinding.recyclerView.layoutManager = layoutManager

    }

    fun buildTrackData(view : View, data: RecommendResultBean, gPosition: Int) : TrackData?{
        // Missing tags yield a null tab title or id; a non-String tag would fail the cast.
        val loadSourceName = ViewTagHelper.getTag(view, "load_source_1_name") as String?
        val loadSourceId = ViewTagHelper.getTag(view,"load_source_1_id") as String?
        return TrackData.newHomeTracker().track("排行榜卡片").withName(data.title).withId("${data.keyId}").withIndex(gPosition).withType("${data.type}").withTabTitle(loadSourceName).withTabId(loadSourceId)
    }

    class RankRvCardAdapterViewHolder :RecyclerView.ViewHolder {
        var binding : CardRankListLayoutBinding

        constructor(binding: CardRankListLayoutBinding) : super(binding.root){
            this.binding = binding
        }


    }

}
