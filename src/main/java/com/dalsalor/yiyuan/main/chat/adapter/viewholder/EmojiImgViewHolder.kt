/*
 * Shows a custom emoji image message inside the chat bubble and handles taps on it. onBindContent
 * clears the bubble background and inflates the image layout into the bubble container on first
 * use. It then loads the attachment URL through Glide into AnimatedImageTarget, which starts
 * animated drawables. A throttled click listener opens the detail screen and reports the click. A
 * long press runs whatever callback setLongClickCallback has stored at that moment.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.bean.chart.attachment.EmojiImgAttachment
import com.dalsalor.yiyuan.databinding.NimEmojiImgItemBinding
import com.dalsalor.yiyuan.main.chat.activity.EmojiImgDetailActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.yiyuan.R
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime
import tsch.stech.sq.analytics.EventReporter

/**
 * 表情图片消息的 ViewHolder。
 *
 * 本类实现了显示自定义表情图片消息的界面，包括显示图片和处理点击事件。
 *
 * @param V 泛型参数，表示 ViewBinding 的子类型。
 */
class EmojiImgViewHolder<V : ViewBinding>(messageBinding: V) : MessageBaseViewHolder<V>(messageBinding) {
    /**
     * Runs on long press; while null, the press is still consumed but does nothing.
     */
    private var longClickCallback: (() -> Unit)? = null

    companion object {
        /** 最小点击事件间隔（毫秒）  */
        private const val MIN_CLICK_INTERVAL = 800L
    }
    fun setLongClickCallback(onLongCallBack: () -> Unit) {
        this.longClickCallback = onLongCallBack
    }
    /**
     * 表情图片视图 ViewBinding 实例的惰性加载对象，首次访问时填充到气泡容器中。
     */
    private val contentBinding: Lazy<NimEmojiImgItemBinding?> = lazy {
        // With no bubble container this yields null, and lazy keeps that null, so onBindContent
        // binds nothing for this holder.
        bubbleContainer?.let {
            NimEmojiImgItemBinding.inflate(LayoutInflater.from(it.context), it, true)
        }
    }

    /**
     * 返回是否显示内容填充。
     *
     * @return 不显示内容填充，返回 false。
     */
    override fun showContentPadding(): Boolean = false

    /**
     * 内容视图绑定的 ViewBinding 实例，惰性初始化。
     */
    fun getContentBinding(): NimEmojiImgItemBinding? = contentBinding.value

    override fun onBindContent(message: IMMessage, context: Context) {
        // Cleared on every bind, so the emoji shows without the bubble's background.
        bubbleContainer?.background = null
        val binding = getContentBinding()
        val view = binding?.image
        view?.let {
            val attachment = message.attachment
            // Other attachment types, or a null data field, leave the image without a load and
            // without listeners.
            if (attachment is EmojiImgAttachment && attachment.data != null) {
                Glide.with(it)
                    .load(attachment.data!!.url)
                    .placeholder(R.drawable.ic_loading_placeholder) // 设置占位图
                    .into(AnimatedImageTarget(it))
                // A new listener on each bind captures the message currently bound.
                it.setOnClickListener(
                    ThrottledClickListener(
                        it,
                        MIN_CLICK_INTERVAL,
                        attachment,
                        it,
                        message
                    )
                )
                // 设置长按事件监听器
                it.setOnLongClickListener { v ->
                    longClickCallback?.invoke()  // 执行回调
                    // Returning true consumes the long press, so no click follows it.
                    true
                }
            }
        }
    }

    class ThrottledClickListener(
        private val view: View,
        private val minInterval: Long,
        private val attachment: MsgAttachment,
        private val imageView: ImageView,
        private val message: IMMessage
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()
            val lastClickTime = view.getClickTime()

            // The last tap time is stored on the view itself, so throttling spans listener
            // instances. With an 800 ms interval, a tap 500 ms after the last one is ignored and
            // one 900 ms after is accepted. Checkable views skip the check.
            if (currentTime - lastClickTime > minInterval || view is Checkable) {
                view.setClickTime(currentTime)

                // The cast holds because onBindContent builds this listener only for
                // EmojiImgAttachment.
                val data = (attachment as EmojiImgAttachment).data
                if (data != null) {
                    EmojiImgDetailActivity.start(
                        imageView.context,
                        message.fromAccount,
                        data
                    )

                    // 上报点击统计
                    EventReporter.reportEmoticonClick(
                        data.emojiId
                    )
                }
            }
        }
    }

    /**
     * 自定义 Glide Drawable 目标，用于启动动画图片。
     */

    class AnimatedImageTarget(
        view: ImageView
    ) : DrawableImageViewTarget(view, true) {
        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            if (resource is Animatable) {
                // 启动动画
                resource.start()
            }
            // The animation starts before the superclass puts the drawable into the view.
            super.onResourceReady(resource, transition)
        }
    }
}
