/*
 * Holds the binding for one pinned-community row. bind, called from EditTopCommunityAdapter, sets
 * the bean as the layout's data variable.
 */
package com.dalsalor.yiyuan.dialog.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.community.TopCommunityBean
import com.dalsalor.yiyuan.databinding.ItemEditTopCommunityBinding

class EditTopCommunityViewHolder(
    val binding: ItemEditTopCommunityBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(topCommunityBean: TopCommunityBean) {
        binding.data = topCommunityBean
    }

}
