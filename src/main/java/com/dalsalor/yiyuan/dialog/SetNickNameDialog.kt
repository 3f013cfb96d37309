package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle

import com.dalsalor.yiyuan.databinding.DialogSetnickBinding

/** Edits the nickname: "确定" hands the trimmed text on when it is not empty, "取消" closes. */
class SetNickNameDialog(
    activity: Activity,
    private val nickname: String,
    private val onSave: (String) -> Unit
) : Dialog(activity) {

    private val binding = DialogSetnickBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.title.text = "修改昵称"
        binding.content.setText(nickname)
        binding.content.setSelection(nickname.length)
        binding.no.setOnClickListener { dismiss() }
        binding.ok.setOnClickListener {
            val name = binding.content.text.toString().trim()
            if (name.isNotEmpty()) {
                dismiss()
                onSave(name)
            }
        }
    }

    companion object {
        @JvmStatic
        fun show(activity: Activity, nickname: String, onSave: (String) -> Unit): SetNickNameDialog =
            SetNickNameDialog(activity, nickname, onSave).apply { show() }
    }
}
