/*
 * Keeps the notification switch list in a StateFlow and loads it from the server once when the
 * ViewModel is created. It applies a single-item toggle only after the server accepts it. Both
 * calls run in viewModelScope and wrap the HTTP service in runCatching. A thrown error, a null
 * result or a fail state shows a toast and leaves the list as it was. A toggle edits the current
 * list locally instead of reloading it.
 */
package com.dalsalor.yiyuan.main.settings.sms_notification_setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.settings.SmsNotificationSettingBean
import com.dalsalor.yiyuan.utils.extension.resultOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import toast.ToastUtils

/**
 * 短信通知设置 ViewModel
 */
class SmsNotificationSettingViewModel : ViewModel() {

    /**
     * Starts empty, so collectors see an empty list until the first load succeeds.
     */
    private val mutableSettings = MutableStateFlow<List<SmsNotificationSettingBean>>(emptyList())

    /** 设置列表 */
    val settings: StateFlow<List<SmsNotificationSettingBean>> = mutableSettings.asStateFlow()

    init {
        loadSettings()
    }

    /**
     * 切换设置（成功：刷新列表；失败：提示错误）
     *
     * @param code 待切换项代码
     * @param enable 切换后的开关状态
     */
    fun changeSetting(code: String, enable: Boolean) {
        viewModelScope.launch {
            val updateNoticeStatusResult = BTApp.getInstances().httpServerKt.runCatching {
                val params = hashMapOf<String, Any>().apply {
                    this["code"] = code
                    // The flag is sent as the string "1" or "0", while the local status below uses
                    // the matching integer.
                    this["open"] = if (enable) "1" else "0"
                }
                updateNoticeStatus(BasePresenter.setPostParams(params))
            }
            val updateNoticeStatusState = updateNoticeStatusResult.resultOrNull()
            if (updateNoticeStatusState == null || updateNoticeStatusState.isFail()) {
                // 处理服务器返回的失败或空数据结果
                val msg = updateNoticeStatusState?.message ?: "发生错误"
                ToastUtils.show(msg)
                return@launch
            }
            // 更新设置列表
            val nextEnableValue = if (enable) 1 else 0
            // Copies only the items whose code matches. For example, enabling code A sets A's
            // status to 1 and keeps every other item. If no code matches, the content stays the
            // same.
            val nextSettings = settings.value.map { oldItem ->
                if (oldItem.code == code)
                    oldItem.copy(status = nextEnableValue)
                else
                    oldItem
            }
            // StateFlow skips a value equal to its current one, so a toggle that changes nothing
            // does not notify collectors.
            mutableSettings.emit(nextSettings)
        }
    }

    /** 加载设置（成功：发布获取结果；失败：提示错误） */
    fun loadSettings() {
        viewModelScope.launch {
            val getNoticeOpenStatesResult = BTApp.getInstances().httpServerKt.runCatching {
                getNoticeOpenStates(BasePresenter.setGetParams(hashMapOf<String, Any>()))
            }
            val getNoticeOpenStatesState = getNoticeOpenStatesResult.resultOrNull()
            val getNoticeOpenStatesData = getNoticeOpenStatesState?.data
            // Unlike changeSetting, a reply that succeeds but has null data is also treated as an
            // error.
            if (getNoticeOpenStatesState == null || getNoticeOpenStatesData == null || getNoticeOpenStatesState.isFail()) {
                // 处理服务器返回的失败或空数据结果
                val msg = getNoticeOpenStatesState?.message ?: "发生错误"
                ToastUtils.show(msg)
                return@launch
            }
            // Replaces the whole list with the server's data, overwriting any toggles applied
            // locally before it arrives.
            mutableSettings.emit(getNoticeOpenStatesData)
        }
    }
}
