/*
 * A test screen that opens H5 games, mini games and cloud games from a game id typed into one text
 * field, and can also exit the user's cloud device. For the first three, openGame asks
 * CloudTextViewHolder for the game detail, and gameListener then picks a launcher from the type
 * code. Cloud games take a second request for the user's device list, which devicesCallback turns
 * into a CloudGameBean for CloudGameManager. The 火山云 path goes through CloudTestViewModel instead,
 * and the collector started in onCreate opens VECloudGameActivity for each config it emits.
 * viewHolder is set only in onCreate, so every request path needs onCreate to have run.
 */
package com.dalsalor.yiyuan.main.cloud

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dalsalor.yiyuan.main.cloud.viewModel.CloudTestViewModel
import com.dalsalor.yiyuan.main.cloudGame.volcengine.VECloudGameActivity
import com.dalsalor.yiyuan.main.cloudGame.volcengine.enums.VEEnvironment
import kotlinx.coroutines.launch
import com.dalsalor.yiyuan.bean.cloud.CloudDevicesBean
import com.dalsalor.yiyuan.bean.cloud.CloudGameBean
import com.dalsalor.yiyuan.bean.cloud.DeviceBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.main.cloud.viewModel.CloudTextViewHolder
import com.norteria.yiyuan.R
import tsch.stech.sq.analytics.ToastUtil
import app.ui.common.callback.cloud.CloudDevicesCallback
import app.ui.common.callback.cloud.CloudExitCallback
import app.ui.common.callback.cloud.CloudInfoCallback as GameInfoCallback
import app.core.module.launch.GameLauncher
import tsch.stech.qtech.util.AppLogUtil
import app.core.common.util.ext.StringUtils2
import tsch.stech.qtech.case_.cloud.CloudGameManager
import tsch.stech.qtech.case_.h5.H5GameJumpUtils
import tsch.stech.qtech.visibility.H5GameInfo

/**
 * 此类主要是测试H5游戏 小游戏 和云游戏
 *
 */

class CloudTestActivity : AppCompatActivity() {

    /**
     * Stays null until onCreate, so openGame and the callbacks skip their requests before then.
     */
    private var viewHolder: CloudTextViewHolder? = null

    /**
     * These codes travel unchanged through loadGameDetail and back into onGameInfo, where they
     * choose the launch path.
     */
    private val H5_GAME_TYPE: Int = 1//H5游戏
    private val MINI_GAME_TYPE = 2//小游戏
    private val CLOUD_GAME_TYPE = 3//云游戏

    private var gameListener = object : GameInfoCallback{
        override fun onGameInfo(gameType: Int, gameInfoResult: GameInfoResult) {
                // A successful response without data only shows a toast, and nothing is launched.
                if (gameInfoResult.data == null) {
                    ToastUtil.show("data为空")
                } else {
                    val data = gameInfoResult.data!!
                    if (gameType == H5_GAME_TYPE) {
                        // The screen value is parsed leniently, so "1" gives 1 while "" or "abc"
                        // give 0.
                        H5GameJumpUtils.getInstance()
                            .enterGame(
                                this@CloudTestActivity, data.h5url, H5GameInfo(
                                    data.gameId,
                                    data.gameName,
                                    data.gameIcon
                                ), data.gameScreens.toIntOrNull() ?: 0
                            )
                    } else if (gameType == MINI_GAME_TYPE) {
                        // The game id is passed both as its own argument and inside H5GameInfo.
                        GameLauncher.getInstance().launchMiniGame(
                            this@CloudTestActivity,
                            data.gameId,
                            H5GameInfo(
                                data.gameId,
                                data.gameName,
                                data.gameIcon
                            ), data.miniGameAppid
                        )
                    } else if (gameType == CLOUD_GAME_TYPE) {
                        // Cloud games do not launch directly. The device list is fetched first,
                        // and launching continues in devicesCallback.onCloudDevices with this
                        // gameId.
                        viewHolder?.loadUserDevices(data.gameId, devicesCallback)
                    }
                }
        }

        override fun onError(message: String) {
           ToastUtil.show(message)
        }

    }

    private val  devicesCallback = object : CloudDevicesCallback{
        override fun onCloudDevices(gameId: Int, cloudDevicesBean: CloudDevicesBean) {
             // Stays 0 unless the server reports haveFree as 1 and the device list is empty.
             var haveFree = 0
            val deviceBean = DeviceBean()
            // When haveFree is not 1 and the list is empty, neither branch runs, and a DeviceBean
            // with its default fields is passed on.
            if (cloudDevicesBean.haveFree == 1 && cloudDevicesBean.deviceList.size == 0) {
                haveFree = 1
            } else if (cloudDevicesBean.deviceList.size > 0) {
                // Only the first device in the list is used, and any others are ignored.
                deviceBean.deviceId = cloudDevicesBean.deviceList!![0].deviceId
                deviceBean.deviceName = cloudDevicesBean.deviceList!!.get(0).deviceName
                deviceBean.deviceStatus = cloudDevicesBean.deviceList!!.get(0).deviceStatus
                deviceBean.gameId = cloudDevicesBean.deviceList!!.get(0).gameId
                deviceBean.gameName = cloudDevicesBean.deviceList!!.get(0).gameName
                deviceBean.endTime = cloudDevicesBean.deviceList!!.get(0).endTime
            }
            // The device id and name come from deviceBean whichever branch ran, so they may hold
            // the defaults of a fresh DeviceBean.
            CloudGameManager.getInstance().checkAndStart(this@CloudTestActivity,
                CloudGameBean(
                    gameId,
                    null,
                    deviceBean.deviceId.toString(),
                    haveFree,
                    1,
                    arrayListOf(deviceBean.deviceName)
                ))

        }

        override fun onMessage(message: String) {
            ToastUtil.show(message)
        }

    }

    /**
     * One listener instance is reused for every exit request.
     */
    private val cloudDevicesListener = CloudDevicesListener()

    fun closeCloudGame(view: View){
        // The 5 only travels back to onCloudDevices, which CloudDevicesListener ignores, because
        // loadUserDevices does not send gameId in its request.
        viewHolder?.loadUserDevices(5,cloudDevicesListener)
    }

    /**
     * 退出云挂机
     */
    class CloudDevicesListener : CloudDevicesCallback {
        /**
         * With an empty list nothing happens and no toast is shown, so an exit with no device
         * fails silently.
         */
        override fun onCloudDevices(gameId: Int, cloudDevicesBean: CloudDevicesBean) {
            if (!cloudDevicesBean.deviceList.isEmpty()){
                CloudGameManager.getInstance().exitDevice(
                    cloudDevicesBean.deviceList.get(0).deviceId.toString(),
                    CloseCloudListener()
                )
            }
        }

        override fun onMessage(message: String) {
            ToastUtil.show(message)
        }

        /**
         * Only reports the result, and is created anew for each exit call.
         */
        private class CloseCloudListener : CloudExitCallback{
            override fun exitSuccess() {
                ToastUtil.show("退出云挂机成功")
                AppLogUtil.log("closeCloudBuysDevicesListener", "退出云挂机成功")
            }

            override fun onExitError(message: String) {
                ToastUtil.show(message)
                AppLogUtil.log("closeCloudBuysDevicesListener", "退出云挂机失败=$message")
            }

        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_cloud_test)
        // Created before any click can reach openGame or closeCloudGame.
        viewHolder = CloudTextViewHolder()
        // 火山云试玩：the game and its try-play config, then the vendor's screen
        lifecycleScope.launch {
            // Collects for as long as lifecycleScope lives, so each new config emitted opens
            // another VECloudGameActivity.
            testViewModel.veConfigFlow.collect { (game, config) -> VECloudGameActivity.start(this@CloudTestActivity, game, config) }
        }
    }

    /**
     * Accessed first by the collector in onCreate, after which the delegate returns the same
     * instance.
     */
    private val testViewModel: CloudTestViewModel by viewModels()

    fun openVeCloudGame(view: View) {
        val text = findViewById<EditText>(R.id.et_input_text).text.toString()
        // The raw text is passed as-is, not converted to an Int, and always with the ONLINE
        // environment.
        if (StringUtils2.isNumeric(text)) testViewModel.loadVeCloudConfig(text, VEEnvironment.ONLINE)
        else ToastUtil.show("请先输入游戏id")
    }


    fun openCloudGame(view: View) {
        openGame(CLOUD_GAME_TYPE)
    }

    fun openH5Game(view: View) {
        openGame(H5_GAME_TYPE)
    }


    fun openMiniGame(view: View) {
        openGame(MINI_GAME_TYPE)
    }

    private fun openGame(gameType: Int) {
        val editText = findViewById<EditText>(R.id.et_input_text)
        val text = editText.text.toString()
        val gameId = text.toIntOrNull()
        // Both checks are needed, because a numeric string too large for an Int, such as
        // "99999999999", gives null from toIntOrNull and falls through to the toast.
        if (StringUtils2.isNumeric(text) && gameId != null && viewHolder != null){
            viewHolder!!.loadGameDetail(gameType, gameId,gameListener)
        } else{
            ToastUtil.show("请先输入游戏id")
        }
    }


}
