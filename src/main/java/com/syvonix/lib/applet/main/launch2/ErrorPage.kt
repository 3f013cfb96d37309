/*
 * Shows a failed applet launch and reports it. Construction runs onCreate at once through init.
 * That either builds a non-cancelable alert whose confirm button calls controller.retry() (when
 * autoRetry is set) or swaps the loading page to its failure layout. Either way it reports the
 * failure to the launch status reporter, the AIDL server and the event recorder. The dialog field
 * links onCreate, onContainerResume and onDestroy: it is shown again on resume and dismissed and
 * cleared on destroy.
 */
package com.syvonix.lib.applet.main.launch2

import android.content.DialogInterface
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.state.AbstractAppletState
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.modules.common.getEventRecorder
import com.syvonix.lib.applet.rest.model.ApiError
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import sdk.applet.core.main.launch.report.LaunchStatusReporter
import sdk.applet.core.main.utils.ext.orElse

internal class ErrorPage(
        activity: FinAppHomeActivity,
        private val error: Error,
        private val autoRetry: Boolean
) : AbstractAppletState(activity) {

    /**
     * Text of the dialog currently held in dialog, kept so showAlert can tell whether it must be
     * rebuilt.
     */
    private var title: String? = null
    private var message: String? = null
    private var dialog: AlertDialog? = null

    init {
        onCreate()
    }

    override fun onContainerResume() {
        super.onContainerResume()
        // Shows the alert again when the container returns, because the dialog is not cancelable
        // and is the only way out of this state.
        dialog?.apply {
            show()
            VdsAgent.showDialog(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
        // Clearing the reference makes a later showAlert build a fresh dialog rather than reuse a
        // dismissed one.
        dialog = null
    }

    private fun reportEvent(message: String) {
        // Missing applet fields are sent as empty strings so the recorder always receives non-null
        // values.
        getEventRecorder().reportEvent(
                finAppInfo.appId ?: "",
                finAppInfo.appVersion ?: "",
                finAppInfo.sequence,
                finAppInfo.isGrayVersion,
                finAppInfo.frameworkVersion ?: "",
                finAppInfo.groupId ?: "",
                storeConfig.apiServer,
                message, System.currentTimeMillis()
        )
    }

    /**
     * Only the two download-failure codes map to a local string resource; any other code returns
     * null so onCreate falls through to its own title lookup.
     */
    private fun getErrorTitle(errCode: Int) = when (errCode) {
        ERROR_CODE_DOWNLOAD_FRAMEWORK_FILE_FAILED -> {
            activity.getString(R.string.fin_applet_error_code_download_framework_file_failed_title)
        }
        ERROR_CODE_DOWNLOAD_APPLET_FILE_FAILED -> {
            activity.getString(R.string.fin_applet_error_code_download_applet_file_failed_title)
        }
        else -> {
            null
        }
    }

    private fun showAlert(title: String, message: String) {
        // A dialog already built with the same text is reused; otherwise the old one is dismissed
        // before a new one replaces it.
        if (dialog == null) {
            buildAlert(title, message)
        } else {
            if (this.message != title || this.title != message) {
                dialog?.dismiss()
                buildAlert(title, message)
            }
        }
        dialog?.apply {
            show()
            VdsAgent.showDialog(this)
        }
    }

    private fun buildAlert(title: String, message: String) {
        this.message = title
        this.title = message
        dialog = AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.fin_applet_confirm, object : DialogInterface.OnClickListener {
                    @Instrumented
                    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
                        VdsAgent.onClick(this, dialogInterface, which)
                        // The confirm button is the only button, so every dismissal by the user
                        // leads to a retry.
                        controller.retry()
                    }
                })
                .setCancelable(false)
                .create()
    }

    private fun notifyFailure(code: Int, message: String) {
        // Reports "failure" asynchronously, then tells the AIDL server through setTabIndex with
        // the code and message, then records the event.
        LaunchStatusReporter.report(containerComponent, "failure", sync = false)
        activity.invokeAidlServerApi("onAppFailure") {
            it.setTabIndex(finAppInfo.appId, code, message)
        }
        reportEvent(message)
    }

    override fun onCreate() {
        super.onCreate()
        // The title lookup falls back step by step: a resource title for codes 12023 and 12024,
        // then orElse between error.title and the ApiError title for the code, with an empty
        // string as the last resort.
        val title = getErrorTitle(error.errCode) ?: orElse(error.title) {
            ApiError.getTitleError(error.errCode)?.title ?: ""
        }
        val message = error.message

        activity.runOnUiThread {
            if (autoRetry) {
                // The code is appended to the message, so "Network failed" with code 12024 is
                // shown as "Network failed(12024)".
                showAlert(title, "$message(${error.errCode})")
            } else {
                val loadingLayout = loadingPage.loadingLayout
                loadingLayout.visibility = View.GONE
                VdsAgent.onSetViewVisibility(loadingLayout, View.GONE)
                // The loading state is cleared before the failure layout is shown, so the loading
                // indicator does not remain on top of it.
                loadingState.setLoading(false, true)
                // When title and message are the same text, the title is left blank so the text
                // does not appear twice.
                if (title != message) {
                    loadingPage.onLoadingFailure(title, "$message(${error.errCode})")
                } else {
                    loadingPage.onLoadingFailure("", "$message(${error.errCode})")
                }
                val failureLayout = loadingPage.failureLayout
                failureLayout.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(failureLayout, View.VISIBLE)
                loadingPage.failureLayout.findViewById<TextView>(R.id.tvAppName)?.apply {
                    visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(this, View.VISIBLE)
                    text = finAppInfo.appTitle ?: ""
                }
            }
            // Runs inside the UI-thread block, after the alert or failure page has been set up.
            notifyFailure(error.errCode, message)
        }
        val applet = containerComponent.appletDao.getApplet(finAppInfo.appId, finAppInfo.appType)
        // The session is restored only when the DAO has a stored applet and the container is
        // ready.
        if (applet != null && containerComponent.isReady) {
            appletSession.restore(finAppInfo, applet, containerComponent.sessionId)
        }
        // Runs on the calling thread, so it does not wait for the UI block above to finish.
        controller.open()
    }

    companion object {
        // Error codes that get a dedicated dialog/page title
        private const val ERROR_CODE_DOWNLOAD_FRAMEWORK_FILE_FAILED = 12023
        private const val ERROR_CODE_DOWNLOAD_APPLET_FILE_FAILED = 12024
    }
}
