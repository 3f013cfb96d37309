/*
 * Binds the old-region role row, where the user either types a name or taps btnSelect to call
 * selectOldRole. Each edit is reported through onOldRoleInputChanged. The title and listeners are
 * set once in init, and bind only syncs the name and whether typing is allowed.
 */
package com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyOldRoleBean
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyRoleBinding

internal class WelfareApplyOldRoleViewHolder(
    private val binding: ItemWelfareApplyRoleBinding,
    private val onOldRoleInputChanged: (String?) -> Unit,
    private val selectOldRole: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.tvRoleTitle.text = "老区角色"
        binding.etRoleInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    onOldRoleInputChanged.invoke(s?.toString())
                }
            }
        )
        binding.btnSelect.setOnClickListener {
            selectOldRole.invoke()
        }
    }

    fun bind(data: WelfareApplyOldRoleBean) {
        // Only differing text is written, so rebinding with the value the user just typed neither
        // resets the cursor nor sends it back through the watcher.
        if (data.roleName != binding.etRoleInput.text?.toString()) {
            binding.etRoleInput.setText(data.roleName)
        }
        binding.etRoleInput.isEnabled = data.inputEnable
        binding.etRoleInput.hint = if (data.inputEnable) "请输入角色名" else "请选择角色名"
    }
}
