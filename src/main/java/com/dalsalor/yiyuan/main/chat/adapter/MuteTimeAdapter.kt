/*
 * The base adapter inflates each row through createItemBinding and calls convertItem for each
 * bean. Which duration is chosen lives only in each bean's select flag, which the caller sets
 * before notifying.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.chart.MuteTimeBean
import com.dalsalor.yiyuan.databinding.ItemMuteTimeBinding

/** The mute durations to pick from; the selected one is marked (selected state, accent colour). */
class MuteTimeAdapter(data: ArrayList<MuteTimeBean>) :
    MVVMBaseQuickAdapter<MuteTimeBean, MVVMBaseViewHolder<ItemMuteTimeBinding>>(data) {

    override fun createItemBinding(parent: ViewGroup): ViewBinding =
        ItemMuteTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun convertItem(holder: MVVMBaseViewHolder<ItemMuteTimeBinding>, item: MuteTimeBean) {
        holder.mBinding.tvName.text = item.name
        holder.mBinding.tvName.isSelected = item.select
        // The selected state and the colour are both set on every bind, because a recycled row
        // would otherwise keep the previous item's look.
        holder.mBinding.tvName.setTextColor(if (item.select) Color.parseColor("#FF29BCCC") else Color.parseColor("#FF333333"))
    }
}
