/*
 * Holds one cloud search game row and binds the game at the given position of the list to the
 * layout's data-binding variable.
 */
package com.dalsalor.yiyuan.dialog.game.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.cloud.CloudGameResult
import com.dalsalor.yiyuan.databinding.ItemCloudSearchGameBinding

class CloudOnHookGameViewHolder(val binding: ItemCloudSearchGameBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindGame(data: MutableList<CloudGameResult>, position: Int){
        binding.setCloudGame(data[position])
    }
}
