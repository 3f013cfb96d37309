package com.dalsalor.yiyuan.main.user.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.game.MyGameResult
import com.dalsalor.yiyuan.databinding.ItemMyGameBinding
import com.dalsalor.yiyuan.main.category.adapter.LoadAdapter
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData

import tsch.stech.qtech.case_.z.ImageLoader2
import tsch.stech.qtech.for_.download.DownloadManager2
import tsch.stech.qtech.visibility.H5GameInfo

/** The games the user played, icon, name and download or play button, with the load-more footer; the fragment owns the list. */
class MyGameAdapter(
    private val activity: Activity,
    private val items: MutableList<Any>
) : LoadAdapter<MyGameAdapter.GameHolder>() {

    class GameHolder(val binding: ItemMyGameBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getDataCount() = items.size

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): GameHolder {
        return GameHolder(ItemMyGameBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindDataViewHolder(holder: GameHolder, position: Int) {
        val game = items[position] as? MyGameResult ?: return
        holder.binding.name.text = game.gameNamePrefix + game.gameNameSuffix
        ImageLoader2.loadPlain(holder.binding.icon, game.gameIcon)
        // one of the two: the H5 view for an H5 or mini-game, else the download button on the game's task (a new one when none)
        holder.binding.downloadButton.isVisible = !game.canShowH5BT()
        holder.binding.h5GameView.isVisible = game.canShowH5BT()
        val trackData = TrackData.FACTORY.newMineTracker().playingGame()
        val task = DownloadManager2.getInstance(activity).findTaskById(game.gameId) ?: DownloadEntity().apply {
            gameId = game.gameId; url = game.downloadUrl; icon = game.gameIcon; gameName = game.gameName; packageName = game.packageName; md5 = game.md5code
        }
        holder.binding.downloadButton.bind(task, trackData, 0) { _, _, _ -> }
        holder.binding.h5GameView.updateStatus(1, 0, 0, trackData, game.miniGameAppid) // a played game is out: 直接玩
        holder.binding.h5GameView.bindGame(activity, H5GameInfo(game.gameId, game.gameName, game.gameIcon),
            if (game.miniGame == 1) 1 else 0, game.h5url, game.miniGameAppid, game.gameScreens.toIntOrNull() ?: 0)
    }
}
