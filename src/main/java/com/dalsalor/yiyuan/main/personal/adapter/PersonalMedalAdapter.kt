package com.dalsalor.yiyuan.main.personal.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.bean.personal.PersonalMedalBean
import com.norteria.yiyuan.R

/**
 * The medals on a profile's home tab (at most four). The fragment owns the list and calls notify after changing it; an empty list shows the
 * empty view it sets.
 */
class PersonalMedalAdapter(data: MutableList<PersonalMedalBean>) : BaseQuickAdapter<PersonalMedalBean, BaseViewHolder>(R.layout.item_personal_medal_layout, data) {

    // The row layout carries no views bound to the item.
    override fun convert(holder: BaseViewHolder, item: PersonalMedalBean) {}
}
