package com.dalsalor.yiyuan.main.login.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.login.LoginBean
import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.databinding.ActivityPhoneAuthBinding
import com.norteria.yiyuan.R
import tsch.stech.qtech.for_.do_.login_view.LoginView
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.for_.do_.login.LoginPresenter

/**
 * The login screen: a mobile number with its SMS code, or with a password, goes to LoginPresenter;
 * a good login stores the login data, fetches the member and closes the screen.
 */
class PhoneAuthActivity : BaseActivity(), LoginView {

    lateinit var binding: ActivityPhoneAuthBinding
    private lateinit var phone: EditText
    private lateinit var password: EditText
    private lateinit var code: EditText

    private val presenter = LoginPresenter().also { it.setView(this) }

    /** True when the screen was opened because the stored login is no longer valid. */
    private var loginInvalid = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhoneAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        phone = binding.root.findViewById(R.id.et_phone)
        password = binding.root.findViewById(R.id.et_password)
        code = binding.root.findViewById(R.id.et_code)
        binding.root.findViewById<TextView>(R.id.tv_get_code).setOnClickListener { sendCode() }
        binding.root.findViewById<TextView>(R.id.tv_login).setOnClickListener { login() }
    }

    override fun initViewProperty() {
    }

    override fun initData() {
        loginInvalid = intent.getBooleanExtra(LOGIN_INVALID, false)
    }

    /** Sends the login SMS code to a well-formed number. */
    fun sendCode() {
        val mobile = phone.text.toString().trim()
        if (!isMobile(mobile)) {
            showToast(getString(R.string.login_phone_invalid))
            return
        }
        presenter.sendLoginSms(mobile)
    }

    /**
     * Refuses a malformed number; with an SMS code logs in by the code, else by the password,
     * refusing an empty one.
     */
    fun login() {
        val mobile = phone.text.toString().trim()
        val pwd = password.text.toString()
        val smsCode = code.text.toString().trim()
        if (!isMobile(mobile)) {
            showToast(getString(R.string.login_phone_invalid))
            return
        }
        if (smsCode.isNotEmpty()) {
            binding.loading.startLoading()
            presenter.loginWithCode(mobile, smsCode)
            return
        }
        if (pwd.isEmpty()) {
            showToast(getString(R.string.login_password_empty))
            return
        }
        binding.loading.startLoading()
        presenter.loginWithPassword(mobile, pwd, true)
    }

    override fun showErrorMsg(msg: String?) {
        binding.loading.stopLoading()
        super.showErrorMsg(msg)
    }

    override fun loginSucc(data: LoginData) {
        LoginHelper.onLoginData(this, data)
        presenter.fetchMemberInfo()
    }

    override fun getUserInfoSucc(data: UserData) {
        binding.loading.stopLoading()
        LoginHelper.onLoginSuccess(this, data)
        finish()
    }

    override fun toBindAct(userID: LoginBean) {
        binding.loading.stopLoading()
        showToast(userID.message)
    }

    override fun sendSMSSucc(msg: String) {
        showToast(msg)
    }

    override fun sendVoiceSucc() {
    }

    companion object {
        const val LOGIN_INVALID = "loginInvalid"

        /** Mainland mobile numbers: 11 digits starting with 1. */
        @JvmStatic
        fun isMobile(mobile: String): Boolean = mobile.matches(Regex("^1\\d{10}$"))

        @JvmStatic
        @JvmOverloads
        fun jump(context: Context, loginInvalid: Boolean = false) {
            val intent = Intent(context, PhoneAuthActivity::class.java)
            intent.putExtra(LOGIN_INVALID, loginInvalid)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
