/*
 * Hosts one web page in a WebView. The address comes from the arguments that newInstance sets, and
 * the page loads only when lazyLoad runs, not when the view is created. onCreateView inflates the
 * binding and sets up the WebView. Its client hides the loading image once a page finishes or
 * fails, and its chrome client moves HTML5 full-screen video into a dialog. JsApi is attached with
 * the tracking data and sends page scrolling back through onScroll, which stores the offset and
 * posts it on the event bus. The page reloads when a bus event asks for it, or when the login
 * state has changed by the time the fragment resumes.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.main.TopicColorEvent
import com.dalsalor.yiyuan.databinding.FragmentWebviewBinding
import com.dalsalor.yiyuan.dialog.VideoFullScreenDialog
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.web.JsApi
import com.dalsalor.yiyuan.main.web.callback.WebOnScroll
import com.dalsalor.yiyuan.manager.UserManager
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import tsch.stech.qtech.util.DimenUtils

class WebFragment : BTBaseFragment(), WebOnScroll {

    /**
     * The chrome client hands this over when video enters full screen, and onHideCustomView tells
     * it the view is hidden.
     */
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    private var fullScreenDialog: VideoFullScreenDialog? = null
    /**
     * Login state seen at the last resume, or at construction; onResume compares the current state
     * against it to decide whether to reload.
     */
    private var loggedIn = UserManager.instance.hasLoginToken()
    /**
     * Lazy, so the arguments are read on first use, after newInstance has set them; it is null
     * when the key is absent.
     */
    private val mTrackData: TrackData? by lazy { arguments?.getParcelable("key_trackdata") }

    companion object {
        fun newInstance(jumpurl: String, data: TrackData?): WebFragment {
            val bundle = Bundle()
            bundle.putString("jumpUrl", jumpurl)
            bundle.putParcelable("key_trackdata", data)
            return WebFragment().apply {
                arguments = bundle
            }
        }
    }

    private lateinit var mBinding: FragmentWebviewBinding

    /**
     * The event bus calls this on the main thread for posts tagged refresh_web_fragment, and the
     * message is ignored. It relies on mBinding, so it only works after onCreateView.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_web_fragment")
    private fun refresh(message: String?) {
        mBinding.webView.reload()
    }

    /**
     * The URL is loaded here rather than in onCreateView, so the page is fetched only when the
     * base class triggers the lazy load; a missing jumpUrl falls back to an empty address.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        val url = requireArguments().getString("jumpUrl") ?: ""
        mBinding.webView.loadUrl(url)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentWebviewBinding.inflate(inflater, container, false)

        // Must run after inflation, because it reads mBinding and calls requireActivity.
        initWebView()
        return mBinding.root
    }

    private fun initWebView() {
        mBinding.webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                mBinding.loadingImage.visibility = View.GONE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                mBinding.loadingImage.visibility = View.GONE
            }
        }
        mBinding.webView.webChromeClient = object : WebChromeClient() {

            // The callback is stored first so that onHideCustomView can notify it; then the
            // supplied video view is shown in a dialog.
            override fun onShowCustomView(view: View?, callback: CustomViewCallback) {
                customViewCallback = callback
                showVideoFullScreen(true, view)
                super.onShowCustomView(view, callback)
            }

            override fun onHideCustomView() {
                if (customViewCallback != null)
                    customViewCallback?.onCustomViewHidden()
                showVideoFullScreen(false, null)
                super.onHideCustomView()
            }
        }
        mBinding.webView.settings.javaScriptEnabled = true //支持js
        mBinding.webView.settings.useWideViewPort = true //将图片调整到适合webview的大小
        mBinding.webView.settings.loadWithOverviewMode = true // 缩放至屏幕的大小
        // The returned object's setWebOnScroll registers this fragment as the listener, which is
        // how onScroll receives distances.
        JsApi.addJavascriptObject(mBinding.webView, requireActivity(), mTrackData)
                .setWebOnScroll(this)
        mBinding.webView.settings.builtInZoomControls = true //具备缩放功能
        mBinding.webView.settings.textZoom = 100  //缩放至百分比大小
        mBinding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS  //支持自动重新布局的一种选项
        mBinding.webView.settings.savePassword = true
        mBinding.webView.settings.saveFormData = true
        mBinding.webView.settings.setGeolocationEnabled(true)
        mBinding.webView.settings.domStorageEnabled = true
        mBinding.webView.requestFocus()
        mBinding.webView.settings.javaScriptCanOpenWindowsAutomatically = true

    }

    override fun onResume() {
        // Reloads only when token presence changed while the fragment was away, for example false
        // at the last resume and true now after signing in; the new state is then stored.
        if (loggedIn != UserManager.instance.hasLoginToken()) {
            mBinding.webView.reload()
        }
        loggedIn = UserManager.instance.hasLoginToken()
        super.onResume()
    }

    // 回调滑动距离
    var scrollOffset: Int = 0
        private set
    /**
     * Posts the 300 dp threshold converted to pixels together with the raw distance, so
     * subscribers to CHANGE_RECOMMEND_TOP_COLOR can compare the two.
     */
    override fun onScroll(distance: Int) {
        scrollOffset = distance
        EventBus.getDefault().post(
            TopicColorEvent(DimenUtils.dpToPx(300, requireContext()), distance),
            "CHANGE_RECOMMEND_TOP_COLOR"
        )

    }

    /**
     * When fullscreen is true and there is a view, a new dialog holding the view is created and
     * shown. Every other call dismisses the current dialog, if there is one, and clears the
     * reference.
     */
    private fun showVideoFullScreen(fullscreen: Boolean, view: View?) {

        if (fullscreen && view != null) {
            fullScreenDialog = VideoFullScreenDialog(requireContext(), view)
            fullScreenDialog?.show()
        } else {
            fullScreenDialog?.dismiss()
            fullScreenDialog = null
        }

    }

}
