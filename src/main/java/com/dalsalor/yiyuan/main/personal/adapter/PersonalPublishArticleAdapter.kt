/*
 * Shows a user's published articles as a list, followed by one footer row whose state is set from
 * outside. Each data item gets an article holder. The holder is bound with its record, a flag
 * saying whether it is the marked last item, and the shared click callback. The final position
 * always gets the footer holder, which is given a fixed empty-state message. Callers configure the
 * adapter through the listener, last-mark and footer-state setters, and only a footer state change
 * triggers a refresh.
 */
package com.dalsalor.yiyuan.main.personal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.personal.PersonalPublishArticleResult
import com.dalsalor.yiyuan.databinding.ItemPersonalArticleBinding
import com.dalsalor.yiyuan.databinding.LayoutPersonalFootBinding
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalFootViewHolder
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalPublicArticleViewHolder

class PersonalPublishArticleAdapter(dataBean: ArrayList<PersonalPublishArticleResult>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var dataList: ArrayList<PersonalPublishArticleResult> = dataBean

    private val itemType = 1
    private val footType = 2

    private var onClickListener: ((PersonalPublishArticleResult) -> Unit)? = null

    private var lastMarked: Boolean = false
    private var footerState: Int = 0

    /**
     * One extra slot is reserved for the footer, so an empty list still produces a single row.
     */
    override fun getItemCount() = dataList.size + 1

    override fun getItemViewType(position: Int): Int {
        // Only the last position is the footer: with 3 articles itemCount is 4, and position 3
        // gives 4 >= 4.
        if (position + 1 >= itemCount){
            return footType
        }
        return itemType
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PersonalFootViewHolder) {
            holder.updateFootState(footerState, "暂无发布的帖子~")
        } else if (holder is PersonalPublicArticleViewHolder) {
            if (dataList.isNotEmpty()){
                // The mark applies only to the final article, for example position 2 of 3 when
                // lastMarked is true.
                holder.bindArticle(dataList[position], lastMarked && position == dataList.size - 1, onClickListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == footType) {
            val binding = LayoutPersonalFootBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PersonalFootViewHolder(binding)
        } else {
            val binding = ItemPersonalArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PersonalPublicArticleViewHolder(binding)
        }

    }


    fun setOnClickListener(onClick: (PersonalPublishArticleResult) -> Unit){
        onClickListener = onClick
    }

    fun setLastMarked(marked: Boolean){
        // The flag is only stored here and takes effect the next time rows are bound.
        lastMarked = marked
    }

    fun setFooterState(state: Int){
        // An unchanged state returns early, so the footer is not rebound for nothing.
        if (state == footerState){
            return
        }
        footerState = state
        notifyItemChanged(itemCount-1)
    }



}
