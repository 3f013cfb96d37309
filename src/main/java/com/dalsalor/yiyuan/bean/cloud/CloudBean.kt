package com.dalsalor.yiyuan.bean.cloud

import app.cloud.game.config.ui.StateHandler
import app.goto_.game.config.StreamProfile
import com.sq.sdk.cloudgame.FloatUIConfig
import com.sq.sdk.cloudgame.LoadingUIConfig
import core.common.app.callback.CloudScreenShotListener

/**
 * One cloud-device launch as CloudGameManager hands it to the SDK's launch config: the session
 * (uToken, uKey, pkgName), the user and cloud phone, the device, the host's listeners and UI.
 */
data class CloudBean(
    var deviceId: String = "",
    var uToken: String = "",
    var uKey: String = "",
    var pkgName: String = "",
    var orientation: Int = 0,
    var userId: String = "",
    var userPhoneId: String = "",
    var deviceNameList: ArrayList<String> = arrayListOf(),
    var deviceSize: Int = 0,
    var devicePosition: Int = 0,
    var doubleClickOpenFloatMenu: Boolean = false,
    var screenShotUrl: String = "",
    /** The message listener (a CloudMessageListener) the SDK reports the stream to. */
    var listener: StreamProfile? = null,
    var floatUIConfig: FloatUIConfig? = null,
    var loadingUIConfig: LoadingUIConfig? = null,
    var switchCloudPhone: Boolean = false,
    var mIdleTime: Int = 0,
    var screenshotInterval: Int = 0,
    var enableOpenSysBarDefault: Boolean = false,
    var enableFloatButtonRTTMs: Boolean = false,
    var cloudLifecycleListener: StateHandler? = null,
    var cloudScreenShortListener: CloudScreenShotListener? = null,
    var jsonConfig: String = "",
    var gameId: Int = 0,
    var errorCodeList: ArrayList<CloudErrorCodesBean> = arrayListOf()
)
