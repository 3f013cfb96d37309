/*
 * Shows game tags through a ListAdapter that diffs new lists with ClassifyTagItemCallback. Each
 * holder gets onClickTag and passes tag clicks to it. The item type is Any, but submitTags only
 * takes GameTagBean lists, and onBindViewHolder binds only GameTagBean items.
 */
package com.dalsalor.yiyuan.main.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.databinding.LayoutNewClassifyTagBinding
import com.dalsalor.yiyuan.main.category.adapter.diff.ClassifyTagItemCallback
import com.dalsalor.yiyuan.main.category.adapter.viewHolder.NewClassifyTagViewHolder

class NewClassifyTagAdapter(
    private val onClickTag:(GameTagBean) -> Unit
) : ListAdapter<Any, NewClassifyTagViewHolder>(ClassifyTagItemCallback()) {

    fun submitTags(tags: List<GameTagBean>) {
        // submitList works out the differences off the main thread, so the rows change only after
        // the diff is done.
        submitList(tags)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NewClassifyTagViewHolder {
        val binding = LayoutNewClassifyTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NewClassifyTagViewHolder(binding, onClickTag)
    }

    override fun onBindViewHolder(
        holder: NewClassifyTagViewHolder,
        position: Int
    ) {
        // A null item returns without binding, and an item that is not a GameTagBean is also left
        // unbound.
        val data = getItem(position) ?: return
        if (data is GameTagBean) {
            holder.bind(data)
        }
    }
}
