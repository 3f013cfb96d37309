/*
 * Shows a single list that mixes member rows (MemberInfo) and section headers (MemberTitle). It is
 * built on LoadAdapter, whose getDataCount, onCreateDataViewHolder and onBindDataViewHolder hooks
 * it implements. The view type is chosen by each item's class. Header text is rebuilt at every
 * bind from counters held here: the values from setMemberCounts, the size of memberIndexMap and
 * letterCounts. Those counters must therefore be set before headers are bound. getTitlePosition
 * finds a header's index, which scrollListToPosition can then bring to the top of the
 * RecyclerView.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.MemberInfo
import com.dalsalor.yiyuan.bean.chart.MemberTitle
import com.dalsalor.yiyuan.databinding.NimItemGroupMemberBinding
import com.dalsalor.yiyuan.databinding.NimItemGroupTitleBinding
import com.dalsalor.yiyuan.main.category.adapter.LoadAdapter
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.NimMemberTitleViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.NimMemberViewHolder

/**
 * 成员列表
 */
class NimMemberListAdapter : LoadAdapter<RecyclerView.ViewHolder> {

    /**
     * Shown in the "其他成员" header; only setMemberCounts changes it.
     */
    private var otherMemberCount = 0

    private var onlineMemberCount = 0

    var selectable = false

    /**
     * Holds a mix of MemberInfo and MemberTitle; an element of any other type gets the base view
     * type and is bound to nothing here.
     */
    private var items: List<Any>
    /**
     * Only the size is read in this adapter: the "圈主" header shows size plus one, so 3 entries
     * render as "(4)人".
     */
    var memberIndexMap: LinkedHashMap<MemberInfo, Int> =
        LinkedHashMap<MemberInfo, Int>()

    var letterPositions = java.util.HashMap<String, Int>()

    /**
     * Keyed by header letter; read for every header whose letter matches none of the fixed labels.
     */
    var letterCounts = java.util.HashMap<String, Int>()
    /**
     * Passed to every member holder's bind; stays 1 when the single-argument constructor is used.
     */
    var displayMode = 1

    /**
     * Stays null with the single-argument constructor and is passed to member holders as is.
     */
    private var activity: Activity? = null

    /**
     * Handed to each member holder when it is created, so it must be set before the holders are
     * made.
     */
    private var memberClickCallback : ((info: MemberInfo) -> Unit)? = null

    companion object {
        const val ITEM_TYPE_MEMBER = 1
        const val ITEM_TYPE_TITLE = 2
    }

    constructor(data: List<Any>) : super() {
        items = data
    }

    /**
     *
     * @param data List<Any>
     * @param displayMode Int
     * @param activity Activity
     */
    constructor(
        data: List<Any>,
        displayMode: Int,
        activity: Activity,
        callback: (info: MemberInfo) -> Unit) : this(
        data
    ) {
        this.activity = activity
        this.displayMode = displayMode
        memberClickCallback = callback
    }

    /**
     * handle click event
     */
    interface MemberClickListener {
        fun onMemberClick(member: MemberInfo?)
    }

    /**
     * 滚动RecyclerView到指定位置
     */
    fun scrollListToPosition(recyclerView: RecyclerView, pos: Int) {
        // Casts the layout manager to LinearLayoutManager, so any other manager throws. When the
        // target is above the first visible row, scrollToPosition brings it into view. When it is
        // visible, the code scrolls by that child's top so the row lands at the top. For example,
        // first visible 10 and pos 13 use child 3. When it is below the last visible row, an
        // offset of 0 pins it to the top.
        val firstItem = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val lastItem = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        if (pos <= firstItem) {
            //第一种可能:跳转位置在第一个可见位置之前
            recyclerView.scrollToPosition(pos)
        } else if (pos <= lastItem) {
            //第二种情况，在中间,相对位置移动
            val top = recyclerView.getChildAt(pos - firstItem).top
            recyclerView.scrollBy(0, top)
        } else {
            //第三种情况，在后面
            (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(pos, 0)
        }
    }


    /**
     * Member and title items map to the two constants; anything else falls back to the base
     * adapter's type.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        if (item is MemberInfo) {
            return ITEM_TYPE_MEMBER
        } else if (item is MemberTitle) {
            return ITEM_TYPE_TITLE
        }
        return super.getItemViewType(position)
    }

    /**
     * Replaces the list reference and redraws everything; the counters and maps are left
     * unchanged.
     */
    fun updateItems(data: List<Any>){
        items = data
        notifyDataSetChanged()
    }





    /**
     * 根据字首字母返回对应的position，以便于遍历跳到指定位置
     */
    fun getTitlePosition(letter: String): Int {
        // Linear scan that returns the first header with a matching letter, or -1 if none matches.
        for (i in 0 until itemCount) {
            val item: Any = items[i]
            if (item is MemberTitle && item.letter == letter) {
                return i
            }
        }
        return -1
    }

    override fun getDataCount(): Int = items.size

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type other than member gets a title holder.
        if (viewType == ITEM_TYPE_MEMBER) {
            val groupMemberBinding = NimItemGroupMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return NimMemberViewHolder(groupMemberBinding, memberClickCallback)
        }
        val titleBinding = NimItemGroupTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NimMemberTitleViewHolder(titleBinding)
    }

    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items.get(position)
        if (item is MemberInfo) {
            // True only when the next item is also a member. For [Title A, M1, M2, Title B], M1
            // gets true while M2, the last in its section, gets false, as does a member at the end
            // of the list.
            var isShowDiu = false
            if (position + 1 < items.size) {
                val nextItem = items.get(position + 1)
                if (nextItem is MemberInfo) {
                    isShowDiu = true
                }
            }
            (holder as NimMemberViewHolder).bind(
                item, this.displayMode, this.activity, isShowDiu, selectable)
        } else if (item is MemberTitle) {
            val titleItem = item
            val title = item.letter
            // Overwrites the title object's name at each bind, so the header picks up the current
            // counts each time it is redrawn.
            when (titleItem.letter) {
                "圈主" ->
                    titleItem.name = "圈主、管理员 （${memberIndexMap.size + 1})人"
                "全体成员" ->
                    titleItem.name = "全体成员"
                "其他成员" ->
                    titleItem.name = "其他成员 ($otherMemberCount)人"
                "在线成员" ->
                    titleItem.name = "在线成员 ($onlineMemberCount)人"
                else ->
                    titleItem.name =
                        title + " (" + letterCounts[title] + ")人"
            }
            (holder as NimMemberTitleViewHolder).bind(item)
        }
    }

    /**
     * Set member counts.
     * @param online online count
     * @param other other count
     */
    fun setMemberCounts(online:Int,other:Int){
        // Does not notify the adapter; the new counts appear only when headers are bound again.
        onlineMemberCount = online
        otherMemberCount = other
    }
}
