/*
 * Shows a list of mixed items, of which only UserTitleBean entries are bound. Those go through
 * UserTitleHolder.bind with the item's index, the list size, the item width and height, the shared
 * ChildMeasureBean and two optional callbacks. setUserTitleListener supplies the item size and the
 * click callback; until it has run, width and height are passed as 0.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.userTitle.ChildMeasureBean
import com.dalsalor.yiyuan.bean.userinfo.UserTitleBean
import com.dalsalor.yiyuan.databinding.LayoutItemUserTitleBinding
import com.dalsalor.yiyuan.main.home.adapter.viewholder.UserTitleHolder
import app.core.main.ui.home.card.TitleReportCallback
import app.core.main.ui.home.card.ViewCallback

class UserTitleAdapter:RecyclerView.Adapter<UserTitleHolder>{

    constructor(data: ArrayList<Any>, childMeasure: ChildMeasureBean) {
        this.items = data
        this.childMeasure = childMeasure
    }

    override fun getItemCount(): Int = items.size

    private var items: ArrayList<Any>
    private var childMeasure: ChildMeasureBean
    private var itemWidth = 0
    private var itemHeight = 0

    var userTitleClickListener: TitleReportCallback? = null

    var viewCallback: ViewCallback? = null
    fun setUserTitleListener(
        itemWidth: Int,
        itemHeight: Int,
        userTitleClickListener: TitleReportCallback
    ) {
        this.itemWidth = itemWidth
        this.itemHeight = itemHeight
        this.userTitleClickListener = userTitleClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserTitleHolder {
        val binding = LayoutItemUserTitleBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return UserTitleHolder(binding)
    }

    /**
     * An item that is not a UserTitleBean skips bind, so a recycled holder keeps its earlier
     * content. Pending bindings are still flushed.
     */
    override fun onBindViewHolder(holder: UserTitleHolder, i: Int) {
        val item = items[i]
        if(item is UserTitleBean){
            holder.bind(i, items.size, itemWidth, itemHeight, item, childMeasure, userTitleClickListener, viewCallback)
        }
        // Applies the binding's pending changes now rather than on the next frame, so the row is
        // measured with its new content.
        holder.binding.executePendingBindings()
    }


}
