package com.dalsalor.yiyuan.dialog

import android.content.Context

/** Offers the app's settings page after the microphone (or storage/camera for voice) was refused. */
class PermissionAudioSettingDialog(
    context: Context,
    callback: (Boolean) -> Unit
) : PermissionSettingDialog(context, "开启麦克风权限", "发送语音需要存储、相机和麦克风权限，请在设置中开启", callback)
