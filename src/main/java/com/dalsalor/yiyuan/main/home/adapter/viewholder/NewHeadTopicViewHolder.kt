/*
 * Hosts a horizontal row of topic cards inside one item of an outer list. The inner RecyclerView
 * gets its layout manager, spacing decoration and a lazily created NewRecomTopicAdapter once, in
 * init. After that, bindTopics only submits a new list to the inner adapter.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.custom.decoration.LinearItemDecoration
import com.dalsalor.yiyuan.databinding.ItemTopicListBinding
import com.dalsalor.yiyuan.main.home.adapter.NewRecomTopicAdapter
import com.dalsalor.yiyuan.utils.extension.dp

class NewHeadTopicViewHolder(
    binding: ItemTopicListBinding
) : RecyclerView.ViewHolder(binding.root) {

    private val topicAdapter: NewRecomTopicAdapter by lazy {
        NewRecomTopicAdapter()
    }

    init {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(LinearItemDecoration(4.dp, 14.dp, 14.dp, 0))
            adapter = topicAdapter
        }
    }

    fun bindTopics(result: RecomTopResult?) {
        val subjectList = result?.subjectList
        // A null result or a null subjectList submits null, which ListAdapter treats as an empty
        // list, so the row is cleared.
        topicAdapter.submitList(subjectList)
    }
}
