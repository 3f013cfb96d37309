/*
 * Shows a region picker of up to three linked wheels over a LinkageModel tree and reports one
 * position per wheel. initView loads the tree with a region linkage listener and hides the wheels
 * deeper than the depth named by level. It then styles the view, sets up the title bar and
 * buttons, and preselects the three given positions last. Confirm sends all three wheel positions
 * to onConfirm and dismisses. Cancelling reaches onCancel through the listener that is set first.
 */
package com.syvonix.lib.applet.page.dialog

import android.content.Context
import android.view.View

import com.syvonix.lib.applet.R
import kotlinx.android.synthetic.main.fin_applet_region_picker_dialog.*

import kotlin.Triple

import pickerkit.support.core.common.widget.components.picker.formatter.LinkageTextFormatter
import pickerkit.support.core.common.widget.components.picker.listener.RegionLinkageListener
import pickerkit.support.core.common.widget.components.picker.model.LinkageModel

class LinkagePickerDialog(
        context: Context,
        private val level: String,
        private val levelModelList: List<LinkageModel>,
        private val selectedItemPosition: Triple<Int, Int, Int>,
        private val title: String?,
        private val onCancel: (() -> Unit)?,
        private val onConfirm: ((Int, Int, Int) -> Unit)?
) : BasePickerDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.fin_applet_region_picker_dialog
    }

    override fun initView() {

        setOnCancelListener {
            onCancel?.invoke()
        }
        root.setOnOrientationChangedListener(this)
        lpv.apply {
            setAutoFitTextSize(true)
            setTextFormatter(LinkageTextFormatter())
            setLinkageData(levelModelList, RegionLinkageListener())
            setVisibleItems(7)
        }
        // Only the exact strings "province" and "city" reduce the wheel count. Any other value
        // shows all three wheels. For example, "city" keeps the first two wheels and hides the
        // third.
        when (level) {
            "province" -> {
                lpv.apply {
                    linkage1WheelView.visibility = View.VISIBLE
                    linkage2WheelView.visibility = View.GONE
                    linkage3WheelView.visibility = View.GONE

                }
            }
            "city" -> {
                lpv.apply {
                    linkage1WheelView.visibility = View.VISIBLE
                    linkage2WheelView.visibility = View.VISIBLE
                    linkage3WheelView.visibility = View.GONE
                }
            }
            else -> {
                lpv.apply {
                    linkage1WheelView.visibility = View.VISIBLE
                    linkage2WheelView.visibility = View.VISIBLE
                    linkage3WheelView.visibility = View.VISIBLE
                }
            }
        }
        lpv.apply {
            setTextSize(18f)
            setCurved(true)
            setSelectedTextColorRes(R.color.fin_color_text_picker_auto)
            setNormalTextColorRes(R.color.fin_color_unselected_text_picker_auto)
            setShowDivider(true)
            setDividerColorRes(R.color.fin_color_divider_picker_auto)
            setDividerHeight(0.5f)
            setLineSpacing(17f)
        }
        // A null or empty title hides the title bar.
        if (title.isNullOrEmpty())
            llTitle.visibility = View.GONE
        else {
            tvTitle.text = title
            llTitle.visibility = View.VISIBLE
        }

        btnCancel.setOnClickListener {
            // Uses cancel() instead of dismiss() so onCancel is reported through the cancel
            // listener.
            cancel()

        }

        btnConfirm.setOnClickListener {
            // All three positions are sent whatever level is, so with "province" the second and
            // third values come from hidden wheels.
            onConfirm?.invoke(
                    lpv.linkage1WheelView.selectedPosition,
                    lpv.linkage2WheelView.selectedPosition,
                    lpv.linkage3WheelView.selectedPosition
            )
            dismiss()
        }
        // Applied after setLinkageData so the positions index into loaded data. The values are
        // given in wheel order, first to third.
        lpv.setSelectedPositions(selectedItemPosition.first, selectedItemPosition.second, selectedItemPosition.third)
    }

}
