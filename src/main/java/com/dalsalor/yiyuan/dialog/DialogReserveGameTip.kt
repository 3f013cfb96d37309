/*
 * Asks the user to confirm a game reservation, reports the choice through clickCallBack with true
 * or false, and then dismisses. It also shows which phone and WeChat bindings exist. The
 * constructor flags choose which sections appear, and the binding state is read from UserManager
 * once, at creation. Two buttons lead to phone authentication, and two open a WeChat guide page
 * after a login check.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.os.Bundle
import com.dalsalor.yiyuan.databinding.DialogReserveGameTipBinding
import com.dalsalor.yiyuan.main.user.activity.AuthCurrentPhoneActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.UserManager
import tsch.stech.qtech.util.LoginHelper

class DialogReserveGameTip(context: Activity,
                           private var showBindPhone: Boolean,
                           private var showWechat: Boolean,
                           private var clickCallBack: (Boolean) -> Unit
): BaseFullScreenDialog<DialogReserveGameTipBinding>(context){
    private var activity = context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCanceledOnTouchOutside(false)
        setCancelable(false)

        binding.showBindPhone = showBindPhone
        binding.showWechat = showWechat
        // Both values stay false when there is no user data, so the layout then treats phone and
        // WeChat as unbound.
        var bindPhone = false
        var hasBindWechat = false
        UserManager.getInstance().userData?.apply {
            hasBindWechat = this.hasBindWechat
            bindPhone = this.bindPhone()
            if (bindPhone) { binding.phoneText.text = this.hidePhone() }
            if (hasBindWechat) { binding.wechatNicknameText.text = this.wechatNickname ?: "" }
        }
        binding.hasWechat = hasBindWechat
        binding.bindPhone = bindPhone

        binding.confirmButton.setOnClickListener {
            clickCallBack.invoke(true)
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            clickCallBack.invoke(false)
            dismiss()
        }
        binding.bindPhoneButton.setOnClickListener { jumpBindPhone(bindPhone) }
        binding.bindPhoneAltButton.setOnClickListener { jumpBindPhone(bindPhone) }
        binding.wechatButton.setOnClickListener { jumpWechatGuide() }
        binding.guideButton.setOnClickListener { jumpWechatGuide() }
    }

    private fun jumpWechatGuide() {
        with(activity) {
            // The guide page opens only when requireLogin returns true, and the dialog stays open
            // either way.
            if (LoginHelper.requireLogin(this)) {
                WebActivity.jump(this, "https://share.example/wechat/web/guide")
            }
        }
    }

    /**
     * hasBindPhone is the value captured in onCreate and is not reread at click time.
     */
    private fun jumpBindPhone(hasBindPhone: Boolean) {
        AuthCurrentPhoneActivity.jump(activity, hasBindPhone)
    }

    override fun createBinding(): DialogReserveGameTipBinding {
        return DialogReserveGameTipBinding.inflate(layoutInflater)
    }

}
