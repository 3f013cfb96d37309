/*
 * Hosts a page in a WebView and keeps it in step with the user's login state. onCreateView builds
 * the binding, configures the WebView, attaches a JsApi bridge with tracking data, loads the
 * stored url, and starts observing user data. Each user-data emission reloads the page only if
 * hasLoginToken differs from the cached wasLoggedIn. Resuming or being shown again posts a
 * throttled EventBus event tagged "reload_focus_game", and onDestroy unregisters the bridge.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.databinding.FragmentHomeFocusActivitiesBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.web.JsApi
import com.dalsalor.yiyuan.manager.UserManager
import org.simple.eventbus.EventBus

class FocusActivityFragment : BTBaseFragment() {

    private lateinit var mBinding: FragmentHomeFocusActivitiesBinding

    private var jsApi: JsApi? = null

    /**
     * Read once at construction, then refreshed on every check, so only a login or logout
     * transition causes a reload.
     */
    private var wasLoggedIn = UserManager.getInstance().hasLoginToken()

    companion object {
        fun newInstance() = FocusActivityFragment().apply {
            arguments = Bundle()
        }
    }

    private var isLoaded: Boolean = false
    private var url: String = ""

    /**
     * Starting at zero means the first postReloadEvent call always passes the 200 ms check.
     */
    private var lastReloadTime = 0L

    /**
     * Takes effect only if called before onCreateView, because initView reads url once for loadUrl
     * and later calls trigger no reload.
     */
    fun setUrl(url: String) {
        this.url = url
    }

    fun getTrackData(): TrackData = TrackData.newTracker().withSourceName("重点活动")

    fun refresh() {
        reloadIfLoginChanged()
    }

    private fun observeUserData() {
        // Bound to the view's lifecycle, so the observer is dropped with the view and added again
        // by each onCreateView.
        UserManager.getInstance().getUserLiveData().observe(viewLifecycleOwner) { refresh() }
    }

    // Reloads the page only when the login state changed since the last check
    private fun reloadIfLoginChanged() {
        if (wasLoggedIn != UserManager.getInstance().hasLoginToken()) {
            mBinding.webView.reload()
        }
        // Updated even when no reload happened. Example: logged out (false), user logs in, true !=
        // false so the page reloads and the cache becomes true; the next emission with the same
        // state does nothing.
        wasLoggedIn = UserManager.getInstance().hasLoginToken()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        // The loading overlay shows at every page start and hides at finish, reloads included.
        mBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                mBinding.loadingLayout.visibility = View.GONE
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                mBinding.loadingLayout.visibility = View.VISIBLE
                super.onPageStarted(view, url, favicon)
            }

        }

        val data = getTrackData()

        mBinding.webView.webChromeClient = FocusWebChromeClient()

        mBinding.webView.settings.javaScriptEnabled = true
        mBinding.webView.settings.useWideViewPort = true
        mBinding.webView.settings.loadWithOverviewMode = true
        // The returned handle is kept so onDestroy can unregister the bridge.
        jsApi = JsApi.addJavascriptObject(
            mBinding.webView,
            requireActivity(),
            data
        )
        mBinding.webView.settings.builtInZoomControls = true
        mBinding.webView.settings.textZoom = 100 //网络字体百分比
        mBinding.webView.settings.layoutAlgorithm =
            WebSettings.LayoutAlgorithm.NARROW_COLUMNS //锁定网页宽度，使其不随选定文本的大小而变化
        mBinding.webView.settings.savePassword = true
        mBinding.webView.settings.saveFormData = true //保存表单数据

        mBinding.webView.settings.setGeolocationEnabled(true)
        mBinding.webView.settings.setDomStorageEnabled(true)

        mBinding.webView.requestFocus()

        mBinding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        mBinding.webView.loadUrl(url)

        isLoaded = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentHomeFocusActivitiesBinding.inflate(inflater, container, false)
        initView()
        observeUserData()
        return mBinding.root
    }

    override fun onDestroy() {
        isLoaded = false
        super.onDestroy()
        // jsApi stays null if the view was never created, and the ?. then skips the call.
        jsApi?.unregister()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden) {
            postReloadEvent()
        }
    }

    override fun onResume() {
        super.onResume()
        postReloadEvent()
    }

    // Throttles the reload event to at most one every 200 ms
    private fun postReloadEvent() {
        val current = System.currentTimeMillis()
        // Example: resume at 1000 ms, then unhide at 1100 ms; the gap is 100, so the second event
        // is dropped. A gap of exactly 200 is dropped too.
        if (current - lastReloadTime > 200) {
            lastReloadTime = current
            EventBus.getDefault().post("", "reload_focus_game")
        }
    }
}
