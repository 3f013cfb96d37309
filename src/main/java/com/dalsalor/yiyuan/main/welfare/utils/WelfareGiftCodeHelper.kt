/*
 * Shows a rebate record's gifts in a RecyclerView and copies a gift's code to the system
 * clipboard. show installs an adapter over the given list, and each row's copy tap goes through
 * the GiftAdapterCodeCopy built from this helper; onCodeCopy writes the clipboard and confirms
 * with a toast.
 */
package com.dalsalor.yiyuan.main.welfare.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare.WelfareRecordGiftBean
import com.dalsalor.yiyuan.databinding.ItemWelfareRecordDetailGiftBinding
import tsch.stech.sq.analytics.ToastUtil

/** The gifts a rebate record gave, each its name and code: 复制 copies the code (GiftAdapterCodeCopy). */
class WelfareGiftCodeHelper(private val context: Context) {

    fun show(list: RecyclerView, gifts: List<WelfareRecordGiftBean>) {
        // All rows of this adapter share one copy handler.
        val copy = GiftAdapterCodeCopy(this)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = gifts.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(ItemWelfareRecordDetailGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val row = ItemWelfareRecordDetailGiftBinding.bind(holder.itemView)
                row.tvGear.text = gifts[position].giftName
                row.tvGiftCode.text = gifts[position].giftCode
                // Set on every bind, so a recycled row copies the gift it now shows.
                row.tvCopy.setOnClickListener { copy(gifts[position]) }
            }
        }
    }

    fun onCodeCopy(bean: WelfareRecordGiftBean) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is plain text labelled gift_code, and it replaces whatever was on the
        // clipboard.
        clipboard.setPrimaryClip(ClipData.newPlainText("gift_code", bean.giftCode))
        ToastUtil.show(context, "已复制")
    }
}
