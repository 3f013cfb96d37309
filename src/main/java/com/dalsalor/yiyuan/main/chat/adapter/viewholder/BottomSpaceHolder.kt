/*
 * Spacer row whose height setHeight changes by editing the root's existing layout params and
 * assigning them back, which makes the view lay out again.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import com.dalsalor.yiyuan.databinding.NimItemBottomSpaceBinding

class BottomSpaceHolder(private val binding: NimItemBottomSpaceBinding) : BaseViewHolder(binding) {

    fun setHeight(height: Int) {
        binding.root.layoutParams = binding.root.layoutParams.apply {
            this.height = height
        }
    }

}
