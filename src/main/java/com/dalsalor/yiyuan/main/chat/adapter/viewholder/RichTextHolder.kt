/*
 * Shows a custom rich-text chat message: an HTML body with tappable links, plus an image that
 * either opens a tracked jump link or a full-size viewer. The init block inflates the content
 * layout into the bubble container once, and onBindContent refills those same views for each
 * message. Bind parses the attachment's HTML and swaps every link span for one that reports the
 * click and hands the URL to ClickTracker. It then wires the image tap and, when the jump link has
 * a type, posts an exposure report. Link clicks and exposure both build their tracking data from
 * the current NimManager room at the moment they fire.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.bean.chart.attachment.RichTextAttachment
import com.dalsalor.yiyuan.bean.chart.report.ImMessageLinkReporter
import com.dalsalor.yiyuan.databinding.ItemCustomRichTextMsgBinding
import com.dalsalor.yiyuan.html.Html
import com.dalsalor.yiyuan.main.chat.activity.NimViewBigImageActivity
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.NimManager
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.netease.nimlib.sdk.msg.model.IMMessage
import app.core.main.ui.exposure.ExposureTracker
import app.base.feature.chat.ui.helper.LinkUtils
import tsch.stech.qtech.util.ActivityStack
import tsch.stech.sq.analytics.ClickTracker
import tsch.stech.sq.analytics.EventReporter

class RichTextHolder<V : ViewBinding>(messageBinding: V) : MessageBaseViewHolder<V>(messageBinding) {

    val richTextHtml =
        "<p><span style=\"font-size:28px\">28号字体</span><span style=\"font-size:48px\">48号字体</span><span style=\"color:#07a9fe\">字体蓝色</span><a href=\"https://app.example/activity/LimitActivities/saveMoney\t\" target=\"\">倚天省钱卡活动</a><strong>字体加粗</strong>😍😋😀看下表情😂😂<strong><span style=\"font-size:30px\"><span style=\"color:#d35400\">富</span></span><span style=\"font-size:28px\"><span style=\"color:#8e44ad\">文</span></span></strong><span style=\"color:#c0392b\"><span style=\"font-size:24px\">本</span></span><span style=\"font-size:40px\">大</span><span style=\"font-size:12px\">小</span><span style=\"color:#fdda00\">颜色</span><strong>加粗</strong></p>"

    val richTextBinding: ItemCustomRichTextMsgBinding

    init {
        val context = messageBinding.root.context
        // Inflating with attachToRoot true places the rich-text layout inside the bubble
        // container, and the binding is kept so each later bind reuses these views instead of
        // inflating again.
        richTextBinding = ItemCustomRichTextMsgBinding.inflate(
            LayoutInflater.from(context),
            bubbleContainer,
            true
        )
    }

    override fun onBindContent(message: IMMessage, context: Context) {
        // Returns without binding when there is no container or the attachment is not a
        // RichTextAttachment, so a recycled holder keeps whatever it showed before.
        val container = bubbleContainer ?: return
        val attachment = message.attachment
        val richAttachment = attachment as? RichTextAttachment ?: return

        // 设置父容器宽度
        (container.parent as? ViewGroup)?.let { parent ->
            parent.layoutParams = parent.layoutParams.apply {
                // Reassigning layoutParams, rather than only changing the width field, makes the
                // parent request a new layout with the full-row width.
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }

        // 富文本处理
        richTextBinding.textView.movementMethod = LinkMovementMethod.getInstance()

        // Tries the app's own Html parser first; on any exception it falls back to the platform
        // parser, so the message still shows text.
        val spanned = try {
            Html.fromHtml(richAttachment.content)
        } catch (e: Exception) {
            e.printStackTrace()
            android.text.Html.fromHtml(richAttachment.content)
        }
        // Spans can only be removed and replaced on a mutable copy.
        val spannable = SpannableStringBuilder(spanned)

        // Each URLSpan is replaced by a ClickableSpan on the same range and with the same flags,
        // e.g. a link over characters 10 to 17 stays on 10 to 17.
        spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { span ->
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            val flags = spannable.getSpanFlags(span)
            // Removing the original first means the URLSpan is no longer a click target at that
            // range, so only the tracking span handles the tap.
            spannable.removeSpan(span)
            spannable.setSpan(object : ClickableSpan() {
                @Instrumented
                override fun onClick(widget: View) {
                    VdsAgent.onClick(this, widget)
                    val data = getTrackData()
                    // The URL comes from the removed span, which the closure captured.
                    ClickTracker.handleLinkClick(span.url, data, null)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Only delegates to super, so links keep the default link colour and
                    // underline.
                    super.updateDrawState(ds)
                }
            }, start, end, flags)
        }

        richTextBinding.setText(spannable)
        richTextBinding.setImageUrl(richAttachment.img)

        richTextBinding.image.setOnClickListener { view ->
            VdsAgent.lambdaOnClick(view)
            // A jump link that LinkUtils tracks stores it as the attachment's clickLink, reports
            // the message click count and sends type 2 with the jump URL. Any other tap sends type
            // 1 with the image URL and opens the viewer.
            if (LinkUtils.trackLinkMessage(richAttachment.img_jump)) {
                richAttachment.clickLink = richAttachment.img_jump
                ImMessageLinkReporter.reportClickCount(message)
                EventReporter.trackImageViewClick(
                    NimManager.getInstance().teamId,
                    NimManager.getInstance().roomName,
                    2,
                    richAttachment.img_jump,
                    richAttachment.from_type
                )
            } else {
                // 原图查看埋点上报
                EventReporter.trackImageViewClick(
                    NimManager.getInstance().teamId,
                    NimManager.getInstance().roomName,
                    1,
                    richAttachment.img,
                    richAttachment.from_type
                )

                // The view event has already been reported at this point, so a missing image URL
                // still records the tap but opens nothing.
                val imageUrl = richAttachment.img ?: return@setOnClickListener
                // The viewer starts from the top activity on the stack, not from the view's own
                // context.
                val activity = ActivityStack.getTopActivity()
                NimViewBigImageActivity.start(activity, imageUrl)
            }
        }

        // 曝光埋点上报
        LinkUtils.parseLinkType(richAttachment.img_jump)?.let { seqType ->
            mBinding.root.post {
                // Runs only when parseLinkType returns a type. Posting defers the report until the
                // views just bound have been handled.
                reportExposure(seqType)
            }
        }
    }

    private fun reportExposure(seqType: Int) {
        val type = getTrackData()
        // For example, "RichTextHolder" plus position 3 gives "RichTextHolder3". A holder that is
        // no longer bound gives -1.
        val itemName = RichTextHolder::class.java.simpleName + bindingAdapterPosition
        val rootView = mBinding.root
        ExposureTracker.trackExposure(rootView, type, itemName, seqType, null, null)
    }

    private fun getTrackData(): TrackData {
        // A new TrackData is built on every call, so it reflects the room in NimManager when the
        // click or exposure happens, not when the holder was bound.
        return TrackData.create()
            .withDefaults()
            .withName(NimManager.getInstance().roomName)
            .withId(NimManager.getInstance().roomId)
    }
}
