/*
 * Binds quoted-reply and topic-reply previews into a message holder's medalContainer, and styles
 * message bubbles from fields in the sender's user-info extension map. Both bind methods look up
 * views they inflated earlier by tag and inflate a layout only when a view they check is missing,
 * so recycled holders reuse their views. applyBubbleStyle records the message uuid for each view
 * in bubbleRequests before an asynchronous user-info fetch. Its callbacks compare against that
 * entry, so a result that arrives after the view was rebound to another message is dropped. Any
 * path that cannot resolve an unexpired bubble falls back to applyDefaultStyle.
 */
package com.dalsalor.yiyuan.main.chat.adapter.msg

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalsalor.common.view.RoundImageView
import com.dalsalor.yiyuan.bean.chart.ReplayBean
import com.dalsalor.yiyuan.bean.message.TopicReplyBean
import com.dalsalor.yiyuan.databinding.LayoutTopicReplayItemBinding
import com.dalsalor.yiyuan.databinding.NimReplayTextItemBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.MessageBaseViewHolder
import com.dalsalor.yiyuan.main.chat.helper.BubbleHelper
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.chat.model.helper.QuestionHelper
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.bumptech.glide.Glide
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.norteria.yiyuan.R
import kotlin.LazyThreadSafetyMode
import java.util.WeakHashMap
import app.ui.common.callback.StringIntCallback
import tsch.stech.qtech.util.ActivityStack
import tsch.stech.qtech.util.AppLogUtil
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.qtech.util.NumberParser
import app.core.common.util.ext.StringUtils2

/**
 * Shared binder that keeps no per-message state apart from the latest bubble request per view. Views are reused inside the holder's
 * medalContainer and found again by tag, so each tag must stay unique within that container.
 */
class MessageRepeatOpt () {

    /**
     * These tags let bindReplay recognise the quoted-reply views it inflated earlier.
     */
    private val normalMsgIconTag = "normal_msg_icon"
    private val normalMsgTag = "normal_msg"

    /**
     * These tags let bindTopicReply recognise the topic-reply views it inflated earlier; they are
     * searched in the same container as the reply tags above.
     */
    private val firstReplayRootTag = "firstReplayRoot"
    private val firstFloorContentTag = "firstFloorContent"
    private val secondReplyRootTag = "secondReplyRoot"
    private val secondFloorImageTag = "secondFloorImage"
    private val secondFloorContentTag = "secondFloorContent"
    private val goToTopicIconTag = "goToTopicIconName"

    /**
     * Maps each bubble view to the uuid of its latest styling request; weak keys let discarded
     * views drop out without explicit removal.
     */
    private val bubbleRequests = WeakHashMap<View, String>()

    companion object{
        // The instance is created on first access under a lock, so concurrent first calls share
        // one object.
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MessageRepeatOpt() }
        val instance: MessageRepeatOpt by lazyInstance
    }

    /**
     * Highlighting is always switched on; when medalContainer is null nothing else is bound. Any
     * exception is printed and leaves the remaining steps undone.
     */
    fun bindTopicReply(context: Context, bean:TopicReplyBean, replyDetailVisible:Boolean, baseHolder:MessageBaseViewHolder<*>, listener: StringIntCallback){
        try {
            baseHolder.setHighlighted(true)
            val container = baseHolder.medalContainer
            if(container!=null){
                with(com.dalsalor.yiyuan.base.BaseExpandFun) { container.setViewHeight(-1) }

                var firstReplayRoot = container.findViewWithTag<LinearLayout>(firstReplayRootTag)
                var firstFloorContent = container.findViewWithTag<TextView>(firstFloorContentTag)
                var secondFloorRoot = container.findViewWithTag<LinearLayout>(secondReplyRootTag)
                var secondFloorImage: ImageView? = container.findViewWithTag<RoundImageView>(secondFloorImageTag)
                var secondFloorContent = container.findViewWithTag<TextView>(secondFloorContentTag)
                var goToTopicIcon = container.findViewWithTag<ImageView>(goToTopicIconTag)
                // If any checked view is absent, the container is cleared and the topic layout is
                // inflated and attached, then all six views are tagged so the next bind finds
                // them.
                if(firstFloorContent==null || secondFloorRoot==null || secondFloorImage==null || secondFloorContent==null){
                    container.removeAllViews()
                    val binding = LayoutTopicReplayItemBinding.inflate(LayoutInflater.from(context), container,true)
                    firstReplayRoot = binding.firstReplayRoot
                    firstReplayRoot.tag = firstReplayRootTag

                    firstFloorContent = binding.firstFloorContent
                    firstFloorContent.tag = firstFloorContentTag

                    secondFloorRoot = binding.secondReplyRoot
                    secondFloorRoot.tag = secondReplyRootTag

                    secondFloorImage = binding.secondFloorImage
                    secondFloorImage.tag = secondFloorImageTag

                    secondFloorContent = binding.secondFloorContent
                    secondFloorContent.tag = secondFloorContentTag

                    goToTopicIcon = binding.goToTopicIcon
                    goToTopicIcon.tag = goToTopicIconTag

                }
                // 填充第一条回复
                val firstReplyText = EmojiReplaceUtil.spanEmojiText(context, SpannableString(bean.extDesc))
                firstFloorContent.text = firstReplyText

                // 是否有第二条回复
                if(TextUtils.isEmpty(bean.ext2Desc)){
                    secondFloorRoot.visibility = View.GONE
                    firstFloorContent.setTextColor(ResExpFun.getColor(R.color.color_FF333333))
                }else{
                    firstFloorContent.setTextColor(ResExpFun.getColor(R.color.color_FF17171A))
                    secondFloorRoot.visibility = View.VISIBLE
                    if(TextUtils.isEmpty(bean.ext2Img)){
                        secondFloorImage.visibility = View.GONE
                    }else{
                        secondFloorImage.visibility = View.VISIBLE
                        Glide.with(context).load(bean.ext2Img).into(secondFloorImage)
                    }

                    // With details visible, the second line is prefixed by the nickname; otherwise
                    // only the description is shown and the image is hidden again even when a URL
                    // exists.
                    if(replyDetailVisible){
                        val secondFloorText= formatSecondReplyText(bean)
                        val text = EmojiReplaceUtil.spanEmojiText(context, SpannableString(secondFloorText))
                        secondFloorContent.text = text
                    }else{
                        secondFloorImage.visibility = View.GONE
                        val text= EmojiReplaceUtil.spanEmojiText(context, SpannableString(bean.ext2Desc))
                        secondFloorContent.text = text
                    }
                }

                firstReplayRoot.setOnClickListener {
                    listener.onStringInt(bean.extUrl, 1)
                }

                secondFloorRoot.setOnClickListener {
                    listener.onStringInt(bean.extUrl, 2)
                }

                // setOnClickListener makes a view clickable, so these assignments must come after
                // it for replyDetailVisible=false to disable taps.
                firstReplayRoot.isClickable = replyDetailVisible
                secondFloorRoot.isClickable = replyDetailVisible

                // 是否显示跳话题的图标
                if(replyDetailVisible){
                    goToTopicIcon.visibility = View.VISIBLE
                }else{
                    goToTopicIcon.visibility = View.GONE
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Joins nickname and description with a full-width colon, e.g. nickname A and description ok
     * give A：ok.
     */
    private fun formatSecondReplyText(replyBean:TopicReplyBean) = "${replyBean.ext2Nickname}：${replyBean.ext2Desc}"

    /**
     * The highlight follows haveReplay, so a recycled holder loses it; without a reply the
     * container is left untouched.
     */
    fun bindReplay(context: Context, replayBean:ReplayBean, baseHolder:MessageBaseViewHolder<*>){
        baseHolder.setHighlighted(replayBean.haveReplay())
        if (!replayBean.haveReplay()) return
        val container = baseHolder.medalContainer
        container ?: return
        var picIconView: ImageView? = container.findViewWithTag<RoundImageView>(normalMsgIconTag)
        var normalMsgView = container.findViewWithTag<TextView>(normalMsgTag)
        // The container is not cleared here before inflating, so the reply layout is added to
        // whatever children it already holds.
        if(picIconView == null || normalMsgView==null){
            val replayItemBinding = NimReplayTextItemBinding.inflate(LayoutInflater.from(context), container)
            picIconView = replayItemBinding.normalMsgIcon
            picIconView.tag = normalMsgIconTag
            normalMsgView = replayItemBinding.normalMsg
            normalMsgView.tag = normalMsgTag
        }
        var text = formatReplayText(replayBean)
        // enterType 1 shows a fixed recalled-message text and hides the icon.
        if(replayBean.enterType==1){
            normalMsgView.text= "消息已撤回"
            picIconView.visibility = View.GONE
        }else{
            // Only text replies get emoji spans; the image placeholder text is set as it is.
            if(replayBean.isText){
                val spannableText = SpannableString(text)
                val emojiText = EmojiReplaceUtil.spanEmojiText(context, spannableText)
                normalMsgView.text = emojiText
            }else{
                normalMsgView.text = text
            }

            // 判断图标是否有
            if(!ActivityStack.isUrlEmpty(replayBean.replayImgIcon)){
                picIconView.visibility = View.VISIBLE
                Glide.with(context).load(replayBean.replayImgIcon).into(picIconView)
            }else{
                picIconView.visibility = View.GONE
            }
        }
    }
    /**
     * Nickname and content are joined with no separator, e.g. nickName A and txtContent hi give
     * Ahi; non-text replies use the [图片] placeholder.
     */
    private fun formatReplayText(bean:ReplayBean):String = if(bean.isText) "${bean.nickName}${bean.txtContent}" else "${bean.nickName}[图片]"

    /**
     * The tag becomes the String uuid for question messages and the Int 1 otherwise, so readers
     * must check the tag's type.
     */
    fun setQuestionTag(message: IMMessage, view:View) {
        if (QuestionHelper.instance.isQuestion(message)) {
            view.tag = message.uuid
        } else {
            view.tag = 1
        }
    }

    /**
     * 应用气泡样式
     */
    fun applyBubbleStyle(message: IMMessage, context: Context, view:View, textView:TextView, baseHolder:MessageBaseViewHolder<*>) {
        // All styling happens inside the callback. A result for a message the view no longer
        // shows is ignored, and onFailure falls back to the default style.
        val requestId = message.uuid
        // The uuid is recorded before the fetch, so a later call on the same view supersedes this
        // one even if this callback arrives last.
        bubbleRequests[view] = requestId
        ReceiverUtil.getInstance().fetchUserInfo(message.fromAccount, object : ReceiverUtil.UserInfoCallback {
            override fun onUserInfo(userInfo: NimUserInfo) {
                if (bubbleRequests[view] != requestId) return
                val extensionMap = userInfo.extensionMap

                if (extensionMap == null) {
                    applyDefaultStyle(context, view, textView, baseHolder)
                    return
                }

                val imgUrl = extensionMap["bubbleFrameImg"]
                val bubbleTimeType = extensionMap["bubbleTimeType"]
                val bubbleValEndTime = extensionMap["bubbleValEndTime"]
                val fontColor = extensionMap["bubbleFontColor"]

                AppLogUtil.logDebug("img_url bubbleFrameImg", " --> $imgUrl")

                if (AppLogUtil.isEnabled()) {
                    AppLogUtil.log("BubbleHelper", "BubbleHelper 11  $imgUrl  $bubbleTimeType $bubbleValEndTime  $fontColor")
                }

                // Image, time type and end time must all exist and the image must be non-empty;
                // fontColor may be missing because colour parsing has its own fallback.
                if (imgUrl == null || bubbleTimeType == null || bubbleValEndTime == null || StringUtils2.isEmpty(imgUrl.toString())) {
                    applyDefaultStyle(context, view, textView, baseHolder)
                    return
                }

                val isTypePermanent = NumberParser.toIntSafe(bubbleTimeType) == 2

                // 永久气泡不看到期时间
                if (isTypePermanent || NumberParser.toLongSafe(bubbleValEndTime) * 1000 >= System.currentTimeMillis()) {
                    try {
                        // A null fontColor becomes the string null, which parseColor rejects, so
                        // the default colour is used and isDressBubble is left unchanged.
                        val parsedColor = Color.parseColor(fontColor.toString())
                        textView.setTextColor(parsedColor)
                        val userBean = baseHolder.userBean
                        userBean?.isDressBubble = true
                    } catch (ex: Exception) {
                        textView.setTextColor(ContextCompat.getColor(context, com.game.sdk.R.color.color_333333))
                    }

                    // The extension value is appended as a path to a fixed CDN prefix.
                    val imageUrl = "https://cdn.chatapp.example/images/auto_increment/" + imgUrl
                    // The lambda reports whether this request is still the latest one for the
                    // view, so the helper can detect a rebind.
                    BubbleHelper.setupBubble(view, imageUrl, baseHolder.defaultDrawable) { bubbleRequests[view] == requestId }
                } else {
                    applyDefaultStyle(context, view, textView, baseHolder)
                }
            }

            override fun onFailure() {
                // Failures for superseded requests are ignored so they cannot overwrite a newer
                // message's style.
                if (bubbleRequests[view] == requestId) applyDefaultStyle(context, view, textView, baseHolder)
            }
        })
    }

    /**
     * Restores the holder's default background, 13dp padding on every side and the default text
     * colour; isDressBubble is not reset.
     */
    private fun applyDefaultStyle(context:Context, container:View, contentTextView:TextView, baseHolder:MessageBaseViewHolder<*>) {
        container.background = baseHolder.defaultDrawable
        val padding = DimenUtils.dpToPx(context, 13)
        container.setPadding(padding, padding, padding, padding)
        contentTextView.setTextColor(ContextCompat.getColor(context, com.game.sdk.R.color.color_333333))
    }
}
