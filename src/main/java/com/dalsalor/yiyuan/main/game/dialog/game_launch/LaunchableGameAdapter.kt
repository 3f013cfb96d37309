package com.dalsalor.yiyuan.main.game.dialog.game_launch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import com.dalsalor.yiyuan.bean.game.LaunchableGameBean
import com.dalsalor.yiyuan.databinding.ItemLaunchableGameBinding

class LaunchableGameAdapter protected constructor(): ListAdapter<LaunchableGameBean, LaunchableGameViewHolder>(null as AsyncDifferConfig<LaunchableGameBean>?){
    
    /**
     * Must be assigned before the first view holder is created. Each holder captures the listener
     * at creation, so later reassignment reaches only holders created afterwards.
     */
    internal lateinit var itemSelectListener: (LaunchableGameBean) -> Unit
    
    override fun onBindViewHolder(holder: LaunchableGameViewHolder, position: Int) {
       holder.bind(getItem(position))
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LaunchableGameViewHolder {
        return LaunchableGameViewHolder(binding = ItemLaunchableGameBinding.inflate(LayoutInflater.from(parent.context), parent, false), onItemSelect = itemSelectListener)
    }
}
