/*
 * Wraps welfare entrance entries and reports whether any entry has type 0, 1 or 2.
 */
package com.game.sdk.bean

data class GameWelfareEntranceBean(
    val dataList: List<EntranceBean> = emptyList(),
) : BaseBean() {

    fun showRebate() = dataList.any { it.type == 0 } == true;

    fun showGift() = dataList.any { it.type == 1 } == true;

    fun showVoucher() = dataList.any { it.type == 2 } == true;
}
