/*
 * Shows whether sharing to a group succeeded or failed, judged solely by whether the error text is
 * empty. It reports the matching view event when created. Both buttons report a click event and
 * dismiss the dialog. The share button then also opens the group chat for tid with the
 * share-success source. Every event carries the team name, tid, mapped share type and share
 * content.
 */
package com.dalsalor.yiyuan.dialog.nim

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.bean.chart.ShareGroupBean
import com.dalsalor.yiyuan.databinding.DialogShareGroupStatusBinding
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.norteria.yiyuan.R
import tsch.stech.sq.analytics.EventReporter

class NimShareStatusDialog(
    context: Context, private val tid: String, private val teamName: String?,
    private val clickFrom: Int, private val shareContent:String?,
    private val error: String, private val seesionType: Int
) :
    BaseFullScreenDialog<DialogShareGroupStatusBinding>(context, R.style.customDialog_1) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Computed once so that the view and click events all report the same value.
        val shareType = toShareType(clickFrom)
        // An empty error string means success; any text means failure and is passed on for
        // display.
        val data = if (!TextUtils.isEmpty(error)) {
            EventReporter.reportShareImFailView(teamName, tid, shareType, shareContent)
            ShareGroupBean(
                false, error)
        } else {
            EventReporter.reportImShareSuccessView(teamName, tid, shareType, shareContent)
            // The success bean carries an empty message.
            ShareGroupBean( true, "")
        }
        binding.setShareGroup(data)
        binding.no.setOnClickListener {
            EventReporter.reportImShareReturnClick(teamName, tid, shareType, shareContent)
            dismiss()
        }
        binding.share.setOnClickListener {
            EventReporter.reportShareImSuccessStayClick(teamName, tid, shareType, shareContent)
            dismiss()
            // The context is still used after dismiss to enter the group chat with tid.
            NimEnterHelper.enter(context, JumpEnterBean.create(tid, 0, 0, NimEnterSourceType.SHARE_TO_GROUP_SUCCESS))
        }
    }

    override fun createBinding(): DialogShareGroupStatusBinding =
        DialogShareGroupStatusBinding.inflate(layoutInflater)

    companion object {
        // 1 maps to 0, 2 to 3 and 3 to 1. Any other value, including 0 or negative, maps to 2.
        fun toShareType(clickFrom: Int) = when (clickFrom) {
            1 -> 0
            2 -> 3
            3 -> 1
            else -> 2
        }
    }
}
