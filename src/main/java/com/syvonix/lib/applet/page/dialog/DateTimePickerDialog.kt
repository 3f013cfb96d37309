/*
 * Shows up to three linked wheels for a date in the base bottom dialog. The fields string decides
 * how many wheels are visible. levelModelList feeds the wheels through DateLinkageProvider, and
 * the three strings in selectedItem are parsed and preselected once setup is done. On confirm,
 * each wheel's LevelModel name has its localized year, month or day text removed, and the three
 * strings go to onConfirm before the dialog is dismissed.
 */
package com.syvonix.lib.applet.page.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.externallib.picker.LinkagePickerView
import pickerkit.support.core.common.widget.components.picker.formatter.LinkageTextFormatter
import pickerkit.support.core.common.widget.components.picker.model.LevelModel
import com.syvonix.lib.applet.modules.picker.core.parser.PickerItemParser
import com.syvonix.lib.applet.modules.picker.core.provider.DateLinkageProvider
import com.syvonix.lib.applet.widget.OrientationListenLayout

class DateTimePickerDialog(
    context: Context,
    private val levelModelList: MutableList<LevelModel>,
    private val selectedItem: Triple<String, String, String>,
    private val fields: String,
    private val title: String?,
    private val onCancel: (() -> Unit)?,
    private val onConfirm: ((String, String, String) -> Unit)?
) : BasePickerDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.fin_applet_datetime_picker_dialog
    }

    override fun initView() {
        // The Cancel button calls cancel(), which fires this listener, so onCancel runs for the
        // button and for any other cancel of the dialog. The dismiss() after confirm does not fire
        // this listener.
        setOnCancelListener {
            onCancel?.invoke()
        }
        // Orientation changes reported by the root layout reach onOrientationChanged in the base
        // class.
        findViewById<OrientationListenLayout>(R.id.root).setOnOrientationChangedListener(this)
        findViewById<LinkagePickerView>(R.id.lpv).apply {
            setAutoFitTextSize(true)
            // "month" shows the first two wheels and "year" shows only the first. Any other value,
            // including an unknown one, shows all three.
            when (fields) {
                "month" -> {
                    linkage1WheelView.visibility = View.VISIBLE
                    linkage2WheelView.visibility = View.VISIBLE
                    linkage3WheelView.visibility = View.GONE
                }
                "year" -> {
                    linkage1WheelView.visibility = View.VISIBLE
                    linkage2WheelView.visibility = View.GONE
                    linkage3WheelView.visibility = View.GONE
                }
                else -> {
                    linkage1WheelView.visibility = View.VISIBLE
                    linkage2WheelView.visibility = View.VISIBLE
                    linkage3WheelView.visibility = View.VISIBLE
                }
            }
            setTextFormatter(LinkageTextFormatter())
            setLinkageData(levelModelList, DateLinkageProvider())
            setVisibleItems(7)
            setTextSize(18f)
            setCurved(true)
            setSelectedTextColorRes(R.color.fin_color_text_picker_auto)
            setNormalTextColorRes(R.color.fin_color_unselected_text_picker_auto)
            setShowDivider(true)
            setDividerColorRes(R.color.fin_color_divider_picker_auto)
            setDividerHeight(0.5f)
            setLineSpacing(17f)
        }
        // A null or empty title hides the whole title bar. Otherwise the title bar shows the text.
        if (title == null || title.isEmpty()) {
            findViewById<LinearLayout>(R.id.llTitle).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tvTitle).text = title
            findViewById<LinearLayout>(R.id.llTitle).visibility = View.VISIBLE
        }
        findViewById<Button>(R.id.btnCancel).setOnClickListener {
            cancel()
        }
        findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            // When a wheel has no selected item, the fallback "0000" is used for the year and "00"
            // for the month and day. replace removes every occurrence of the localized suffix, so
            // a name made of digits followed by the year text leaves only the digits.
            val year = (findViewById<LinkagePickerView>(R.id.lpv).linkage1SelectedItem as LevelModel?)?.name ?: "0000"
            val month = (findViewById<LinkagePickerView>(R.id.lpv).linkage2SelectedItem as LevelModel?)?.name ?: "00"
            val day = (findViewById<LinkagePickerView>(R.id.lpv).linkage3SelectedItem as LevelModel?)?.name ?: "00"
            onConfirm?.invoke(
                year.replace(context.getString(R.string.fin_time_picker_year), ""),
                month.replace(context.getString(R.string.fin_time_picker_month), ""),
                day.replace(context.getString(R.string.fin_time_picker_day), "")
            )
            // The dialog closes only after onConfirm has returned.
            dismiss()
        }
        // This runs last, after setLinkageData, so the three parsed values select items in wheels
        // that already hold their data.
        findViewById<LinkagePickerView>(R.id.lpv).setSelectedItems(
            PickerItemParser.parse(selectedItem.first),
            PickerItemParser.parse(selectedItem.second),
            PickerItemParser.parse(selectedItem.third), true
        )
    }

}
