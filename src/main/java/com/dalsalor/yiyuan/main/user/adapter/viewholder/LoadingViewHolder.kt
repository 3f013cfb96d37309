package com.dalsalor.yiyuan.main.user.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemLoadingBinding

/** The footer under a paged list: 0 waiting, 1 loading (spinner), 2 nothing more / failed. */
class LoadingViewHolder(val binding: ItemLoadingBinding) : RecyclerView.ViewHolder(binding.root) {

    fun setLoadState(state: Int) {
        binding.progressBar.visibility = if (state == 1) View.VISIBLE else View.GONE
        binding.loadText.text = when (state) {
            1 -> "正在加载..."
            2 -> "没有更多了~"
            else -> ""
        }
    }
}
