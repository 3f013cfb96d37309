/*
 * Shows a bottom report sheet with report and cancel buttons. A report tap must first pass
 * LoginHelper.requireLogin. After that, a ReportListener takes over if one is set; otherwise
 * submitReport checks the ReportBean and opens the report page in WebActivity. The two companion
 * factories each pick one of these two paths.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import com.dalsalor.yiyuan.bean.report.ReportBean
import com.dalsalor.yiyuan.databinding.DialogReportBinding
import com.dalsalor.yiyuan.main.web.WebActivity
import com.norteria.yiyuan.R
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil

/**
 * @Description: 举报弹窗
 */
class ReportDialog(
    context: Context,
    var reportBean: ReportBean?,
    private var listener: ReportListener? = null
) : Dialog(context, R.style.customDialog_1) {
    val binding = DialogReportBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The window sits on the bottom edge at full width, and its height fits the content.
        window?.setGravity(Gravity.BOTTOM)
        window?.attributes = window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        initListeners()
    }

    private fun initListeners() {
        binding.reportButton.setOnClickListener { onReportClick() }
        binding.cancelButton.setOnClickListener { onCancelClick() }
    }

    private fun onReportClick() {
        if (!LoginHelper.requireLogin(context)) return
        // When a listener is set, nothing else happens here: there is no submit, no dismiss and no
        // click event.
        if (listener != null) {
            listener?.onReport(this)
            return
        }
        reportBean?.let {
            submitReport(context, it)
        }
        // This event is sent whenever no listener is set, even if reportBean is null and nothing
        // was submitted.
        EventReporter.reportProfileReportClick()
    }

    private fun onCancelClick() {
        dismiss()
    }

    /**
     * Rejects a blank reported user id, a sourceType of -1, or a sourceId that is empty, "0" or
     * "-1". It then rejects a report on the logged-in user's own id. Each rejection shows a toast
     * and dismisses the dialog. The method is public, so a ReportListener that is given the dialog
     * can call it too.
     */
    fun submitReport(context: Context, reportBean: ReportBean) {
        if (TextUtils.isEmpty(reportBean.beWhistleBlowingUserid) || reportBean.sourceType == -1 || TextUtils.isEmpty(reportBean.sourceId) || "0" == reportBean.sourceId || "-1" == reportBean.sourceId) {
            ToastUtil.showToast(context, context.getString(R.string.report_message_error))
            dismiss()
            return
        }
        if(LoginHelper.getUserId() == reportBean.beWhistleBlowingUserid) {
            ToastUtil.showToast(context, context.getString(R.string.report_cannot_mind))
            dismiss()
            return
        }

        // sourceType goes through %d, so it must be an integer. For example, user "42", type 3 and
        // source "77" give ...?beWhistleBlowingUserid=42&sourceType=3&sourceId=77.
        val url = String.format(
            "https://share.example/inform?beWhistleBlowingUserid=%s&sourceType=%d&sourceId=%s",
            reportBean.beWhistleBlowingUserid,
            reportBean.sourceType,
            reportBean.sourceId
        )

        WebActivity.jump(context, url)
        dismiss()
    }

    companion object {
        /**
         * 显示举报弹窗
         * @param context Context
         * @param reportBean ReportBean
         */
        fun showReport(context: Context, reportBean: ReportBean) {
            ReportDialog(context, reportBean).show()
        }


        /**
         * 显示举报弹窗
         * @param context Context
         * @param listen ReportListener
         */
        fun showWithListener(context: Context, listen : ReportListener) {
            // The bean is null here, so only the listener path can report.
            ReportDialog(context, null, listen).show()
        }
    }

    interface ReportListener {
        fun onReport(dialog: ReportDialog)
    }
}
