/*
 * Binds one sub-account row: its label and a selected or unselected icon, both read from the
 * item's select flag.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.bean.voucher.SmallAccountBean
import com.norteria.yiyuan.R

/** The sub-accounts (小号) of the select-account dialog; the row marked select shows as chosen. */
class AccountSelectAdapter(data: ArrayList<SmallAccountBean>) :
    BaseQuickAdapter<SmallAccountBean, BaseViewHolder>(R.layout.item_account_select, data) {

    override fun convert(holder: BaseViewHolder, item: SmallAccountBean) {
        // An empty nickName falls back to the account.
        holder.setText(R.id.tv_account_name, item.nickName.ifEmpty { item.account })
        holder.getView<ImageView>(R.id.iv_account_select).setImageResource(
            if (item.select) R.drawable.ic_selected_open_server else R.drawable.ic_unselect_open_server
        )
        // Setting the row's selected state lets state-dependent drawables on the row follow the
        // same flag.
        holder.itemView.isSelected = item.select
    }
}
