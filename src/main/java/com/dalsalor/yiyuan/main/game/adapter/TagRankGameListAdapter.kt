/*
 * Footer game list for a tag's ranking. Each RankGameHolder binds the row data, a rank mark and
 * tracking data, and the download button, using the stored download or an entity built from the
 * row. It also binds the light-game card and a click that opens GameInfoActivity with the same
 * tracking and growing data.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.bean.main.RankListBean
import com.dalsalor.yiyuan.databinding.GameInfoRankTagGameItemBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import tsch.stech.qtech.for_.download.DownloadManager2
import tsch.stech.qtech.visibility.H5GameInfo

/**
 * The ranked games of one tag (its rank page), followed by the load-state footer.
 */
class TagRankGameListAdapter(
    games: ArrayList<RankListBean.DataPage.Result>,
    private val tagId: String,
    private val tagName: String,
    private val activity: Activity
) : FooterGameListAdapter<RankListBean.DataPage.Result>(games) {

    override fun createGameHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        RankGameHolder(GameInfoRankTagGameItemBinding.inflate(inflater, parent, false))

    override fun bindGame(holder: RecyclerView.ViewHolder, position: Int, game: RankListBean.DataPage.Result) {
        (holder as RankGameHolder).bind(position, game)
    }

    /** One ranked game: the first three rows get the gold mark, the others their 1-based number. */
    inner class RankGameHolder(private val binding: GameInfoRankTagGameItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * position is the index among the games, which the footer never shifts.
         */
        fun bind(position: Int, result: RankListBean.DataPage.Result) {
            binding.setRankItem(result)
            // True for positions 0, 1 and 2.
            binding.setSelected(position in 0..2)
            // Position 0 shows "1".
            binding.tvCardIndex.text = (position + 1).toString()
            // Each row gets its own tracker named after the tag, with the tag id and the row
            // index.
            val trackData = TrackData.newTracker().withDefaults()
                .withName(tagName).withId(tagId).withIndex(position)
            // Built from the game's id as a string, its name and the tag id. It is reused by the
            // entity fields below and by the click.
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
            // A download stored by DownloadManager2 for this game takes priority over the entity
            // built from the row.
            binding.downloadButton.bind(download, trackData, 0) { _, _, _ -> }

            // The status, reserve fields and tracker pass through unchanged, with the "排行榜" label.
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
                // Uses the launch overload without autoDownload, so the detail page does not start
                // a download by itself.
                GameInfoActivity.launch(activity, result.gameId, growingData, trackData)
            }
        }
    }
}
