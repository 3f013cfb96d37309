package com.dalsalor.yiyuan.main.personal.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.bean.personal.JoinGroupObj
import com.norteria.yiyuan.R

/**
 * The group chats a profile's owner joined. The fragment owns the list and calls notify after changing it; an empty list shows the
 * empty view it sets.
 */
class PersonalFilesGroupAdapter(data: MutableList<JoinGroupObj>) : BaseQuickAdapter<JoinGroupObj, BaseViewHolder>(R.layout.item_personal_files_group, data) {

    // The row layout carries no views bound to the item.
    override fun convert(holder: BaseViewHolder, item: JoinGroupObj) {}
}
