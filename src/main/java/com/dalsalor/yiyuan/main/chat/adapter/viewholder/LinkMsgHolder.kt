/*
 * Renders a custom link message with a title, an optional image and an underlined, coloured link
 * text, inflated once into the base holder's content container. Tapping the link text records the
 * href as the clicked link and reports it. Tapping the image either opens the big-image viewer or,
 * when LinkUtils accepts the image's jump target, records that target as the clicked link. When
 * the href yields a link type, an exposure event tagged with NimManager room data is posted after
 * binding.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.bean.chart.attachment.LinkMsgAttachment
import com.dalsalor.yiyuan.bean.chart.report.ImMessageLinkReporter
import com.dalsalor.yiyuan.databinding.ItemCustomNimLinkMsgBinding
import com.dalsalor.yiyuan.main.chat.activity.NimViewBigImageActivity
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.msg.model.IMMessage
import tsch.stech.qtech.case_.z.ImageLoader2
import app.base.feature.chat.ui.helper.LinkUtils
import app.core.main.ui.exposure.ExposureTracker
import tsch.stech.qtech.util.ActivityStack
import tsch.stech.sq.analytics.EventReporter

class LinkMsgHolder<V : ViewBinding>(messageBinding: V) : MessageBaseViewHolder<V>(messageBinding) {
    val htmlContent = "<div>123123</div><div>行高1</div>"

    /**
     * Inflated eagerly in the constructor and attached to contentContainer, unlike the lazy
     * bindings of the other holders.
     */
    val linkBinding = ItemCustomNimLinkMsgBinding.inflate(
        LayoutInflater.from(messageBinding.root.context), contentContainer, true
    )

    /**
     * Stores the href on the attachment before reporting, so the reporter sees it as the clicked
     * link.
     */
    fun onLinkClick(attachment: LinkMsgAttachment, message: IMMessage, v: View) {
        attachment.clickLink = attachment.link_href
        ImMessageLinkReporter.reportClickCount(message)
        LinkUtils.trackLinkMessage(attachment.link_href)
    }

    fun onImageClick(attachment: LinkMsgAttachment, message: IMMessage, v: View) {
        // trackLinkMessage runs inside the condition, so it is called on every image tap; false
        // shows the image full size, and true counts the tap as a jump.
        if (!LinkUtils.trackLinkMessage(attachment.img_jump)) {
            EventReporter.trackImageViewClick(
                NimManager.getInstance().teamId,
                NimManager.getInstance().roomName, 1,
                attachment.img, attachment.from_type)
            // Only a non-null image url opens the viewer; the tracking call above runs either way.
            attachment.img?.let { NimViewBigImageActivity.start(ActivityStack.getTopActivity(), it) }
        } else {
            attachment.clickLink = attachment.img_jump
            ImMessageLinkReporter.reportClickCount(message)
            EventReporter.trackImageViewClick(
                NimManager.getInstance().teamId,
                NimManager.getInstance().roomName, 2,
                attachment.img_jump, attachment.from_type)
        }
    }

    fun reportExposure(holder: LinkMsgHolder<V>, linkType: Int) {
        ExposureTracker.trackExposure(holder.mBinding.root, holder.getTrackData(), null, linkType, null, null)
    }

    override fun onBindContent(message: IMMessage, context: Context) {
        val container = contentContainer ?: return
        // Returns early when there is no container or the attachment is another type.
        val content = message.attachment as? LinkMsgAttachment ?: return
        content.link_href
        container.parent?.let {
            if (it is ViewGroup) {
                val layoutParams = it.layoutParams
                // The value -1 is MATCH_PARENT, so the bubble's parent spans the full width for
                // link cards.
                layoutParams.width = -1
                it.layoutParams = layoutParams
            }
        }
        linkBinding.setTitle(content.content)
        // Image visibility follows whether an image url is present; the loader gets an empty
        // string when the url is null.
        linkBinding.setVisible(!content.img.isNullOrEmpty())
        ImageLoader2.loadPlain(linkBinding.image, content.img ?: "", null)
        // Literal backslash-n sequences become real line breaks. A null link gives empty text, and
        // both spans then cover zero characters.
        val finalText = SpannableString(content.link?.replace("\\n", "\n") ?: "")
        finalText.setSpan(UnderlineSpan(), 0, finalText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        finalText.setSpan(ForegroundColorSpan(Color.parseColor("#FFFF9D00")), 0, finalText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        linkBinding.setSubtitle(finalText)
        linkBinding.subtitleView.setOnClickListener { onLinkClick(content, message, it) }
        linkBinding.image.setOnClickListener { onImageClick(content, message, it) }
        LinkUtils.parseLinkType(content.link_href)?.toInt()?.let {
            // Posted so the exposure is reported after the current bind returns, passing the link
            // type as an int; there is no exposure when parseLinkType gives null.
            mBinding.root.post { reportExposure(this, it) }
        }
    }

    /**
     * Built fresh on each call, so the room name and id match NimManager at the moment of
     * reporting.
     */
    fun getTrackData(): TrackData {
        return TrackData.FACTORY.create().withDefaults()
            .withRoomName(NimManager.getInstance().roomName)
            .withId(NimManager.getInstance().roomId)
    }

}
