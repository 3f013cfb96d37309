/*
 * Shows a two-wheel hour and minute picker in a dialog and returns the chosen pair through
 * callbacks. initView first sets up the linked wheel view with levelModelList and styles it. It
 * then shows or hides the title bar, wires the buttons, and preselects the initial pair last,
 * after the data is loaded. Confirm reads both wheels, strips the localized hour and minute unit
 * text, passes the bare values to onConfirm and then dismisses. Cancelling reaches onCancel
 * through the cancel listener.
 */
package com.syvonix.lib.applet.page.dialog

import android.content.Context
import android.view.View

import com.syvonix.lib.applet.R
import kotlinx.android.synthetic.main.fin_applet_datetime_picker_dialog.*

import kotlin.Pair

import pickerkit.support.core.common.widget.components.picker.formatter.DateTextFormatter
import pickerkit.support.core.common.widget.components.picker.listener.TimeLinkageListener
import pickerkit.support.core.common.widget.components.picker.model.LevelModel
import pickerkit.support.core.common.widget.components.picker.util.DateTimeConverter

/**
 * 只有时和分的时间选择器
 */
class HourMinutePickerDialog(
        context: Context,
        private val levelModelList: List<LevelModel>,
        private val selectedItem: Pair<String, String>,
        private val title: String?,
        private val onCancel: (() -> Unit)?,
        private val onConfirm: ((String, String) -> Unit)?
) : BasePickerDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.fin_applet_datetime_picker_dialog
    }

    override fun initView() {

        setOnCancelListener {
            onCancel?.invoke()
        }
        root.setOnOrientationChangedListener(this)
        lpv.apply {
            setAutoFitTextSize(true)
            setTextFormatter(DateTextFormatter())
            setLevelData(levelModelList, TimeLinkageListener())
            visibleItems = 7
        }
        lpv.apply {
            textSize = 18f
            isCurved = true
            setSelectedTextColorRes(R.color.fin_color_text_picker_auto)
            setNormalTextColorRes(R.color.fin_color_unselected_text_picker_auto)
            showDivider = true
            setDividerColorRes(R.color.fin_color_divider_picker_auto)
            dividerHeight = 0.5f
            lineSpacing = 17f
        }
        // A null or empty title hides the whole title bar instead of leaving an empty strip.
        if (title.isNullOrEmpty())
            llTitle.visibility = View.GONE
        else {
            tvTitle.text = title
            llTitle.visibility = View.VISIBLE
        }

        btnCancel.setOnClickListener {
            // Uses cancel() rather than dismiss() so the cancel listener set at the start of
            // initView fires and onCancel runs.
            cancel()

        }

        btnConfirm.setOnClickListener {
            // If a wheel has no selected item, that part falls back to "00" instead of passing
            // null on.
            val hour: String = (lpv.linkage1SelectedItem as LevelModel?)?.name ?: "00"
            val minute: String = (lpv.linkage2SelectedItem as LevelModel?)?.name ?: "00"
            // The unit text from resources is removed, so a name made of digits followed by the
            // hour unit comes back as the digits alone.
            onConfirm?.invoke(
                    hour.replace(context.getString(R.string.fin_time_picker_hour), ""),
                    minute.replace(context.getString(R.string.fin_time_picker_minute), "")
            )
            dismiss()
        }
        val form4Hour = DateTimeConverter.formatTime(this.selectedItem.first)
        val form4Min = DateTimeConverter.formatTime(this.selectedItem.second)
        // Runs last, after setLevelData, so the wheels already hold the items that are being
        // selected.
        lpv.setSelectedItems(form4Hour, form4Min, true)
    }


}
