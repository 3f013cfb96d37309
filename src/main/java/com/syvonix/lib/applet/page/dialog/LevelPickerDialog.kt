/*
 * Shows a single-wheel picker over a flat list of LevelModel entries and reports the chosen index.
 * initView styles the wheel, fills it, sets up the title bar and buttons, and then scrolls to
 * selectedPosition once the data is in place. Confirm passes the wheel's current position to
 * onConfirm and dismisses without taking the cancel path. Cancel calls onCancel through the
 * dialog's cancel listener.
 */
package com.syvonix.lib.applet.page.dialog

import android.content.Context
import android.view.View

import com.syvonix.lib.applet.R
import kotlinx.android.synthetic.main.fin_applet_normal_picker_dialog.*

import pickerkit.support.core.common.widget.components.picker.formatter.WheelTextFormatter
import pickerkit.support.core.common.widget.components.picker.model.LevelModel

class LevelPickerDialog(
    context: Context,
    private val levelModelList: List<LevelModel>,
    private val selectedPosition: Int,
    private val title: String?,
    private val onCancel: (() -> Unit)?,
    private val onConfirm: ((position: Int) -> Unit)?
) : BasePickerDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.fin_applet_normal_picker_dialog
    }

    override fun initView() {

        setOnCancelListener {
            onCancel?.invoke()
        }
        root.setOnOrientationChangedListener(this)
        wv.apply {
            setAutoFitTextSize(true)
            setTextFormatter(WheelTextFormatter())
            data = levelModelList
            textSize = 18f
            isCurved = true
            setSelectedTextColorRes(R.color.fin_color_text_picker_auto)
            setNormalTextColorRes(R.color.fin_color_unselected_text_picker_auto)
            visibleItems = 7
            showDivider = true
            setDividerColorRes(R.color.fin_color_divider_picker_auto)
            dividerHeight = 0.5f
            lineSpacing = 17f
        }
        if (title.isNullOrEmpty())
            llTitle.visibility = View.GONE
        else {
            tvTitle.text = title
            llTitle.visibility = View.VISIBLE
        }

        btnCancel.setOnClickListener {
            // Goes through cancel() so the listener set at the top of initView reports onCancel.
            cancel()
        }

        btnConfirm.setOnClickListener {
            // The index points into levelModelList, in the order that list was assigned to the
            // wheel.
            onConfirm?.invoke(wv.selectedPosition)
            dismiss()
        }
        // Placed after the data is assigned, so the position refers to entries that are already
        // loaded.
        wv.selectPosition(selectedPosition)
    }


}
