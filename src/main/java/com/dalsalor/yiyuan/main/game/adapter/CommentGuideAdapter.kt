/*
 * Shows a list of comment guide icons, loading each guideIcon into its row with Coil, and passes
 * the tapped item back through onItemClick. The list is fixed at construction.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.dalsalor.yiyuan.bean.AppCommentGuideBean
import com.dalsalor.yiyuan.databinding.ItemCommentGuideBinding

class CommentGuideAdapter(
    private val items: List<AppCommentGuideBean>,
    private val onItemClick: (AppCommentGuideBean) -> Unit
) : RecyclerView.Adapter<CommentGuideAdapter.Holder>() {

    class Holder(
        val binding : ItemCommentGuideBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): Holder {
        return ItemCommentGuideBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let {
            Holder(it)
        }
    }
    override fun getItemCount(): Int = items.size
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            ivIcon.load(item.guideIcon)
            // The listener captures the bound item rather than the position, so the callback gets
            // the entry that row was showing.
            root.setOnClickListener {
                onItemClick?.invoke(item)
            }
        }
    }

}
