/*
 * Shows a fixed placeholder string for messages of an unrecognised type, in a text layout that is
 * lazily inflated into the bubble container.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.databinding.NimTextItemBinding
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.yiyuan.R

class UndefViewHolder<V : ViewBinding>(messageBinding: V) :
    MessageBaseViewHolder<V>(messageBinding) {

    private val contentBindingLazy = lazy {
        bubbleContainer?.let { NimTextItemBinding.inflate(LayoutInflater.from(it.context), it) }
    }

    private val contentBinding: NimTextItemBinding?
        get() = contentBindingLazy.value

    override fun onBindContent(message: IMMessage, context: Context) {
        // When bubbleContainer is null, the lazy binding is null and nothing is shown. The message
        // itself is never read.
        contentBinding?.contentView?.text = context.getString(R.string.string_undef_type)
    }
}
