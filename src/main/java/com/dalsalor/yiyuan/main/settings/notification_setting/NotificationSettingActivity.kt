/*
 * Shows the notification settings as a list fed by the view model's settings flow, and routes each
 * row's taps and switch toggles by its setting kind. Taps on the push, WeChat and SMS rows open
 * system notification settings, a web guide or the SMS settings screen; the last two open only
 * after a login check passes. Toggles for auto-download and personalized recommendations save the
 * new value to shared preferences and confirm it with a toast. The list is refreshed on every
 * resume, so changes made in those screens show up when the user returns.
 */
package com.dalsalor.yiyuan.main.settings.notification_setting

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BaseBindingActivity
import com.dalsalor.yiyuan.bean.settings.NotificationSettingBean
import com.dalsalor.yiyuan.databinding.ActivityNotificationSettingBinding
import com.dalsalor.yiyuan.enums.NotificationSettings
import com.dalsalor.yiyuan.main.settings.notification_setting.adapter.NotificationSettingAdapter
import com.dalsalor.yiyuan.main.settings.notification_setting.decoration.NotificationSettingItemDecoration
import com.dalsalor.yiyuan.main.settings.sms_notification_setting.SmsNotificationSettingActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.AppLaunchUtils
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.SharedPrefUtils
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import toast.ToastUtils
import reminder.ReminderSettings

class NotificationSettingActivity : BaseBindingActivity<ActivityNotificationSettingBinding>() {

    private val viewModel by viewModels<NotificationSettingViewModel>()
    /**
     * Built with the activity, before the binding exists; initViewProperty attaches it to the
     * RecyclerView and initData feeds it lists.
     */
    private val adapter = NotificationSettingAdapter(
        onItemClick = { onItemClick(it) },
        onSwitchChange = { bean, isChecked -> onSwitchChange(bean, isChecked) }
    )

    /**
     * Rows whose setting has no branch here do nothing when tapped, so a new tappable row needs
     * its own branch.
     */
    private fun onItemClick(bean: NotificationSettingBean) {
        when (bean.setting) {
            NotificationSettings.PUSH_NOTIFICATION -> {
                AppLaunchUtils.openNotificationSettings(this)

                GGSMD.zg(
                    "personal_set_push_push_click_count",
                    "个人中心-设置-服务通知-推送通知-点击数"
                )
            }

            NotificationSettings.WECHAT_REMINDER -> {
                // Stop here when the login check fails
                if (!AppUtils.checkLogin(this)) return
                ReminderSettings.onWechatReminderClick()

                val url = "https://share.example/wechat/web/guide"
                WebActivity.jump(this, url)

                GGSMD.zg(
                    "personal_set_push_wechat_click_count",
                    "个人中心-设置-服务通知-微信-点击数"
                )
            }

            NotificationSettings.SMS_NOTIFICATION -> {
                // Same login gate as the WeChat row: if the check fails, nothing is recorded and
                // no screen opens.
                if (!AppUtils.checkLogin(this)) return
                ReminderSettings.onSmsNotificationClick()
                SmsNotificationSettingActivity.jump(this)
            }

            else -> {}
        }
    }

    /**
     * Only these two settings are saved; a toggle on any other row is dropped without being
     * stored.
     */
    private fun onSwitchChange(bean: NotificationSettingBean, isChecked: Boolean) {
        when (bean.setting) {
            NotificationSettings.GAME_AUTO_DOWNLOAD -> {
                // The choice is stored under this exact key, so renaming the key leaves earlier
                // saved choices behind.
                SharedPrefUtils.putBoolean("reserve_auto_download", isChecked)
                GGSMD.be(isChecked)
                ToastUtils.show("${if (isChecked) "已开启" else "已关闭"}自动下载")
            }

            NotificationSettings.PERSONALIZED_RECOMMENDATIONS -> {
                SharedPrefUtils.putBoolean("sp_personalized_recommendations", isChecked)
                ToastUtils.show("${if (isChecked) "已开启" else "已关闭"}个性化推荐")
            }

            else -> {}
        }
    }

    override fun createBinding() = ActivityNotificationSettingBinding.inflate(layoutInflater)

    override fun initData() {
        // Collect the settings list while the activity is at least STARTED
        lifecycleScope.launch {
            lifecycle.yyRepeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels work on an older list as soon as a newer one is emitted.
                viewModel.settings.collectLatest { list ->
                    adapter.submitList(list)
                }
            }
        }
    }

    override fun initViewProperty() {
        binding.rvSetting.adapter = adapter
        binding.rvSetting.layoutManager = LinearLayoutManager(this)
        binding.rvSetting.addItemDecoration(NotificationSettingItemDecoration())
        // With no item animator, updates from submitList, such as a refreshed switch state, appear
        // without change animations.
        binding.rvSetting.itemAnimator = null
    }

    override fun onResume() {
        super.onResume()

        // This runs each time the activity comes back to the foreground, including after screens
        // opened from onItemClick close, so the rows reflect changes made there.
        viewModel.updateSettings()
    }
}
