/*
 * Shows a bottom-anchored prompt with one account's avatar, nickname and masked phone or username,
 * and passes the user's choice to callback: false from levelText, true from confirmText. When the
 * current login is not valid, the title, confirm and tip texts are replaced with a login prompt.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.databinding.DialogAccountSwitchBinding
import com.bumptech.glide.Glide
import tsch.stech.qtech.util.LoginHelper

/**
 *
 * @ClassName: AccountSwitchDialog
 * @Description: 账号切换弹窗
 **/
class AccountSwitchDialog(context: Context, private val user: UserData, private val callback: (Boolean) -> Unit) :
    BaseFullScreenDialog<DialogAccountSwitchBinding>(context) {

    override fun createBinding(): DialogAccountSwitchBinding = DialogAccountSwitchBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Outside taps and back are both disabled, and neither button calls dismiss here, so
        // closing the dialog is left to the callback's owner.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        bindListeners()

        bindContent()
    }

    private fun bindListeners() {
        binding.levelText.setOnClickListener {
            callback.invoke(false)
        }

        binding.confirmText.setOnClickListener {
            callback.invoke(true)
        }
    }

    private fun bindContent() {
        // A valid login keeps the layout's own texts; only the invalid case rewrites them.
        if (!LoginHelper.checkLoginValid()) {
            binding.idText.text = "系统检测到你当前已登录以下账号"
            binding.confirmText.text = "登录"
            binding.tipText.text = "是否登录至以下账号"
        }
        Glide.with(context).load(user.headImg).into(binding.avatarImage)
        binding.cancelText.text = user.nickname
        // A bound phone is shown through hidePhone(), otherwise the plain username goes into the
        // same nameText.
        if (user.bindPhone()) {
            binding.nameText.text = user.hidePhone()
        } else {
            binding.nameText.text = user.username
        }
    }

    override fun getWindowGravity(): Int  = Gravity.BOTTOM
}
