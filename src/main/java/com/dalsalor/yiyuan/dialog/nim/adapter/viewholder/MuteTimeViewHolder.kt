/*
 * Renders one mute-duration row: the name is tinted with the app color when selected, and a check
 * icon is hidden when not selected.
 */
package com.dalsalor.yiyuan.dialog.nim.adapter.viewholder

import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.chart.MuteTimeBean
import com.dalsalor.yiyuan.databinding.ItemPopWindowMuteBinding
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R

class MuteTimeViewHolder(val binding: ItemPopWindowMuteBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: MuteTimeBean, isSelected: Boolean, onClick: () -> Unit) {
        binding.tvName.run {
            text = item.name
            setTextColor(ResExpFun.getColor(if (isSelected) R.color.appColor else R.color.color_FF17171A))
        }
        // isInvisible keeps the icon's layout space, so the row does not shift when selection
        // changes.
        binding.ivCheck.isInvisible = !isSelected
        // The listener is replaced on every bind, so a recycled row calls only its latest onClick.
        itemView.setOnClickListener {
            onClick()
        }
    }
}
