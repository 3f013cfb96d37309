// Stand-in for the bundled bottom-sheet library's sheet (not served): a dialog at the bottom listing the menu items' titles; a tap selects the item and closes the sheet.
package com.syvonix.lib.applet.externallib.bottomsheet

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

class BottomSheet private constructor(
    context: Context,
    themeResId: Int,
    private val items: List<MenuItem>,
    private val listener: BottomSheetListener?,
    private val tag: Any?
) : Dialog(context, themeResId) {

    private var dismissType = DISMISS_EVENT_MANUAL

    init {
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Each item gets a row showing only its title, in this stub, including items set invisible
        // or disabled; under the platform's MenuItem contract, an item set invisible is not shown
        // in its menu.
        items.forEach { item ->
            list.addView(TextView(context).apply {
                text = item.title
                gravity = Gravity.CENTER
                setPadding(0, PADDING, 0, PADDING)
                setOnClickListener {
                    dismissType = DISMISS_EVENT_ITEM_SELECTED
                    listener?.onSheetItemSelected(this@BottomSheet, item, tag)
                    dismiss()
                }
            })
        }
        setContentView(list)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setOnShowListener { listener?.onSheetShown(this, tag) }
        setOnCancelListener { dismissType = DISMISS_EVENT_SWIPE }
        setOnDismissListener { listener?.onSheetDismissed(this, tag, dismissType) }
    }

    /** The listed items, in order. */
    fun getMenuItems(): List<MenuItem> = items

    class Builder(private val context: Context, private val themeResId: Int = 0) {
        private var items: List<MenuItem> = emptyList()
        private var listener: BottomSheetListener? = null
        private var tag: Any? = null

        fun setMenuItems(items: List<MenuItem>) = apply { this.items = items }
        fun setListener(listener: BottomSheetListener?) = apply { this.listener = listener }
        fun setTag(tag: Any?) = apply { this.tag = tag }

        fun show(): BottomSheet = BottomSheet(context, themeResId, items, listener, tag).also { it.show() }
    }

    companion object {
        const val DISMISS_EVENT_SWIPE = -2
        const val DISMISS_EVENT_MANUAL = -1
        const val DISMISS_EVENT_ITEM_SELECTED = 0
        private const val PADDING = 36
    }
}
