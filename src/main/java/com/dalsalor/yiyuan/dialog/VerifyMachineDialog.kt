/*
 * Shows a dialog whose WebView loads the given URL with JavaScript enabled and a JsApi bridge
 * attached, then waits for a verification result. The result arrives as an EventBus event tagged
 * "verifymachine_result", which verifyMachine receives on the main thread and hands to
 * handleResult. handleResult shows a toast on failure, dismisses the dialog and passes only
 * successful results to the listener set through setResultListener. The bridge and the EventBus
 * registration are made in onCreate and undone in onStop, so the dialog receives result events
 * only between those two calls.
 */
package com.dalsalor.yiyuan.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.dalsalor.yiyuan.bean.userinfo.VerifyMachineBean
import com.dalsalor.yiyuan.databinding.DialogVerifyMachineBinding
import com.dalsalor.yiyuan.main.web.JsApi
import com.dalsalor.yiyuan.utils.TaskUtils
import tsch.stech.qtech.util.DisplayUtil
import tsch.stech.sq.analytics.ToastUtil2
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class VerifyMachineDialog(private val mActivity: Activity, private val url: String) :
    BTDialog(mActivity) {

    private lateinit var binding: DialogVerifyMachineBinding
    private var jsApi: JsApi? = null
    /**
     * Receives only results whose ret is 0; when it is null, results are still handled but not
     * passed on.
     */
    private var resultListener: VerifyResultListener? = null

    interface VerifyResultListener{
        fun onVerifyResult(bean: VerifyMachineBean)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogVerifyMachineBinding.inflate(LayoutInflater.from(context))
        // Zero decor padding plus MATCH_PARENT width lets the dialog span the full screen width,
        // while the window height wraps its content.
        window!!.decorView.setPadding(0, 0, 0, 0)
        val layutparams = window!!.attributes
        layutparams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layutparams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = layutparams
        setContentView(binding.root)

        // The WebView is forced to the screen height, so the WRAP_CONTENT window grows to full
        // height; the cast throws ClassCastException if the WebView's parent is not a FrameLayout.
        val params: FrameLayout.LayoutParams =
            binding.web.layoutParams as FrameLayout.LayoutParams
        params.height = DisplayUtil.getScreenHeight(mActivity)
        binding.web.layoutParams = params

        // Setting a plain WebViewClient keeps page navigation inside this WebView instead of
        // passing links to another app.
        binding.web.webViewClient = WebViewClient()
        binding.web.webChromeClient = VerifyChromeClient()

        val webViewSettings = binding.web.settings
        webViewSettings.javaScriptEnabled = true
        webViewSettings.useWideViewPort = true
        webViewSettings.loadWithOverviewMode = true
        // Registered here and unregistered in onStop, as is the dialog for its result event.
        jsApi = JsApi.addJavascriptObject(binding.web, mActivity, null)
        EventBus.getDefault().register(this)

        webViewSettings.builtInZoomControls = true
        webViewSettings.textZoom = 100
        webViewSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        binding.web.requestFocus()
        binding.web.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        webViewSettings.javaScriptCanOpenWindowsAutomatically = true
        binding.web.setBackgroundColor(Color.TRANSPARENT)

        // Tapping outside does not close the dialog, so it normally ends through a verification
        // result.
        setCanceledOnTouchOutside(false)

        // The page loads last, after the settings and the JavaScript bridge are in place.
        binding.web.loadUrl(url)
    }

    override fun onStop() {
        super.onStop()
        jsApi?.unregister()
        EventBus.getDefault().unregister(this)
    }

    override fun show() {
        super.show()
        if (!mActivity.isDestroyed) {

            // Two seconds after showing, the WebView background drawable's alpha is set to 0.
            TaskUtils.instance.postDelayedMain({
                binding.web.background.alpha = 0
            }, 2000)

            // Posting the call reapplies the transparent background once the view has processed
            // its pending work.
            binding.web.post(Runnable {
                binding.web.setBackgroundColor(Color.TRANSPARENT)
            })

        }
    }


    override fun dismiss() {
        super.dismiss()

        // After the window closes, the WebView's history is cleared and the WebView is destroyed,
        // then detached from any parent.
        binding.web.isFocusable = true
        binding.web.removeAllViews()
        binding.web.clearHistory()
        binding.web.destroy()

        if (binding.web.parent != null) {
            (binding.web.parent as ViewGroup).removeView(binding.web)
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "verifymachine_result")
    private fun verifyMachine(verify : VerifyMachineBean){
        handleResult(verify)
    }

    fun handleResult(bean : VerifyMachineBean){

        // For example, ret 1 gives a toast and a dismiss with no callback, while ret 0 gives a
        // dismiss followed by onVerifyResult.
        if (bean.ret != 0){
            ToastUtil2.showToast(mActivity,"验证失败")
        }

        // Dismissal is skipped when the activity is already destroyed or the dialog has no window.
        if (!mActivity.isDestroyed && window != null){
            mActivity.runOnUiThread {
                dismiss()
            }
        }

        if (resultListener != null && bean.ret == 0){
            resultListener!!.onVerifyResult(bean)
        }
    }

    fun setResultListener(listener: VerifyResultListener?){
        this.resultListener = listener
    }

    /**
     * Both overrides leave progress and title unused, so nothing in the dialog reflects page
     * loading.
     */
    class VerifyChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)

        }
    }

}
