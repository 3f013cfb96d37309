package com.dalsalor.yiyuan.main.personal.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.bean.personal.PlayGamesObj
import com.norteria.yiyuan.R

/**
 * The game a profile's owner played lately (at most one). The fragment owns the list and calls notify after changing it; an empty list shows the
 * empty view it sets.
 */
class PersonalFilesPlayAdapter(data: MutableList<PlayGamesObj>) : BaseQuickAdapter<PlayGamesObj, BaseViewHolder>(R.layout.item_personal_files_play, data) {

    // The row layout carries no views bound to the item.
    override fun convert(holder: BaseViewHolder, item: PlayGamesObj) {}
}
