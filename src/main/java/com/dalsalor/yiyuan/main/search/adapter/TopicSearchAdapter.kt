/*
 * Binds each TopicSearchBean to a data-binding row. Its flags pick footer or cover, and the title
 * is marked through SearchAdapter.markKeyword. One ActionPresenter per row turns action codes 0 to
 * 3 into ItemListener calls. Footer rows get no topic and no presenter, so no tap on them reaches
 * the listener.
 */
package com.dalsalor.yiyuan.main.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.support.common.ui.page.base.action.ActionPresenter
import com.dalsalor.yiyuan.bean.search.TopicSearchBean
import com.dalsalor.yiyuan.databinding.ItemTopicSearchViewBinding

/**
 * The posts found in a circle. Each row's title marks the searched word; the end-of-list row (the
 * bean with isOver) shows only the footer. Taps go to [ItemListener].
 */
class TopicSearchAdapter(
    private val context: Context,
    private val list: List<TopicSearchBean>
) : RecyclerView.Adapter<TopicSearchAdapter.Holder>() {

    interface ItemListener {
        fun onItemClick(searchBean: TopicSearchBean)
        fun onCollectClick(position: Int, tvNumber: TextView, imgCollect: ImageView, collect: String)
        fun onPraiseClick(position: Int, tvNumber: TextView, imgPraise: ImageView)
        fun onReplyClick(commentId: Int)
    }

    class Holder(val binding: ItemTopicSearchViewBinding) : RecyclerView.ViewHolder(binding.root)

    private var listener: ItemListener? = null
    /**
     * Read at bind time; set it before notifying so titles mark the new word.
     */
    private var keyword: String = ""

    fun setItemListener(listener: ItemListener) {
        this.listener = listener
    }

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemTopicSearchViewBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = list[position]
        val binding = holder.binding
        // For a footer row (isOver true) the footer shows and the cover hides; any other row gets
        // the reverse. The status area stays hidden for every row.
        binding.setShowFooter(bean.isOver)
        binding.setShowCover(!bean.isOver)
        binding.setShowStatus(false)
        binding.setTopic(if (bean.isOver) null else bean)
        binding.coverText.text = if (bean.isOver) "" else SearchAdapter.markKeyword(bean.title, keyword)
        // Only the string "1" selects an icon, so "0", null or any other value shows it
        // unselected.
        binding.firstImage.isSelected = bean.praiseSelf == "1"
        binding.secondImage.isSelected = bean.collectStatus == "1"
        binding.setPresenter(if (bean.isOver) null else ActionPresenter { action ->
            val row = holder.bindingAdapterPosition
            if (row == RecyclerView.NO_POSITION) return@ActionPresenter
            when (action) {
                0 -> listener?.onItemClick(bean)
                1 -> listener?.onReplyClick(bean.commentId)
                // A collected post sends "0" to uncollect, any other sends "1".
                2 -> listener?.onCollectClick(row, binding.collectText, binding.secondImage,
                    if (bean.collectStatus == "1") "0" else "1")
                // The row's count text and icon are passed along with its position.
                3 -> listener?.onPraiseClick(row, binding.likeText, binding.firstImage)
            }
        })
        // Applies the binding now rather than on the next frame, so a recycled row does not
        // briefly show the previous bean's values.
        binding.executePendingBindings()
    }
}
