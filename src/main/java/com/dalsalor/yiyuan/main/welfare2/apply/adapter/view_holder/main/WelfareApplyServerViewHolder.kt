/*
 * Binds the server field: each edit goes to onServerInputChanged, and bind writes serverName back
 * and sets whether the field can be typed in.
 */
package com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyServerBean
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyServerBinding

internal class WelfareApplyServerViewHolder(
    private val binding: ItemWelfareApplyServerBinding,
    private val onServerInputChanged: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.tvServerTitle.text = "区服"
        binding.etServerInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // A null Editable becomes an empty string before it is reported.
                override fun afterTextChanged(s: Editable?) {
                    onServerInputChanged.invoke(s?.toString() ?: "")
                }
            }
        )
    }

    fun bind(data: WelfareApplyServerBean) {
        // Skipping equal text keeps bind from firing the watcher again with the same value and
        // from moving the cursor.
        if (data.serverName != binding.etServerInput.text?.toString()) {
            binding.etServerInput.setText(data.serverName)
        }
        // A disabled field takes no typing but still shows serverName and the alternate hint.
        binding.etServerInput.isEnabled = data.inputEnable
        binding.etServerInput.hint = if (data.inputEnable) "请输入区服" else "选择角色后自动填入"
    }
}
