/*
 * Shows the old-password fields only when needOld is set, and ties the Ok button to the password
 * fields through bindEditTexts. On tap, submit checks the fields before calling the presenter, and
 * PasswordView.fixPWDSucc closes the screen. AuthCurrentPhoneActivity opens it with needOld false
 * and its verification string.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.databinding.ActivitySetNewPwdBinding
import com.norteria.yiyuan.R
import tsch.stech.qtech.for_.else_.account_view.PasswordView
import tsch.stech.qtech.for_.else_.presenter.PasswordPresenter

/**
 * Sets a new password through PasswordPresenter.updatePassword(old, password, verification).
 * Opened with needOld (no bound phone to verify with) it asks for the old password; otherwise the
 * verification from the phone check stands in for it.
 */
class SetNewPWDActivity : BaseActivity(), PasswordView {

    lateinit var binding: ActivitySetNewPwdBinding

    /**
     * The presenter receives this view at construction, before onCreate.
     */
    private val presenter = PasswordPresenter().also { it.setView(this) }

    private var needOld = false
    /**
     * Empty when the extra is missing, and that empty string is then sent.
     */
    private var verification = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetNewPwdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val oldVisibility = if (needOld) View.VISIBLE else View.GONE
        binding.old.visibility = oldVisibility
        binding.oldPwd.visibility = oldVisibility
        // Only the fields that are shown are bound to the Ok button.
        if (needOld) binding.ok.bindEditTexts(binding.oldPwd, binding.newpwd1, binding.newpwd2)
        else binding.ok.bindEditTexts(binding.newpwd1, binding.newpwd2)
        binding.ok.setOnClickListener { submit() }
    }

    override fun initViewProperty() {
    }

    override fun initData() {
        needOld = intent.getBooleanExtra(NEED_OLD, false)
        verification = intent.getStringExtra(VERIFICATION) ?: ""
    }

    /** Refuses an empty field or two new passwords that differ. */
    fun submit() {
        // Without needOld the old password is sent as an empty string.
        val old = if (needOld) binding.oldPwd.text.toString() else ""
        val password = binding.newpwd1.text.toString()
        // Not trimmed, so spaces count as characters and " " passes this check.
        if (password.isEmpty() || (needOld && old.isEmpty())) {
            showToast(getString(R.string.set_pwd_empty))
            return
        }
        // Example: "abc1" and "abc2" show the mismatch toast and send no request.
        if (password != binding.newpwd2.text.toString()) {
            showToast(getString(R.string.set_pwd_mismatch))
            return
        }
        presenter.updatePassword(old, password, verification)
    }

    override fun fixPWDSucc() {
        finish()
    }

    companion object {
        const val NEED_OLD = "needOld"
        const val VERIFICATION = "verification"

        @JvmStatic
        fun jump(activity: Activity, needOld: Boolean, verification: String) {
            val intent = Intent(activity, SetNewPWDActivity::class.java)
            intent.putExtra(NEED_OLD, needOld)
            intent.putExtra(VERIFICATION, verification)
            activity.startActivity(intent)
        }
    }
}
