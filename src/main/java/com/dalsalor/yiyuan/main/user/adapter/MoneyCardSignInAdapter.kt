package com.dalsalor.yiyuan.main.user.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardSignInBean
import com.norteria.yiyuan.R

/**
 * The money card's sign-in calendar: each day's coins and its status button. A day not yet taken
 * (status 0) offers "领取", whose tap goes to the status-button listener; a taken day shows "已领取".
 */
class MoneyCardSignInAdapter(data: ArrayList<MoneyCardSignInBean>) :
    BaseQuickAdapter<MoneyCardSignInBean, BaseViewHolder>(R.layout.item_money_card_sign_in, data) {

    interface OnClickStatusBtnListener {
        fun onStatusBtnClick(bean: MoneyCardSignInBean)
    }

    private var statusListener: OnClickStatusBtnListener? = null

    /** Makes this the list's adapter (the page sets it just before). */
    fun attachTo(recyclerView: RecyclerView) {
        if (recyclerView.adapter !== this) recyclerView.adapter = this
    }

    fun setOnClickStatusBtnListener(listener: OnClickStatusBtnListener?) {
        statusListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: MoneyCardSignInBean) {
        val taken = item.status == 1
        holder.setText(R.id.tv_sign_day, item.day)
            .setText(R.id.tv_sign_ptb, "+${item.ptbNum}")
            .setText(R.id.tv_sign_status, if (taken) "已领取" else "领取")
        holder.getView<android.view.View>(R.id.tv_sign_status).apply {
            isEnabled = !taken
            setOnClickListener { if (!taken) statusListener?.onStatusBtnClick(item) }
        }
    }
}
