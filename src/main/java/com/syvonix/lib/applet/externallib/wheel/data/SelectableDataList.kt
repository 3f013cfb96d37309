/*
 * Keeps its own copy of the supplied items plus an optional contiguous sub-range of them, and
 * answers size, item and list queries from whichever one is active. The range copy is used only
 * when a valid range is selected and show-all is off; otherwise the full list is used. setData
 * replaces the full list but does not rebuild the range copy, which only selectRange does.
 */
package com.syvonix.lib.applet.externallib.wheel.data

/**
 * 数据源结构，支持按索引范围选择要显示的数据。
 */
internal abstract class SelectableDataList<T : Any>(list: List<T>? = null) {

    private val allData: MutableList<T> = mutableListOf()
    private val rangeDataList: MutableList<T> by lazy { ArrayList<T>() }
    /**
     * True only after the last selectRange call passed validation; a rejected call resets it, so
     * reads fall back to allData.
     */
    private var rangeSelected: Boolean = false

    /**
     * 是否显示所有数据。
     * [true]表示显示所有数据，[false]表示显示范围选择([selectRange(,)])后的数据。
     */
    private var isShowAll: Boolean = false

    init {
        list?.also { setData(it) }
    }

    /**
     * 全部数据总量
     */
    val dataSize: Int
        get() = allData.size

    /**
     * 返回实际显示在 UI 上的数据总量
     */
    val visibleSize: Int
        get() {
            return if (isShowAll || !rangeSelected) allData.size else rangeDataList.size
        }

    fun selectRange(startIndex: Int, endIndex: Int) {
        //索引及范围合法性校验
        if (startIndex < 0
                || endIndex < 0
                || startIndex > endIndex
                || !isValidIndex(startIndex, allData)
                || !isValidIndex(endIndex, allData)
        ) {
            rangeSelected = false
            rangeDataList.clear()
            return
        }
        rangeSelected = true
        rangeDataList.clear()
        for (index in startIndex..endIndex) {
            rangeDataList.add(allData[index])
        }
    }

    /**
     * 根据索引返回数据，如果索引不合法，则返回null。
     */
    fun getItem(index: Int): T? {
        // The index is relative to the displayed list: after selectRange(2, 4), getItem(0) returns
        // allData[2].
        return if (isShowAll || !rangeSelected) {
            if (isValidIndex(index, allData)) allData[index] else null
        } else {
            if (isValidIndex(index, rangeDataList)) rangeDataList[index] else null
        }
    }

    fun isValidIndex(index: Int, dataList: List<T>): Boolean {
        return !dataList.isNullOrEmpty() && index in 0 until dataList.size
    }

    /**
     * Returns the internal list itself, so it reflects later setData or selectRange calls.
     */
    fun displayList(): List<T> = if (isShowAll || !rangeSelected) allData else rangeDataList

    fun setData(data: List<T>) {
        allData.clear()
        allData.addAll(data)
    }

    /**
     * set the showAll status.
     */
    fun isShowAll(showAll: Boolean) {
        this.isShowAll = showAll
    }

    /**
     * whether all data is displayed
     */
    fun isShowAll(): Boolean = isShowAll
}
