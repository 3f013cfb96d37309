/*
 * Service-notification screen: it shows whether system notifications are enabled, toggles a stored
 * auto-download preference, and links to the system notification settings and a WeChat guide page.
 * onResume re-reads the notification flag and asks UserManager to reload user data. The LiveData
 * observer registered in initView then applies the bind state once that data arrives, so initView
 * must run before the first resume.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.os.Bundle
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.databinding.ActivitySettingServerNotfyBinding
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.UserManager
import tsch.stech.qtech.util.AppUtils
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.util.PrefStore
import app.core.common.util.ext.StringUtils2
import tsch.stech.sq.analytics.EventReporter

/**
 * 服务通知页面
 */
class SettingNotifyServerActivity: BaseActivity() {

    lateinit var binding: ActivitySettingServerNotfyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingServerNotfyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume because the user may have changed notification permission in the
        // system settings opened from this screen.
        binding.setNotifyEnabled(AppUtils.isNotificationEnabled(this))
        // Passing true only triggers a fetch; the visible update arrives later through the
        // user-data observer.
        updateBindState(true)
    }

    override fun initViewProperty() {

    }

    override fun initData() {

    }

    fun initView(){
        binding.setNotifyEnabled(AppUtils.isNotificationEnabled(this))
        // The stored value defaults to true, so the switch starts checked when the preference was
        // never written.
        binding.switchButton.isChecked = PrefStore.getBoolean("reserve_auto_download", true)

        // 自动下载开关变化
        binding.switchButton.setOnCheckedChangeListener {
                _, b ->
            PrefStore.putBoolean("reserve_auto_download", b)
            EventReporter.reportPersonalAutoDownloadClick(b)
            val toast = if (b) "已开启" else "已关闭"
            StringUtils2.showToast("${toast}自动下载")
        }

        // 用户数据变化时刷新微信绑定状态
        UserManager.getInstance().getUserLiveData().observe(this) {
            updateBindState(false)
        }

        // 推送
        binding.settingsContainer.setOnClickListener {
            AppUtils.openNotificationSettings(this)
            EventReporter.trackAndLog("personal_set_push_push_click_count", "个人中心-设置-服务通知-推送通知-点击数")
        }

        // 微信
        binding.rootLayout.setOnClickListener {
            // The guide page opens only when requireLogin returns true, but the click is tracked
            // either way.
            if (LoginHelper.requireLogin(this)) {
                WebActivity.jump(this, "https://share.sample-portal.example/wechat/web/guide")
            }

            EventReporter.trackAndLog("personal_set_push_wechat_click_count", "个人中心-设置-服务通知-微信-点击数")
        }
    }

    /**
     * 更新微信绑定状态
     * @param nextTick 为 true 时重新请求用户数据，否则按当前用户数据刷新绑定状态
     */
    fun updateBindState(nextTick: Boolean) {
        if (nextTick) {
            UserManager.getInstance().requestUserData()
        } else {
            // A null userData counts as not bound.
            binding.setVibrateEnabled(UserManager.getInstance().userData?.hasBindWechat ?: false)
        }
    }

}
