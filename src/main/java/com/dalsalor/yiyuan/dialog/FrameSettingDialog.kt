/*
 * Bottom-anchored, full-width sheet that lists the user's frames in a grid and passes the listener
 * to FrameSettingAdapter. onCreate inflates the binding before sizing and setup, because
 * adjustListHeight and setupViews both read it. It also reports the frame count for analytics.
 * updateFrames later replaces the adapter's list, which requires the adapter that onCreate
 * creates.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.dalsalor.common.view.EmptyView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.userinfo.UserFrameBean
import com.dalsalor.yiyuan.databinding.DialogSetFrameBinding
import com.dalsalor.yiyuan.main.user.adapter.FrameSettingAdapter
import com.norteria.yiyuan.R
import tsch.stech.qtech.util.DimenUtils
import app.core.common.util.ext.ViewClickUtils
import tsch.stech.sq.analytics.EventReporter

/**
 * 佩戴边框
 */
class FrameSettingDialog(
    context: Context,
    private var dataList: ArrayList<UserFrameBean>,
    private var listener: FrameSelectListener?
) : Dialog(context, R.style.customDialog_1) {


    private lateinit var binding: DialogSetFrameBinding

    private var adapter: FrameSettingAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding =
            DialogSetFrameBinding.inflate(layoutInflater)

        setContentView(binding.root)

        window?.run {
            setGravity(Gravity.BOTTOM)
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Reassigning attributes pushes the edited width and height to the window, because
            // changing the fields alone does not apply them.
            attributes = attributes
        }
        adjustListHeight(dataList.size > 3)
        setCanceledOnTouchOutside(false)
        setupViews()

        EventReporter.reportFrameCountView(dataList.size)
    }

    /**
     * With more than three frames, for example four, the list gets a fixed height of 482dp. With
     * three or fewer it keeps its layout height.
     */
    private fun adjustListHeight(dense: Boolean) {
        if (dense) {
            binding.rvFrames.layoutParams = binding.rvFrames.layoutParams.apply {
                height = DimenUtils.dpToPx(context, 482)
            }
        }
    }

    /**
     * The column count matches the item count up to three: 0 or 1 items give 1 column, 2 give 2,
     * and 5 give 3. It is computed once in setupViews, so updateFrames leaves the column count
     * unchanged.
     */
    private fun getSpanCount(data: ArrayList<UserFrameBean>): Int {
        return when (data.size) {
            0, 1 -> 1
            2 -> 2
            else -> 3
        }
    }

    private fun showEmptyView() {

        val emptyView = EmptyView(context)
        emptyView.setMessage(BTApp.getInstances().getString(R.string.string_empty_frame_tip))
        adapter?.setEmptyView(emptyView)
    }

    private fun setupViews() {
        adapter = FrameSettingAdapter(dataList, listener)

        binding.rvFrames.run {
            layoutManager = GridLayoutManager(this@FrameSettingDialog.context, getSpanCount(dataList))
            adapter = this@FrameSettingDialog.adapter
        }
        showEmptyView()
        ViewClickUtils.expandClickAreaLater(binding.ivClose, {
            dismiss()
        }, 7)
    }

    interface FrameSelectListener {
        fun onFrameSelected(frame: UserFrameBean)
    }

    /**
     * Before onCreate the adapter is null, so this call does nothing.
     */
    fun updateFrames(list: ArrayList<UserFrameBean>) {
        adapter?.setList(list)
    }
}
