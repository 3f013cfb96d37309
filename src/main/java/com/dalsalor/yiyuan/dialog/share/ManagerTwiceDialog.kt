/*
 * Lists the bean's reasons as a single-choice list and lets the manager confirm or cancel.
 * TwiceReasonAdapter reports each pick into selectedReason, which the confirm button reads. When
 * needReason is false and nothing is picked, confirm passes an empty CommunityReasonBean instead.
 */
package com.dalsalor.yiyuan.dialog.share

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.common.callback.ReasonCallback
import com.dalsalor.yiyuan.bean.share.CommunityReasonBean
import com.dalsalor.yiyuan.bean.share.MangerTwiceBean
import com.dalsalor.yiyuan.databinding.LayoutShareManagerTwiceDialogBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.dialog.share.adapter.TwiceReasonAdapter
import tsch.stech.sq.analytics.ToastUtil

/**
 * The manager's second confirmation (delete, move within the circle, lock or open replies). With
 * [needReason] a reason from the bean's list must be picked before confirming; the pick goes to
 * [callback], and cancelling calls [ReasonCallback.cancel].
 */
class ManagerTwiceDialog(
    activity: AppCompatActivity,
    private val bean: MangerTwiceBean,
    private val needReason: Boolean,
    private val callback: ReasonCallback,
) : BaseFullScreenDialog<LayoutShareManagerTwiceDialogBinding>(activity) {

    /**
     * Copies each reason into a new CommunityReasonBean with selected false and the type number as
     * a string, so the adapter flips flags on these copies and not on the bean's own list.
     */
    private val reasons = bean.reasonList.map {
        CommunityReasonBean(it.reason, it.type.toString(), false, it.communityModuleId, it.showStatus)
    }
    /**
     * Null until a row is tapped, then holds the most recent pick.
     */
    private var selectedReason: CommunityReasonBean? = null

    override fun createBinding(): LayoutShareManagerTwiceDialogBinding =
        LayoutShareManagerTwiceDialogBinding.inflateDefault(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setData(bean)
        binding.executePendingBindings()
        // An empty reason list is hidden, and selectedReason then stays null.
        binding.reasonList.visibility = if (reasons.isEmpty()) View.GONE else View.VISIBLE
        binding.reasonList.layoutManager = LinearLayoutManager(context)
        binding.reasonList.adapter = TwiceReasonAdapter(reasons, object : TwiceReasonAdapter.ReasonSelectListener {
            override fun onReasonSelected(position: Int, reasonBean: CommunityReasonBean) {
                selectedReason = reasonBean
            }
        })
        binding.cancelButton.setOnClickListener {
            callback.cancel()
            dismiss()
        }
        binding.confirmButton.setOnClickListener {
            val reason = selectedReason
            // A reason is required but none is picked: a toast asks for a choice, the dialog stays
            // open and callback is not called.
            if (needReason && reason == null) {
                ToastUtil.showToast("请选择")
                return@setOnClickListener
            }
            callback.onReasonSelected(reason ?: CommunityReasonBean())
            dismiss()
        }
    }
}
