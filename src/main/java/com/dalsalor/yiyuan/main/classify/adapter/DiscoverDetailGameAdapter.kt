/*
 * Shows a mixed list of game beans as uniform discover rows. Each bind converts the item at that
 * position into a DiscoverGameBean and hands it to the view holder, together with the card's
 * DiscoverTypeBean and one shared reserve listener. A reserve click reaches onReserve as (gameId,
 * reserve, position). Once the request answers, the caller calls updateReserveStatus, which writes
 * the flag into the stored bean and redraws that row.
 */
package com.dalsalor.yiyuan.main.classify.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverGameBean
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverTypeBean
import com.dalsalor.yiyuan.bean.classifyGame.SubGift648GameBean
import com.dalsalor.yiyuan.bean.classifyGame.SubVoucher648GameBean
import com.dalsalor.yiyuan.bean.game.NewGameDetailBean
import com.dalsalor.yiyuan.databinding.LayoutDiscoverGameItemBinding
import com.dalsalor.yiyuan.main.classify.viewHolder.DiscoverDetailGameViewHolder
import app.ui.common.callback.IntTripleCallback

/**
 * The full list of one discover card. The list holds the beans the card's request answered; each
 * is shown as a DiscoverGameBean, and a reserve click hands (gameId, reserve, position) on.
 */
class DiscoverDetailGameAdapter(
    private val activity: Activity,
    private val dataList: ArrayList<Any>,
    private val typeBean: DiscoverTypeBean,
    private val onReserve: (Int, Int, Int) -> Unit,
) : RecyclerView.Adapter<DiscoverDetailGameViewHolder>() {

    /**
     * One adapter-wide bridge from the IntTripleCallback the view holder takes to the onReserve
     * lambda; every row shares it, so binding creates no listener objects.
     */
    private val listener = object : IntTripleCallback {
        override fun onIntTriple(first: Int, second: Int, third: Int) = onReserve(first, second, third)
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * attachToRoot is false because RecyclerView adds the row view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscoverDetailGameViewHolder =
        DiscoverDetailGameViewHolder(LayoutDiscoverGameItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: DiscoverDetailGameViewHolder, position: Int) {
        // Items of a type that toDiscoverGame does not know are not bound at all.
        val bean = toDiscoverGame(dataList[position]) ?: return
        holder.bind(activity, position, bean, typeBean, listener)
        // Applies the binding's pending changes now, so the row is laid out with this game's data
        // rather than a frame later.
        holder.binding.executePendingBindings()
    }

    /** After a reservation answers: the game at [position] takes the new reserve flag. */
    fun updateReserveStatus(position: Int, reserve: Int) {
        // A stale position past the list's end, or a negative one, is ignored.
        val item = dataList.getOrNull(position) ?: return
        // The flag is written into the stored bean itself; NewGameDetailBean and any other type
        // return without a redraw.
        when (item) {
            is DiscoverGameBean -> item.reserve = reserve
            is CategoryGameBean -> item.reserve = reserve
            is SubGift648GameBean -> item.reserve = reserve
            is SubVoucher648GameBean -> item.reserve = reserve
            else -> return
        }
        // Rebinding the row runs toDiscoverGame again, so the converted bean carries the new flag.
        notifyItemChanged(position)
    }

    /**
     * Builds the row bean field by field for each known source type; only a DiscoverGameBean
     * passes through as is. CategoryGameBean takes iconUrl as the icon, turns score and playersNum
     * into strings, and parses its string gameOs, so "2" gives 2 and "" gives 0. NewGameDetailBean
     * parses gameId the same way and fills only a few fields. SubVoucher648GameBean's tag list is
     * copied into a new ArrayList, while SubGift648GameBean's list is shared.
     */
    private fun toDiscoverGame(item: Any): DiscoverGameBean? = when (item) {
        is DiscoverGameBean -> item
        is SubGift648GameBean -> DiscoverGameBean(
            gameTagList = item.gameTagList, gameId = item.gameId, gameName = item.gameName, gameIcon = item.gameIcon,
            score = item.gameScoreStr, tagList = item.tagList, playersNum = item.playersNum, status = item.status,
            gameNamePrefix = item.gameNamePrefix, gameNameSuffix = item.gameNameSuffix, downloadUrl = item.downloadUrl,
            gameScreens = item.gameScreens, h5url = item.h5url, h5Game = item.h5Game, gameOs = item.gameOs,
            miniGame = item.miniGame, miniGameAppid = item.miniGameAppid, packageName = item.packageName,
            md5code = item.md5code, reserve = item.reserve, reserveStatus = item.reserveStatus
        )
        is SubVoucher648GameBean -> DiscoverGameBean(
            gameTagList = ArrayList(item.gameTagList), gameId = item.gameId, gameName = item.gameName, gameIcon = item.gameIcon,
            score = item.score, tagList = item.tagList, playersNum = item.playersNum, status = item.status,
            gameNamePrefix = item.gameNamePrefix, gameNameSuffix = item.gameNameSuffix, downloadUrl = item.downloadUrl,
            gameScreens = item.gameScreens, h5url = item.h5url, h5Game = item.h5Game, gameOs = item.gameOs,
            miniGame = item.miniGame, miniGameAppid = item.miniGameAppid, packageName = item.packageName,
            md5code = item.md5code, reserve = item.reserve, reserveStatus = item.reserveStatus
        )
        is CategoryGameBean -> DiscoverGameBean(
            gameTagList = item.gameTagList, gameId = item.gameId, gameName = item.gameName, gameIcon = item.iconUrl,
            score = item.score.toString(), gameTag = item.gameTag, tagList = item.tagList,
            playersNum = item.playersNum.toString(), status = item.status, gameNamePrefix = item.gameNamePrefix,
            gameNameSuffix = item.gameNameSuffix, downloadUrl = item.downloadUrl, gameScreens = item.gameScreens,
            h5url = item.h5url, h5Game = item.h5Game, gameOs = item.gameOs.toIntOrNull() ?: 0, miniGame = item.miniGame,
            miniGameAppid = item.miniGameAppid, packageName = item.packageName, md5code = item.md5code,
            reserve = item.reserve, reserveStatus = item.reserveStatus, serviceTime = item.serviceTime,
            startServiceTime = item.startServiceTime, firstServiceTime = item.firstServiceTime
        )
        is NewGameDetailBean -> DiscoverGameBean(
            gameId = item.gameId.toIntOrNull() ?: 0, gameName = item.gameName, gameIcon = item.gameIcon,
            gameNamePrefix = item.gameNamePrefix, gameOs = item.gameOs.toIntOrNull() ?: 0,
            openServerTimeStr = item.openServerTimeStr, reserveNum = item.reserveNum.toString(),
            playerTotal = item.playerTotal
        )
        else -> null
    }
}
