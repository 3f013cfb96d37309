/*
 * Builds one wheel per inner list of levelModelList, laid out side by side in equal widths. Each
 * wheel is preselected from the same index of selectedPosition. Each wheel has a WheelItemListener
 * that reports its column and the position it gets to onSelectedChange. updateColumn lets a caller
 * replace a column's items without that callback firing. Confirm collects the selected positions
 * of the visible wheels into a JSONArray for onConfirm and then dismisses the dialog.
 */
package com.syvonix.lib.applet.page.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.externallib.wheel.WheelView
import app.client.core.lib.ui.wheel.adapter.WheelAdapter
import app.client.core.lib.ui.wheel.listener.WheelAdapterListener
import com.syvonix.lib.applet.modules.picker.core.formatter.LevelTextFormatter
import pickerkit.support.core.common.widget.components.picker.model.LevelModel
import com.syvonix.lib.applet.widget.OrientationListenLayout
import org.json.JSONArray

class MultiPickerDialog(
    context: Context,
    private val levelModelList: MutableList<MutableList<LevelModel>>,
    private var selectedPosition: MutableList<Int>,
    private val title: String?,
    private val onSelectedChange: ((Int, Int) -> Unit)?,
    private val onCancel: (() -> Unit)?,
    private val onConfirm: ((JSONArray) -> Unit)?
) : BasePickerDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.fin_applet_multiple_picker_dialog
    }

    /**
     * Wheels are stored in column order, so an index here matches an index in levelModelList.
     * updateColumn and the confirm handler both rely on that.
     */
    private val wheelViews = ArrayList<WheelView>()

    override fun initView() {
        setOnCancelListener {
            onCancel?.invoke()
        }
        findViewById<OrientationListenLayout>(R.id.root).setOnOrientationChangedListener(this)
        // selectedPosition needs at least as many entries as levelModelList has columns, or
        // selectedPosition[index] throws.
        levelModelList.forEachIndexed { index, levelModels ->
            val wheelView = WheelView(context).apply {
                setAutoFitTextSize(true)
                // A width of zero with weight 1 splits the row evenly. For example, three columns
                // each take a third of the width.
                layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    weight = 1f
                }
            }
            // Each wheel is added to the layout and to wheelViews in the same pass, which keeps
            // the two in the same order.
            findViewById<LinearLayout>(R.id.llWv).addView(wheelView)
            wheelViews.add(wheelView)
            wheelView.apply {
                setTextFormatter(LevelTextFormatter())
                setTextSize(18f)
                setCurved(true)
                setSelectedTextColorRes(R.color.fin_color_text_picker_auto)
                setNormalTextColor(context.resources.getColor(R.color.fin_color_unselected_text_picker_auto))
                setVisibleItems(7)
                setShowDivider(true)
                setDividerColorRes(R.color.fin_color_divider_picker_auto)
                setDividerHeight(0.5f)
                setLineSpacing(17f)
                setData(levelModels)
                setSelectedPosition(this@MultiPickerDialog.selectedPosition[index])
                // The listener captures the column index, so one callback can tell the columns
                // apart.
                onItemSelectedListener = WheelItemListener(index, this@MultiPickerDialog)
            }
        }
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
            val ja = JSONArray()
            wheelViews.forEach {
                // Hidden wheels are skipped, so later columns move down in the array. For example,
                // positions 2, 0 and 5 with the middle wheel hidden give [2,5].
                if (it.visibility == View.VISIBLE) {
                    ja.put(it.selectedPosition)
                }
            }
            onConfirm?.invoke(ja)
            dismiss()
        }
    }

    /**
     * column must be a valid index into wheelViews. wheelViews is only filled by initView, so
     * calls made before onCreate throw.
     */
    fun updateColumn(column: Int, selectedPosition: Int, data: MutableList<LevelModel>) {
        wheelViews[column].apply {
            // Detach the listener so replacing the data does not report a selection change.
            val listener = onItemSelectedListener
            onItemSelectedListener = null
            setData(data)
            setSelectedPosition(selectedPosition)
            // The original listener is restored so that later user scrolls are reported again.
            onItemSelectedListener = listener
        }
    }

    /**
     * position is the column index fixed at creation. It is not the same as the position parameter
     * of onAdapterBound.
     */
    class WheelItemListener(
        private val position: Int,
        private val dialog: MultiPickerDialog
    ) : WheelAdapterListener {

        override fun onAdapterBound(wheelView: WheelView, adapter: WheelAdapter<*>, position: Int) {
            // The first argument is the column and the second is the position reported by the
            // wheel.
            dialog.onSelectedChange?.invoke(this.position, position)
        }

    }

}
