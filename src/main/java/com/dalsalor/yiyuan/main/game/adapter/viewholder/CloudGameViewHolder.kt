/*
 * Holds the binding for one cloud game row.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.cloud.CloudGameResult
import com.dalsalor.yiyuan.databinding.ItemCloudGameBinding

class CloudGameViewHolder(
    val binding: ItemCloudGameBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Hands the result to the layout's data binding, which fills the row's views.
     */
    fun bind(cloudGameResult: CloudGameResult){
        binding.setCloudGameResult(cloudGameResult)
    }

}
