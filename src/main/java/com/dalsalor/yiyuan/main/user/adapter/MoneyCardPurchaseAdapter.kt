/*
 * Keeps one selected tier index and draws each row from it. A tap moves the index with select and
 * then reports the tapped bean to the card listener. convert compares each row's position with the
 * index, and that comparison decides the buy button, the background and the button's selected
 * state. Because of this, the index must always be a position in the list.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardPurchaseBean
import com.norteria.yiyuan.R

/**
 * The money card's price tiers. A tap selects the tier (the first one is selected at the start) and
 * tells the card listener; selectedCount gives the selected tier's position.
 */
class MoneyCardPurchaseAdapter(data: ArrayList<MoneyCardPurchaseBean>) :
    BaseQuickAdapter<MoneyCardPurchaseBean, BaseViewHolder>(R.layout.item_money_card_purchase_price, data) {

    interface OnCardClickListener {
        fun onCardClick(bean: MoneyCardPurchaseBean)
    }

    /**
     * The tier at position 0 starts out selected.
     */
    private var selected = 0
    private var cardListener: OnCardClickListener? = null

    init {
        // select runs before the listener, so the listener sees the new selection. The listener is
        // also called when the tapped tier was already selected.
        setOnItemClickListener { _, _, position ->
            select(position)
            cardListener?.onCardClick(getItem(position))
        }
    }

    /** Makes this the list's adapter (the page sets it just before). */
    fun attachTo(recyclerView: RecyclerView) {
        if (recyclerView.adapter !== this) recyclerView.adapter = this
    }

    fun setMoneyCardOnItemClickListener(listener: OnCardClickListener?) {
        cardListener = listener
    }

    fun selectedCount(): Int = selected

    fun select(position: Int) {
        // Selecting the tier that is already selected does nothing.
        if (position == selected) return
        val old = selected
        selected = position
        // Only the two affected rows are rebound. For example, with 0 selected, select(2) redraws
        // rows 0 and 2: row 0 loses the buy button and row 2 gets it along with the tinted
        // background.
        notifyItemChanged(old)
        notifyItemChanged(position)
    }

    override fun convert(holder: BaseViewHolder, item: MoneyCardPurchaseBean) {
        val isSelected = holder.bindingAdapterPosition == selected
        holder.setText(R.id.title_text, item.cardName)
            .setText(R.id.price_text, "¥" + item.price)
            .setText(R.id.original_price_text, item.originalPrice)
            .setText(R.id.discount_text, item.discount)
            .setText(R.id.sub_text, item.remark)
            .setGone(R.id.buy_text, !isSelected)
        // The chosen tier gets a light orange background and every other tier gets white.
        holder.itemView.setBackgroundColor(if (isSelected) Color.parseColor("#FFF3E0") else Color.WHITE)
        holder.getView<View>(R.id.buy_text).isSelected = isSelected
    }
}
