/*
 * Binds one classify card: it pushes the info into the data-binding layout and attaches a
 * throttled click listener that reports that same info.
 */
package com.dalsalor.yiyuan.custom.classify

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.databinding.ItemClassifyNavCardContentLayoutBinding

class ClassifyNavHolder(val binding: ItemClassifyNavCardContentLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        info: RecommendResultBean.CardTagClassifyInfo,
        onItemClick: ((RecommendResultBean.CardTagClassifyInfo) -> Unit)?
    ) {
        binding.setCardTagClassifyInfo(info)

        // A new listener is built on every bind, so a recycled holder reports the info it holds
        // now, not the one from an earlier position.
        binding.root.setOnClickListener(
            ThrottledClickListener(
                binding.root,
                onItemClick = onItemClick,
                info = info,
            )
        )

        // Applies the binding at once, so a recycled row does not show the old card for a frame.
        binding.executePendingBindings()
    }
}
