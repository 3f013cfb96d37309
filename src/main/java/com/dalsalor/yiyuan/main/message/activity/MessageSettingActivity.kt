/*
 * Lists message settings kept by MessageCenterHelper.INSTANCE. initViewProperty attaches the
 * adapter, observes the helper's config-list and config-update LiveData, and then calls
 * getMessageConfig to load the list. A successful update calls getMessageConfig again, so the
 * refreshed list arrives through the same config-list observer. configList is the adapter's
 * backing list and is replaced in full on each non-empty successful result.
 */
package com.dalsalor.yiyuan.main.message.activity

import androidx.lifecycle.Observer
import com.dalsalor.yiyuan.base.BaseBindingActivity
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.message.MessageConfigBean
import com.dalsalor.yiyuan.databinding.ActivityMessageSettingBinding
import com.dalsalor.yiyuan.main.message.adapter.MessageSettingAdapter
import com.dalsalor.yiyuan.main.message.helper.MessageCenterHelper
import com.dalsalor.yiyuan.utils.extension.addItemDecorationCallbacks
import app.core.common.util.ext.StringUtils2
import tsch.stech.sq.analytics.ToastUtil2

class MessageSettingActivity : BaseBindingActivity<ActivityMessageSettingBinding>() {

    /**
     * Passed to MessageSettingAdapter as its data.
     */
    private val configList = ArrayList<MessageConfigBean>()
    private lateinit var settingAdapter: MessageSettingAdapter

    override fun createBinding(): ActivityMessageSettingBinding =
        ActivityMessageSettingBinding.inflate(layoutInflater)

    override fun initData() {
    }

    override fun initViewProperty() {
        settingAdapter = MessageSettingAdapter(configList)
        binding.recyclerView.apply {
            addItemDecorationCallbacks()
            adapter = settingAdapter
        }

        MessageCenterHelper.INSTANCE.apply {
            // Both observers are tied to this activity's lifecycle and are registered before
            // getMessageConfig requests the list.
            getMessageConfigListLiveData().observe(this@MessageSettingActivity, createConfigObserver())
            getConfigLiveData().observe(this@MessageSettingActivity, createUpdateObserver())
            getMessageConfig()
        }
    }

    /**
     * A successful config update reloads the whole list rather than patching a single row. A
     * failed update only shows its message.
     */
    private fun handleUpdateResult(it: BaseDataModel<Int>) {
        if (it.isSuccess) {
            MessageCenterHelper.INSTANCE.getMessageConfig()
        } else {
            StringUtils2.showToast(it.message)
        }
    }

    private fun handleConfigList(it: BaseDataListModel<MessageConfigBean>) {
        if (it.isSuccess) {
            // An empty successful result leaves the previous entries on screen.
            if (it.dataList.isNotEmpty()) {
                configList.clear()
                configList.addAll(it.dataList as ArrayList<MessageConfigBean>)
                settingAdapter.notifyDataSetChanged()
            }
        } else {
            // Failures here use ToastUtil2, while update failures above use StringUtils2.
            ToastUtil2.showToast(it.message)
        }
    }

    private fun createConfigObserver() = Observer<BaseDataListModel<MessageConfigBean>> {
        handleConfigList(it)
    }

    private fun createUpdateObserver() = Observer<BaseDataModel<Int>> {
        handleUpdateResult(it)
    }

}
