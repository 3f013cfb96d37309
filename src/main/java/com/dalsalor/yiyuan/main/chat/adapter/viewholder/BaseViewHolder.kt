/*
 * RecyclerView holder built on any ViewBinding, whose root becomes the item view, with a nullable
 * slot for keeping an observer of ReplyEmojiListBean.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.bean.chart.ReplyEmojiListBean

/**
 * 使用ViewBinding构建的基础Holder
 * @property mBinding ViewBinding实例
 */
open class BaseViewHolder(val mBinding: ViewBinding) :
    RecyclerView.ViewHolder(mBinding.root) {

    var replyObserver: Observer<ReplyEmojiListBean>? = null
}
