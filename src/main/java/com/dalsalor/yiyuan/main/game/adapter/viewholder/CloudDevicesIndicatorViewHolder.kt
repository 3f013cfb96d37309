/*
 * Holds the binding for one cloud-devices indicator row and adds no behaviour of its own.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemCloudDevicesIndicatorBinding

class CloudDevicesIndicatorViewHolder(val binding: ItemCloudDevicesIndicatorBinding): RecyclerView.ViewHolder(binding.root) {

}
