package com.dalsalor.yiyuan.main.home.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A Mine-tab list shown as plain text rows (see BaseMyItemAdapter for the row order): each item
 * shows its name and acts on a click; the title, the "more" footer and the placeholder show the
 * given words.
 */
abstract class MyTextItemAdapter<T>(
    private val subTitle: String,
    private val moreText: String,
    private val emptyText: String,
    private val loggedOutText: String
) : BaseMyItemAdapter<T, T>() {

    // The base class names its flag the other way round: true there means logged in.
    var isLogin: Boolean = false
        set(value) {
            field = value
            setLoggedOut(value)
        }

    abstract fun mainText(item: T): CharSequence?
    abstract fun subText(item: T): CharSequence?
    abstract fun onMainClick(item: T)
    abstract fun onSubClick(item: T)
    abstract fun onMoreClick()

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: MyItemType): RecyclerView.ViewHolder {
        return MyItemTextHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val text = holder.itemView as TextView
        holder.itemView.setOnClickListener(null)
        when (getMyItemType(position)) {
            MyItemType.TYPE_MAIN_ITEM -> {
                val item = getMainItem(position) ?: return
                text.text = mainText(item)
                holder.itemView.setOnClickListener { onMainClick(item) }
            }
            MyItemType.TYPE_SUB_ITEM -> {
                val item = getSubItem(position) ?: return
                text.text = subText(item)
                holder.itemView.setOnClickListener { onSubClick(item) }
            }
            MyItemType.TYPE_SUB_ITEM_TITLE -> text.text = subTitle
            MyItemType.TYPE_SUB_MORE -> {
                text.text = moreText
                holder.itemView.setOnClickListener { onMoreClick() }
            }
            else -> text.text = if (isLogin) emptyText else loggedOutText
        }
    }
}

/** A plain text row used by the Mine tab's lists. */
class MyItemTextHolder(parent: ViewGroup) : RecyclerView.ViewHolder(TextView(parent.context).apply {
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    setPadding(24, 16, 24, 16)
})
