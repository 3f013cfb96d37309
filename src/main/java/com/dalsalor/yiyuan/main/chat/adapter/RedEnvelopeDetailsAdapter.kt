/*
 * Renders red-envelope records as paged rows; LoadMoreModule lets the base library handle
 * load-more. Each row shows a best-luck marker, the avatar, an icon chosen by awardType, the
 * nickname, the formatted time and the room name. It also shows a status line whose wording
 * depends on awardType and then on type.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeResultInfo
import com.dalsalor.yiyuan.databinding.ItemRedEnvelopeDetailsBinding
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.chad.library.adapter.base.module.LoadMoreModule
import com.norteria.yiyuan.R
import tsch.stech.qtech.util.TimeFormatter
import app.core.common.util.ext.loadImage

class RedEnvelopeDetailsAdapter(data :ArrayList<RedEnvelopeResultInfo>) : MVVMBaseQuickAdapter<RedEnvelopeResultInfo, MVVMBaseViewHolder<ItemRedEnvelopeDetailsBinding> >(data), LoadMoreModule {

    override fun createItemBinding(parent: ViewGroup): ViewBinding =
        ItemRedEnvelopeDetailsBinding.inflate(LayoutInflater.from(parent.context),parent,false)

    /**
     * dateText is shown only when bestStatus is 1; INVISIBLE keeps its space, so rows line up
     * whether or not the marker is shown.
     */
    @SuppressLint("SetTextI18n")
    override fun convertItem(holder: MVVMBaseViewHolder<ItemRedEnvelopeDetailsBinding>, resultInfo: RedEnvelopeResultInfo) {
        //是否手气最佳
        holder.mBinding.dateText.visibility = if (resultInfo.bestStatus == 1 )  View.VISIBLE  else  View.INVISIBLE

        //头像
        holder.mBinding.ivHead.loadImage(resultInfo.headImg)

        //红包类型
        holder.mBinding.envelopeImage.setImageResource(when(resultInfo.awardType){
            // awardType 0 and 1 have their own icons; any other value uses the coin icon.
            0 -> R.drawable.icon_score_red_envelope
            1 -> R.drawable.icon_voucher_red_envelope
            else -> R.drawable.icon_score_red_envelope_coin
        })

        holder.mBinding.senderName.text = resultInfo.nickname
        // noteText shows the formatted createTime, and amountText shows a "from" prefix followed
        // by roomName.
        holder.mBinding.noteText.text = TimeFormatter.format(resultInfo.createTime)
        holder.mBinding.amountText.text = ResExpFun.getString2(R.string.string_from) + resultInfo.roomName
        // For types 0 and 2 the status is the raw num; any other awardType is shown as a voucher.
        if(resultInfo.awardType == 0 || resultInfo.awardType == 2){
            holder.mBinding.statusText.text =resultInfo.num
        } else{
            // Type 1 shows the "full" prefix followed by arriveMoney-minusMoney, so 100 and 20
            // give the prefix then "100-20". Other types show minusMoney followed by the no-limit
            // voucher text.
            if(resultInfo.type == 1){//1满使用
                holder.mBinding.statusText.text =
                    "${BTApp.getInstances().getString(R.string.string_full)}${resultInfo.arriveMoney}-${resultInfo.minusMoney}"

            }else{
                holder.mBinding.statusText.text = "${resultInfo.minusMoney}${BTApp.getInstances().getString(R.string.string_yuan_no_limits_voucher)}"
            }
        }
    }
}
