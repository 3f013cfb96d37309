/*
 * Reuses SearchAdapter's holder and name marking for recommended games. keyword and selected are
 * stored by their setters and read only at bind, so a change shows on rows bound afterwards or
 * after a notify.
 */
package com.dalsalor.yiyuan.main.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.search.NewSearchBean
import com.norteria.yiyuan.R
import tsch.stech.sq.analytics.ClickTracker

/** The games recommended beside the results; [setSelected] 1 marks them as the hot list. */
class HotSearchRecommendAdapter(private val context: Context, private val list: List<NewSearchBean>) :
    RecyclerView.Adapter<SearchAdapter.Holder>() {

    private var keyword = ""
    /**
     * Only 1 turns marking on; 0, the start value, and every other value show the plain name.
     */
    private var selected = 0

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    fun setSelected(hot: Int) {
        selected = hot
    }

    /**
     * The game id is the row id, which RecyclerView uses when stable ids are on.
     */
    override fun getItemId(position: Int): Long = list[position].gameId.toLong()

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchAdapter.Holder =
        SearchAdapter.Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_hot_recommend, parent, false))

    override fun onBindViewHolder(holder: SearchAdapter.Holder, position: Int) {
        val bean = list[position]
        holder.name.text = if (selected == 1) SearchAdapter.markKeyword(bean.gameName, keyword) else bean.gameName
        holder.itemView.setOnClickListener {
            // Opens through the constructor's context, not the tapped view's.
            ClickTracker.jumpByLink(context, ClickTracker.LINK_GAME, bean.gameId.toString(), 0, null)
        }
    }
}
