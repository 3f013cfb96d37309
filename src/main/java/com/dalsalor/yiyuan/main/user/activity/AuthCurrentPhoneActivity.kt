/*
 * Shows the bound number and sends it a code of type "1" for a phone change or "3" for a password
 * change. On Ok, the type, number and code go to resetPassword. The presenter answers through
 * SmsView: sendSMSSucc shows its message, and authSucc hands the returned string to the next
 * screen and closes this one. The companion's jump overloads decide whether this screen opens at
 * all.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.userinfo.CheckType
import com.dalsalor.yiyuan.databinding.ActivityAuthCurrentPhoneBinding
import com.norteria.yiyuan.R
import tsch.stech.qtech.for_.do_.login_view.SmsView
import tsch.stech.qtech.for_.else_.presenter.PasswordSmsPresenter
import tsch.stech.qtech.util.LoginHelper

/**
 * Confirms the bound phone with an SMS code before changing it or the password: the code goes to
 * PasswordSmsPresenter.resetPassword, whose verification string opens BindPhoneActivity (new
 * phone) or SetNewPWDActivity (password). With no phone bound the new phone is bound directly.
 */
class AuthCurrentPhoneActivity : BaseActivity(), SmsView {

    lateinit var binding: ActivityAuthCurrentPhoneBinding
    /**
     * The presenter receives this view at construction, before onCreate runs.
     */
    private val presenter = PasswordSmsPresenter().also { it.setView(this) }
    private var forPassword = false
    /**
     * Empty when LoginHelper has no number, and that empty string is what gets sent.
     */
    private var mobile = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthCurrentPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra means phone mode; the first jump overload never sets it.
        forPassword = intent.getBooleanExtra(FOR_PASSWORD, false)
        mobile = LoginHelper.getMobile() ?: ""
        binding.tvPhone.text = mobile
        binding.tvSend.setOnClickListener { presenter.sendSmsCode(mobile, type()) }
        binding.tvOk.setOnClickListener {
            // Trimmed, so a code of only spaces is refused.
            val code = binding.etCode.text.toString().trim()
            if (code.isEmpty()) {
                showToast(getString(R.string.bind_phone_code_empty))
            } else {
                presenter.resetPassword(type(), mobile, code)
            }
        }
    }

    /**
     * Example: opened with CheckType.pwd, forPassword is true and the type is "3"; otherwise it is
     * "1".
     */
    private fun type(): String = if (forPassword) TYPE_PASSWORD else TYPE_PHONE

    override fun initViewProperty() {
    }

    override fun initData() {
    }

    override fun sendSMSSucc(msg: String) {
        showToast(msg)
    }

    override fun authSucc(data: String) {
        if (forPassword) {
            // needOld false: the verification string stands in for the old password.
            SetNewPWDActivity.jump(this, false, data)
        } else {
            BindPhoneActivity.jump(this, TYPE_PHONE, data)
        }
        // Finishing means back from the next screen skips this check.
        finish()
    }

    override fun sendVoiceSucc() {
    }

    companion object {
        const val FOR_PASSWORD = "forPassword"
        const val TYPE_PHONE = "1"
        const val TYPE_PASSWORD = "3"

        /** Change the phone; with none bound yet, bind one. */
        @JvmStatic
        fun jump(activity: Activity, hasBindPhone: Boolean) {
            if (!hasBindPhone) {
                // Type "2" with no verification, so a first number is bound without checking a
                // former one.
                BindPhoneActivity.jump(activity, "2", null)
                return
            }
            activity.startActivity(Intent(activity, AuthCurrentPhoneActivity::class.java))
        }

        /** Change the password after confirming the phone. */
        @JvmStatic
        fun jump(activity: Activity, type: CheckType) {
            val intent = Intent(activity, AuthCurrentPhoneActivity::class.java)
            // Any CheckType other than pwd leaves the screen in phone mode.
            intent.putExtra(FOR_PASSWORD, type == CheckType.pwd)
            activity.startActivity(intent)
        }
    }
}
