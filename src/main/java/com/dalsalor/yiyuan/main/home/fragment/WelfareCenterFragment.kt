/*
 * Shows the welfare centre page in a WebView, loaded as soon as the view is created, from an
 * address built from a system property plus the default tab. The WebView client shows the loading
 * image while each page loads and cancels the request on SSL errors. JsApi is attached with
 * welfare tracking data and unregistered on destroy. An observer on the user LiveData reloads the
 * centre address when token presence changes. Showing, hiding, pausing and resuming the fragment
 * post event-bus signals so that other components can react.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.databinding.FragmentHome3Binding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.web.JsApi
import com.dalsalor.yiyuan.manager.UserManager
import org.simple.eventbus.EventBus
import tsch.stech.qtech.util.AppLogUtil
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.util.LoginStateManager
import tsch.stech.sq.analytics.AppState

/**
 * 福利中心 Fragment
 */
class WelfareCenterFragment : BTBaseFragment() {
    private lateinit var mBinding: FragmentHome3Binding
    /**
     * Login state last recorded by reloadIfLoginChanged; the current token is compared with it to
     * detect a change.
     */
    private var loggedIn = UserManager.instance.hasLoginToken()
    /**
     * Time in milliseconds of the last reload_welfare_center post, used by notifyResumed to drop
     * repeats that come close together.
     */
    private var lastReloadTime = 0L
    /**
     * Kept so that onDestroy can unregister the object added to the WebView.
     */
    private var jsApi: JsApi? = null

    companion object {
        fun newInstance(): WelfareCenterFragment {
            return WelfareCenterFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentHome3Binding.inflate(inflater, container, false)
        initView()
        observeUserData()
        return mBinding.root
    }

    private fun observeUserData() {
        // The observation is tied to the view lifecycle, so it stops when the view is destroyed.
        // Every emission runs the comparison, but a reload happens only if token presence changed.
        UserManager.instance.getUserLiveData().observe(viewLifecycleOwner) {
            onLoginChanged()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        mBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(
                view: WebView?,
                url: String?,
                favicon: Bitmap?
            ) {
                mBinding.loadingImage.visibility = View.VISIBLE
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                mBinding.loadingImage.visibility = View.GONE
                super.onPageFinished(view, url)
            }

            // Cancels the request on any SSL error, and the super implementation is not called.
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                handler?.cancel()
            }
        }
        mBinding.webView.webChromeClient = WelfareChromeClient()
        mBinding.webView.settings.javaScriptEnabled = true //支持js
        mBinding.webView.settings.useWideViewPort = true //将图片调整到适合webview的大小
        mBinding.webView.settings.loadWithOverviewMode = true // 缩放至屏幕的大小
        val trackData = createTrackData()
        // The returned object is kept for unregistration in onDestroy.
        jsApi = JsApi.addJavascriptObject(mBinding.webView, requireActivity(), trackData)
        mBinding.webView.settings.builtInZoomControls = true //具备缩放功能
        mBinding.webView.settings.textZoom = 100  //缩放至百分比大小
        mBinding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS  //支持自动重新布局的一种选项
        mBinding.webView.settings.savePassword = true
        mBinding.webView.settings.saveFormData = true
        mBinding.webView.settings.setGeolocationEnabled(true)
        mBinding.webView.settings.domStorageEnabled = true
        mBinding.webView.requestFocus()
        mBinding.webView.settings.javaScriptCanOpenWindowsAutomatically = true

        // The first load happens right here, during onCreateView, rather than being deferred.
        mBinding.webView.loadUrl(buildCenterUrl())
    }

    override fun onDestroy() {
        super.onDestroy()
        jsApi?.unregister()
    }

    /**
     * When the fragment is shown it sends the resume signals; when hidden it posts the same pause
     * signal as onPause.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            notifyResumed()
            return
        }
        EventBus.getDefault().post("", "welfare_pager_onpause")
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().post("", "welfare_pager_onpause")
    }

    override fun onResume() {
        super.onResume()
        notifyResumed()
        // An invalid token clears the login state by passing null to the state manager.
        if (!LoginHelper.isTokenValid()) {
            LoginStateManager.instance.updateState(null)
        }
    }

    private fun createTrackData(): TrackData {
        return TrackData.newWelfareTracker().track("福利中心")
            .withTabTitle("福利中心")
    }

    private fun onLoginChanged() {
        reloadIfLoginChanged()
    }

    /**
     * When the stored and current states match, nothing reloads. Otherwise the address is rebuilt,
     * so the default tab is read again, and the new state is stored. For example, false stored and
     * true now triggers a reload and stores true.
     */
    private fun reloadIfLoginChanged() {
        if (loggedIn == UserManager.instance.hasLoginToken()) {
            loggedIn = UserManager.instance.hasLoginToken()
            return
        }
        mBinding.webView.loadUrl(buildCenterUrl())
        loggedIn = UserManager.instance.hasLoginToken()
    }

    /**
     * Appends the default tab as a query parameter; the tab is read on every call, so reloads pick
     * up its current value.
     */
    private fun buildCenterUrl(): String {
        val tab = AppState.defaultTab
        // The centre's page comes from the setting yiyuan.welfare.url (runs and tests point it at 127.0.0.1).
        val url = System.getProperty("yiyuan.welfare.url", "https://share.welfare-host.example/welfare/center") + "?&tab=${tab}"
        AppLogUtil.logDebug("---WelfareCenterFragment---", "跳转的url = $url")
        return url
    }

    /**
     * reload_welfare_center goes out at most once per 200 ms. For example, onHiddenChanged(false)
     * and onResume arriving 50 ms apart post it only once, while welfare_pager_onresume is posted
     * on every call.
     */
    private fun notifyResumed() {
        if (System.currentTimeMillis() - lastReloadTime > 200) {
            lastReloadTime = System.currentTimeMillis()
            EventBus.getDefault().post("", "reload_welfare_center")
        }
        EventBus.getDefault().post("", "welfare_pager_onresume")
    }

    /**
     * Adds no behaviour of its own to WebChromeClient.
     */
    private class WelfareChromeClient : WebChromeClient()
}
