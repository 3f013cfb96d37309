/*
 * Shows a fixed number of device indicator items and flags the one at selectIndex as checked
 * through its data binding. Both values are fixed at construction, so showing a different
 * selection needs a new adapter.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemCloudDevicesIndicatorBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.CloudDevicesIndicatorViewHolder

/**
 * @intro: 云设备指示器
 */
class CloudDevicesIndicatorAdapter(private val selectIndex: Int, private val size: Int) : RecyclerView.Adapter<CloudDevicesIndicatorViewHolder>(){

    override fun getItemCount(): Int {
        return size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CloudDevicesIndicatorViewHolder {
        return CloudDevicesIndicatorViewHolder(
            ItemCloudDevicesIndicatorBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: CloudDevicesIndicatorViewHolder, position: Int) {
        // An index outside 0 until size leaves every item unchecked.
        holder.binding.checked = selectIndex == position
    }
}
