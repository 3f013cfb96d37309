/*
 * Binds a profile's evaluations to PersonalCommentViewHolder rows, followed by a trailing
 * PersonalFootViewHolder. Callers set the footer state and the last-item flag through
 * setFooterState and setLastMarked. Only setFooterState refreshes a row by itself.
 */
package com.dalsalor.yiyuan.main.personal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.personal.PersonalPublishCommentResult
import com.dalsalor.yiyuan.databinding.ItemPersonalCommentBinding
import com.dalsalor.yiyuan.databinding.LayoutPersonalFootBinding
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalCommentViewHolder
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalFootViewHolder

/**
 * Lists a profile's game evaluations followed by a footer row. The count is evaluations plus one,
 * so the footer shows even with none.
 */
class PersonalCommentAdapter(
    var dataList: ArrayList<PersonalPublishCommentResult>,
    private val lifecycleScope: LifecycleCoroutineScope
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes: itemType for evaluation rows and footType for the trailing row.
     */
    private val itemType = 1
    private val footType = 2

    private var lastMarked: Boolean = false
    /**
     * The state handed to PersonalFootViewHolder; it starts at 0.
     */
    private var footerState: Int = 0

    /**
     * dataList is a public var, so a caller that replaces or changes it must also notify the
     * adapter.
     */
    override fun getItemCount() = dataList.size + 1

    override fun getItemViewType(position: Int): Int {
        // The last position is the footer. With 3 evaluations itemCount is 4 and position 3 is the
        // footer; with none, position 0 is.
        if (position + 1 >= itemCount) {
            return footType
        }
        return itemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PersonalFootViewHolder) {
            holder.updateFootState(footerState, "暂无评价内容~")
        } else if (holder is PersonalCommentViewHolder) {
            // The divider is hidden only under the final evaluation, once the last page is in.
            holder.setData(dataList[position], lastMarked && position == dataList.size - 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == footType) {
            PersonalFootViewHolder(LayoutPersonalFootBinding.inflate(inflater, parent, false))
        } else {
            PersonalCommentViewHolder(ItemPersonalCommentBinding.inflate(inflater, parent, false), lifecycleScope)
        }
    }

    /**
     * Sends no notify. The flag applies the next time a row is bound, so set it before notifying a
     * data change.
     */
    fun setLastMarked(marked: Boolean) {
        lastMarked = marked
    }

    fun setFooterState(state: Int) {
        // An unchanged state skips rebinding the footer.
        if (state == footerState) {
            return
        }
        footerState = state
        // Only the trailing row is redrawn; for example, with 3 evaluations that is position 3.
        notifyItemChanged(itemCount - 1)
    }
}
