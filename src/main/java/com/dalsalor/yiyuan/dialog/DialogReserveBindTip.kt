/*
 * Builds a non-cancelable prompt asking the current user to bind a phone and follow a WeChat
 * official account, filling its binding flags from UserManager's user data. The phone button opens
 * phone authentication, the WeChat button opens WeChat when it is installed or shows a toast
 * otherwise, and every button dismisses the dialog afterwards.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.os.Bundle
import com.dalsalor.yiyuan.databinding.DialogReserveBindTipBinding
import com.dalsalor.yiyuan.html.Html
import com.dalsalor.yiyuan.main.user.activity.AuthCurrentPhoneActivity
import com.dalsalor.yiyuan.manager.UserManager
import tsch.stech.qtech.util.AppUtils
import app.core.common.util.ext.StringUtils2

class DialogReserveBindTip(context: Activity): BaseFullScreenDialog<DialogReserveBindTipBinding>(context) {

    private var activity = context

    override fun createBinding(): DialogReserveBindTipBinding {
        return DialogReserveBindTipBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // When userData is null this block is skipped, so bindPhone, hasBindWechat and the tip
        // text keep their layout defaults.
        UserManager.getInstance().userData?.apply {
            binding.bindPhone = bindPhone()
            binding.hasBindWechat = hasBindWechat
            if (!hasBindWechat) {
                binding.tipText.text = Html.fromHtml("在微信搜索公众号“<font color='#EE5251'>示例乐园</font>”关注并绑定")
            }
        }

        binding.bindPhoneButton.setOnClickListener {
            AuthCurrentPhoneActivity.jump(activity, false)
            dismiss()
        }

        binding.wechatButton.setOnClickListener {
            if (AppUtils.isWeChatInstalled(activity)) {
                AppUtils.openApp("com.tencent.mm")
            } else {
                StringUtils2.showToast("未安装微信！")
            }
            dismiss()
        }

        binding.closeButton.setOnClickListener { dismiss() }
    }
}
