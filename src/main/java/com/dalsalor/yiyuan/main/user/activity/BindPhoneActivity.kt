/*
 * Reads type and verification from the intent in initData, then each button reads the number
 * field. mobileOrNull checks the number with PhoneAuthActivity.isMobile before any request, so an
 * invalid number shows a toast and sends nothing. The presenter reports back through
 * BindMobileView: sendSMSSucc shows its message, and fixPWDSucc ends the screen with RESULT_OK.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.databinding.ActivityBindphoneBinding
import com.dalsalor.yiyuan.main.login.activity.PhoneAuthActivity
import com.norteria.yiyuan.R
import tsch.stech.qtech.for_.do_.login_view.BindMobileView
import tsch.stech.qtech.for_.else_.presenter.BindMobilePresenter

/**
 * Binds a mobile number: an SMS or voice code is sent to the number, then the number and the code
 * go to BindMobilePresenter.bindMobile with the type and verification this screen was opened with.
 */
class BindPhoneActivity : BaseActivity(), BindMobileView {

    lateinit var binding: ActivityBindphoneBinding

    /**
     * The view is attached at construction, before onCreate.
     */
    private val presenter = BindMobilePresenter().also { it.setView(this) }

    /**
     * Empty when the extra is missing, and passed on as is.
     */
    private var type = ""
    /**
     * Null when opened without one, as on the no-phone path from AuthCurrentPhoneActivity with
     * type "2".
     */
    private var verification: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBindphoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.send.setOnClickListener { sendCode(false) }
        binding.voice.setOnClickListener { sendCode(true) }
        binding.ok.setOnClickListener { bind() }
    }

    override fun initViewProperty() {
    }

    override fun initData() {
        type = intent.getStringExtra(TYPE) ?: ""
        verification = intent.getStringExtra(VERIFICATION)
    }

    /** Returns the number when it is a mobile number, or shows why not and returns null. */
    private fun mobileOrNull(): String? {
        // Trimmed, so spaces around the number are ignored.
        val mobile = binding.phone.text.toString().trim()
        if (PhoneAuthActivity.isMobile(mobile)) return mobile
        showToast(getString(R.string.login_phone_invalid))
        return null
    }

    fun sendCode(voice: Boolean) {
        // Both send buttons share this check; the voice flag picks sendVoiceCode over sendSmsCode.
        val mobile = mobileOrNull() ?: return
        if (voice) {
            presenter.sendVoiceCode(mobile, type)
        } else {
            presenter.sendSmsCode(mobile, type)
        }
    }

    fun bind() {
        // The number is checked before the code, so with both wrong only the number's toast shows.
        val mobile = mobileOrNull() ?: return
        val code = binding.code.text.toString().trim()
        if (code.isEmpty()) {
            showToast(getString(R.string.bind_phone_code_empty))
            return
        }
        // type and verification pass through unchanged from the opening intent.
        presenter.bindMobile(type, mobile, code, verification)
    }

    override fun fixPWDSucc() {
        // RESULT_OK lets a caller waiting for a result see the success.
        setResult(RESULT_OK)
        finish()
    }

    override fun sendSMSSucc(msg: String) {
        showToast(msg)
    }

    override fun sendVoiceSucc() {
    }

    companion object {
        const val TYPE = "type"
        const val VERIFICATION = "verification"

        @JvmStatic
        fun jump(activity: Activity, type: String, verification: String?) {
            val intent = Intent(activity, BindPhoneActivity::class.java)
            intent.putExtra(TYPE, type)
            intent.putExtra(VERIFICATION, verification)
            activity.startActivity(intent)
        }
    }
}
