package com.dalsalor.yiyuan.main.home.adapter

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.norteria.yiyuan.R

/**
 * 首页-推荐页-头部专题: one icon with title and description per subject, in a horizontal list.
 * The context argument is the caller's; the adapter uses the one it is attached with.
 */
class RecomTopicAdapter(
    context: Context,
    data: List<RecomTopResult.SubjectListBean>,
) : BaseQuickAdapter<RecomTopResult.SubjectListBean, BaseViewHolder>(R.layout.item_recom_topic_new, data.toMutableList()) {

    private var attachedList: RecyclerView? = null
    private var visibleCount = 0

    /** Items are sized so that visibleCount of them fill the list's width. */
    fun attachTo(recyclerView: RecyclerView, visibleCount: Int) {
        attachedList = recyclerView
        this.visibleCount = visibleCount
    }

    fun updateData(list: List<RecomTopResult.SubjectListBean>) = setList(list)

    override fun convert(holder: BaseViewHolder, item: RecomTopResult.SubjectListBean) {
        val listWidth = attachedList?.width ?: 0
        if (visibleCount > 0 && listWidth > 0) {
            holder.itemView.layoutParams = holder.itemView.layoutParams.apply { width = listWidth / visibleCount }
        }
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_desc, item.description)
        Glide.with(holder.itemView).load(item.images).into(holder.getView<ImageView>(R.id.iv_img))
    }
}
