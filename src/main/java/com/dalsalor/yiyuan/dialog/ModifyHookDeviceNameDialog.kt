package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.app.Dialog
import android.os.Bundle

import com.dalsalor.yiyuan.bean.cloud.DeviceBean
import com.dalsalor.yiyuan.databinding.DialogSetnickBinding

/** Renames a hook device: "确定" hands the trimmed name on when it is not empty, "取消" closes. */
class ModifyHookDeviceNameDialog(
    context: Context,
    private val deviceName: String,
    private val device: DeviceBean,
    private val onModify: (String) -> Unit
) : Dialog(context) {

    private val binding = DialogSetnickBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.title.text = "修改设备名称"
        binding.content.setText(deviceName)
        binding.content.setSelection(deviceName.length)
        binding.no.setOnClickListener { dismiss() }
        binding.ok.setOnClickListener {
            val name = binding.content.text.toString().trim()
            if (name.isNotEmpty()) {
                dismiss()
                onModify(name)
            }
        }
    }
}
