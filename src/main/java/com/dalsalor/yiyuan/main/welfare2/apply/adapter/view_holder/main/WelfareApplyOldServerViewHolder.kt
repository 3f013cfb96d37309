/*
 * Binds the old-region server row, a titled text field whose edits go out through
 * onOldServerInputChanged after each change. Unlike the role row it has no select button. When
 * inputEnable is false, the field is disabled and the hint asks the user to choose rather than
 * type.
 */
package com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyOldServerBean
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyServerBinding

internal class WelfareApplyOldServerViewHolder(
    private val binding: ItemWelfareApplyServerBinding,
    private val onOldServerInputChanged: (String?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.tvServerTitle.text = "老区区服"
        binding.etServerInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    onOldServerInputChanged.invoke(s?.toString())
                }
            }
        )
    }

    fun bind(data: WelfareApplyOldServerBean) {
        // setText also fires afterTextChanged, so the equality check keeps a rebind from
        // re-reporting an unchanged server name.
        if (data.serverName != binding.etServerInput.text?.toString()) {
            binding.etServerInput.setText(data.serverName)
        }
        binding.etServerInput.isEnabled = data.inputEnable
        binding.etServerInput.hint = if (data.inputEnable) "请输入所在区服" else "请选择所在区服"
    }
}
