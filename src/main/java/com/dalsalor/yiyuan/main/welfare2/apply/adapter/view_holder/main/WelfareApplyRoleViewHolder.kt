/*
 * Binds the role-name field. Typing is reported through onRoleInputChanged, the select button
 * calls selectRole, and bind writes the bean's roleName back and switches between typed entry and
 * picking.
 */
package com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyRoleBean
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyRoleBinding

internal class WelfareApplyRoleViewHolder(
    private val binding: ItemWelfareApplyRoleBinding,
    private val onRoleInputChanged: (String) -> Unit,
    private val selectRole: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.tvRoleTitle.text = "角色名"
        binding.etRoleInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Every change is reported, including text set by bind, and null is read as
                    // empty.
                    onRoleInputChanged.invoke(s?.toString() ?: "")
                }
            }
        )
        binding.btnSelect.setOnClickListener {
            // The button stays clickable whether or not typing is enabled.
            selectRole.invoke()
        }
    }

    fun bind(data: WelfareApplyRoleBean) {
        // setText only when the text differs, so the watcher does not echo the same name back.
        if (data.roleName != binding.etRoleInput.text?.toString()) {
            binding.etRoleInput.setText(data.roleName)
        }
        // With inputEnable false, the field takes no typing and only shows a name picked through
        // the select button.
        binding.etRoleInput.isEnabled = data.inputEnable
        binding.etRoleInput.hint = if (data.inputEnable) "请输入角色名" else "请选择角色名"
    }
}
