package com.dalsalor.yiyuan.main.game.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.bean.main.RankListBean
import com.dalsalor.yiyuan.databinding.GameInfoRankTagGameItemBinding
import com.dalsalor.yiyuan.databinding.LayoutPersonalFootBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalFootViewHolder
import tsch.stech.qtech.for_.download.DownloadManager2
import tsch.stech.qtech.visibility.H5GameInfo

/**
 * The ranked games of one tag (its rank page), followed by a footer row showing the load state
 * (the profile lists' states: loading, no more, empty; 0 shows nothing).
 */
class TagRankGameListAdapter(
    private val games: ArrayList<RankListBean.DataPage.Result>,
    private val tagId: String,
    private val tagName: String,
    private val activity: Activity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val gameType = 1
    private val footType = 2

    private var loadState = 0
    private var lastPage = false

    fun setLoadState(state: Int) {
        if (loadState == state) return
        loadState = state
        notifyItemChanged(itemCount - 1)
    }

    fun setLastPage(lastPage: Boolean) {
        this.lastPage = lastPage
    }

    override fun getItemCount() = games.size + 1

    override fun getItemViewType(position: Int): Int =
        if (position + 1 >= itemCount) footType else gameType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == footType) {
            PersonalFootViewHolder(LayoutPersonalFootBinding.inflate(inflater, parent, false))
        } else {
            RankGameHolder(GameInfoRankTagGameItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PersonalFootViewHolder -> holder.updateFootState(loadState, "暂无游戏~")
            is RankGameHolder -> holder.bind(position, games[position])
        }
    }

    /** One ranked game: the first three rows get the gold mark, the others their 1-based number. */
    inner class RankGameHolder(private val binding: GameInfoRankTagGameItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, result: RankListBean.DataPage.Result) {
            binding.setRankItem(result)
            binding.setSelected(position in 0..2)
            binding.tvCardIndex.text = (position + 1).toString()
            val trackData = TrackData.newTracker().withDefaults()
                .withName(tagName).withId(tagId).withIndex(position)
            val growingData = GrowingData.createRankData(result.gameId.toString(), result.gameName, tagId)

            // With no stored download for this game, an entity is built from the row: status 0
            // (off the shelf) becomes 16, 2 (not yet out) 12, any other value 0.
            val download = DownloadManager2.getInstance(activity).findByGameId(result.gameId)
                ?: DownloadEntity().apply {
                    gameId = result.gameId
                    url = result.downloadUrl
                    icon = result.iconUrl
                    status = when (result.status) {
                        0 -> 16
                        2 -> 12
                        else -> 0
                    }
                    gameName = result.gameName
                    packageName = result.packageName
                    gameNamePrefix = result.gameNamePrefix
                    gameNameSuffix = result.gameNameSuffix
                    subType = growingData.downloadSubType
                    pagerName = growingData.downloadEventType
                    eventName = growingData.downloadEventName
                }
            binding.downloadButton.bind(download, trackData, 0) { _, _, _ -> }

            binding.cardLightGameView.updateStatus(result.status, result.userReserveStatus, result.reserveStatus, trackData, "排行榜")
            binding.cardLightGameView.bindGame(
                activity,
                H5GameInfo(result.gameId, result.gameName, result.iconUrl),
                if (result.miniGame == 1) 1 else 0,
                result.h5url,
                result.miniGameAppid,
                result.gameScreens.toIntOrNull() ?: 0
            )

            binding.setClickHandler {
                GameInfoActivity.launch(activity, result.gameId, growingData, trackData)
            }
        }
    }
}
