/*
 * Hosts a mini game in a WebView opened through jump, with a ticking progress text shown until the
 * page reports level 0. The WebViewClient watches requests to the arrive path and reads their
 * level query parameter. On the main thread, it either changes the bottom background or, at level
 * 3, claims a gift code from the server. Each claim writes the current user's id to preferences.
 * On a later visit, a matching stored id requests the gift directly instead of loading the page.
 * Users who are not logged in first see a tip dialog and are checked again once the user LiveData
 * reports a login token.
 */
package com.dalsalor.yiyuan.main.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.bean.web.GiftCodeBean
import com.dalsalor.yiyuan.databinding.ActivitySmallGameWebBinding
import com.dalsalor.yiyuan.dialog.DialogCommonTipKnow
import com.dalsalor.yiyuan.dialog.SmallGameEnterTipDialog
import com.dalsalor.yiyuan.dialog.SmallGameGiftCodeDialog
import com.dalsalor.yiyuan.manager.InitDataManager
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.TaskUtils
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.util.PrefStore
import tsch.stech.qtech.util.StatusBarUtil
import app.core.common.util.ext.StringUtils2
import app.core.module.visibility.web.WebViewConfigurator
import tsch.stech.sq.analytics.ToastUtil2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import kotlinx.coroutines.isActive
import kotlin.random.Random

class SmallGameWebActivity: BaseActivity() {

    private lateinit var binding: ActivitySmallGameWebBinding

    private var url: String = ""
    private var loadingCount = 0
    private var totalRamCount = 0

    /**
     * Chooses the dot count from loadingCount mod 3, so tick 4 gives "." and tick 5 gives "..". It
     * then reschedules itself through startLoading, so it repeats every second until
     * stopTimeLoading removes it.
     */
    private val tvLoadingRunnable = Runnable {
        val ramStr = when (++loadingCount % 3) {
            1 -> "."
            2 -> ".."
            else -> "..."
        }
        // lifecycleScope is cancelled when the activity is destroyed, and this check stops the
        // self-rescheduling loop after that.
        if (lifecycleScope.isActive) {
            binding.tvLoading.text = ramStr + getRamCount()
            startLoading()
        }
    }

    override fun initData() {

    }

    override fun initViewProperty() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySmallGameWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initWebSetting()
        initView()
        initSmallGameData()
    }

    /**
     * Adds a random 0 to 14 to the percentage on each tick and clamps it at 99, so it never shows
     * 100. For example, 92 plus 10 gives 102, which becomes 99, and later ticks return 99
     * unchanged.
     */
    private fun getRamCount(): String { //加载等待中，随机涨百分比随机百分比
        if (totalRamCount == 99) {
            return totalRamCount.toString() + "%"
        }
        val ram = Random.nextInt(15)
        totalRamCount += ram
        if (totalRamCount > 99) {
            totalRamCount = 99
        }
        return totalRamCount.toString() + "%"
    }

    @SuppressLint("CheckResult")
    private fun giftRequest() {
        val gameId = InitDataManager.getGameId()
        val map: MutableMap<String, String> = HashMap()
        map["gameId"] = gameId.toString() + ""
        // The gameId map is signed into the request URL before posting.
        val url = BasePresenter.buildSignedUrl("https://appapi.example/appapi/minigamespread/receiveaward", map)
        BTApp.getInstances()
            .httpServer
            .post(url)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer{ dataModel: BaseDataModel<GiftCodeBean> ->
                if (dataModel.code == 0) {
                    // Code 0 is the only success case, and it shows the gift code for this game.
                    showGiftCodeDialog(gameId, dataModel.data.giftCode)
                } else {
                    // This fallback text is used when the server message is blank. Both failure
                    // paths show a dialog that finishes the activity.
                    var msg = "请求异常"
                    if (StringUtils2.isNotBlank(dataModel.message)) {
                        msg = dataModel.message
                    }
                    showErrorDialog(msg)
                }
            }, Consumer { error: Throwable ->
                showErrorDialog(error.message ?: "请求异常")
            })
        // This runs as soon as the request is issued, before any response arrives. judgeUserPass
        // later compares this key with the logged-in user.
        val data = UserManager.getInstance().userData
        if (data != null) {
            PrefStore.putString("small_game_pass_userid", data.id)
        }
    }

    private fun initSmallGameData() {
        val url = intent.getStringExtra("url") ?: ""
        this.url = url
        // On an invalid URL, the method returns before loading anything, so the WebView stays
        // empty while the loading text keeps ticking.
        if (StringUtils2.isInvalidUrl(url)) {
            ToastUtil2.showToast("加载链接异常")
            return
        }
        // When not logged in, the page still loads below. The observer dismisses the tip and
        // re-checks the stored pass once a login token exists.
        if (!LoginHelper.checkLoginValid()) { //登陆监听
            val tipDialog = SmallGameEnterTipDialog(this)
            tipDialog.show()
            val dataLiveData = UserManager.getInstance().getUserLiveData()
            dataLiveData.observe(this) { userData: UserData? ->
                if (UserManager.getInstance().hasLoginToken()) {
                    tipDialog.dismiss()
                    judgeUserPass()
                }
            }
        } else {
            // When this user already has a recorded claim, the gift is requested again and the
            // page is not loaded.
            if (judgeUserPass()) return
        }
        binding.webView.loadUrl(this.url)
    }

    private fun initWebSetting() {
        WebViewConfigurator.apply {
            applyCommonSettings(binding.webView)
            applyWebSettings(binding.webView)
        }
        binding.webView.webViewClient = object: WebViewClient() { //Webview 阻止页面跳转到外部浏览器
            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
                val url = request.url.toString()
                // Requests pass through unchanged. This method only watches them, and updateStyle
                // posts the UI change to the main thread.
                if (url.contains("/appapi/minigamespread/arrive")) {
                    val maps = StringUtils2.parseQuery(url)
                    val level = maps["level"]
                    if (StringUtils2.isNotBlank(level)) {
                        updateStyle(level!!)
                    }
                }
                return super.shouldInterceptRequest(view, request)
            }
        }
    }

    private fun initView() {
        StatusBarUtil.setTransparent(this)
        binding.ivFullClose.setOnClickListener {
            finish()
        }
        startLoading()
    }

    private fun updateStyle(level: String) {
        TaskUtils.postToMain {
            // A non-numeric level gives null, and that or any value outside 0 to 3 matches no
            // branch and changes nothing.
            val i: Int? = level.toIntOrNull()
            //小游戏等级 0-3
            when (i) {
                // Level 0 hides the loading overlay and stops the ticking text.
                0 -> stopLoading()
                1 -> {
                    binding.ivBottomBg.background =
                        ResExpFun.getDrawable(R.drawable.bg_small_game_level_1)
                }
                2 -> {
                    binding.ivBottomBg.background =
                        ResExpFun.getDrawable(R.drawable.bg_small_game_level_2)
                }
                3 -> {
                    binding.ivBottomBg.background =
                        ResExpFun.getDrawable(R.drawable.bg_small_game_level_3)
                    // Only level 3 triggers the gift claim.
                    giftRequest()
                }
            }
        }
    }

    /**
     * Returns true only when a non-blank stored id equals the current user's id. A missing user or
     * an empty preference gives false.
     */
    private fun judgeUserPass(): Boolean {
        val userPassedId = PrefStore.getStringOrDefault("small_game_pass_userid", "")
        if (StringUtils2.isNotBlank(userPassedId)) {
            val data: UserData? = UserManager.getInstance().userData
            if (userPassedId == data?.id) {
                giftRequest()
                return true
            }
        }
        return false
    }

    private fun showErrorDialog(tip: String) {
        // Closing this dialog finishes the activity.
        val errorDialog = DialogCommonTipKnow(this, tip) { finish() }
        errorDialog.show()
    }

    private fun showGiftCodeDialog(gameId: Int, giftCode: String) {
        val codeDialog = SmallGameGiftCodeDialog(this, gameId, giftCode)
        codeDialog.show()
    }

    private fun startLoading() {
        // Schedules one tick after 1000 ms. The runnable reschedules itself through this method.
        TaskUtils.postDelayedMain(tvLoadingRunnable, 1000)
    }

    private fun stopLoading() {
        binding.ivBg.visibility = View.GONE
        binding.tvLoading.visibility = View.GONE
        binding.tvLoadingPre.visibility = View.GONE
        stopTimeLoading()
    }

    private fun stopTimeLoading() {
        TaskUtils.removeMainCallback(tvLoadingRunnable)
    }

    /**
     * Cleanup runs here: it removes the pending tick, clears the WebView cache including disk
     * files, and destroys the WebView.
     */
    override fun finish() {
        super.finish()
        stopTimeLoading()
        binding.webView.clearCache(true)
        binding.webView.destroy()
    }

    companion object {
        fun jump(context: Context, url: String) {
            // Without a network connection, a toast is shown and the activity is not started.
            if (!LoginHelper.isConnected(context)) {
                ToastUtil2.showContextToast(context, "请检查网络状态")
                return
            }
            context.startActivity(Intent(context, SmallGameWebActivity::class.java).also {
                it.putExtra("url", url)
            })
        }
    }
}
