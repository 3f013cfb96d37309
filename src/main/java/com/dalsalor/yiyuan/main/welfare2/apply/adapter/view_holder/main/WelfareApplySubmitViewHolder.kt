/*
 * Shows the apply form's submit button and an assistance line whose visibility is fixed from
 * showAssistance when the holder is made. Every tap goes to submitApply. Each bind only sets the
 * button's text and enabled state, and a disabled button fires no click, so data.enable is what
 * controls submitting.
 */
package com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplySubmitBean
import com.dalsalor.yiyuan.databinding.ItemWelfareApplySubmitBinding

internal class WelfareApplySubmitViewHolder(
    private val binding: ItemWelfareApplySubmitBinding,
    showAssistance: Boolean,
    private val submitApply: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The assistance line is fixed when the holder is made.
        binding.tvAssistance.visibility = if (showAssistance) View.VISIBLE else View.GONE
        binding.btnSubmit.setOnClickListener {
            submitApply.invoke()
        }
    }

    fun bind(data: WelfareApplySubmitBean) {
        binding.btnSubmit.text = data.text
        binding.btnSubmit.isEnabled = data.enable
    }
}
