/*
 * Binds one personal-profile label cell: a bold number and a title, a root click that hands the
 * label back to the listener, and a width that shares the screen evenly among all label cells.
 */
package com.dalsalor.yiyuan.main.personal.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.personal.PersonalLabelsBean
import com.dalsalor.yiyuan.databinding.ItemPersonalLabelLayoutBinding
import com.dalsalor.yiyuan.main.personal.adapter.PersonalLabelAdapter

import tsch.stech.qtech.util.DimenUtils

class PersonalLabelViewHolder(val binding: ItemPersonalLabelLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(dataBean: PersonalLabelsBean, itemCount: Int, labelClickListener: PersonalLabelAdapter.OnItemClickListener?) {
        // Width is set first on every bind, because a recycled cell may have been sized for a
        // different item count.
        updateItemWidth(itemCount)
        // Shows "0" whenever the number is null or empty.
        val number = if (dataBean.number.isNullOrEmpty()) "0" else dataBean.number
        binding.numberText.paint.isFakeBoldText = true
        binding.numberText.text = number
        binding.titleText.text = dataBean.title
        binding.root.setOnClickListener { view ->
            labelClickListener?.onItemClick(dataBean)
        }
    }

    /**
     * 动态更新 item 宽度
     */
    fun updateItemWidth(itemCount: Int) {
        // Takes off a 24dp gap between each pair of cells plus 32dp of outer padding, then splits
        // the rest; e.g. 3 cells on a 360dp-wide screen: 24*2+32=80dp, so (360-80)/3≈93dp per
        // cell.
        val mergePaddingWidth = DimenUtils.dpToPx(24, binding.root.context) * (itemCount - 1) +
            DimenUtils.dpToPx(32, binding.root.context)
        val currentItemWidth = (DimenUtils.getScreenWidth(binding.root.context) - mergePaddingWidth) / itemCount
        binding.itemLayout.layoutParams.width = currentItemWidth
    }
}
