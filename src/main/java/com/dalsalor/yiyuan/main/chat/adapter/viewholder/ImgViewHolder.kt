/*
 * Shows an image message inside a chat bubble. The content layout is inflated lazily into the base
 * holder's container, and the image is loaded as a bitmap through Glide. Tall images are cropped
 * before display. One Glide target is kept per holder, so a rebind clears the previous load. Taps
 * open the full-screen viewer for the message after a 500 ms debounce, and long presses go to the
 * callback given to setLongClickCallback.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.databinding.NimImgItemBinding
import com.dalsalor.yiyuan.main.chat.activity.NimViewBigImageActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.yiyuan.R
import tsch.stech.qtech.util.ActivityStack
import tsch.stech.sq.analytics.EventReporter

class ImgViewHolder<V : ViewBinding>(messageBinding: V) : MessageBaseViewHolder<V>(messageBinding){
    /**
     * Null until setLongClickCallback is called; long presses then still return true and consume
     * the event.
     */
    private var longClickCallback: (() -> Unit)? = null
    /**
     * Time of the last accepted tap, read and written through the holder passed to onImageClick.
     */
    var lastClickTime = 0L
    /**
     * The current Glide request target, kept so that the next bind can clear it.
     */
    private var loadTarget: CustomTarget<Bitmap>? = null
    /**
     * Inflated and attached to the content root on first access. It stays null when
     * contentContainer returns null, so every use is null-safe.
     */
    private val _contentBinding: NimImgItemBinding? by lazy {
        contentContainer?.let {
            NimImgItemBinding.inflate(
                LayoutInflater.from(it.context),
                it,
                true
            )
        }
    }

    override fun showContentPadding(): Boolean {
        return false
    }

    fun setLongClickCallback(onLongCallBack: () -> Unit) {
        longClickCallback = onLongCallBack
    }

    fun getContentBinding(): NimImgItemBinding? {
        return _contentBinding
    }

    /**
     * Images with a width-to-height ratio under 0.7 are cut to that ratio, keeping the top rows,
     * and the label is shown only for them. Example: 700x2000 gives ratio 0.35, bottom = 1000, so
     * the top 700x1000 is shown.
     */
    private fun adjustImageLayout(bitmap: Bitmap, imageView: ImageView) {
        val width = bitmap.width
        val height = bitmap.height
        // 计算宽高比
        val ratio = width.toFloat() / height.toFloat()
        if (ratio < 0.7f) {
            // 如果宽高比小于 0.7，则进行上下裁减
            val bottom = (width / 0.7f).toInt()
            val adjustedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, bottom)
            imageView.setImageBitmap(adjustedBitmap)
            getContentBinding()?.label?.visibility = View.VISIBLE
        } else {
            // 如果宽高比大于等于 0.7，则按正常比例显示
            imageView.setImageBitmap(bitmap)
            getContentBinding()?.label?.visibility = View.GONE
        }
    }

    // 图片点击事件
    fun onImageClick(url: String, holder: ImgViewHolder<V>, message: IMMessage, view: View) {
        // With no top activity the tap is dropped, including its tracking.
        val activity = ActivityStack.getTopActivity() ?: return
        // Tracked before the debounce check, so a second tap within 500 ms is still reported even
        // though it opens nothing.
        EventReporter.trackImageViewClick(
            NimManager.getInstance().teamId, NimManager.getInstance().roomName, 1,
            url, 2
        )
        /**加个时间判断， 防止连续点击
         * */
        if (System.currentTimeMillis() - holder.lastClickTime > 500) {
            holder.lastClickTime = System.currentTimeMillis()
            NimViewBigImageActivity.launchWithMessage(activity, message)
        }
    }

    // 图片长按事件
    fun onImageLongClick(holder: ImgViewHolder<V>, view: View): Boolean {
        longClickCallback?.invoke()
        return true
    }

    override fun onBindContent(message: IMMessage, context: Context) {
        getContentBinding()?.let {
            val imageView = it.image
            // Non-image attachments or a missing image view leave the view and its listeners
            // unchanged.
            if (message.attachment is ImageAttachment && imageView != null) {
                val imageAttachment = message.attachment as ImageAttachment
                val url = imageAttachment.url
                // Holders are recycled, so clearing the previous target keeps an earlier slow load
                // from landing in this view after it shows another message.
                loadTarget?.let { previous -> Glide.with(imageView).clear(previous) }
                loadTarget = Glide.with(imageView).asBitmap().load(url).placeholder(R.drawable.ic_loading_placeholder)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                            adjustImageLayout(bitmap, imageView)
                        }

                        // The bitmap may go back to the pool, so the image view shows the placeholder.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            imageView.setImageDrawable(placeholder)
                        }
                    })

                // Listeners are set again on every bind so that they capture the current message
                // and url.
                imageView.setOnClickListener { view -> onImageClick(url, this, message, view) }
                imageView.setOnLongClickListener { view -> onImageLongClick(this, view) }
            }
        }
    }

    companion object
}
