/*
 * Runs the cloud on-hook screen, which pages through the user's cloud devices in a ViewPager2 and
 * shows the game list. initData subscribes to the CloudViewModel's LiveData and starts the loads.
 * The observers fill the shared devices list that CloudOnHookAdapter reads, and they always add a
 * placeholder DeviceBean as the last page. currentPosition follows the selected page, so refresh
 * results and expiry dialogs apply to that device. onResume reloads either the whole list or the
 * current device, and a global cloud error stream is observed until onDestroy.
 */
package com.dalsalor.yiyuan.main.game.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent
import com.dalsalor.yiyuan.bean.cloud.CloudDevicesBean
import com.dalsalor.yiyuan.bean.cloud.CloudErrorBean
import com.dalsalor.yiyuan.bean.cloud.CloudGameResult
import com.dalsalor.yiyuan.bean.cloud.DeviceBean
import com.dalsalor.yiyuan.bean.game.FreeTimeBean
import com.dalsalor.yiyuan.databinding.ActCloudOnHookBinding
import com.dalsalor.yiyuan.dialog.CommonTwoOptionDialog
import com.dalsalor.yiyuan.dialog.game.CloudWelfareTimeTipsDialog
import com.dalsalor.yiyuan.main.cloud.viewModel.CloudViewModel
import com.dalsalor.yiyuan.main.game.adapter.CloudOnHookAdapter
import com.dalsalor.yiyuan.main.web.WebActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.common.core.listener.CloudServiceListener
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.util.PrefStore
import tsch.stech.qtech.case_.cloud.CloudErrorCodes
import tsch.stech.qtech.case_.cloud.CloudGameManager
import app.core.common.util.ext.StringUtils2
import tsch.stech.sq.analytics.EventReporter
import core.common.lib.tools.support.CustomerServiceHelper

/**
 * 云挂机
 */
class CloudOnHookActivity : BaseActivity() {
    private val binding by lazy { ActCloudOnHookBinding.inflate(layoutInflater) }

    private val viewModel by viewModels<CloudViewModel>()
    private val devices = ArrayList<DeviceBean>()
    private val gameResults = ArrayList<CloudGameResult>()
    private var firstResume = true
    private var adapter: CloudOnHookAdapter? = null
    private var twoOptionDialog: CommonTwoOptionDialog? = null
    private var currentPosition = 0
    private var needsRefresh = false
    private var welfareTimeTipsDialog: CloudWelfareTimeTipsDialog? = null
    /**
     * Forwards only codes listed in validCodes as feedback. When the event has no message, it
     * falls back to the text mapped for the code, or to an empty string if there is none.
     */
    private val reportCode = Observer<CloudErrorBean> { model ->
        if (CloudErrorCodes.validCodes.contains(model.code)) {
            if (model.codeMessage.isEmpty()) {
                val message = CloudErrorCodes.errorMessages[model.code] ?: ""
                viewModel.submitFeedback(model.gameId, model.code, message)
            } else {
                viewModel.submitFeedback(model.gameId, model.code, model.codeMessage)
            }
        }
    }

    private val refreshDevice = Observer<BaseDataModel<DeviceBean>> { model ->
        showLoadingView(false)
        if (model.isSuccess) {
            // Replaces the entry at currentPosition, the index refreshCurrentDevice read the
            // deviceId from. If the page changes while the request is in flight, the result lands
            // on the newly selected index.
            devices[currentPosition] = model.data
            adapter?.notifyItemChanged(currentPosition)
            // Status 2 shows the device-expired text, and status 3 shows the free-trial-ended text
            // and sets hasFreeEnd. The dialog and all three report events carry hasFreeEnd, so the
            // two cases are tracked separately.
            if (model.data.deviceStatus == 3 || model.data.deviceStatus == 2) {
                var hasFreeEnd = false
                val message = if (model.data.deviceStatus == 2) {
                    "当前设备已到期，已自动退出挂机。请前往购买设备。"
                } else {
                    hasFreeEnd = true
                    "当前免费体验时长已到期，已自动退出挂机。请前往购买设备。"
                }

                // The dialog is kept in a field so refreshCurrentDevice can skip refreshing while
                // it is showing, and onDestroy can dismiss it.
                twoOptionDialog = CommonTwoOptionDialog(this, "温馨提示", message, "", "去购买") { isConfirm ->
                    if (isConfirm) {
                        WebActivity.jump(this, "https://share.cloudapp.example/cloud/on/hook?deviceId=${model.data.deviceId}")
                        EventReporter.reportExpireDialogBuy(hasFreeEnd)
                    } else {
                        EventReporter.reportExpireDialogCancel(hasFreeEnd)
                    }
                }
                twoOptionDialog?.show()
                EventReporter.reportExpireDialogShow(hasFreeEnd)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private val gameListObserver = Observer<BaseDataListModel<CloudGameResult>> { model ->
        if (model.isSuccess) {
            // An empty successful list leaves the adapter's current games untouched instead of
            // clearing them.
            if (model.dataList.isEmpty()) return@Observer
            adapter?.setGameList(model.dataList)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private val deviceListObserver = Observer<BaseDataModel<CloudDevicesBean>> { model ->
        showLoadingView(false)
        if (model.isSuccess) {
            // Builds a trailing placeholder page after the real devices. With 2 devices it is
            // named 设备3 and the list holds 3 entries; with none it is named 设备1.
            val deviceBean = DeviceBean()
            devices.clear()
            devices.addAll(model.data.deviceList)
            // The editable flag and the trial label are set only in this branch. Any existing
            // device turns editing off and leaves the label empty.
            if (model.data.haveFree == 1 && devices.size == 0) {//有可用的免费体验
                adapter?.setEditable(true)
                deviceBean.defaultStatusString = "免费试用"
            } else {
                adapter?.setEditable(false)
                deviceBean.defaultStatusString = ""
            }
            if (devices.size <= 0) {
                deviceBean.deviceName = "设备1"
            } else {
                deviceBean.deviceName = "设备${devices.size + 1}"
            }
            devices.add(deviceBean)
            adapter?.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private val freeTimeObserver = Observer<BaseDataModel<FreeTimeBean>> { model ->
        if (model.isSuccess) {
            if (model.data == null) return@Observer
            if (model.data.haveFree == 1) {
                // The dialog is created once and reused; later results only re-show it if it is
                // not already visible.
                if (welfareTimeTipsDialog == null) {
                    welfareTimeTipsDialog = CloudWelfareTimeTipsDialog(this, model.data.hourDesc)
                }
                if (welfareTimeTipsDialog?.isShowing != true) {
                    welfareTimeTipsDialog?.show()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        // Observers are registered before the loads start, so the first results are delivered to
        // them.
        viewModel.getGameList().observe(this, gameListObserver)
        viewModel.getCloudDevices().observe(this, deviceListObserver)
        viewModel.getDeviceData().observe(this, refreshDevice)
        viewModel.getEditResult().observe(this, renameObserver)
        viewModel.loadGameList()
        viewModel.loadCloudDevices()
        showLoadingView()

        // 首次进入弹出弹窗
        val firstHintCloudType = PrefStore.getBoolean("cloud_free_time_tips", false)
        // The free-time request and its dialog happen only while the stored flag is false.
        if (!firstHintCloudType) {
            viewModel.getFreeTime().observe(this, freeTimeObserver)
            viewModel.loadFreeTime()
        }
    }

    override fun initViewProperty() {
        initListen()
        // observeForever is not tied to the lifecycle, which is why onDestroy must remove
        // reportCode to stop delivery to this activity.
        ClassifyEvent.instance.cloudErrorEvent.observeForever(reportCode)
    }

    /**
     * 重命名结果
     */
    private val renameObserver = Observer<Pair<Int, BaseDataModel<String>>> { pair ->
        if (pair.second.isSuccess) {
            // Matches by deviceId, not by position, so the name lands on the right page even if
            // the user has paged away.
            devices.find { it.deviceId == pair.first }?.apply {
                deviceName = pair.second.message
                adapter?.notifyItemChanged(devices.indexOf(this))
            }
        } else StringUtils2.showMessage(pair.second.message)
    }

    /**
     * Refreshes only the selected device. It skips out-of-range positions, entries whose deviceId
     * is 0, and the case where the expiry dialog is already showing, which stops a second dialog
     * from stacking on resume.
     */
    private fun refreshCurrentDevice() {
        if (currentPosition >= devices.size) {
            return
        }
        val deviceId = devices[currentPosition].deviceId
        if (deviceId == 0) return
        if (twoOptionDialog?.isShowing == true) return
        viewModel.refreshDevice(deviceId)
        showLoadingView()
    }

    override fun onDestroy() {
        // Releases the CloudGameManager singleton and detaches the forever observer before the
        // base teardown runs.
        CloudGameManager.getInstance().release()
        ClassifyEvent.instance.cloudErrorEvent.removeObserver(reportCode)
        super.onDestroy()
        twoOptionDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume is skipped because initData has already started the loads. A pending
        // needsRefresh reloads the whole device list and returns, so the single-device refresh
        // does not also run.
        if (needsRefresh && !firstResume) {
            showLoadingView()
            needsRefresh = false
            viewModel.loadCloudDevices()
            return
        }
        if (!firstResume) refreshCurrentDevice()
        firstResume = false
    }

    private fun initListen() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvRule.setOnClickListener {
            WebActivity.jump(this, "https://share.cloudapp.example/cloud/on/hook/rule")
            EventReporter.reportRuleClick()
        }
        binding.ivCustomerService.setOnClickListener {
            CustomerServiceHelper.open(
                this, "云挂机-右上角-我的客服", 0
            )
            EventReporter.reportCustomerServiceClick()
        }
        // The second callback picks the refresh path. When it comes from the device adapter,
        // needsRefresh defers a full list reload to the next onResume; otherwise the current
        // device is refreshed right away.
        adapter = CloudOnHookAdapter(devices, gameResults, { deviceId, nickName ->
            viewModel.editDeviceName(deviceId, nickName)
        }, { fromDeviceAdapter ->
            if (fromDeviceAdapter) {
                needsRefresh = true
            } else {
                refreshCurrentDevice()
            }
        })
        adapter?.apply {
            setCloudServiceListener(object : CloudServiceListener {
                // Sets the screenshot on every device whose gameId matches. The non-null payload
                // asks for a partial rebind of each such page rather than a full one.
                override fun onStringPair(gameId: Int, deviceId: String, screenShortPath: String) {
                    if (devices.isNotEmpty()) {
                        for (index in 0..<devices.size) {
                            val findItem = devices[index]
                            if (findItem.gameId == gameId) {
                                findItem.cloudScreenPic = screenShortPath
                                adapter?.notifyItemChanged(index, Any())
                            }
                        }
                    }
                }
            })
        }
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // currentPosition is stored before the bounds check, so it may point past the
                // list. refreshCurrentDevice guards against that.
                currentPosition = position
                if (devices.isEmpty() || position < 0 || position >= devices.size) return
                EventReporter.reportDevicePageShow(
                    devices[position].reportStatusStr,
                    devices[position].deviceName
                )
            }
        })
    }

    fun showLoadingView(show: Boolean = true) {
        // While loading, paging and clicks are disabled so the user cannot change currentPosition
        // while a request is running.
        if (show) {
            binding.viewPager.isClickable = false
            binding.setLoading(true)
            binding.viewPager.isUserInputEnabled = false
        } else {
            // Re-enabling waits 500 ms on lifecycleScope. The coroutine is cancelled with the
            // activity's lifecycle, so it does not touch the binding after destroy.
            lifecycleScope.launch {
                delay(500)
                if (isActive) {
                    binding.viewPager.isClickable = true
                    binding.setLoading(false)
                    binding.viewPager.isUserInputEnabled = true
                }
            }
        }
    }

    companion object {
        fun start(context: Context) {
            // The screen opens only when LoginHelper.requireLogin returns true for the context.
            if (LoginHelper.requireLogin(context)) context.startActivity(Intent(context, CloudOnHookActivity::class.java))
        }
    }
}
