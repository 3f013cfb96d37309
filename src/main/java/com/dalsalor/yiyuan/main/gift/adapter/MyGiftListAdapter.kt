/*
 * Binds a fixed list of claimed gifts straight into RecyclerView rows. The list and the open type
 * are set once at construction and never changed here, so a change needs a new adapter. Each row
 * shows the gift name, game name, code and end time. The copy button is shown only for
 * OPEN_TYPE_DETAIL when the code is non-empty, and a tap on it puts the code on the system
 * clipboard.
 */
package com.dalsalor.yiyuan.main.gift.adapter

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.gift.MyGiftBean
import com.dalsalor.yiyuan.databinding.ItemMyGiftBinding
import com.dalsalor.yiyuan.main.gift.activity.MyGiftListActivity
import tsch.stech.sq.analytics.ToastUtil2

/**
 * The gifts the user claimed, each with its code. In the list of claimed gifts the code can be
 * copied; in the recycle bin (openType MyGiftListActivity.OPEN_TYPE_RECYCLE) it is only shown.
 */
class MyGiftListAdapter(
    private val activity: Activity,
    private val gifts: List<MyGiftBean>,
    private val openType: Int
) : RecyclerView.Adapter<MyGiftListAdapter.Holder>() {

    class Holder(val binding: ItemMyGiftBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = gifts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemMyGiftBinding.inflate(activity.layoutInflater, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val gift = gifts[position]
        val binding = holder.binding
        // Hands the bean to the layout's data-binding expressions; the texts below are then set by
        // hand.
        binding.setGift(gift)
        binding.tvTitle.text = gift.name
        binding.tvSubtitle.text = gift.gamename
        binding.tvDesc.text = "礼包码：" + gift.code
        binding.tvTime.text = gift.endTime
        // Both conditions must hold, so a detail row with an empty code gets no copy button.
        if (openType == MyGiftListActivity.OPEN_TYPE_DETAIL && gift.code.isNotEmpty()) {
            binding.tvExtra.visibility = View.VISIBLE
            binding.tvExtra.setOnClickListener {
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // "gift code" is only the clip's label; the clip's text is the code itself.
                clipboard.setPrimaryClip(ClipData.newPlainText("gift code", gift.code))
                ToastUtil2.show(activity, "已复制")
            }
        } else {
            // Needed because holders are recycled: without it a row could keep a visible copy
            // button from an earlier detail row.
            binding.tvExtra.visibility = View.GONE
        }
        // Applies the pending bindings now, so the row is complete before it is drawn rather than
        // a frame later.
        binding.executePendingBindings()
    }
}
