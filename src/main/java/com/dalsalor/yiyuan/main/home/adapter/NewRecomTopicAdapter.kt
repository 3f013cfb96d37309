/*
 * ListAdapter keeps the current list. Each submitted list is diffed against it with DIFF, so only
 * changed rows are rebound. On each bind the row looks up its title, description and image views
 * by id, then Glide loads the subject's image.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.norteria.yiyuan.R

/**
 * 首页-推荐页-头部专题 (new style): the subjects of the row submitted as a list, one icon with title
 * and description each.
 */
class NewRecomTopicAdapter :
    ListAdapter<RecomTopResult.SubjectListBean, NewRecomTopicAdapter.TopicHolder>(DIFF) {

    class TopicHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicHolder =
        TopicHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recom_topic_new, parent, false))

    override fun onBindViewHolder(holder: TopicHolder, position: Int) {
        val item = getItem(position)
        /**
         * The safe calls skip a view id missing from the layout instead of throwing.
         */
        holder.itemView.findViewById<TextView>(R.id.tv_title)?.text = item.title
        holder.itemView.findViewById<TextView>(R.id.tv_desc)?.text = item.description
        holder.itemView.findViewById<ImageView>(R.id.iv_img)?.let {
            // Glide ties the request to the row view, and a new load into the same ImageView
            // replaces the previous request of a recycled row.
            Glide.with(holder.itemView).load(item.images).into(it)
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<RecomTopResult.SubjectListBean>() {
            override fun areItemsTheSame(oldItem: RecomTopResult.SubjectListBean, newItem: RecomTopResult.SubjectListBean) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: RecomTopResult.SubjectListBean, newItem: RecomTopResult.SubjectListBean) =
                oldItem == newItem
        }
    }
}
