/*
 * Offers an app update in a non-cancellable full-screen dialog, either downloading the new package
 * or installing one that has already been downloaded. The main button chooses between these by the
 * downloaded flag. A download swaps the button area for a progress area and redraws progress at
 * most every 500 ms. On success it flips the flag, installs right away and saves the update info.
 * Install reports true to the callback. The close button, hidden when the update is mandatory,
 * reports false and records the close time.
 */
package com.dalsalor.yiyuan.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.main.CheckVerData
import com.dalsalor.yiyuan.databinding.DialogUpdateBinding
import com.dalsalor.yiyuan.manager.UpdateManager
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil2
import tsch.stech.qtech.util.PrefStore
import shared.common.core.visibility.http.DownloadListener

/**
 * 提示更新弹窗
 */
class UpdateApkDialog(var activity: Activity, private var verData: CheckVerData, var downloaded: Boolean = false, private var callback: ((Boolean) -> Unit)? = null) : BaseFullScreenDialog<DialogUpdateBinding>(activity) {
    /**
     * Time in milliseconds of the last progress redraw; starting at 0 means the first progress
     * call always draws.
     */
    private var last = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.tvVersion.text = "版本: ${verData.versionName}"
        binding.tvDesc.text = verData.desc
        EventReporter.trackVersionPopupView(verData)
        // A caller passes true when the package was downloaded earlier, so the button starts in
        // install mode.
        if (downloaded) {
            binding.tvUpdate.text = "安装"
        }

        // 必须更新的话,不显示关闭按钮
        if (verData.must == 1) {
            binding.closeButton.visibility = View.GONE
        }
        // 是否显示wifi提示
        if (verData.isWifiStatus) {
            binding.tvWifiTip.visibility = View.VISIBLE
        }

        binding.updateLayout.setOnClickListener {
            // After a successful download this branch applies too, so a later tap installs without
            // downloading again.
            if (downloaded) {
                callback?.invoke(true)
                UpdateManager.getInstance().installFromUrl(verData.url)
                EventReporter.trackVersionInstallClick(verData)
                dismiss()
            } else {
                showProgress(true)
                EventReporter.trackVersionUpdateButtonClick(verData)
                // The button area is hidden while downloading, so it cannot be tapped again until
                // success or failure brings it back.
                startDownload(verData)
            }
        }
        binding.closeButton.setOnClickListener {
            EventReporter.trackVersionPopupCloseClick(verData)
            callback?.invoke(false)
            PrefStore.putLongWithContext(BTApp.getContext(), "updatetime", System.currentTimeMillis())
            dismiss()
        }
    }

    override fun createBinding(): DialogUpdateBinding {
        return DialogUpdateBinding.inflate(layoutInflater)
    }

    /**
     * 开始下载
     */
    fun startDownload(checkVerData: CheckVerData) {
        UpdateManager.getInstance().download(checkVerData.url, object : DownloadListener {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(path: Any?) {
                downloaded = true
                binding.tvUpdate.text = "安装"
                binding.tvProgress.text = "100%"
                binding.progressBar.progress = 100
                showProgress(false)
                // Install starts at once without closing the dialog, which remains in install mode
                // if the user comes back to it.
                UpdateManager.getInstance().installFromUrl(checkVerData.url)
                UpdateManager.getInstance().saveUpdateInfo(checkVerData)
                EventReporter.trackVersionDownloadComplete(checkVerData)
            }

            override fun onFailure(msg: Any?) {
                ToastUtil2.showToast(activity, "下载失败,请重新下载")
                // Failure leaves downloaded false, so the restored button starts a fresh download.
                showProgress(false)
            }

            @SuppressLint("SetTextI18n")
            override fun onProgress(progress: Int) {
                // With last at 1000, a call at 1400 is dropped and one at 1500 draws; a dropped
                // final update does not matter because onSuccess sets 100 itself.
                if (System.currentTimeMillis() - last < 500) {
                    return
                }
                last = System.currentTimeMillis()
                binding.tvProgress.text = "$progress%"
                binding.progressBar.progress = progress
            }
        })
    }

    /**
     * 默认展示下载进度，下载完成则展示立即安装按钮
     */
    private fun showProgress(show: Boolean) {
        if (show) {
            binding.progressLayout.visibility = View.VISIBLE
            binding.updateLayout.visibility = View.GONE
        } else {
            binding.progressLayout.visibility = View.GONE
            binding.updateLayout.visibility = View.VISIBLE
        }
    }
}
