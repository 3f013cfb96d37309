/*
 * Hosts an H5 game in a DWebView. onCreate registers JsApi with shareInfo, so page calls are
 * forwarded to the service listener held by JumpUtils, and registers callBack so the app can call
 * into the page. loadGame copies intent extras into bean, puts the token, id and name into
 * WebConstants, and loads the URL. onNewIntent re-registers the callback and reloads only for a
 * different URL. onDestroy clears the callback only while it is still this activity's.
 */
package com.norteria.webgame

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.norteria.webgame.bean.JumpToAppBean
import com.norteria.webgame.helper.ShortCutHelper
import com.norteria.webgame.util.JsApi
import com.norteria.webgame.util.JumpUtils
import com.norteria.webgame.util.WebConstants
import wendu.dsbridge.DWebView

/**
 * 竖屏 H5 游戏页：加载 intent 带来的游戏地址，游戏经 JsApi 调用应用。
 */
open class WebGameActivity : AppCompatActivity() {

    lateinit var webView: DWebView
    lateinit var jsApi: JsApi

    // 当前游戏
    var bean = JumpToAppBean()

    // 屏幕方向
    open val screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    // 应用侧执行游戏内方法："auth" 回调实名前记录的方法，其余直接调用同名 JS 方法
    private val callBack = AppCallBackInterface { method ->
        runOnUiThread {
            // This runs inside runOnUiThread because WebView calls must be made on the UI thread,
            // whatever thread excuteFun arrives on.
            if (method == "auth") {
                jsApi.callAuthCallBack()
            } else {
                // Both nulls mean the handler gets no arguments and its return value is ignored.
                webView.callHandler<Any>(method, null, null)
            }
        }
    }

    // 游戏调用应用，交给应用侧服务
    private val shareInfo = object : ShareInfoInterface {
        override fun backToApp() {
            // Each forwarded call is dropped when no service listener is set.
            JumpUtils.getInstance().serviceListener?.backToApp()
        }

        override fun finishAct(actName: String) {
            JumpUtils.getInstance().serviceListener?.finishAct(actName)
        }

        override fun login() {
            JumpUtils.getInstance().serviceListener?.login()
        }

        override fun auth() {
            JumpUtils.getInstance().serviceListener?.auth()
        }

        // A missing listener counts as not handled, so only an explicit true from the listener
        // returns true.
        override fun jumpAppPager(actionUrl: String): Boolean =
            JumpUtils.getInstance().serviceListener?.jumpAppPager(actionUrl) == true

        // With no listener the page gets an empty string, not null.
        override fun getUser(): String = JumpUtils.getInstance().serviceListener?.getUser() ?: ""

        override fun getDevice(): String = JumpUtils.getInstance().serviceListener?.getDevice() ?: ""
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This reads the subclass's override, so LandWebGameActivity gets landscape without code
        // of its own.
        requestedOrientation = screenOrientation
        webView = DWebView(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        setContentView(webView)

        // jsApi must exist before setActionCallBack and before loadGame, which passes bean to it.
        jsApi = JsApi.addJavascriptObject(webView, this, shareInfo)
        jsApi.setActionCallBack(object : JsApi.ActionCallBack {
            // bean is read when the page asks, so a game loaded later by onNewIntent adds a
            // shortcut with its own fields, not the first game's.
            override fun shortCut(giftStatus: Int) {
                ShortCutHelper.addShortCut(
                    this@WebGameActivity, bean.jumpUrl, bean.gameId, bean.gameName, bean.gameIcon,
                    bean.token, bean.gameScreen, jsApi, giftStatus
                )
            }
        })
        // JumpUtils holds one callback at a time, so the page that registered it most recently
        // receives the app's calls.
        JumpUtils.getInstance().setCallBack(callBack)
        loadGame(intent)
    }

    /**
     * singleTask：回到进行中的游戏时不重新加载；同一页面换了游戏地址时加载新游戏
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Registers again because another game page may have taken the single callback slot since
        // this one was created.
        JumpUtils.getInstance().setCallBack(callBack)
        val url = intent.getStringExtra(JumpUtils.EXTRA_URL) ?: ""
        // Example: an intent carrying the URL of the running game leaves the page as it is. An
        // empty URL extra also loads nothing, so the old game keeps running.
        if (url.isNotEmpty() && url != bean.jumpUrl) {
            loadGame(intent)
        }
    }

    private fun loadGame(intent: Intent) {
        // Missing extras become "" or 0, so every field of bean is set.
        bean = JumpToAppBean(
            intent.getStringExtra(JumpUtils.EXTRA_URL) ?: "",
            intent.getIntExtra(JumpUtils.EXTRA_GAME_ID, 0),
            intent.getStringExtra(JumpUtils.EXTRA_GAME_NAME) ?: "",
            intent.getStringExtra(JumpUtils.EXTRA_GAME_ICON) ?: "",
            intent.getStringExtra(JumpUtils.EXTRA_TOKEN) ?: "",
            intent.getIntExtra(JumpUtils.EXTRA_ORIENTATION, 0)
        )
        // WebConstants is shared, so the most recently loaded game's token, id and name replace
        // any earlier ones.
        WebConstants.appToken = bean.token
        WebConstants.gameId = bean.gameId
        WebConstants.gameName = bean.gameName
        jsApi.setJumpAppBean(bean)
        // With an empty URL, bean and WebConstants are still updated, but the current page stays
        // loaded.
        if (bean.jumpUrl.isNotEmpty()) {
            webView.loadUrl(bean.jumpUrl)
        }
    }

    override fun onDestroy() {
        // The callback is cleared only if it is still this activity's, because a newer game page
        // may have registered its own.
        if (JumpUtils.getInstance().getCallBack() === callBack) {
            JumpUtils.getInstance().setCallBack(null)
        }
        webView.destroy()
        super.onDestroy()
    }
}
