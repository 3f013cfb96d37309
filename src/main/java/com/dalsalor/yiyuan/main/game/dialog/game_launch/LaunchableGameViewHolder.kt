/*
 * Fills one list row from a LaunchableGameBean with its icon, name and selected state, and reports
 * a tap on the row container through onItemSelect.
 */
package com.dalsalor.yiyuan.main.game.dialog.game_launch

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.LaunchableGameBean
import com.dalsalor.yiyuan.databinding.ItemLaunchableGameBinding
import com.bumptech.glide.Glide
import com.growingio.android.sdk.autoburry.VdsAgent

class LaunchableGameViewHolder(
    private val binding: ItemLaunchableGameBinding,
    private val onItemSelect: (LaunchableGameBean) -> Unit
): RecyclerView.ViewHolder(binding.root){
    
    fun bind(data: LaunchableGameBean){
        // 显示icon，优先使用drawable
        if (data.gameIcon != null){
            // Cancels any earlier Glide request on this recycled view, so a URL load started for
            // another bean cannot later replace the local drawable.
            Glide.with(binding.ivGameIcon).clear(binding.ivGameIcon)
            binding.ivGameIcon.setImageDrawable(data.gameIcon)
        }else{
            Glide.with(binding.ivGameIcon).load(data.gameIconUrl).into(binding.ivGameIcon)
        }
        binding.tvGameName.text = data.gameName
        binding.selectedIndicator.isSelected = data.selected
        // Each bind replaces the listener, so a tap reports the bean bound most recently.
        binding.itemContainer.setOnClickListener { view ->
            VdsAgent.lambdaOnClick(view)
            this.onItemSelect(data)
        }
    }
    
}
