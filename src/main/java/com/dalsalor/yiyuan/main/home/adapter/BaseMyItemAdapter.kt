/*
 * A RecyclerView adapter base that merges a main list and a sub list into one list, adding
 * placeholder, title and footer rows. It maps each position back to a row type and a list index.
 * getItemCount and getItemViewType share one layout: a placeholder when the main list is empty,
 * then the main items, then, only if sub items exist, a title, the sub items and a trailing "more"
 * row. Subclasses only create holders per MyItemType, and each setter replaces its data and
 * refreshes the whole list.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseMyItemAdapter<M,S> :RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    //这个变量是用来判断用户是否登录了账号
    private var loggedOut = false

    private var mainItems:List<M> = emptyList()

    private var subItems:List<S> = emptyList()

    fun setMainItems(value:List<M>) {
        mainItems = value
        notifyDataSetChanged()
    }

    fun setSubItems(value:List<S>) {
        subItems = value
        notifyDataSetChanged()
    }

    fun setLoggedOut(loggedOut:Boolean) {
        this.loggedOut = loggedOut
        notifyDataSetChanged()
    }


    /**
     * Finds the type by linear search. An unknown int makes first throw, which is rethrown as a
     * RuntimeException.
     */
    fun fromValue(value:Int) :MyItemType {
        try {
            return MyItemType.values().first { it.value == value}
        }catch (e:Exception) {
            e.printStackTrace()
            throw RuntimeException("viewType must be one of MyItemType.value")
        }
    }

    enum class MyItemType(val value :Int) {

        //说明：当我的邀请码里面有数据的时候，viewType就是 TYPE_MAIN_ITEM
        TYPE_MAIN_ITEM(0x01),

        //说明：当订阅的消息有数据的时候,viewType就是 TYPE_SUB_ITEM
        TYPE_SUB_ITEM(0x02),

        //说明：当我生存的邀请码没有数据，订阅的消息有数据的时候,viewType就是 TYPE_MAIN_ITEM_EMPTY_PROMPT
        TYPE_MAIN_ITEM_EMPTY_PROMPT(0x03),

        //说明：当我生存的邀请码没有数据，订阅的消息也没有数据的时候,viewType就是 TYPE_ALL_ITEM_EMPTY_PROMPT
        TYPE_ALL_ITEM_EMPTY_PROMPT(0x04),

        //说明：当用户没有登录账号，我生成的邀请码没有数据的时候 viewType 就是 TYPE_LOGOUT_MAIN_ITEM_EMPTY_PROMPT
        TYPE_LOGOUT_MAIN_ITEM_EMPTY_PROMPT(0x05),

        //说明：当用户没有登录账号,我生成的邀请码没有数据，订阅的消息没有数据 viewType 就是 TYPE_LOGOUT_ALL_ITEM_EMPTY_PROMPT
        TYPE_LOGOUT_ALL_ITEM_EMPTY_PROMPT(0x06),


        TYPE_SUB_ITEM_TITLE(0x07),//订阅消息的标题
        TYPE_SUB_MORE(0x08)//订阅消息的尾部
    }

    /**
     * 获取 ViewHolder
     */
   abstract fun onCreateItemViewHolder(parent: ViewGroup,viewType: BaseMyItemAdapter.MyItemType): RecyclerView.ViewHolder


    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       return onCreateItemViewHolder(parent,fromValue(viewType))
    }

    final override fun getItemCount(): Int {
       // Examples: 2 main and 3 sub items give 0+2+1+3+1 = 7 rows; 0 main and 3 sub give 1+0+1+3+1
       // = 6; both empty give a single placeholder row.
       val allItem  = intArrayOf(
         if(mainItems.isEmpty()) 1 else 0,//当我生存的口令没有数据的时候，显示一个占位的item
         mainItems.size,//当我的邀请码有数据的时候，
         if(subItems.isEmpty()) 0 else 1,//订阅消息的标题
         subItems.size,
         if(subItems.isEmpty()) 0 else 1//订阅消息的尾部
       )
        return  allItem.sum()
    }


    final override fun getItemViewType(position: Int): Int {
        val isMainItemEmpty = mainItems.isEmpty()
        val isSubItemEmpty = subItems.isEmpty()
        return when {
            //订阅的消息有数据时，在列表的尾部显示订阅消息的尾部
            !isSubItemEmpty && position == (itemCount-1) -> {
                MyItemType.TYPE_SUB_MORE.value
            }
            //两个都没有数据
            isMainItemEmpty && isSubItemEmpty -> {
                // loggedOut true picks TYPE_ALL_ITEM_EMPTY_PROMPT, and false picks
                // TYPE_LOGOUT_ALL_ITEM_EMPTY_PROMPT.
                if(loggedOut) MyItemType.TYPE_ALL_ITEM_EMPTY_PROMPT.value else MyItemType.TYPE_LOGOUT_ALL_ITEM_EMPTY_PROMPT.value
            }
            //两个都有数据
            !isMainItemEmpty && !isSubItemEmpty -> {
                // With 2 main and 3 sub items: positions 0–1 are main, 2 is the title, 3–5 are
                // sub, and 6 is the footer, caught above.
                when(position) {
                    in 0 until mainItems.size -> MyItemType.TYPE_MAIN_ITEM.value
                    mainItems.size -> MyItemType.TYPE_SUB_ITEM_TITLE.value //在我的生存口令和订阅消息中间显示标题
                    else -> MyItemType.TYPE_SUB_ITEM.value
                }
            }
            //只有订阅的消息有数据，显示占位和标题
            isMainItemEmpty && !isSubItemEmpty -> {
                // With no main and 3 sub items: 0 is the placeholder, 1 the title, 2–4 sub, and 5
                // the footer.
                when(position) {
                    //position 为 0 显示未登录/登录没有口令的占位
                    0 -> {
                        if(loggedOut) MyItemType.TYPE_MAIN_ITEM_EMPTY_PROMPT.value else MyItemType.TYPE_LOGOUT_MAIN_ITEM_EMPTY_PROMPT.value
                    }
                    //在 position 为1的时候，显示订阅消息的标题
                    1 -> MyItemType.TYPE_SUB_ITEM_TITLE.value
                    else -> MyItemType.TYPE_SUB_ITEM.value
                }
            }
            //只有自己生存的口令有数据
            else -> MyItemType.TYPE_MAIN_ITEM.value
        }
    }

    fun getMyItemType(position: Int) = fromValue(getItemViewType(position))


    /**
     * Subtracts one for every earlier row of a different type, which leaves the row's index within
     * its own list. Example: 2 main and 3 sub, position 4 is a sub row; rows 0, 1 and 2 differ, so
     * 4−3 = 1 and subItems[1] is used. Each call re-evaluates the type of every earlier row.
     */
    fun getDataIndex(position: Int) :Int {
        //开始扣除 position的值，使得里面的值是按顺序排好的。例如  是 MAIN_ITEM,其余的数扣掉。
        val myItemType = getMyItemType(position)
        var dataIndex = position
        (0 until position).forEach { i->
           if(getMyItemType(i) != myItemType) {
               dataIndex -= 1
           }
        }
        return dataIndex
    }



    /**
     * Returns null for any non-main row, so callers may pass any position.
     */
    fun getMainItem(position: Int) :M? {
        if(getMyItemType(position) != MyItemType.TYPE_MAIN_ITEM) {
            return null
        }
        val dataIndex = getDataIndex(position)
        return mainItems[dataIndex]
    }

    fun getSubItem(position: Int) :S? {
        if(getMyItemType(position) != MyItemType.TYPE_SUB_ITEM) {
            return null
        }
        val dataIndex = getDataIndex(position)
        return subItems[dataIndex]
    }

    /**
     * 当所有的类型都是 【MyItemType.TYPE_MAIN_ITEM】的时候才能进行编辑
     */
    fun isAllMainItems() :Boolean {
        (0 until itemCount).forEach {
            if(getMyItemType(it) != MyItemType.TYPE_MAIN_ITEM)  {
                return false
            }
        }
        return true
    }



    /**
     * Return the stored list references themselves.
     */
    fun getMainItems() = mainItems as List<M>

    fun getSubItems() = subItems as List<S>


}
