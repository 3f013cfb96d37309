/*
 * Shows account and security options for a logged-in user. start opens the screen only after
 * LoginHelper.requireLogin passes. onCreate inflates the binding, and initView binds the current
 * user from UserManager's LiveData. It also routes option clicks by position to the phone,
 * password, identity and logout flows. The screen closes itself when a login_out event arrives on
 * the event bus.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.userinfo.CheckType
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.databinding.ActivityAccountSafeBinding
import com.dalsalor.yiyuan.main.user.logout.activity.LogoutMainActivity
import com.dalsalor.yiyuan.manager.UserManager
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.sq.analytics.EventReporter

class AccountSafeActivity  : BaseActivity() {
    /**
     * Set in onCreate before initView, which uses it; any earlier access throws.
     */
    lateinit var binding: ActivityAccountSafeBinding
    override fun initViewProperty() {

    }

    override fun initData() {

    }

    /**
     * Runs on the main thread for posts tagged login_out; the token is ignored and the screen
     * finishes.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_out")
    private fun loginOut(token: String) {
        finish()
    }

    companion object {
        fun start(activity: Activity) {
            // A false result leaves the screen unopened.
            if (!LoginHelper.requireLogin(activity)) {
                return
            }
            val intent = Intent(activity, AccountSafeActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountSafeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    fun initView() {
        // Every user update is passed to the binding, including null, so the options show the
        // latest data.
        UserManager.instance.getUserLiveData().observe(this) { data ->
            onLoginDataChanged(data)
        }
        binding.setClickHandler { position ->
            onOptionSelected(position)
        }
    }

    private fun onOptionSelected(position: Int) {
        // Positions 0 to 3 map to the four options; any other value does nothing.
        when (position) {
            0 -> AuthCurrentPhoneActivity.jump(this, LoginHelper.isPhoneBound())
            1 -> {
                // A user with a bound phone confirms it first, and one without a bound phone goes
                // straight to setting a new password.
                if (LoginHelper.isPhoneBound()) {
                    AuthCurrentPhoneActivity.jump(this, CheckType.pwd)
                } else {
                    SetNewPWDActivity.jump(this, true, "")
                }
            }
            2 -> {
                // Login is checked again at click time, and a false result stops here before
                // anything is tracked.
                if (!LoginHelper.requireLogin(this)) {
                    return
                }
                val bVerified = LoginHelper.isAuthenticated()
                // Verified users report 1 and open VerifyIDActivity with 2; unverified users
                // report 2 and open it with 1.
                EventReporter.trackIdentityPageView(if (bVerified) 1 else 2)
                VerifyIDActivity.jump(this, if(bVerified) 2 else 1)
            }
            3 -> {
                LogoutMainActivity.start(this)
                EventReporter.reportLogoutClick()
            }
        }
    }

    fun onLoginDataChanged(data: UserData?) {
        checkLogin(data)
    }

    fun checkLogin(loginData: UserData?) {
        binding.setUser(loginData)
    }
}
