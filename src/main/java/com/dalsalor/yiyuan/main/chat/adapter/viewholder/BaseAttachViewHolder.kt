/*
 * Base for chat message holders shown on a white rounded card: onBindContent sets that background
 * on the content container, if there is one, then hands the message to the subclass's
 * bindAttachContent.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.yiyuan.R

/**
 * 这种Container背景为白色的holder基类
 */
abstract class BaseAttachViewHolder<V : ViewBinding>(messageBinding: V) : MessageBaseViewHolder<V>(messageBinding) {

    override fun onBindContent(message: IMMessage, context: Context) {
        contentContainer?.setBackgroundResource(R.drawable.shape_white_r10)
        bindAttachContent(message)
    }

    abstract fun bindAttachContent(message: IMMessage)
}
