/*
 * Shows the base data's entries that are flagged for rectification in a centred dialog that cannot
 * be cancelled, collects a typed rectification input for each, and passes the edited list to
 * onConfirm. The adapter reports each edit to onRejectTitleInput, which replaces the matching
 * entry in rectifyList with a copy holding the new input and resubmits the list. The confirm
 * button reads only rectifyList. It refuses to proceed while any entry's input is empty, and it
 * does not dismiss the dialog itself.
 */
package com.dalsalor.yiyuan.main.welfare2.apply_record_detail.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.bean.welfare.BaseDataBean
import com.dalsalor.yiyuan.bean.welfare2.apply_record_detail.WelfareTitleRectifyBean
import com.dalsalor.yiyuan.custom.decoration.LinearItemDecoration
import com.dalsalor.yiyuan.databinding.DialogWelfareTitleRectifyBinding
import com.dalsalor.yiyuan.dialog.BaseDialog
import com.dalsalor.yiyuan.main.welfare2.apply_record_detail.adapter.WelfareTitleRectifyAdapter
import com.dalsalor.yiyuan.utils.DpUtils
import com.dalsalor.yiyuan.utils.extension.DimensionConverter
import toast.ToastUtils

class WelfareTitleRectifyDialog(
    context: Context,
    private val data: BaseDataBean,
    private val onConfirm: (List<WelfareTitleRectifyBean>) -> Unit
): BaseDialog<DialogWelfareTitleRectifyBinding>(context) {

    /**
     * Each input change from a row is routed to onRejectTitleInput, which keeps rectifyList and
     * the adapter in step.
     */
    private val adapter = WelfareTitleRectifyAdapter {
        onRejectTitleInput(it)
    }

    // Only the items that need to be rectified are shown and submitted
    private val rectifyList = data.activityModelList.filter {
        it.isRectify
    }.toMutableList()

    override fun createBinding(): DialogWelfareTitleRectifyBinding {
        return DialogWelfareTitleRectifyBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // The dialog is 80dp narrower than the screen, 40dp on each side once centred; for
        // example, a 1080px screen at density 3 gives 1080 − 240 = 840px.
        window?.attributes?.width = DpUtils.getScreenWidth(context) - DimensionConverter.dpToPx(80)
        window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes?.gravity = Gravity.CENTER
        // Reassigning the attributes is what makes the window apply the width, height and gravity
        // changes made above.
        window?.attributes = window?.attributes

        binding.dialogProtocolConfirm.setOnClickListener {
            // Only the first entry with empty input is reported, so the user fixes the entries one
            // at a time.
            val emptyInputBean = rectifyList.firstOrNull { it.rectifyInput.isEmpty() }
            if (emptyInputBean != null) {
                ToastUtils.show("请填写${emptyInputBean.extraName}：${emptyInputBean.extraContent}的${emptyInputBean.activityModelName}")
                return@setOnClickListener
            }
            onConfirm(rectifyList)
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.tvReason.text = data.activityModelRemark
        binding.rvTitle.adapter = adapter
        binding.rvTitle.layoutManager = LinearLayoutManager(binding.rvTitle.context)
        binding.rvTitle.itemAnimator = null
        binding.rvTitle.addItemDecoration(LinearItemDecoration(DimensionConverter.dpToPx(10)))

        // A separate copy is submitted because rectifyList is later cleared and refilled in place,
        // which would otherwise change the list the adapter holds.
        adapter.submitList(arrayListOf<WelfareTitleRectifyBean>().apply {
            addAll(rectifyList)
        })
    }

    private fun onRejectTitleInput(data: WelfareTitleRectifyBean) {
        // Entries are matched by welfareContentId and replaced with copies rather than changed in
        // place, so the adapter's diff sees a new item.
        val list = rectifyList.map { bean ->
            if (bean.welfareContentId == data.welfareContentId) {
                bean.copy(rectifyInput = data.rectifyInput)
            } else {
                bean
            }
        }
        // Clearing and refilling the same list object keeps the val rectifyList current for the
        // confirm check.
        rectifyList.clear()
        rectifyList.addAll(list)
        adapter.submitList(list)
    }

}
