/*
 * Renders a chat message whose attachment is a CommunityAttachment as a card inside the base
 * holder's content container. The card shows either a link preview (title, description, image) or
 * an interactive vote card, with an optional corner label and topic reply. onBindContent drives
 * each bind in order: background, group texts, topic-reply extension, right horn, then the link or
 * vote branch. That bind records hasVoteInfo and contentPadding, which setContentVisible reads
 * later, so setContentVisible should run after a bind. Taps on the card end up in handleLinkClick,
 * which reports the click and routes by linkJumpType. Vote submit and cancel run in the host
 * activity's lifecycleScope, and on success updateVoteInfo posts the message to NimVoteHelper's
 * unitLiveData.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil2
import app.ui.common.callback.StringIntCallback
import tsch.stech.qtech.case_.z.ImageLoader2
import tsch.stech.qtech.util.ActivityStack
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.qtech.util.TextLayoutUtils
import tsch.stech.qtech.util.TimeFormatter
import app.core.common.util.ext.ActivityHolder
import app.core.common.util.ext.DimenUtils as DimenHelper
import app.core.common.util.ext.ViewClickUtils
import com.alibaba.fastjson.JSON
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.report.ImMessageLinkReporter
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import com.dalsalor.yiyuan.bean.message.TopicReplyBean
import com.dalsalor.yiyuan.databinding.ItemCommunityNimBinding
import com.dalsalor.yiyuan.databinding.LayoutTopicCommunityHornBinding
import com.dalsalor.yiyuan.dialog.CommentTwoOptionDialog
import com.dalsalor.yiyuan.dialog.WebDialog
import com.dalsalor.yiyuan.main.chat.activity.NimViewBigImageActivity
import com.dalsalor.yiyuan.main.chat.adapter.VoteInfoAdapter
import com.dalsalor.yiyuan.main.chat.adapter.msg.MessageRepeatOpt
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.NimVoteHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.community.dialog.CommunityDetailDialog
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.dalsalor.yiyuan.main.home.fragment.MyFragment
import com.dalsalor.yiyuan.main.user.activity.XiaoHaoActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.GsonUtils
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.google.gson.reflect.TypeToken
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.yiyuan.R
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * Generic over the message binding V handed to the base holder; the community layout is inflated
 * into the base holder's contentContainer rather than replacing V.
 */
class CommunityViewHolder<V : ViewBinding>(messageBinding: V) : MessageBaseViewHolder<V>(messageBinding) {
    /**
     * Inflated once at construction and attached to contentContainer, so the same views are reused
     * and rebound every time the holder is recycled.
     */
    private val communityBinding: ItemCommunityNimBinding = ItemCommunityNimBinding.inflate(
        LayoutInflater.from(messageBinding.root.context),
        contentContainer,
        true
    )
    /**
     * Null when the base holder has no labelGroup; bindRightHorn then returns early and no corner
     * label is shown.
     */
    private val hornBinding: LayoutTopicCommunityHornBinding? = labelGroup?.let {
        LayoutTopicCommunityHornBinding.inflate(
            LayoutInflater.from(messageBinding.root.context),
            it,
            true
        )
    }

    /**
     * listener fires when llShowCommonEmoji is tapped, and onLongCallBack fires when
     * tvReplayMessage is tapped; both stay null until the owner calls setListener or
     * setOnLongCallBack, so earlier taps do nothing.
     */
    private var listener: (() -> Unit)? = null
    private var onLongCallBack: (() -> Unit)? = null
    /**
     * Holds the dialog opened for a non-community attachment so webPopWindowDismiss can close it;
     * each such click replaces the previous reference.
     */
    private var webDialog: WebDialog? = null

    /**
     * 是否已经有投票卡片了
     */
    private var hasVoteInfo = false

    /**
     * 内容四周padding
     */
    private var contentPadding = 0

    /**
     * Returns before touching any view when contentContainer is null or the attachment is not a
     * CommunityAttachment, so a recycled holder keeps whatever the previous bind left.
     */
    override fun onBindContent(message: IMMessage, context: Context) {
        val group = contentContainer ?: return
        val attachment = (message.attachment as? CommunityAttachment) ?: return
        // State 11 gets its own background drawable; every other state restores the base holder's
        // defaultDrawable, which a recycled holder needs so an earlier state-11 background does
        // not stick.
        if (attachment.state == 11) {
            contentContainer?.background = AppCompatResources.getDrawable(
                context,
                R.drawable.bg_hot_comment_individual
            )
        } else {
            contentContainer?.background = defaultDrawable
        }
        // Widens the content area and passes isLeft() to the binding so the card's side matches
        // the message direction.
        bindBackground()
        // 绑定话题标题
        bindGroupInfo(attachment)
        // A tap on the whole container opens attachment.link with linkType 0, the same call the
        // vote status text and the image fallback make.
        group.setOnClickListener {
            handleLinkClick(message, context, attachment.link, 0)
        }
        // Sets voteVisible and the topic-reply area before the content branch, independent of
        // whether voteInfo exists.
        handleVoteExtension(context, attachment, message)

        bindRightHorn(context, attachment)

        // 投票内容
        if (attachment.voteInfo == null) {
            // 绑定链接显示内容信息
            hasVoteInfo = false
            // Link mode: link views shown, vote views hidden; hasVoteInfo is read later by
            // setContentVisible to pick padding and decide whether the emoji row may show.
            setVoteVisibility(true)
            bindLinkContent(context, attachment, message)

        } else {
            hasVoteInfo = true
            setVoteVisibility(false)
            bindVoteContent(context, attachment, message)
        }
        // 13dp converted for the current density, e.g. 39px at density 3; it is only stored here
        // because setContentVisible decides which sides receive it.
        contentPadding = DimenUtils.dpToPx(13, communityBinding.root.context)
        // Listeners delegate to the callback fields, so callbacks set after this bind still take
        // effect.
        communityBinding.emojiReply.llShowCommonEmoji.setOnClickListener(this@CommunityViewHolder::onItemClick)
        communityBinding.emojiReply.tvReplayMessage.setOnClickListener(this@CommunityViewHolder::onLongCallBackClick)
    }

    private fun bindGroupInfo(attachment: CommunityAttachment) {
        communityBinding.nameText = attachment.groupPrefix
        communityBinding.titleText = attachment.leftHorn
        communityBinding.statusText = attachment.groupSuffix
    }

    /**
     * 绑定右侧角标
     */
    private fun bindRightHorn(context: Context, attachment: CommunityAttachment) {
        // linkMsgType 1 shows tvLabel on the link card; any other value hides it.
        if (attachment.linkMsgType == 1) {
            communityBinding.includeCommunityContent.tvLabel.visibility = View.VISIBLE
        }else{
            communityBinding.includeCommunityContent.tvLabel.visibility = View.GONE
        }

        val binding = hornBinding ?: return
        //首先检查Text是否为空，如果为空就不显示右侧角标
        if (ActivityStack.isBlank(attachment.rightHorn)) {
            // A blank rightHorn hides the whole horn, whatever topicType is.
            binding.root.visibility = View.GONE
            return
        }

        // topicType 0, 5 and 1 each show the same rightHorn text on a different background
        // drawable; any other topicType hides the horn even when rightHorn has text.
        when (attachment.topicType) {
            0 -> {
                binding.tvTopicHorn.text = attachment.rightHorn
                binding.tvTopicHorn.background =
                    AppCompatResources.getDrawable(context, R.drawable.bg_community_essence_horn)
                binding.root.visibility = View.VISIBLE
            }

            5 -> {
                binding.tvTopicHorn.text = attachment.rightHorn
                binding.tvTopicHorn.background = AppCompatResources.getDrawable(
                    context,
                    R.drawable.bg_community_hot_comment_horn
                )
                binding.root.visibility = View.VISIBLE
            }

            1 -> {
                binding.tvTopicHorn.text = attachment.rightHorn
                binding.tvTopicHorn.background =
                    AppCompatResources.getDrawable(context, R.drawable.bg_community_top_horn)
                binding.root.visibility = View.VISIBLE
            }

            else -> {
                binding.root.visibility = View.GONE
            }
        }
    }

    /**
     * 处理扩展以及投票显示的内容
     */
    private fun handleVoteExtension(context: Context, attachment: CommunityAttachment, message: IMMessage) {
        // The branch runs only when state is 10, since the second check narrows the 9-or-10 test;
        // every other state takes the else path, which shows the vote area and collapses the topic
        // reply.
        if (isDeletedState(attachment) && attachment.state == 10) {
            communityBinding.voteVisible = false
            // 本地扩展没有数据时使用远端扩展
            var ext: Map<String, Any?>? = message.localExtension
            // Falls back to the remote extension when the local one is null or has no "ext_data"
            // entry, e.g. local {} with remote {"ext_data": …} uses remote.
            if (ext?.get("ext_data") == null) {
                ext = message.remoteExtension
            }
            if (ext != null) {
                ext["ext_data"]?.let {
                    try {
                        // The ext_data value is an arbitrary map object, so it is serialized with
                        // fastjson and then parsed into TopicReplyBean with GsonUtils; any failure
                        // lands in the catch and collapses the reply.
                        val jsonStr = JSON.toJSONString(it)
                        val replyBean: TopicReplyBean? = GsonUtils.fromJson(jsonStr, TopicReplyBean::class.java)
                        if (replyBean == null) {
                            setTopicReplyVisible(false)
                            // Because let is inline, this return leaves handleVoteExtension
                            // entirely.
                            return
                        }
                        // 判断是否显示
                        if (!TextUtils.isEmpty(replyBean.extDesc)) {
                            // Links tapped inside the reply go through handleLinkClick with the
                            // reply's own linkType, which only changes what gets reported.
                            MessageRepeatOpt.instance.bindTopicReply(context, replyBean, true, this, object : StringIntCallback {
                                override fun onStringInt(link: String?, linkType: Int) {
                                    handleLinkClick(message, context, link, linkType)
                                }
                            })
                        } else {
                            setTopicReplyVisible(false)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        setTopicReplyVisible(false)
                    }
                } ?: run {
                    setTopicReplyVisible(false)
                }
            } else {
                setTopicReplyVisible(false)
            }
        } else {
            communityBinding.voteVisible = true
            setTopicReplyVisible(false)
        }
    }

    /**
     * Built fresh at click time, so it carries the room name and id NimManager holds at that
     * moment.
     */
    private fun createTrackData(): TrackData {
        return TrackData.create().build()
            .withRoomName(NimManager.getInstance().roomName)
            .withId(NimManager.getInstance().roomId)
    }

    /**
     * 处理点击
     */
    private fun handleLinkClick(
        message: IMMessage,
        context: Context,
        link: String?,
        linkType: Int
    ) {
        // Reported before any navigation, so the click is counted even when the jump below throws
        // and is swallowed.
        ImMessageLinkReporter.reportClickCount(message, linkType)
        try {
            val attachment = message.attachment
            if (attachment is CommunityAttachment) {
                link?.let {
                    // The route comes from attachment.linkJumpType, not the linkType argument; a
                    // null link or a jump type outside 1–11 does nothing.
                    when (attachment.linkJumpType) {
                        1 -> GameTopicActivity.start(context, it, createTrackData())
                        // toInt() throws on a non-numeric link; the outer catch only prints the
                        // stack trace, so the tap silently does nothing.
                        2 -> GameInfoActivity.launch(context, it.toInt(), createTrackData())
                        3 -> {
                            // The last path segment becomes the detail id, e.g. "a/b/123" gives
                            // "123"; the dialog only appears when the top activity is a
                            // FragmentActivity.
                            Uri.parse(it).lastPathSegment?.let {
                                (ActivityStack.getTopActivity() as? FragmentActivity)?.let { activity ->
                                    CommunityDetailDialog.newInstance(it, createTrackData()).show(
                                        activity.supportFragmentManager,
                                        null
                                    )
                                }
                            }
                        }
                        4, 5, 6-> {
                            // Returns to the main screen first, then posts the jump type itself
                            // (4, 5 or 6) under the tag home_to_new_class.
                            ActivityStack.finishToMain()
                            EventBus.getDefault().post(attachment.linkJumpType, "home_to_new_class")
                        }
                        //跳转首页排行版
                        7 -> {
                            // Same return to the main screen, but the posted payload is the link
                            // string under rank_tag_title.
                            ActivityStack.finishToMain()
                            EventBus.getDefault().post(it, "rank_tag_title")
                        }
                        // Branches 8–10 cast context to Activity; a non-Activity context throws
                        // ClassCastException, which the catch swallows.
                        8 -> MyFragment.showMoneyCard(context as Activity)
                        9 -> XiaoHaoActivity.launch(context as Activity)
                        10 -> NimEnterHelper.enterChat(context as Activity, JumpEnterBean(tid = it, sourceType = NimEnterSourceType.OTHER))
                        11 -> {
                            WebActivity.jump(context, it, createTrackData())
                        }
                    }
              }
            } else {
                // Any other attachment type opens the link in a WebDialog, kept so the close event
                // can dismiss it.
                webDialog = WebDialog(context as Activity, link).apply { show() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onItemClick(view: View?) {
        listener?.invoke()
    }

    /**
     * 长按的回调
     */
    private fun onLongCallBackClick(view: View?) {
        onLongCallBack?.invoke()
    }

    /**
     * Padding for this card is applied to contentLayout by setContentVisible instead.
     */
    override fun showContentPadding(): Boolean {
        return false
    }

    /**
     * 绑定论坛链接内容信息
     */
    private fun bindLinkContent(context: Context, attachment: CommunityAttachment, message: IMMessage) {
        bindTitleAndImage(context, attachment)
        // An absent image is passed as an empty string; bindTitleAndImage has already hidden the
        // container in that case.
        ImageLoader2.loadPlain(communityBinding.includeCommunityContent.ivImage, attachment.img ?: "", null)
        communityBinding.includeCommunityContent.ivImage.setOnClickListener {
            onTopicImageClick(attachment, message, context)
        }
    }

    private fun isDeletedState(attachment: CommunityAttachment): Boolean {
        // True only for state 9 or 10.
        return attachment.state in setOf(9, 10)
    }

    /**
     * 绑定话题回复内容
     */
    fun bindReplyBean(replayBean: TopicReplyBean, message: IMMessage) {
        // 判断是否显示
        if (!TextUtils.isEmpty(replayBean.extDesc)) {
            // Same binding as the extension path but with false as the third argument and the root
            // view's context; an empty extDesc leaves the reply area as it is rather than hiding
            // it.
            MessageRepeatOpt.instance.bindTopicReply(communityBinding.root.context, replayBean, false, this, object : StringIntCallback {
                override fun onStringInt(link: String?, linkType: Int) {
                    handleLinkClick(message, communityBinding.root.context, link, linkType)
                }
            })
        }
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    fun setOnLongCallBack(onLongCallBack: () -> Unit) {
        this.onLongCallBack = onLongCallBack
    }

    /**
     * Padding cases: a vote card gets contentPadding on all sides whatever visible is; a link card
     * gets none when not visible and no bottom padding when visible. Before the first bind
     * contentPadding is 0, so all paddings are 0.
     */
    fun setContentVisible(visible: Boolean) {
        expandContentWidth()
        if (!visible && !hasVoteInfo) {
            communityBinding.contentLayout.setPadding(0, 0, 0, 0)
        } else if (hasVoteInfo) {
            communityBinding.contentLayout.setPadding(contentPadding, contentPadding, contentPadding, contentPadding)
        } else {
            communityBinding.contentLayout.setPadding(contentPadding, contentPadding, contentPadding, 0)
        }
        // 静态表情和投票卡片不能同时置顶
        communityBinding.emojiReply.root.visibility = if (visible && !hasVoteInfo) View.VISIBLE else View.GONE
    }

    /**
     * true shows the three link views and hides the five vote views; false does the reverse.
     * bindTitleAndImage may still hide title, description or image one by one afterwards.
     */
    fun setVoteVisibility(isLink: Boolean) {
        // 帖子/话题内容互斥显示
        communityBinding.includeCommunityContent.tvTitle.visibility = if (isLink) View.VISIBLE else View.GONE
        communityBinding.includeCommunityContent.tvDesc.visibility = if (isLink) View.VISIBLE else View.GONE
        communityBinding.includeCommunityContent.containerImg.visibility = if (isLink) View.VISIBLE else View.GONE
        // 投票卡片互斥显示
        communityBinding.includeVoteContent.clVoteDate.visibility = if (isLink) View.GONE else View.VISIBLE
        communityBinding.includeVoteContent.rvVote.visibility = if (isLink) View.GONE else View.VISIBLE
        communityBinding.includeVoteContent.llVoteTitle.visibility = if (isLink) View.GONE else View.VISIBLE
        communityBinding.includeVoteContent.tvCommit.visibility = if (isLink) View.GONE else View.VISIBLE
        communityBinding.includeVoteContent.tvShowMore.visibility = if (isLink) View.GONE else View.VISIBLE
    }

    /**
     * 绑定帖子/话题内容, 请注意这里写的是图文混合, 而不是图片/文字互斥
     */
    private fun bindTitleAndImage(context: Context, attachment: CommunityAttachment) {
        //标题内容
        communityBinding.includeCommunityContent.tvTitle.text =
            EmojiReplaceUtil.spanEmojiText(context, SpannableString(attachment.title))
        // Set after setVoteVisibility, so an empty title stays hidden even in link mode; the same
        // holds for the description.
        communityBinding.includeCommunityContent.tvTitle.visibility =
            if (TextUtils.isEmpty(attachment.title)) View.GONE else View.VISIBLE

        //描述内容
        communityBinding.includeCommunityContent.tvDesc.text =
            EmojiReplaceUtil.spanEmojiText(context, SpannableString(attachment.desc))
        communityBinding.includeCommunityContent.tvDesc.visibility =
            if (TextUtils.isEmpty(attachment.desc)) View.GONE else View.VISIBLE

        //图片
        val images = attachment.img
        if (images.isNullOrEmpty()) {
            communityBinding.includeCommunityContent.containerImg.visibility = View.GONE
        } else {
            communityBinding.includeCommunityContent.containerImg.visibility = View.VISIBLE

            val ivImage = communityBinding.includeCommunityContent.ivImage
            // State 9 shows the image at its natural aspect ratio, capped at 302dp and anchored
            // top-start; other states use a fixed 124dp height, center-cropped.
            if (attachment.state == 9) {
                ivImage.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                ivImage.adjustViewBounds = true
                ivImage.maxHeight = DimenUtils.dpToPx(302, context)
                ivImage.scaleType = ImageView.ScaleType.FIT_START
            } else {
                ivImage.layoutParams.height = DimenUtils.dpToPx(124, context)
                ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }

        //帖子/话题图片数量
        if (attachment.imageNum <= 1) {
            communityBinding.includeCommunityContent.tvImageCount.visibility = View.GONE
        } else {
            communityBinding.includeCommunityContent.tvImageCount.text = attachment.imageNum.toString() + "张"
            communityBinding.includeCommunityContent.tvImageCount.visibility = View.VISIBLE
        }
    }

    private fun onTopicImageClick(attachment: CommunityAttachment, message: IMMessage, context: Context) {
        try {
            // topicImgList is a JSON string of image URLs; a null or empty list falls back to the
            // same link open as a container tap, and a parse exception is printed and ignored.
            val topicImgList =
                GsonUtils.fromJsonList(attachment.topicImgList, object : TypeToken<ArrayList<String>>() {})
            if (topicImgList.isNullOrEmpty()) {
                handleLinkClick(message, context, attachment.link, 0)
            } else {
                ActivityStack.getTopActivity()?.let { NimViewBigImageActivity.launchWithUrls(it, topicImgList) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 绑定投票的内容信息
     */
    private fun bindVoteContent(context: Context, attachment: CommunityAttachment, message: IMMessage) {
        // onBindContent only calls this with non-null voteInfo; the guard keeps the smart cast for
        // the rest of the method.
        val voteInfo = attachment.voteInfo ?: return
        communityBinding.includeVoteContent.descriptionText.text =
            TextLayoutUtils.buildIndentedText(
                communityBinding.includeVoteContent.tvLabel,
                DimenHelper.dpToPxApp(18), voteInfo.voteTitle,
            )
        // Status 0 shows "<deadline>截止" when deadline is positive, otherwise blank; any other
        // status shows the turnout, e.g. voteTotal 42 gives "42人参与投票".
        if (voteInfo.status == 0) {
            if (voteInfo.deadline>0) {
                val timeStr = TimeFormatter.formatDeadline(voteInfo.deadline)
                communityBinding.includeVoteContent.voteCountText.text = "$timeStr" + "截止"
            } else {
                communityBinding.includeVoteContent.voteCountText.text = ""
            }
        }else{
            communityBinding.includeVoteContent.voteCountText.text = voteInfo.voteTotal.toString() + "人参与投票"
        }

        communityBinding.includeVoteContent.statusText.setOnClickListener {
            EventReporter.reportCommunityVoteLinkClick(ImMessageLinkReporter.createCommunityVote(message))
            handleLinkClick(message, context, attachment.link, 0)
        }

        //投票状态
        communityBinding.includeVoteContent.tvCommit.text = voteInfo.statusStr
        // Status 0 gets the app-colored button; every other status gets grey text on a light
        // background.
        if (voteInfo.status == 0) {
            communityBinding.includeVoteContent.tvCommit.setTextColor(
                ResExpFun.getColor(
                    R.color.btn_content_color
                )
            )
            communityBinding.includeVoteContent.tvCommit.background =
                ResExpFun.getDrawable(R.drawable.bg_app_color)
        } else {
            communityBinding.includeVoteContent.tvCommit.setTextColor(
                ResExpFun.getColor(
                    R.color.color_FF8A8A8F
                )
            )
            communityBinding.includeVoteContent.tvCommit.background =
                ResExpFun.getDrawable(R.drawable.shape_radius_4_f3f4f8)
        }

        val isMine = isLeft()
        // The adapter gets a fresh copy of the options list and the negation of isLeft(), and a
        // new adapter is created on every bind.
        val adapter = VoteInfoAdapter(
            voteInfo, ArrayList(voteInfo.voteOptions), !isMine, VoteInfoAdapter.MODE_MULTIPLE
        )
        communityBinding.includeVoteContent.rvVote.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The holder's RecyclerView survives recycling, so the decoration is added only once;
        // without the check each bind would stack another 8dp offset.
        if (communityBinding.includeVoteContent.rvVote.itemDecorationCount == 0) {
            communityBinding.includeVoteContent.rvVote.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val adapter = parent.adapter
                    // Every row except the first gets an 8dp top gap.
                    if (adapter == null || parent.getChildAdapterPosition(view) == 0) {
                        return
                    }
                    outRect.set(0, DimenHelper.dpToPxApp(8), 0, 0)
                }
            })
        }
        // "Show more" appears only when there are more options than
        // VoteInfoAdapter.showCount. Tapping it hides the button and expands the list.
        communityBinding.includeVoteContent.tvShowMore.visibility =
            if (voteInfo.voteOptions.size > VoteInfoAdapter.showCount) View.VISIBLE else View.GONE

        // The handler captures this bind's adapter; tapping hides the button, so the list expands
        // once and does not collapse again.
        ViewClickUtils.expandClickAreaLater(communityBinding.includeVoteContent.tvShowMore, View.OnClickListener {
            communityBinding.includeVoteContent.tvShowMore.visibility = View.GONE
            adapter.updateShowCount()
            EventReporter.reportCommunityVoteShowMoreClick(ImMessageLinkReporter.createCommunityVote(message))
        }, 8)

        communityBinding.includeVoteContent.rvVote.adapter = adapter

        // 提交
        communityBinding.includeVoteContent.tvCommit.setOnClickListener {
            // Needs an activity found from context; without one the tap does nothing. It reads the
            // voteInfo captured at bind time, so status stays as bound until updateVoteInfo
            // triggers a rebind.
            ActivityHolder.findActivity(context)?.lifecycleScope?.launch {
                // 检查当前状态
                if (voteInfo.status == 0) {
                    // 检查投票结果
                    val selectList = adapter.getSelectedIds()
                    // With no option selected, a toast is shown and nothing is sent.
                    if (selectList.isEmpty()) {
                        ToastUtil2.show("请选择")
                        return@launch
                    }

                    // 进行提交
                    val voteModel = NimVoteHelper.instance.vote(
                        voteInfo.voteId, selectList
                    )
                    // A null result from the vote call ends the coroutine with no toast or update.
                    voteModel?.let {
                        if (it.isSuccess) {
                            EventReporter.reportCommunityVoteSubmit(ImMessageLinkReporter.createCommunityVote(message, adapter.getSelectedDescs()))
                            // 进行更新
                            updateVoteInfo(it, attachment, message)
                        } else {
                            ToastUtil2.show(it.message)
                        }
                    }
                } else if (voteInfo.status == 1) {
                    // Status 1 asks for confirmation. The first callback sets voteCancel to 2,
                    // reports it and calls cancelVote; the second only reports voteCancel 1. Any
                    // other status ignores the tap.
                    EventReporter.reportCommunityVoteCancelClick(ImMessageLinkReporter.createCommunityVote(message))
                    val communityCancelVote = ImMessageLinkReporter.createCommunityVote(message)
                    // 检查是否要弹窗让取消
                    CommentTwoOptionDialog(
                        context, "你是否要取消投票", "取消后已提交的投票会被重置哦",
                        {
                            // communityCancelVote is built once per tap and mutated by whichever
                            // callback runs.
                            communityCancelVote.voteCancel = 2
                            EventReporter.reportCommunityVoteCancelResult(communityCancelVote)

                            // 进行取消
                            ActivityHolder.findActivity(context)?.lifecycleScope?.launch {
                                val voteModel = NimVoteHelper.instance.cancelVote(voteInfo.voteId)
                                voteModel?.let {
                                    if (it.isSuccess) {
                                        // 获取最新的投票信息
                                        updateVoteInfo(it, attachment, message)
                                    } else {
                                        ToastUtil2.show(it.message)
                                    }
                                }
                            }
                        }, {
                            communityCancelVote.voteCancel = 1
                            EventReporter.reportCommunityVoteCancelResult(communityCancelVote)
                        }
                    ).show()
                }
            }
        }

        // 绑定提交按钮
        adapter.bindCommitButton(voteInfo, communityBinding.includeVoteContent.tvCommit, message)
    }

    /**
     * Replaces voteInfo with the server data, which may be null, and reassigns the attachment to
     * the message; this holder does not rebind itself.
     */
    private fun updateVoteInfo(voteModel: BaseDataModel<VoteInfoBean>, attachment: CommunityAttachment, message: IMMessage) {
        attachment.voteInfo = voteModel.data
        message.attachment = attachment

        // 强行通知更新信息
        NimVoteHelper.instance.unitLiveData.postValue(message)
    }

    /**
     * The topic reply is drawn in the medal container (see MessageRepeatOpt.bindTopicReply), so
     * hiding it collapses that container.
     */
    private fun setTopicReplyVisible(visible: Boolean) {
        // Does nothing when the base holder has no medalContainer.
        val container = medalContainer ?: return
        // A height of -1 equals MATCH_PARENT and 0 collapses the container; setViewHeight comes
        // from BaseExpandFun, brought into scope by with.
        with(com.dalsalor.yiyuan.base.BaseExpandFun) { container.setViewHeight(if (visible) -1 else 0) }
    }

    private fun bindBackground() {
        expandContentWidth()
        // Also called by setContentVisible and expandContentWidth; isLeft is set on every bind
        // because recycled holders can switch sides.
        communityBinding.isLeft = isLeft()
    }

    @Subscriber(tag = "close_topic_pop_window")
    private fun webPopWindowDismiss(params: String) {
        // Dismisses the dialog from the last non-community link tap when an event tagged
        // close_topic_pop_window arrives; the string payload is ignored, and nothing happens if no
        // dialog was opened.
        webDialog?.dismiss()
    }
}
