/*
 * Shows recharge history rows as TextViews built in code. Each row has two lines of text made from
 * one result bean.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.recharge.TBBListBean

/** Rows of the recharge history: order, amount and coins, time and state. */
class TBBAdapter(
    private val context: Context,
    private val list: List<TBBListBean.DataPageBean.ResultBean>
) : RecyclerView.Adapter<TBBAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(context)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        /**
         * The padding values are in pixels.
         */
        text.setPadding(32, 24, 32, 24)
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        // For example, order "A1", money 6, ttb 60, time "T" and state "S" give "A1  ￥6  +60" on
        // the first line and "T  S" on the second.
        holder.text.text = "${item.orderId}  ￥${item.money}  +${item.ttb}\n${item.createTime}  ${item.statusName}"
    }

    override fun getItemCount(): Int = list.size
}
