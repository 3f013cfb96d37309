/*
 * Quick adapter base that tracks item selection, using selectedPosition in single-select mode or
 * the selectedList of positions in multi-select mode. Clicks go through selectItem, which updates
 * that state, notifies the listeners and refreshes the affected rows. onBindViewHolder then marks
 * each row's itemView as selected and passes the checked flag to onBindItem. setNewInstance resets
 * the selection to defaultPosition whenever new data arrives.
 */
package com.dalsalor.yiyuan.base

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import tsch.stech.qtech.util.ListUtils

abstract class BaseMVVMSelectedAdapter<T, VH : BaseViewHolder> constructor(
    data: ArrayList<T>
) : MVVMBaseQuickAdapter<T, VH>(
    data
) {
    @JvmField
    var selectListener: SelectListener<T>? = null
    @JvmField
    var allSelectListener: AllSelectListener<*>? = null

    /**
     * Chooses which state is used: selectedList when true, selectedPosition when false.
     */
    @JvmField
    var multiSelect = false

    /**
     * Set if it can be selected.
     */
    @JvmField
    var selectable = true
    /**
     * In single-select mode, lets a second click on the selected row clear the selection to -1.
     */
    @JvmField
    var allowReselect = false
    @JvmField
    var selectedList = ArrayList<Int>()
    /**
     * Positions that clicks never select or unselect.
     */
    @JvmField
    var unselectableList = ArrayList<Int>()
    /**
     * -1 means nothing is selected in single-select mode; it starts at 0, so row 0 is checked
     * until changed.
     */
    @JvmField
    var selectedPosition: Int = 0

    @JvmField
    var defaultPosition: Int = 0


    open fun setOnAllSelectListener(mAllSelectListener: AllSelectListener<*>?) {
        allSelectListener = mAllSelectListener
    }


    /**
     * Selection is updated before the base click handling runs.
     */
    override fun setOnItemClick(v: View, position: Int) {
        selectItem(v, position)
        super.setOnItemClick(v, position)
    }

    open fun setSelectClickListener(selectListener: SelectListener<T>) {
        this.selectListener = selectListener
    }

    override fun setNewInstance(list: MutableList<T>?) {
        selectedPosition = defaultPosition
        selectedList.clear()
        super.setNewInstance(list)
    }

    open fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }



    open fun selectItem(view: View?, position: Int) {
        if (selectable && !unselectableList.contains(position)) {
            if (multiSelect) {
                // A second click on a checked position unchecks it; in multi-select mode
                // allowReselect is not consulted.
                if (selectedList.contains(position)) {
                    selectedList.remove(position)
                    selectListener?.onItemUnchecked(
                        view,
                        getItem(position),
                        position
                    )
                } else {
                    selectedList.add(position)
                    selectListener?.onItemChecked(view, getItem(position), position)
                }
                if (allSelectListener != null) {
                    allSelectListener!!.onAllSelectChanged(isAllSelected(), selectedList.size)
                }
            } else {
                // Refresh the previously selected row so it loses its selected look.
                if (selectedPosition > -1) {
                    notifyItemChanged(selectedPosition)
                }
                // Example: with allowReselect, clicking row 3 while row 3 is selected gives -1;
                // without it, the selection stays at 3.
                selectedPosition =
                    if (selectedPosition == position && allowReselect) -1 else position
                selectListener?.onItemSelected(view, getItem(position), position)
            }
            // Redraw the clicked row in both modes.
            notifyItemChanged(position)
        }
    }

    /**
     * Maps the stored positions to items in the order they were selected; in single-select mode
     * this list stays empty.
     */
    open fun getSelectedItems(): ArrayList<T> {
        val selectedList: List<Int> = getSelectedList()
        val selectedItems = ArrayList<T>()
        val data = data

        if (!ListUtils.isNullOrEmpty(selectedList)) {
            val size = selectedList.size
            for (i in 0 until size) {
                val integer = selectedList[i]!!
                selectedItems.add(data!![integer])
            }
        }
        return selectedItems
    }

    open fun getSelectedList(): ArrayList<Int> {
        return selectedList
    }

    interface SelectListener<T> {
        fun onBindItem(holder: BaseViewHolder?, item: T, isChecked: Boolean)

        fun onItemSelected(view: View?, item: T, position: Int)

        fun onItemChecked(view: View?, item: T, position: Int)

        fun onItemUnchecked(view: View?, item: T, position: Int)
    }

    interface AllSelectListener<T> {
        fun onAllSelectChanged(isAllSelected: Boolean, selectedCount: Int)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (selectable) {
            // In single-select mode, only the row equal to selectedPosition is checked.
            val isChecked =
                if (multiSelect) selectedList.contains(position) else selectedPosition == position
            holder.itemView.isSelected = isChecked
            val item = getItem(position)
            selectListener?.onBindItem(holder, item, isChecked)
        }
        super.onBindViewHolder(holder, position)
    }

    /**
     * True only when at least one item is selected and the selected count equals itemCount; for
     * example, 5 of 5 gives true and 0 of 0 gives false.
     */
    open fun isAllSelected(): Boolean {
        val dataSize: Int = getSelectedItems().size
        var allSelectCount = itemCount
        return dataSize != 0 && allSelectCount != 0 && getSelectedItems().size == itemCount
    }
}
