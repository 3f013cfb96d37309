/*
 * Shows one version info row: bind passes its VersionInfoBean to the layout's data binding and
 * applies it at once.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.VersionInfoBean
import com.dalsalor.yiyuan.databinding.LayoutVersionInfoItemBinding

class GameVersionInfoViewHolder(private val binding: LayoutVersionInfoItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(context: Context, bean: VersionInfoBean) {
        binding.data = bean
        binding.executePendingBindings()
    }
}
