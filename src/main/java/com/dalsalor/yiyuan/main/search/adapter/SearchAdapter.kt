/*
 * Lists SearchBean games, naming each through markKeyword, which puts a coloured span on every
 * case-insensitive match of the keyword; HotSearchRecommendAdapter reuses both the holder and
 * markKeyword. The keyword must be set before binding to show. A tap first lets the hosting
 * context report the game id, if it implements GameClickReporter, then jumps to the game link.
 */
package com.dalsalor.yiyuan.main.search.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.search.SearchBean
import com.norteria.yiyuan.R
import tsch.stech.sq.analytics.ClickTracker

/**
 * The search results: one row per game, its name with the typed word marked. A tap reports the
 * click and opens the game's page.
 */
class SearchAdapter(private val context: Context, private val list: List<SearchBean>) :
    RecyclerView.Adapter<SearchAdapter.Holder>() {

    /** The screen that reports which result was tapped. */
    interface GameClickReporter {
        fun report(gameId: Int)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_game_icon)
        val name: TextView = view.findViewById(R.id.tv_game_name)
    }

    /**
     * Empty until setKeyword is called, and an empty keyword leaves every name unmarked.
     */
    private var keyword = ""
    private var searchType = 0

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    /** 0 plain results; kept for the hot-result pages. */
    fun setSearchType(type: Int) {
        searchType = type
    }

    override fun getItemId(position: Int): Long = list[position].gameId.toLong()

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_game, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = list[position]
        holder.name.text = markKeyword(bean.gameName, keyword)
        holder.itemView.setOnClickListener {
            (context as? GameClickReporter)?.report(bean.gameId)
            ClickTracker.jumpByLink(context, ClickTracker.LINK_GAME, bean.gameId.toString(), 0, null)
        }
    }

    companion object {
        /** The name with each occurrence of [keyword] coloured. */
        fun markKeyword(name: String, keyword: String): CharSequence {
            // This guard also ends the loop: indexOf of an empty string returns its start index,
            // so from would never move on and the loop would not stop.
            if (keyword.isEmpty()) return name
            val text = SpannableString(name)
            var from = name.indexOf(keyword, ignoreCase = true)
            while (from >= 0) {
                // A new span object per match, because setting the same object again would move it
                // rather than add a second. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
                // uncoloured.
                text.setSpan(ForegroundColorSpan(Color.parseColor("#FF3B82F6")), from, from + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The search resumes past the match's end, so matches never overlap. For example,
                // "Aaa" with "aa" marks 0 to 2 only, since searching from 2 finds nothing.
                from = name.indexOf(keyword, from + keyword.length, ignoreCase = true)
            }
            return text
        }
    }
}
