package com.dalsalor.yiyuan.main.home.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.GameInfoResult

/**
 * The Mine tab's game row: games being played first, then a title, the recommended games and a
 * "more" footer (see BaseMyItemAdapter for the row order).
 */
class MyGameAdapter(private val listener: GameItemListener) :
    BaseMyItemAdapter<GameInfoResult.DataBean, GameInfoResult.DataBean>() {

    interface GameItemListener {
        fun onItemClick(item: GameInfoResult.DataBean, adapter: MyGameAdapter)
        fun onMoreClick(adapter: MyGameAdapter)
        fun onSubItemClick(item: GameInfoResult.DataBean, adapter: MyGameAdapter)
    }

    // The base class names its flag the other way round: true there means logged in.
    var isLogin: Boolean = false
        set(value) {
            field = value
            setLoggedOut(value)
        }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: MyItemType): RecyclerView.ViewHolder {
        return MyItemTextHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val text = holder.itemView as TextView
        holder.itemView.setOnClickListener(null)
        when (getMyItemType(position)) {
            MyItemType.TYPE_MAIN_ITEM -> {
                val item = getMainItem(position) ?: return
                text.text = item.gameName
                holder.itemView.setOnClickListener { listener.onItemClick(item, this) }
            }
            MyItemType.TYPE_SUB_ITEM -> {
                val item = getSubItem(position) ?: return
                text.text = item.gameName
                holder.itemView.setOnClickListener { listener.onSubItemClick(item, this) }
            }
            MyItemType.TYPE_SUB_ITEM_TITLE -> text.text = "推荐游戏"
            MyItemType.TYPE_SUB_MORE -> {
                text.text = "换一批"
                holder.itemView.setOnClickListener { listener.onMoreClick(this) }
            }
            else -> text.text = if (isLogin) "还没有在玩的游戏" else "登录后查看我的游戏"
        }
    }
}
