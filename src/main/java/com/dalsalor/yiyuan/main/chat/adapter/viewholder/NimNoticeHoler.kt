package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import com.dalsalor.yiyuan.bean.chart.NimNoticeBean
import com.dalsalor.yiyuan.databinding.NimItemGroupNoticeBinding

/** One row of the group notice list: the notice's title and text; the row keeps the notice it shows. */
class NimNoticeHoler(private val noticeBinding: NimItemGroupNoticeBinding) : BaseViewHolder(noticeBinding) {

    fun bind(notice: NimNoticeBean) {
        noticeBinding.root.tag = notice
        noticeBinding.tvTitle.text = notice.title
        noticeBinding.tvContent.text = notice.content
    }
}
