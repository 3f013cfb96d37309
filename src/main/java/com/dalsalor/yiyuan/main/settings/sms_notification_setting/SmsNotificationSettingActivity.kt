/*
 * Lists SMS notification settings in a RecyclerView. The view model's settings go to
 * collectSettings together with Lifecycle.State.STARTED. A switch change reaches
 * onSettingSwitchChanged, which sends the bean's code and the new state to
 * viewModel.changeSetting.
 */
package com.dalsalor.yiyuan.main.settings.sms_notification_setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.settings.SmsNotificationSettingBean
import com.dalsalor.yiyuan.databinding.ActivitySmsNotificationSettingBinding
import com.dalsalor.yiyuan.main.settings.sms_notification_setting.adapter.SmsNotificationSettingAdapter

/** SMS notification switches: one row per notice kind; a switch change is sent and kept. */
class SmsNotificationSettingActivity : BaseActivity() {

    val binding by lazy { ActivitySmsNotificationSettingBinding.inflate(layoutInflater) }

    /**
     * Created on first access, which happens in onCreate's collectSettings call.
     */
    val viewModel: SmsNotificationSettingViewModel by ViewModelLazy(
        SmsNotificationSettingViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this),
        ViewModelCreationExtrasProvider(null, this)
    )

    /**
     * Built with this activity during construction, before onCreate, and attached to the list in
     * onCreate.
     */
    val settingAdapter = SmsNotificationSettingAdapter(SettingAdapterSwitchChanged(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.rvSetting.layoutManager = LinearLayoutManager(this)
        binding.rvSetting.adapter = settingAdapter
        collectSettings(this, Lifecycle.State.STARTED, viewModel.settings)
    }

    override fun initViewProperty() {
    }

    override fun initData() {
    }

    fun onSettingSwitchChanged(bean: SmsNotificationSettingBean, enable: Boolean) {
        // Only the setting's code and the new state are sent.
        viewModel.changeSetting(bean.code, enable)
    }

    companion object {
        @JvmStatic
        fun jump(context: Context) {
            // Plain intent with no extras.
            context.startActivity(Intent(context, SmsNotificationSettingActivity::class.java))
        }
    }
}
