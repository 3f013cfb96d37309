/*
 * Builds the rows for a notification settings screen and publishes them through a StateFlow.
 * updateSettings runs in viewModelScope: for each NotificationSettings value it gets a status text
 * (two of them need network calls), a stored switch state and a reminder flag, and wraps them in a
 * NotificationSettingBean. It then inserts a plain Any() spacer after the last row whose setting
 * has showStatus. settings holds an empty list until updateSettings is called.
 */
package com.dalsalor.yiyuan.main.settings.notification_setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.settings.NotificationSettingBean
import com.dalsalor.yiyuan.bean.settings.SmsNotificationSettingBean
import com.dalsalor.yiyuan.bean.settings.WeChatRemindSettingBean
import com.dalsalor.yiyuan.enums.NotificationSettings
import com.dalsalor.yiyuan.utils.AppLaunchUtils
import com.dalsalor.yiyuan.utils.SharedPrefUtils
import com.dalsalor.yiyuan.utils.extension.resultOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import reminder.ReminderSettings

class NotificationSettingViewModel: ViewModel() {

    /**
     * Typed as List<Any> so the spacer object can sit among the beans, which means consumers must
     * check each element's type.
     */
    private val _settings: MutableStateFlow<List<Any>> =
        MutableStateFlow(emptyList())
    val settings = _settings.asStateFlow()

    /**
     * Only SMS and WeChat read ReminderSettings; every other setting reports false.
     */
    private fun isEnabled(settings: NotificationSettings): Boolean {
        return when (settings) {
            NotificationSettings.SMS_NOTIFICATION -> ReminderSettings.isSmsNotificationEnabled()
            NotificationSettings.WECHAT_REMINDER -> ReminderSettings.isWechatReminderEnabled()
            else -> false
        }
    }


    fun updateSettings() {
        viewModelScope.launch {
            // getStatusText suspends per setting, so the WeChat and SMS requests run one after
            // another, and nothing is emitted until all rows are built.
            val itemList = NotificationSettings.values().map { setting ->
                val str = getStatusText(setting)
                val show = isLocalSettingEnabled(setting)
                NotificationSettingBean(setting,str,show,isEnabled(setting))
            }.toMutableList<Any>()

            // 找到最后一个 showStatus 为 true 的位置，在其后插入一个空 item
            val lastIndex = itemList.indexOfLast { item -> item is NotificationSettingBean && item.setting.showStatus }
            // Example: with four rows where only rows 0 and 1 have showStatus, lastIndex is 1, the
            // spacer goes to index 2 and the list grows to five. With no such row there is no
            // spacer.
            if (lastIndex != -1) {
                // 插入空 item 到最后一个特殊项后（即它的下方）
                itemList.add(lastIndex + 1, Any())
            }
            // Each call re-queries everything and replaces the whole list.
            _settings.emit(itemList)
        }
    }

    /**
     * Reads stored booleans that default to true when the key is unset; all other settings give
     * false.
     */
    private fun isLocalSettingEnabled(settings: NotificationSettings): Boolean {
        return when (settings) {
            NotificationSettings.PERSONALIZED_RECOMMENDATIONS -> {
                SharedPrefUtils.getBoolean("sp_personalized_recommendations", true)
            }

            NotificationSettings.GAME_AUTO_DOWNLOAD -> {
                SharedPrefUtils.getBoolean("reserve_auto_download", true)
            }
            else ->  return false
        }
    }


    /**
     * PUSH_NOTIFICATION checks the system notification state, and unlisted settings always get the
     * not-enabled text.
     */
    private suspend fun getStatusText(settings: NotificationSettings) : String {
        val isEnabled: Boolean = when (settings) {
            NotificationSettings.PUSH_NOTIFICATION -> {
                AppLaunchUtils.isNotificationEnabled(BTApp.getContext())
            }
            NotificationSettings.WECHAT_REMINDER -> {
                getWechatReminderEnable()
            }
            NotificationSettings.SMS_NOTIFICATION -> {
                getSmsNotificationEnable()
            }
            else -> {
                false
            }
        }
        return if (isEnabled) "已开启" else "去开启"
    }

    private suspend fun getWechatReminderEnable(): Boolean {
        var view: Boolean
        // runCatching catches any exception from the request. A null result, a failed response or
        // data of another type all give false.
        view = BTApp.getInstances().httpServerKt.runCatching {
            getWechatRemindSetting(
                BasePresenter.addCommonParams(HashMap<String, Any>())
            )
        }.resultOrNull().let {
            // Here an open value of 0 counts as enabled.
            if (it?.data is WeChatRemindSettingBean && !it.isFail()) {
                (it.data as WeChatRemindSettingBean).open == 0
            } else {
                false
            }
        }
        return view
    }

    private suspend fun getSmsNotificationEnable(): Boolean {
        var data: BaseDataModel<List<SmsNotificationSettingBean>>?
        var dataList: List<SmsNotificationSettingBean>?
        var view: Boolean
        data = BTApp.getInstances().httpServerKt.runCatching {
            getNoticeOpenStates(
                BasePresenter.addCommonParams(HashMap<String, Any>())
            )
        }.resultOrNull()
        dataList = data?.data
        view = if (dataList != null && data != null && !data.isFail()) {
            // SMS counts as enabled when at least one entry is on (status 1). An empty list, a failed
            // response or a thrown call give false.
            dataList.any { it.isEnabled }
        } else {
            false
        }
        return view
    }

}
