/*
 * Sorts a flat list of game tags into titled sections and shows each section as one RecyclerView
 * row. submitTags splits the tags by labelType into four buckets, drops the empty ones and submits
 * the rest, and ListAdapter diffs them with ClassifyTagItemCallback. onBindViewHolder passes each
 * section and the shared click callback to ClassifyAllTagViewHolder, which lays out the tags.
 */
package com.dalsalor.yiyuan.dialog.classify.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyTypeTagsBean
import com.dalsalor.yiyuan.databinding.LayoutClassifyTagBinding
import com.dalsalor.yiyuan.dialog.classify.viewHolder.ClassifyAllTagViewHolder
import com.dalsalor.yiyuan.main.category.adapter.diff.ClassifyTagItemCallback

/**
 * The callback goes unchanged to every bound holder, and when it is null a tag tap does nothing.
 */
class ClassifyAllTagAdapter(private val context: Context, private val tagClickCallback: ((bean: GameTagBean) -> Unit)?) :
    ListAdapter<Any, ClassifyAllTagViewHolder>(ClassifyTagItemCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassifyAllTagViewHolder {
        val binding =
            LayoutClassifyTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ClassifyAllTagViewHolder(context, binding)
    }

    override fun onBindViewHolder(holder: ClassifyAllTagViewHolder, position: Int) {
        val data = getItem(position) ?: return
        when (data) {
            is ClassifyTypeTagsBean -> holder.bind(data, tagClickCallback)
        }
    }

    fun submitTags(tagsList: List<GameTagBean>) {
        val preciseTagList = ClassifyTypeTagsBean("精选", arrayListOf())
        val typeTagList = ClassifyTypeTagsBean("类型", arrayListOf())
        val welfareTagList = ClassifyTypeTagsBean("福利", arrayListOf())
        val otherTagList = ClassifyTypeTagsBean("其他", arrayListOf())
        // labelType -1, 0 and 1 each get their own bucket, and any other value goes to the last
        // one. Within a bucket the tags keep their input order. For example, types [0, 5, -1, 0]
        // fill the buckets with 1, 2, 0 and 1 tags.
        tagsList.forEach {
            when (it.labelType) {
                -1 -> preciseTagList.dataList.add(it)
                0 -> typeTagList.dataList.add(it)
                1 -> welfareTagList.dataList.add(it)
                else -> otherTagList.dataList.add(it)
            }
        }
        // Sections go in a fixed order and only when they hold tags, so empty input submits an
        // empty list and clears the view.
        val dataList = mutableListOf<Any>()
        if (preciseTagList.dataList.isNotEmpty()) {
            dataList.add(preciseTagList)
        }
        if (typeTagList.dataList.isNotEmpty()) {
            dataList.add(typeTagList)
        }
        if (welfareTagList.dataList.isNotEmpty()) {
            dataList.add(welfareTagList)
        }
        if (otherTagList.dataList.isNotEmpty()) {
            dataList.add(otherTagList)
        }
        submitList(dataList.toList())
    }
}
