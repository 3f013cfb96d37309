/*
 * Holds the medal item binding publicly so its adapter can fill the views directly.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemMedalBinding

class MedalViewHolder(val binding: ItemMedalBinding) : RecyclerView.ViewHolder(binding.root) {
}
