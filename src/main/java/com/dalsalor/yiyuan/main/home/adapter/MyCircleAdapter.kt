package com.dalsalor.yiyuan.main.home.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.MyInterestCircleBean

/**
 * The Mine tab's circle row: joined circles first, then a title, the recommended circles and a
 * "more" footer (see BaseMyItemAdapter for the row order).
 */
class MyCircleAdapter(private val listener: CircleItemListener) :
    BaseMyItemAdapter<MyInterestCircleBean, MyInterestCircleBean>() {

    interface CircleItemListener {
        fun onItemClick(item: MyInterestCircleBean, adapter: MyCircleAdapter)
        fun onSubItemClick(item: MyInterestCircleBean, adapter: MyCircleAdapter)
        fun onMoreClick(adapter: MyCircleAdapter)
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
                text.text = item.bubble?.spot?.text?.let { "${item.circleName} [$it]" } ?: item.circleName
                holder.itemView.setOnClickListener { listener.onItemClick(item, this) }
            }
            MyItemType.TYPE_SUB_ITEM -> {
                val item = getSubItem(position) ?: return
                text.text = item.circleName
                holder.itemView.setOnClickListener { listener.onSubItemClick(item, this) }
            }
            MyItemType.TYPE_SUB_ITEM_TITLE -> text.text = "推荐圈子"
            MyItemType.TYPE_SUB_MORE -> {
                text.text = "更多"
                holder.itemView.setOnClickListener { listener.onMoreClick(this) }
            }
            else -> text.text = if (isLogin) "还没有加入圈子" else "登录后查看我的圈子"
        }
    }
}

/** A plain text row used by the Mine tab's lists. */
class MyItemTextHolder(parent: ViewGroup) : RecyclerView.ViewHolder(TextView(parent.context).apply {
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    setPadding(24, 16, 24, 16)
})
