package com.norteria.webgame

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.norteria.webgame.util.JumpUtils
import com.norteria.webgame.util.WebConstants
import wendu.dsbridge.DWebView

/**
 * 竖屏 H5 游戏页：加载 intent 带来的游戏地址。
 */
open class WebGameActivity : AppCompatActivity() {

    lateinit var webView: DWebView

    // 屏幕方向
    open val screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    private val callBack = AppCallBackInterface { method ->
        runOnUiThread { webView.callHandler<Any>(method, null, null) }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = screenOrientation
        webView = DWebView(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        setContentView(webView)

        WebConstants.appToken = intent.getStringExtra(JumpUtils.EXTRA_TOKEN) ?: ""
        WebConstants.gameId = intent.getIntExtra(JumpUtils.EXTRA_GAME_ID, 0)
        WebConstants.gameName = intent.getStringExtra(JumpUtils.EXTRA_GAME_NAME) ?: ""
        JumpUtils.getInstance().setCallBack(callBack)

        intent.getStringExtra(JumpUtils.EXTRA_URL)?.let { webView.loadUrl(it) }
    }

    override fun onDestroy() {
        if (JumpUtils.getInstance().getCallBack() === callBack) {
            JumpUtils.getInstance().setCallBack(null)
        }
        webView.destroy()
        super.onDestroy()
    }
}
