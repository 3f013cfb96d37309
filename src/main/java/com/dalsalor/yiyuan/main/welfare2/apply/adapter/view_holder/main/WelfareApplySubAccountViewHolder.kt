/*
 * Shows the apply form's sub-account row: a fixed title, the chosen sub-account's name, and an
 * arrow only when the account can be changed. The click listener is set once in init and reads the
 * selectable flag that each bind stores, so a tap reaches changeSubAccount only for a row last
 * bound as selectable.
 */
package com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplySubAccountBean
import com.dalsalor.yiyuan.databinding.ItemWelfareApplySubAccountBinding

internal class WelfareApplySubAccountViewHolder(
    private val binding: ItemWelfareApplySubAccountBinding,
    private val changeSubAccount: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Starts false, so a tap before the first bind does nothing.
     */
    private var selectable = false

    init {
        binding.tvSubAccountTitle.text = "小号"
        // Taps do nothing while the row is not selectable.
        binding.root.setOnClickListener {
            if (selectable) changeSubAccount.invoke()
        }
    }

    fun bind(data: WelfareApplySubAccountBean) {
        selectable = data.selectable
        binding.tvSubAccount.text = data.name
        binding.ivArrow.visibility = if (data.selectable) View.VISIBLE else View.GONE
    }
}
