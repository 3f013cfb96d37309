/*
 * Holds the apply form's remark field and reports every edit through onRemarkInputChanged; bind
 * writes the bean's remark back into the field.
 */
package com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyRemarkBean
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyRemarkBinding

internal class WelfareApplyRemarkViewHolder(
    private val binding: ItemWelfareApplyRemarkBinding,
    private val onRemarkInputChanged: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.tvRemarkTitle.text = "备注"
        binding.etRemark.hint = "请输入备注信息"
        // One watcher is added per holder in init, so rebinding never stacks watchers.
        binding.etRemark.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // A null Editable is reported as an empty string.
                    onRemarkInputChanged.invoke(s?.toString() ?: "")
                }
            }
        )
    }

    fun bind(data: WelfareApplyRemarkBean) {
        // Only differing text is replaced, because setText would fire the watcher again and lose
        // the cursor position while the user types.
        if (data.remark != binding.etRemark.text?.toString()) {
            binding.etRemark.setText(data.remark)
        }
    }
}
