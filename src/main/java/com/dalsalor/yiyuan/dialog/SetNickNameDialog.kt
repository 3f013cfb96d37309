package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle

import com.dalsalor.yiyuan.databinding.DialogSetnickBinding

/**
 * Edits a name ([title]: the nickname by default): "确定" hands the trimmed text on when it is not empty, "取消"
 * closes.
 */
open class SetNickNameDialog(
    context: Context,
    private val nickname: String,
    private val onSave: (String) -> Unit,
    private val title: String = "修改昵称"
) : Dialog(context) {

    private val binding = DialogSetnickBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.title.text = title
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
