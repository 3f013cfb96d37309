package com.dalsalor.yiyuan.dialog

import android.content.Context

import com.dalsalor.yiyuan.bean.cloud.DeviceBean

/** Renames a hook device: the name dialog under its own title. */
class ModifyHookDeviceNameDialog(
    context: Context,
    deviceName: String,
    private val device: DeviceBean,
    onModify: (String) -> Unit
) : SetNickNameDialog(context, deviceName, onModify, "修改设备名称")
