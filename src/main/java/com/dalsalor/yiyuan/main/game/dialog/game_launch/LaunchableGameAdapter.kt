/*
 * Shows LaunchableGameBean rows in a RecyclerView, with submitted lists diffed off the main thread
 * through AsyncDifferConfig and SameGame as the item callback. Each view holder it creates gets
 * the adapter's itemSelectListener, so a row tap reaches whatever function was assigned there.
 */
package com.dalsalor.yiyuan.main.game.dialog.game_launch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dalsalor.yiyuan.bean.game.LaunchableGameBean
import com.dalsalor.yiyuan.databinding.ItemLaunchableGameBinding

class LaunchableGameAdapter protected constructor(): ListAdapter<LaunchableGameBean, LaunchableGameViewHolder>(AsyncDifferConfig.Builder(SameGame).build()){
    
    /**
     * Must be assigned before the first view holder is created, or reading it throws
     * UninitializedPropertyAccessException. Holders capture the value when they are created, so a
     * later reassignment does not reach existing rows.
     */
    internal lateinit var itemSelectListener: (LaunchableGameBean) -> Unit
    
    override fun onBindViewHolder(holder: LaunchableGameViewHolder, position: Int) {
       holder.bind(getItem(position))
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LaunchableGameViewHolder {
        return LaunchableGameViewHolder(binding = ItemLaunchableGameBinding.inflate(LayoutInflater.from(parent.context), parent, false), onItemSelect = itemSelectListener)
    }
}

/** Two rows are the same game when their names match; their contents when the beans are equal. */
private object SameGame : DiffUtil.ItemCallback<LaunchableGameBean>() {
    override fun areItemsTheSame(oldItem: LaunchableGameBean, newItem: LaunchableGameBean) = oldItem.gameName == newItem.gameName
    override fun areContentsTheSame(oldItem: LaunchableGameBean, newItem: LaunchableGameBean) = oldItem == newItem
}
