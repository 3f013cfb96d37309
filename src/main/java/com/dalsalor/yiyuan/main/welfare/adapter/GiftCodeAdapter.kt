/*
 * Lists gift codes, each row with a copy button that puts its code on the system clipboard.
 * clickCopyCodeList is held by reference and shared with the caller. A copy appends the code to
 * it, and every bind checks it to pick the clicked or plain background, so the copied look
 * survives scrolling and rebinding. autoSend, together with each item's showStallTip and status,
 * decides whether the stall tip appears and where.
 */
package com.dalsalor.yiyuan.main.welfare.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.welfare.GiftCodesBean
import com.dalsalor.yiyuan.databinding.ItemGiftDetailCodeBinding
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R
import tsch.stech.sq.analytics.ToastUtil

class GiftCodeAdapter(
    dataArray: ArrayList<GiftCodesBean>,
    var clickCopyCodeList:ArrayList<String>,
    var autoSend:Int
) :
    MVVMBaseQuickAdapter<GiftCodesBean, MVVMBaseViewHolder<ItemGiftDetailCodeBinding>>(
        dataArray
    ) {

    override fun createItemBinding(parent: ViewGroup): ViewBinding {
        return ItemGiftDetailCodeBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun convertItem(
        holder: MVVMBaseViewHolder<ItemGiftDetailCodeBinding>,
        item: GiftCodesBean
    ) {
        holder.mBinding.item = item

        // The tip shows only when the item asks for it and autoSend is 1; any other autoSend value
        // hides it.
        holder.mBinding.tvStallTip.visibility = if(item.showStallTip() && autoSend == 1){
            View.VISIBLE
        }else{
            View.GONE
        }

        // Both branches set a background because holders are recycled; setting only the clicked
        // one would leave it on rows whose code was never copied.
        if(clickCopyCodeList.contains(item.giftCode)){
            holder.mBinding.codeLayout.background = ResExpFun.getDrawable(R.drawable.bg_gif_code_click)
        }else {
            holder.mBinding.codeLayout.background = ResExpFun.getDrawable(R.drawable.bg_gif_code)
        }

        if(holder.mBinding.tvStallTip.layoutParams is ConstraintLayout.LayoutParams){
            val params = holder.mBinding.tvStallTip.layoutParams
            (params as ConstraintLayout.LayoutParams).startToEnd = if(item.status == 1){
                holder.mBinding.tvCode.id
            }else{
                holder.mBinding.tvStatus.id
            }
        }

        holder.mBinding.btnCopy.setOnClickListener {
            // If getting the clipboard or copying throws, the exception is only printed: no code
            // is recorded and no toast shows.
            try{
                //获取剪贴板管理器：
                val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // 创建普通字符型ClipData
                val mClipData = ClipData.newPlainText("Label", item.giftCode)
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData)
                clickCopyCodeList.add(item.giftCode)
                holder.mBinding.codeLayout.background = ResExpFun.getDrawable(R.drawable.bg_gif_code_click)
                ToastUtil.showToast(context, "已复制")
            }catch (e: Exception){
                e.printStackTrace()
            }
        }

    }

}
