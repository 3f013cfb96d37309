package com.dalsalor.yiyuan.main.user.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.dalsalor.yiyuan.bean.game.PlayingGameData
import com.dalsalor.yiyuan.databinding.MyPlayingGameItemBinding

import tsch.stech.sq.analytics.EventReporter

/** One page per game the user is playing; the fragment owns the list and hands it over with setData. */
class PlayingGameAdapter(
    private val activity: Activity,
    private var games: ArrayList<PlayingGameData>
) : PagerAdapter() {

    fun setData(list: ArrayList<PlayingGameData>) {
        games = list
        notifyDataSetChanged()
    }

    /** Reports the game on the page now in view; positions past the list report nothing. */
    fun onPageShow(position: Int) {
        val game = games.getOrNull(position) ?: return
        EventReporter.send("playing_game_page_view", "gameId" to game.gameId, "gameName" to game.gameName)
    }

    override fun getCount() = games.size

    override fun isViewFromObject(view: View, obj: Any) = view === obj

    // Pages are rebuilt on every data change, so a shorter list drops the pages past its end.
    override fun getItemPosition(obj: Any) = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = MyPlayingGameItemBinding.inflate(LayoutInflater.from(activity), container, false)
        binding.setPlayingGame(games[position])
        binding.executePendingBindings()
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
