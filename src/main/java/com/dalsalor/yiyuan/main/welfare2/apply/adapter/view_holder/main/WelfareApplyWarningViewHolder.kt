/*
 * Holds the apply form's warning row: each bind copies the bean's warning text into its text view
 * and changes nothing else, so the row's visibility is left to the layout.
 */
package com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyWarningBean
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyWarningBinding

internal class WelfareApplyWarningViewHolder(
    private val binding: ItemWelfareApplyWarningBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: WelfareApplyWarningBean) {
        binding.tvWarning.text = data.warning
    }
}
