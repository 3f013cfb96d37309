package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.webkit.WebSettings
import android.webkit.WebViewClient
import com.dalsalor.yiyuan.bean.main.PopBean
import com.dalsalor.yiyuan.databinding.DialogNewfishBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData

/**
 * 首页活动弹窗：以透明背景的网页显示弹窗地址（新人福利等活动页）
 *
 * [popBean] 为来自弹窗接口的配置（浮球入口打开时为空），[cancelable] 为点弹窗外是否关闭。
 */
class NewFishDialog private constructor(
    activity: Activity,
    private val url: String,
    val popBean: PopBean?,
    private val closeOnOutside: Boolean,
    val trackData: TrackData?
) : BaseFullScreenDialog<DialogNewfishBinding>(activity) {

    init {
        setOwnerActivity(activity)
    }

    override fun createBinding(): DialogNewfishBinding = DialogNewfishBinding.inflate(layoutInflater)

    override fun getWindowGravity(): Int = Gravity.CENTER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        setCanceledOnTouchOutside(closeOnOutside)
        binding.web.apply {
            setBackgroundColor(Color.TRANSPARENT)
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            loadUrl(this@NewFishDialog.url)
        }
    }

    override fun dismiss() {
        super.dismiss()
        binding.web.stopLoading()
        binding.web.destroy()
    }

    companion object {
        /** 显示弹窗并返回它；页面已关闭时不显示 */
        @JvmStatic
        fun showDialog(
            activity: Activity,
            url: String,
            popBean: PopBean?,
            cancelable: Boolean,
            trackData: TrackData?
        ): NewFishDialog {
            val dialog = NewFishDialog(activity, url, popBean, cancelable, trackData)
            if (!activity.isFinishing) {
                dialog.show()
            }
            return dialog
        }
    }
}
