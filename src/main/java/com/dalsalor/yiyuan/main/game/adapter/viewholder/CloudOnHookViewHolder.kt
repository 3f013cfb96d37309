/*
 * Binds one cloud-hook device card in a RecyclerView list. setData fills the card from the device
 * at the given position and picks an action for the main button: purchase, free trial or start
 * hooking. It also wires debounced click handlers and shows at most two games from the supplied
 * list. Starting a game goes through startCloudGame, which hands a CloudGameBean to
 * CloudGameManager, while rename, refresh and exit results go back to the caller through the
 * passed callbacks. The card background comes from a screenshot path cached in PrefStore per
 * gameId, from a remote URL, or from the polling coroutine that pollingScreenShort starts. The
 * selected game id, name and icon live in holder fields and in the caller's selectGameIdMap, so a
 * selection survives rebinding.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import android.annotation.SuppressLint
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil2
import tsch.stech.qtech.util.PrefStore
import app.common.core.helper.StringUtil
import tsch.stech.qtech.case_.cloud.CloudGameManager
import app.common.core.helper.cloud.HookTipManager
import app.core.common.util.ext.loadImage
import app.common.core.helper.image.transform.RoundCornerTransform
import tsch.stech.qtech.util.DimenUtils
import app.common.core.helper.util.ScopeUtils
import app.core.common.util.ext.StringUtils2
import app.common.core.hook.HookStateListener
import app.ui.common.callback.cloud.CloudExitCallback
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.cloud.CloudGameBean
import com.dalsalor.yiyuan.bean.cloud.CloudGameResult
import com.dalsalor.yiyuan.bean.cloud.DeviceBean
import com.dalsalor.yiyuan.databinding.ItemCloudOnHookBinding
import com.dalsalor.yiyuan.dialog.CommonTwoOptionDialog
import com.dalsalor.yiyuan.dialog.ModifyHookDeviceNameDialog
import com.dalsalor.yiyuan.dialog.game.CloudOnHookGameListDialog
import com.dalsalor.yiyuan.main.game.adapter.CloudDevicesIndicatorAdapter
import com.dalsalor.yiyuan.main.game.adapter.CloudGameAdapter
import com.dalsalor.yiyuan.main.home.view.HorizontalEndingDecoration
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.TaskUtils
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.extension.addItemDecorationCallbacks
import com.dalsalor.yiyuan.utils.extension.setLinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.norteria.yiyuan.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One instance is reused across positions, so setData and bindScreenShot overwrite every
 * per-device field on each bind.
 */
class CloudOnHookViewHolder(val binding: ItemCloudOnHookBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Device bound most recently; pollingScreenShort reads it, and it is null until the first
     * bind.
     */
    var device: DeviceBean? = null

    /**
     * The single screenshot-polling coroutine; setData, bindScreenShot and pollingScreenShort each
     * cancel it before anything new starts, so a recycled card never receives the previous
     * device's image.
     */
    private var screenShotJob: Job? = null

    /**
     * Game id used when the main button is tapped; it is restored from or written to
     * selectGameIdMap during binding and updated when a game row is picked.
     */
    private var selectedGameId = 0

    var hookListener: HookStateListener? = null

    /**
     * 12dp converted to pixels; it serves both as the trailing gap of the indicator dots and as
     * the top gap between game rows.
     */
    private val indicatorSpacing = DimenUtils.dp2px(12)

    /**
     * Name and icon of the currently selected game; checkJumpAction falls back to the name, and
     * startCloudGame always sends this icon, whatever gameId it is given.
     */
    private var gameName = ""

    private var gameIcon = ""

    fun setData(
        hasFree: Boolean,
        position: Int,
        deviceBean: List<DeviceBean>,
        gameList: List<CloudGameResult>,
        modifyDeviceNameCallback: (deviceId: Int, nickName: String) -> Unit,
        refreshDeviceCallBack: (refreshAll: Boolean) -> Unit,
        selectGameIdMap: HashMap<Int, Int>,
        hookListener: HookStateListener?,
    ) {
        val context = binding.root.context
        // require's message lambda is inline, so this return leaves setData itself: a non-activity
        // context binds nothing. After this line the context is smart-cast to AppCompatActivity.
        require(context is AppCompatActivity) { return }

        this.hookListener = hookListener
        val deviceInfo = deviceBean[position]
        device = deviceInfo
        // Cancels polling left from a previous device before this card is rebound.
        screenShotJob?.cancel()
        binding.device = deviceInfo
        binding.isFree = hasFree
        // True only when the device is not hooking and there are more than two games, which is
        // also when the change-game row is shown.
        binding.checked = device?.hasHooking() == false && gameList.size > 2

        //设备在线
        if (deviceInfo.deviceStatus == 1) {
            //获取缓存的图片
            showDeviceScreen(context, deviceInfo)
            //!!!只有当设备在线时，这里才会设置挂机状态监听
            CloudGameManager.getInstance()
                .startOrResume(deviceInfo.deviceId.toString(), hookListener)
        }
        //设备不在线
        if (deviceInfo.deviceStatus != 1) {
            // Offline devices show the plain card background and get no hook-state listener.
            binding.ivGroupBg.setImageDrawable(ResExpFun.getDrawable(R.drawable.bg_cloud_on_hook_card))
        }

        //1 购买设备，2 免费试用，3 开始挂机
        var commitAction = 1

        // Free trial takes priority over everything else; otherwise deviceStaleDatedShow decides
        // between starting the hook (3) and purchase (1). The closures below capture commitAction
        // as it stands when binding finishes.
        val btnTxt = if (hasFree) {
            commitAction = 2
            val hook = HookTipManager.getInstance().getHookTip()
            // Uses the server-provided tip text when HookTipManager has one, otherwise the default
            // free-trial label.
            hook?.desc ?: "免费试用"
        } else {
            if (deviceInfo.deviceStaleDatedShow()) {
                commitAction = 3
                "开始挂机"
            } else {
                "购买设备"
            }
        }

        binding.nameText.text = btnTxt

        binding.selectionBar.setOnClickListener {
            // 如果短时间内（800毫秒）内重复点击，则不响应该次点击事件
            val current = System.currentTimeMillis()
            val lastClickTime = it.getClickTime()
            // Same debounce in every handler: a tap counts only if more than 800 ms passed since
            // the last accepted tap on that view, e.g. taps at 1000 and 1500 ms run once.
            // Checkable views are never debounced.
            if (current - lastClickTime > 800 || it is Checkable) {
                it.setClickTime(current)

                // Reads selectedGameId when tapped, so a game picked after binding is used.
                checkJumpAction(commitAction, context, refreshDeviceCallBack, deviceInfo, selectedGameId, hasFree)
            }
        }

        binding.card.setOnClickListener {
            val current = System.currentTimeMillis()
            val lastClickTime = it.getClickTime()
            if (current - lastClickTime > 800 || it is Checkable) {
                it.setClickTime(current)

                // Only an online card reacts, and it starts the device's own current gameId, not
                // the selected one.
                if (deviceInfo.deviceStatus == 1)
                    startCloudGame(context, deviceInfo, deviceInfo.gameId, hasFree)
            }
        }

        //跳转设备挂机详情界面
        binding.detailRow.setOnClickListener {
            // 如果短时间内（800毫秒）内重复点击，则不响应该次点击事件
            val current = System.currentTimeMillis()
            val lastClickTime = it.getClickTime()
            if (current - lastClickTime > 800 || it is Checkable) {
                it.setClickTime(current)

                //跳转h5页面
                WebActivity.jump(context, "https://share.hookapp.example/cloud/on/hook?deviceId=${deviceInfo.deviceId}")
                // Opens the device detail page with this deviceId, then asks the caller for a full
                // refresh (true).
                refreshDeviceCallBack.invoke(true)

                EventReporter.deviceDetailClick(deviceInfo.reportStatusStr, deviceInfo.deviceName)
            }
        }

        //刷新
        binding.headerRow.setOnClickListener {
            // 如果短时间内（800毫秒）内重复点击，则不响应该次点击事件
            val current = System.currentTimeMillis()
            val lastClickTime = it.getClickTime()
            if (current - lastClickTime > 800 || it is Checkable) {
                it.setClickTime(current)
                // A header tap asks for a partial refresh (false).
                refreshDeviceCallBack.invoke(false)
                EventReporter.refreshClick(
                    deviceInfo.gameId.toString(), deviceInfo.gameName, deviceInfo.reportStatusStr, deviceInfo.deviceName
                )
            }
        }

        binding.footerRow.setOnClickListener {
            // 如果短时间内（800毫秒）内重复点击，则不响应该次点击事件
            val current = System.currentTimeMillis()
            val lastClickTime = it.getClickTime()
            if (current - lastClickTime > 800 || it is Checkable) {
                it.setClickTime(current)
                CommonTwoOptionDialog(context, "温馨提示", "是否确认退出当前挂机游戏？", "", "") {
                    // True means the user confirmed exiting. The exit is asynchronous: success
                    // triggers a partial refresh, and failure shows the returned message as a
                    // toast.
                    if (it) {
                        //退出云挂机游戏
                        CloudGameManager.getInstance().exitCloud(deviceInfo.deviceId.toString(), object : CloudExitCallback {
                            override fun exitSuccess() {
                                //退出成功刷新云挂机列表
                                refreshDeviceCallBack.invoke(false)
                            }

                            override fun onExitError(message: String) {
                                ToastUtil2.showToast(message)
                            }
                        })
                        // Reported as soon as the exit request is sent, before its result arrives.
                        EventReporter.exitHookConfirm(
                            deviceInfo.gameId.toString(), deviceInfo.gameName, deviceInfo.reportStatusStr, deviceInfo.deviceName
                        )
                    } else {
                        EventReporter.exitHookCancel(
                            deviceInfo.gameId.toString(), deviceInfo.gameName, deviceInfo.reportStatusStr, deviceInfo.deviceName
                        )
                    }
                }.show()

                EventReporter.exitHookClick(
                    deviceInfo.gameId.toString(), deviceInfo.gameName, deviceInfo.reportStatusStr, deviceInfo.deviceName
                )
                EventReporter.exitHookDialogShow(
                    deviceInfo.gameId.toString(), deviceInfo.gameName, deviceInfo.reportStatusStr, deviceInfo.deviceName
                )
            }
        }

        binding.avatar.setOnClickListener {
            // 如果短时间内（800毫秒）内重复点击，则不响应该次点击事件
            val current = System.currentTimeMillis()
            val lastClickTime = it.getClickTime()
            if (current - lastClickTime > 800 || it is Checkable) {
                it.setClickTime(current)
                ModifyHookDeviceNameDialog(context, deviceInfo.deviceName, deviceInfo) {
                    // The caller is notified only when the entered name differs from the current
                    // one.
                    if (deviceInfo.deviceName != it) {
                        modifyDeviceNameCallback.invoke(deviceInfo.deviceId, it)
                    }
                }.show()

                //修改设备名称
                EventReporter.modifyNameClick(deviceInfo.reportStatusStr, deviceInfo.deviceName)
                EventReporter.modifyNameDialogShow(deviceInfo.reportStatusStr, deviceInfo.deviceName)
            }
        }

        //处理指示器
        if (deviceBean.size > 1) {
            binding.rvIndicator.visibility = View.VISIBLE
            // The adapter gets this card's position and the total count, one dot per device.
            val indicatorAdapter = CloudDevicesIndicatorAdapter(position, deviceBean.size)
            binding.rvIndicator.setLinearLayoutManager(true)

            // Binding runs again on every recycle; this check keeps the spacing decoration from
            // being added more than once.
            if (binding.rvIndicator.itemDecorationCount == 0) {
                binding.rvIndicator.addItemDecoration(HorizontalEndingDecoration(0, indicatorSpacing))
            }
            binding.rvIndicator.adapter = indicatorAdapter
        } else {
            binding.rvIndicator.visibility = View.GONE
        }

        //没有游戏
        if (gameList.isEmpty()) {
            binding.rvGameList.visibility = View.GONE
            // With no games the method ends here, skipping the game list, the selection map and
            // the change-game row.
            return
        }

        //处理游戏列表
        binding.rvGameList.visibility = View.VISIBLE
        // Keeps at most the first two games and marks the first as selected. The flags are written
        // onto the same CloudGameResult objects the caller passed in.
        val gameTempList = arrayListOf<CloudGameResult>().apply {
            addAll(if (gameList.size > 2) gameList.take(2) else gameList)
            forEachIndexed { index, cloudGameResult ->
                cloudGameResult.selected = index == 0
                if (index == 0) {
                    gameIcon = cloudGameResult.gameExtIcon
                }
            }
        }

        //每个设备每次都显示两个游戏
        if (!selectGameIdMap.containsKey(position)) {
            // First bind of a position: remember the first game's id. Example: with five games
            // whose first two ids are 7 and 9, the map gets position → 7.
            selectedGameId = gameTempList.firstOrNull {
                it.selected
            }?.gameId ?: 0

            selectGameIdMap[position] = selectedGameId
        } else {
            // On a rebind the stored id wins. If a user had picked 9, only game 9 is flagged. If
            // the stored id is not among the two shown, none is flagged and the name and icon
            // below become empty.
            selectedGameId = selectGameIdMap[position] ?: 0

            val selectId = selectedGameId

            gameTempList.forEach {
                it.selected = selectId == it.gameId
            }
        }

        gameName = gameTempList.firstOrNull { it.selected }?.gameName ?: ""

        gameIcon = gameTempList.firstOrNull { it.selected }?.gameExtIcon ?: ""

        // A tap on a row updates the holder fields and the map, so the choice survives the next
        // rebind.
        val cloudGameAdapter = CloudGameAdapter(gameTempList) {
            selectedGameId = gameTempList[it].gameId
            gameName = gameTempList[it].gameName
            gameIcon = gameTempList[it].gameExtIcon
            selectGameIdMap[position] = selectedGameId
        }

        binding.rvGameList.setLinearLayoutManager()

        binding.rvGameList.addItemDecorationCallbacks { itemPosition, itemCount, outRect ->
            if (itemCount > 1 && itemPosition > 0 && itemPosition < itemCount) {
                outRect.set(
                    0, indicatorSpacing, 0, 0
                )
            }
        }
        binding.rvGameList.adapter = cloudGameAdapter

        binding.llChangeGame.visibility = if (gameList.size > 2) View.VISIBLE else View.GONE

        binding.llChangeGame.setOnClickListener {
            // 如果短时间内（800毫秒）内重复点击，则不响应该次点击事件
            val current = System.currentTimeMillis()
            val lastClickTime = it.getClickTime()
            if (current - lastClickTime > 800 || it is Checkable) {
                it.setClickTime(current)
                EventReporter.changeGameClick()
                // The dialog loads the full game list from the server; the picked game replaces
                // the name and icon but not selectedGameId.
                showGameListDialog(context) {
                    gameName = it.gameName
                    gameIcon = it.gameExtIcon

                    EventReporter.changeGameSelect(it.gameId.toString(), it.gameName)

                    var delay = 0L
                    // When the device must be purchased first, a toast is shown and the purchase
                    // page opens 2 s later so the toast can be read; other actions run at once.
                    if (commitAction == 1) {
                        StringUtils2.showToast("请先购买设备")
                        delay = 2 * 1000L
                    }

                    TaskUtils.postDelayedMain({
                        // Skips the jump if the activity's lifecycle scope is no longer active
                        // when the delay ends.
                        if (context.lifecycleScope.isActive) {
                            checkJumpAction(
                                commitAction, context, refreshDeviceCallBack, deviceInfo, it.gameId, hasFree
                            )
                        }
                    }, delay)
                }
            }
        }
    }

    //具体的逻辑处理
    private fun checkJumpAction(
        act: Int,
        context: AppCompatActivity,
        refreshDeviceCallBack: (refreshAll: Boolean) -> Unit,
        deviceInfo: DeviceBean,
        gameId: Int,
        hasFree: Boolean
    ) {
        // Prefers the game the device already reports and falls back to the holder's selected game
        // name; only used for event reports.
        val gameName = if (StringUtil.isEmpty(deviceInfo.gameName)) this.gameName else deviceInfo.gameName
        when (act) {
            // Purchase: opens the purchase page and asks for a full refresh.
            1 -> {
                //购买设备
                WebActivity.jump(context, "https://share.hookapp.example/cloud/on/hook")
                refreshDeviceCallBack.invoke(true)
                EventReporter.buyDeviceClick(gameId.toString(), gameName, "购买设备")
            }

            2 -> {
                EventReporter.freeTrialClick(gameId.toString(), gameName, "免费试用")
                EventReporter.freeTrialDialogShow()
                //免费试用
                CommonTwoOptionDialog(
                    context, "温馨提示", "VIP用户免费试用云挂机功能，确定后即开始生效", "", ""
                ) {
                    // Free trial starts only after confirmation, then asks for a full refresh.
                    if (it) {
                        startCloudGame(context, deviceInfo, gameId, hasFree)
                        refreshDeviceCallBack.invoke(true)
                        EventReporter.freeTrialConfirm()
                    } else {
                        EventReporter.freeTrialCancel()
                    }
                }.show()
            }

            // Starts hooking directly with no confirmation dialog.
            3 -> {
                //开始挂机
                startCloudGame(context, deviceInfo, gameId, hasFree)
                EventReporter.startHookClick(gameId.toString(), gameName, deviceInfo.reportStatusStr)
            }

            else -> {}
        }
    }

    //展示本地图片或者网络图片
    private fun loadScreenImage(bean: DeviceBean, uri: String, activity: AppCompatActivity) {
        //没有图片
        if (StringUtil.isEmpty(uri)) return
        // Any string starting with "http" is loaded as a remote image with the card background as
        // placeholder; anything else is treated as a local file path.
        if (uri.startsWith("http")) {
            binding.ivGroupBg.loadImage(uri, ResExpFun.getDrawable(R.drawable.bg_cloud_on_hook_card))
        } else {
            try {
                // Decoding happens synchronously on the calling thread; any failure is only
                // printed and the current image stays.
                val bitmap = MediaStore.Images.Media.getBitmap(activity.contentResolver, Uri.fromFile(File(uri)))

                Glide.with(activity).load(bitmap).apply {
                    // The rounded-corner transform is requested only when gameScreen is 0.
                    if (bean.gameScreen == 0) {
                        this.apply { apply(RequestOptions().transform(RoundCornerTransform(90f))) }
                    }
                }.into(binding.ivGroupBg)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun showGameListDialog(context: AppCompatActivity, selectGameCallBack: (gameInfo: CloudGameResult) -> Unit) {
        // Sends an empty parameter map and handles the result on the main thread. Unsuccessful
        // responses and errors show no dialog.
        BTApp.getInstances().httpServer.getCloudHookGameList(
            BasePresenter.buildParams(HashMap<String, Any>())
        ).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(
            {
                if (it.isSuccess) {
                    // The dialog is tagged with its class name when added to the activity's
                    // fragment manager.
                    CloudOnHookGameListDialog(it.getDataList()) {
                        selectGameCallBack.invoke(it)
                    }.show(context.supportFragmentManager, CloudOnHookGameListDialog::class.simpleName)
                }
            },
            {
                it.printStackTrace()
            },
        )
    }

    @SuppressLint("CheckResult")
    private fun showDeviceScreen(context: AppCompatActivity, bean: DeviceBean) {
        // An empty cached path falls back to the card background drawable.
        val pic = getScreenShotPath(bean)
        if (pic.isNotEmpty()) {
            loadScreenImage(bean, pic, context)
        } else {
            Glide.with(context).load(R.drawable.bg_cloud_on_hook_card).into(binding.ivGroupBg)
        }
    }

    private fun getScreenShotPath(deviceInfo: DeviceBean): String {
        // The cache key is the device's gameId, so devices running the same game share one cached
        // screenshot; missing entries return an empty string.
        return PrefStore.getStringOrDefault(deviceInfo.gameId.toString(), "")
    }

    fun pollingScreenShort(context: AppCompatActivity) {
        // Does nothing before the first bind.
        val deviceInfo = device ?: return
        // 每 500 毫秒读取一次截图缓存，最多 10 次
        screenShotJob?.cancel()
        // If no lifecycle scope is found for the context, no job starts and screenShotJob becomes
        // null.
        screenShotJob = ScopeUtils.getLifecycleScope(context)?.launch {
            withContext(Dispatchers.IO) {
                var screenShotPath = getScreenShotPath(deviceInfo)
                var count = 10
                // Reads once, then retries up to 10 times, 500 ms apart, so it gives up after
                // about 5 s with no path.
                while (StringUtil.isEmpty(screenShotPath) && isActive && count > 0) {
                    delay(500)
                    screenShotPath = getScreenShotPath(deviceInfo)
                    count--
                }
                // A job cancelled while waiting, e.g. by a rebind, never touches the views.
                if (!isActive) return@withContext
                if (StringUtil.isEmpty(screenShotPath)) return@withContext
                // Image loading and view updates switch back to the main thread.
                withContext(Dispatchers.Main) {
                    loadScreenImage(
                        deviceInfo, screenShotPath, context
                    )
                }
            }
        }
    }

    /**
     * Refreshes only the screenshot of an already bound card and cancels any polling first.
     */
    fun bindScreenShot(bean: DeviceBean) {
        device = bean
        screenShotJob?.cancel()
        val context = binding.root.context
        require(context is AppCompatActivity) { return }

        if (bean.deviceStatus != 1) {
            binding.ivGroupBg.setImageDrawable(ResExpFun.getDrawable(R.drawable.bg_cloud_on_hook_card))
            return
        }
        // A URL or path from the bean is used at once; otherwise the PrefStore cache is polled.
        if (bean.cloudScreenPic.isNotEmpty()) {
            TaskUtils.postToMain {
                loadScreenImage(bean, bean.cloudScreenPic, context)
            }
        } else {
            pollingScreenShort(context)
        }
    }


    private fun startCloudGame(context: AppCompatActivity, bean: DeviceBean, gameId: Int, hasFree: Boolean) {
        // The icon is the holder's selected-game icon and the free flag becomes 1 or 0. The device
        // name goes in as a one-element list, and the current hookListener is attached.
        val cloudGameBean = CloudGameBean(
            gameId,
            gameIcon,
            bean.deviceId.toString(),
            if (hasFree) 1 else 0,
            2,
            arrayListOf(
                bean.deviceName
            ),
            hookListener
        )
        CloudGameManager.getInstance().checkAndStart(context, cloudGameBean)
    }

    companion object {
        /**
         * Inflates without attaching to the parent, as RecyclerView adds the item view itself.
         */
        fun create(parent: ViewGroup): CloudOnHookViewHolder =
            CloudOnHookViewHolder(ItemCloudOnHookBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
