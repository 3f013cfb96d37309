/*
 * Switches the list footer between loading, no-more and empty states.
 */
package com.dalsalor.yiyuan.main.personal.adapter.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.LayoutPersonalFootBinding
import com.dalsalor.yiyuan.main.personal.adapter.PersonalCollectAdapter

class PersonalFootViewHolder(val binding: LayoutPersonalFootBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Both containers are hidden first, so only the noMore branch shows them again. A state
     * matching no branch leaves the progress bar, empty view and text as they were. The empty
     * state shows the caller's emptyTips text.
     */
    fun updateFootState(state: Int, emptyTips: String){
        binding.loadingContainer.visibility = View.GONE
        binding.endContainer.visibility = View.GONE
        when (state) {
            PersonalCollectAdapter.LoadState2.loading -> {
                binding.progressBar.visibility = View.VISIBLE
                binding.emptyContainer.visibility = View.GONE
                binding.statusText.text = "正在加载更多数据..."
            }

            PersonalCollectAdapter.LoadState2.noMore -> {
                binding.progressBar.visibility = View.GONE
                binding.emptyContainer.visibility = View.GONE
                binding.statusText.text = "没有更多了~"

                binding.loadingContainer.visibility = View.VISIBLE
                binding.endContainer.visibility = View.VISIBLE
            }

            PersonalCollectAdapter.LoadState2.empty -> {
                binding.emptyContainer.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                binding.statusText.text = emptyTips
            }
        }
    }
}
