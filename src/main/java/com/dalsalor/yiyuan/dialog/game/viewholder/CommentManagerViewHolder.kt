/*
 * Binds a comment-manager option row by loading its icon with Glide, showing its text, and mapping
 * the bean's type to one of two PairCallback methods when the row is tapped.
 */
package com.dalsalor.yiyuan.dialog.game.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.game.CommentManagerBean
import com.dalsalor.yiyuan.databinding.LayoutCommentManagerItemBinding
import com.bumptech.glide.Glide

import app.ui.common.callback.PairCallback

class CommentManagerViewHolder(var binding: LayoutCommentManagerItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(bean: CommentManagerBean, listener: PairCallback) {
        Glide.with(binding.ivIcon)
            .load(bean.managerIcon)
            .into(binding.ivIcon)
        binding.tvName.setText(bean.managerString)
        binding.root.rootView.setOnClickListener {
            // Type 0 calls onSecond and type 1 calls onFirst. Any other type makes the tap do
            // nothing.
            when(bean.type){
                0 -> {
                    listener.onSecond()
                }
                1 -> {
                    listener.onFirst()
                }
            }
        }
    }
}
