/*
 * Settings screen that routes item taps by position to other screens, web pages or the logout
 * flow. The binding's listener passes a position to onItemClick, and a `when` block maps positions
 * 0 to 8. The binding's enabled state follows whether a login token exists. It is set once in
 * onCreate and set again on every emission of the user LiveData. Logout runs in four steps: the
 * confirmation dialog calls loginout on the view model, loginResult carries the outcome back,
 * handleLogoutResult clears the session, and the screen closes after a delay.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels

import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.databinding.ActivitySettingBinding
import com.dalsalor.yiyuan.dialog.LoginOutDialog
import com.dalsalor.yiyuan.dialog.OKDialog
import com.dalsalor.yiyuan.main.home.viewmodel.SettingViewModel
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.TaskUtils
import com.growingio.android.sdk.autoburry.VdsAgent

import tsch.stech.qtech.if_.UrlConstants
import tsch.stech.qtech.util.AppUtils
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil2

/**
 * description: 设置
 */
class SettingActivity : BaseActivity() {

    lateinit var binding: ActivitySettingBinding
    /**
     * Created lazily by viewModels and scoped to this activity; getSettingViewModel returns this
     * same instance.
     */
    private val viewModel: SettingViewModel by viewModels()

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SettingActivity::class.java))
        }
    }

    override fun initData() {}

    override fun initViewProperty() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        // Sets the initial enabled state from whether a login token exists before any user data is
        // emitted.
        binding.setEnabled(UserManager.getInstance().hasLoginToken())


        getSettingViewModel().loginResult.observe(this) {
            handleLogoutResult(it)
        }
        UserManager.getInstance().getUserLiveData().observe(this) {
            // Re-reads the token on each emission instead of using the emitted value, so the
            // enabled state always follows the token.
            binding.setEnabled(UserManager.getInstance().hasLoginToken())
        }
    }

    fun initView() {
        // The layout supplies an item index, so the mapping in onItemClick must match the order of
        // items in the layout.
        binding.setListener { position -> onItemClick(position) }
    }

    fun onItemClick(position: Int) {

        // Positions outside 0 to 8 match no branch and do nothing.
        when (position) {
            0 -> {
                AccountSafeActivity.start(this)
                EventReporter.reportPersonalSecurityClick()
            }

            1 -> {
                AppUtils.openPermissionSettings(this)
                EventReporter.reportPermissionSettingClick()
            }

            2 -> {
                startActivity(Intent(this, SettingNotifyServerActivity::class.java))
                EventReporter.trackAndLog("personal_set_push_button_click_count", "个人中心-设置-服务通知-点击数")
            }

            // Positions 3 and 4 open web pages with no login check and no event report.
            3 -> WebActivity.jump(this, UrlConstants.USER_AGREEMENT)

            4 -> WebActivity.jump(this, "https://web.example/protocol/third/party")

            5 -> {
                ComplaintsReportActivity.start(this)
                EventReporter.trackPersonalReportClick()
            }

            //帮助反馈
            6 ->
            {
                // The feedback page opens only when login succeeds, but the click event is
                // reported either way.
                if (LoginHelper.requireLogin(this)) {
                    WebActivity.jump(this, "https://web.example/suggested/feedback")
                }
                EventReporter.trackAndLog("personal_feedback_button_click_count", "个人中心-建议反馈-点击数")

            }

            7 -> AboutActivity.start(this)

            8 -> {
                EventReporter.trackAndLog("personal_account_logout_button_click_count", "个人中心-账号信息-退出登录-点击数")
                // Logout is requested only from onConfirm; onCancel is empty, so cancelling leaves
                // the session unchanged.
                val dialog: Dialog = LoginOutDialog(
                    this,
                    object : OKDialog.OkCallback {
                        override fun onConfirm() {
                            EventReporter.trackAndLog("personal_account_logout_confirm_button_click_count", "个人中心-账号信息-退出登录-确认退出-点击数")
                            // The outcome does not come back here; it arrives through loginResult,
                            // which onCreate observes.
                            getSettingViewModel().loginout()
                        }

                        override fun onCancel() {}
                    }
                )
                dialog.show()
                VdsAgent.showDialog(dialog)
            }
        }
    }

    fun getSettingViewModel(): SettingViewModel = viewModel

    fun handleLogoutResult(result: BaseDataModel<Any>) {
        // On success, the session is cleared through LoginHelper and a toast confirms the logout
        // before the screen closes.
        if (result.isSuccess) {
            LoginHelper.logout(this@SettingActivity)
            ToastUtil2.show(this@SettingActivity, "登出成功")

            // finish runs 500 ms later on the main thread rather than at once.
            TaskUtils.instance.postDelayedMain({
                finish()
            }, 500)
        } else {
            // On failure the screen stays open and shows the message carried by the result.
            showToast(result.message)
        }
    }
}
