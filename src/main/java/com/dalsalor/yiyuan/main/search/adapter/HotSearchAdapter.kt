/*
 * Shows one page per SearchHotGameBean. Binding writes the page title, then rebuilds the game
 * column from scratch, inflating one row per game; each row opens that game's link through
 * ClickTracker.
 */
package com.dalsalor.yiyuan.main.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.search.SearchHotGameBean
import com.norteria.yiyuan.R
import tsch.stech.sq.analytics.ClickTracker

/** The hot-game pages of the search page: each page a title and its games, a tap opens a game. */
class HotSearchAdapter(private val list: List<SearchHotGameBean>) : RecyclerView.Adapter<HotSearchAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_title)
        val games: LinearLayout = view.findViewById(R.id.ll_games)
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_hot_page, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val page = list[position]
        holder.title.text = page.title
        // Holders are recycled, so the rows left from the page bound before must go, or the games
        // of two pages would pile up in one column.
        holder.games.removeAllViews()
        val inflater = LayoutInflater.from(holder.itemView.context)
        page.gameList.forEach { game ->
            val row = inflater.inflate(R.layout.item_search_game, holder.games, false)
            row.findViewById<TextView>(R.id.tv_game_name).text = game.gameName
            row.setOnClickListener {
                // The game id travels as a string, and the tapped view's own context starts the
                // jump.
                ClickTracker.jumpByLink(it.context, ClickTracker.LINK_GAME, game.gameId.toString(), 0, null)
            }
            holder.games.addView(row)
        }
    }
}
