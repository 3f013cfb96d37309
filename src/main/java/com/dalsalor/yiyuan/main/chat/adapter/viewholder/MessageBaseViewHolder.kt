/*
 * Serves as the base view holder for chat message rows backed by either a left-side or a
 * right-side item binding, and reaches every side-specific view through type checks on
 * messageBinding. bind runs a fixed sequence: it asks ReceiverUtil for the sender's user info,
 * lets the subclass fill its content, extra and detail areas, then fills the header for the
 * matching side and sets the content padding. UserInfoCallback builds a MessageUserBean and stores
 * it in userBean. The header, reply-space and padding methods read userBean, so they show whatever
 * it holds when they run. The accessors return the matching view for each side and null for any
 * other binding type.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.module.core.chat.view.message.operation.MessageOperationHelper
import app.module.core.chat.view.user.UserBadgeHelper
import app.common.core.im.team.TeamMemberInfo
import tsch.stech.qtech.util.NumberParser
import app.core.common.util.ext.StringUtils2
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseExpandFun
import com.dalsalor.yiyuan.bean.chart.MessageUserBean
import com.dalsalor.yiyuan.bean.chart.TeamMemberExtension
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.GameInfoAttachment
import com.dalsalor.yiyuan.databinding.NimItemUserinfoLeftBinding
import com.dalsalor.yiyuan.databinding.NimItemUserinfoRightBinding
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.norteria.yiyuan.R

abstract class MessageBaseViewHolder<V : ViewBinding>(val messageBinding : V) :
    BaseViewHolder(messageBinding){

    /**
     * Computed once per holder on first use. A left binding gets the white rounded shape; every
     * other binding gets the right-content background. The !! throws if the drawable cannot be
     * resolved.
     */
    val defaultDrawable: Drawable by lazy {
        val context = messageBinding.root.context
        if (messageBinding is NimItemUserinfoLeftBinding) {
            ContextCompat.getDrawable(context, R.drawable.shape_white_r10)!!
        } else {
            ContextCompat.getDrawable(context, R.drawable.nim_right_content_bg_r10)!!
        }
    }

    /**
     * Written only by UserInfoCallback, in both its found and not-found paths; stays null until
     * that happens. Read by bindMessageContent, applyReplySpace and updateReplyVisibility.
     */
    var userBean: MessageUserBean? = null

    /**
     * Pixel size of the im_content_padding dimension, used by bind and updateReplyVisibility.
     */
    fun contentPadding(): Int {
        return ResExpFun.getDimenPixelSize(R.dimen.im_content_padding)
    }

    /**
     * loadUserInfo runs first so that userBean may already be filled when the header is bound
     * below; the subclass hooks run in the order content, extra, detail. topicNotificationList is
     * used only for right-side bindings.
     */
    open fun bind(message: IMMessage,topicNotificationList: ArrayList<String>, context: Context) {
        loadUserInfo(message)
        onBindContent(message, context)
        onBindExtra(message, context)
        onBindDetail(message, context)

        when (messageBinding) {
            is NimItemUserinfoLeftBinding -> {
                bindMessageContent(messageBinding, null, message)
            }
            is NimItemUserinfoRightBinding -> {
                bindMessageContent(null, messageBinding, message)
                updateReplyState(messageBinding, topicNotificationList, message)

            }
        }

        // A subclass that returns false from showContentPadding gets zero padding on all four
        // sides.
        setContentPadding(if (showContentPadding()) contentPadding() else 0)

    }

    /**
     * Both the flag icon and the extra layout are shown only for text messages. A text message
     * whose uuid is in topicNotificationList then has its flag hidden again while its extra layout
     * stays visible.
     */
    fun updateReplyState(binding : NimItemUserinfoRightBinding,topicNotificationList: ArrayList<String>, message: IMMessage) {
        binding.setFlagIconVisible(message.msgType == MsgTypeEnum.text)
        binding.setExtraLayoutVisible(message.msgType == MsgTypeEnum.text)
        if (message.msgType == MsgTypeEnum.text && topicNotificationList.isNotEmpty() && topicNotificationList.contains(message.uuid)){
            binding.setFlagIconVisible(false)
        }
    }

    fun loadUserInfo(message: IMMessage) {
        val teamMemberInfo = getTeamMember(message)
        // Falls back to 0 when the sender is not found as a team member or has no type; this value
        // becomes the bean's role field.
        val type = teamMemberInfo?.type?.value?:0

        ReceiverUtil.getInstance().fetchUserInfo(
            message.fromAccount,
            UserInfoCallback(type, teamMemberInfo, this, message)
        )
    }

    /**
     * False for a right binding and for any other binding type.
     */
    fun isLeft(): Boolean = messageBinding is NimItemUserinfoLeftBinding


    /**
     * Returns null when the session id, sender account or session type is missing; otherwise looks
     * the member up by the session type's numeric value.
     */
    fun getTeamMember(message: IMMessage) : TeamMemberInfo? {
        val sessionId = message.sessionId?:return null
        val account = message.fromAccount?:return null
        return message.sessionType?.value?.let { ReceiverUtil.getInstance().findTeamMember(sessionId, account, it) }
    }


    /**
     * Required hook, called by bind before onBindExtra and onBindDetail.
     */
    abstract fun onBindContent(message: IMMessage, context: Context)

    open fun onBindExtra(message: IMMessage, context: Context) {}

    open fun onBindDetail(message: IMMessage, context: Context) {}

    open fun showContentPadding(): Boolean = true

    /**
     * Left rows use medalContainer; right rows use medalRoot.
     */
    val medalContainer: ViewGroup?
        get() = when (messageBinding) {
            is NimItemUserinfoLeftBinding -> messageBinding.medalContainer
            is NimItemUserinfoRightBinding -> messageBinding.medalRoot
            else -> null
        }

    /**
     * On the right side the name slot is the replyText view, not a nickname view.
     */
    fun getNameView(): android.widget.TextView? {
        return when (messageBinding) {
            is NimItemUserinfoLeftBinding -> messageBinding.nickNameText
            is NimItemUserinfoRightBinding -> messageBinding.replyText
            else -> null
        }
    }

    /**
     * Property and the bubbleContainer() function below return the same view.
     */
    val bubbleContainer: ViewGroup?
        get() = when (messageBinding) {
            is NimItemUserinfoLeftBinding -> messageBinding.contentManager
            is NimItemUserinfoRightBinding -> messageBinding.contentRight
            else -> null
        }

    fun bubbleContainer(): ViewGroup? = bubbleContainer

    /**
     * Property and the contentContainer() function below return the same view.
     */
    val contentContainer: ViewGroup?
        get() = when (messageBinding) {
            is NimItemUserinfoLeftBinding -> messageBinding.llContentLeft
            is NimItemUserinfoRightBinding -> messageBinding.contentRightLayout
            else -> null
        }

    fun contentContainer(): ViewGroup? = contentContainer

    fun replyEmojiLayout(): FrameLayout? {
        return when (messageBinding) {
            is NimItemUserinfoLeftBinding -> messageBinding.flReplyEmoji
            is NimItemUserinfoRightBinding -> messageBinding.replyEmojiFrame
            else -> null
        }
    }

    /**
     * Sets the binding variable on either side; other binding types are ignored.
     */
    fun setHighlighted(highlighted: Boolean) {
        when (messageBinding) {
            is NimItemUserinfoLeftBinding -> messageBinding.highlighted = highlighted
            is NimItemUserinfoRightBinding -> messageBinding.highlighted = highlighted
        }
    }

    /**
     * Only right bindings return a view here (flagIcon); left bindings get null.
     */
    fun getAvatarView(): ImageView? {
        return when (messageBinding) {
            is NimItemUserinfoRightBinding -> messageBinding.flagIcon
            else -> null
        }
    }
    
    fun setBubbleEnabled(enabled: Boolean) {
        when (messageBinding) {
            is NimItemUserinfoLeftBinding -> messageBinding.bubbleEnabled = enabled
            is NimItemUserinfoRightBinding -> messageBinding.bubbleEnabled = enabled
        }
    }

    /**
     * The same padding is applied to all four sides of the side's content layout.
     */
    fun setContentPadding(padding : Int) {
        when (messageBinding) {
            is NimItemUserinfoLeftBinding -> {
                messageBinding.llContentLeft.setPadding(padding, padding, padding, padding)
            }
            is NimItemUserinfoRightBinding -> {
                messageBinding.contentRightLayout.setPadding(padding, padding, padding, padding)
            }
        }
    }

    /**
     * The background is first picked by message kind. A bubbleFontColor on userBean then overrides
     * it, so the user's bubble colour wins whenever one was parsed.
     */
    fun applyReplySpace(message: IMMessage) {
        when (messageBinding) {
            is NimItemUserinfoLeftBinding -> {
                setReplySpaceBackground(messageBinding.viewReplaySpace, message)
                userBean?.bubbleFontColor?.let {
                    messageBinding.viewReplaySpace.setBackgroundColor(it.toInt())
                }
            }
            
            is NimItemUserinfoRightBinding -> {
                setReplySpaceBackground(messageBinding.replySpace, message)
                userBean?.bubbleFontColor?.let {
                    messageBinding.replySpace.setBackgroundColor(it.toInt())
                }
            }
        }
    }


    /**
     * Sets the height, not the width, of the outer group and the bubble or content layout to
     * MATCH_PARENT.
     */
    fun expandContentWidth() {
        when (messageBinding) {
            is NimItemUserinfoLeftBinding -> {
                with(BaseExpandFun) { messageBinding.llGroupContentLeft.setViewHeight(ViewGroup.LayoutParams.MATCH_PARENT) }
                bubbleContainer?.let {
                    with(BaseExpandFun) { it.setViewHeight(ViewGroup.LayoutParams.MATCH_PARENT) }
                }
            }
            is NimItemUserinfoRightBinding -> {
                with(BaseExpandFun) { messageBinding.contentManager.setViewHeight(ViewGroup.LayoutParams.MATCH_PARENT) }
                with(BaseExpandFun) { messageBinding.contentRightLayout.setViewHeight(ViewGroup.LayoutParams.MATCH_PARENT) }
            }
        }
    }

    /**
     * value carries the team member type from loadUserInfo. Both outcomes replace holder.userBean
     * with a new bean.
     */
    class UserInfoCallback(
        private val value: Int,
        private val teamMemberInfo: TeamMemberInfo?,
        private val holder: MessageBaseViewHolder<*>,
        private val message: IMMessage
    ) : ReceiverUtil.OnUserInfoListener {
        override fun onUserInfoNotFound() {
            // 查询不到用户信息时加载默认数据
            setDefaultUser()
        }

        override fun onUserInfoLoaded(userInfo: NimUserInfo) {
            // 查询到数据，加载用户数据
            val userExt = userInfo.name ?: ""
            val avatarExt = if (userInfo.avatar.isNullOrEmpty()) "" else userInfo.avatar

            val userBean = MessageUserBean(userExt, avatarExt, value, "", null, "", userInfo.name, false,
                userInfo.account, null,
                teamMemberInfo?.let { TeamMemberExtension.create(it) }, null).apply {
                userInfo.extensionMap?.let { userInfoExt ->
                    officialImg = if (userInfoExt.get("type") == 0) "" else userInfoExt.get("image")?.toString() ?: ""
                    val frameImg = userInfoExt["frameImg"]
                    val valEndTime = userInfoExt["valEndTime"]
                    if (frameImg != null && frameImg.toString().isNotEmpty() && valEndTime != null && !valEndTime.toString().isBlank()){
                        // valEndTime is compared as seconds: 1700000000 × 1000 = 1700000000000,
                        // checked against currentTimeMillis. The frame is set only while that
                        // moment is still in the future. This conversion sits outside the try
                        // below, so a non-numeric value counts as 0 and sets no frame.
                        if (NumberParser.toLongSafe(valEndTime) * 1000 > System.currentTimeMillis()) {
                            // The frame is the string form of the frameImg entry appended to a
                            // fixed path.
                            this.frameImg = "https://cdn.app.example/images/auto_increment/$frameImg"
                        }
                    }

                    // Labels and medals are replaced only when parsing returns non-null; otherwise
                    // they stay as the constructor set them.
                    UserBadgeHelper.parseLabels(userInfoExt)?.let {
                        labelList = it
                    }
                    UserBadgeHelper.parseMedals(userInfoExt)?.let {
                        medalList = it
                    }

                    // 只在文字消息时填充气泡相关字段
                    try {
                        // Bubble colour needs a non-empty frame image, a time type and an end
                        // time. Either the time type must be 2, or the end time in seconds must
                        // not have passed: 1700000000 × 1000 = 1700000000000 ms, which must be >=
                        // currentTimeMillis. Color.parseColor throws on a malformed or missing
                        // colour string; the catch swallows it and bubbleFontColor stays unset.
                        if (message.msgType == MsgTypeEnum.text){
                            val bubbleFontColor = userInfoExt["bubbleFontColor"]
                            val bubbleTimeType = userInfoExt["bubbleTimeType"]
                            val bubbleFrameImg = userInfoExt["bubbleFrameImg"]
                            val bubbleValEndTime = userInfoExt["bubbleValEndTime"]
                            if (bubbleFrameImg != null
                                && bubbleTimeType != null
                                && bubbleValEndTime != null
                                && !StringUtils2.isEmpty(bubbleFrameImg.toString())
                                && (NumberParser.toIntSafe(bubbleTimeType) == 2
                                        || NumberParser.toLongSafe(bubbleValEndTime) * 1000 >= System.currentTimeMillis()
                                        )){
                                this.bubbleFontColor = Color.parseColor(bubbleFontColor.toString())
                            }
                        }
                    } catch (e: Exception) {

                    }
                }
            }

            // The holder is not rebound here. The new bean shows only when bindMessageContent,
            // applyReplySpace or updateReplyVisibility next run.
            holder.userBean = userBean
        }

        fun setDefaultUser(){
            // The placeholder bean uses the no-userinfo string as its name and an empty avatar. It
            // keeps the team member type and the member extension.
            val userBean = MessageUserBean(BTApp.getContext().getString(R.string.string_no_userinfo), "", value, "", null, null, "", false, "",
                null,
                teamMemberInfo?.let { TeamMemberExtension.create(it) }, null)
            holder.userBean = userBean
        }

    }

    /**
     * 更新回复行可见性，并按可见性重新设置内容区 padding。
     */
    fun updateReplyVisibility(visible: Boolean) {
        // A visible reply row forces padding even when showContentPadding is false. For example,
        // visible = true with showContentPadding false gives contentPadding(); visible = false
        // with it false gives 0.
        val defaultPadding = if (visible || showContentPadding()) contentPadding() else 0
        when (messageBinding) {
            is NimItemUserinfoLeftBinding -> {
                messageBinding.viewReplaySpace.visibility = if (visible) View.VISIBLE else View.GONE
                messageBinding.flReplyEmoji.visibility = if (visible) View.VISIBLE else View.GONE
                // The user's bubble colour recolours the reply space whether or not it is visible.
                userBean?.bubbleFontColor?.let {
                    messageBinding.viewReplaySpace.setBackgroundColor(it.toInt())
                }
            }
            is NimItemUserinfoRightBinding -> {
                messageBinding.replySpace.visibility = if (visible) View.VISIBLE else View.GONE
                messageBinding.replyEmojiFrame.visibility = if (visible) View.VISIBLE else View.GONE
                userBean?.bubbleFontColor?.let {
                    messageBinding.replySpace.setBackgroundColor(it.toInt())
                }
            }
        }
        setContentPadding(defaultPadding)
    }

    /**
     * On the right side the label slot is the rightContainerHorn group.
     */
    val labelGroup: ViewGroup?
        get() = when (messageBinding) {
            is NimItemUserinfoLeftBinding -> messageBinding.labelGroup
            is NimItemUserinfoRightBinding -> messageBinding.rightContainerHorn
            else -> null
        }


    /**
     * 绑定消息内容到ViewBinding
     * @param leftBinding 左侧消息绑定（如果是左侧消息）
     * @param rightBinding 右侧消息绑定（如果是右侧消息）
     * @param message 消息对象
     */
    fun bindMessageContent(
        leftBinding: NimItemUserinfoLeftBinding?,
        rightBinding: NimItemUserinfoRightBinding?,
        message: IMMessage
    ) {
        // 绑定左侧消息
        leftBinding?.let { binding ->
            binding.rootLayout.visibility = View.VISIBLE


            // ReceiverUtil decides whether the state/time text shows and formats the message time
            // for it.
            val isStateTextVisible = ReceiverUtil.getInstance().shouldShowState(message)
            binding.stateTextVisible = isStateTextVisible
            binding.stateText.text = ReceiverUtil.getInstance().formatTime(message.time)

            // Role, user and badges are bound only when userBean is non-null. If it is null, these
            // views keep their previous values. Manager role means idaType equals the Manager type
            // value.
            userBean?.let { bean ->
                // 设置管理员角色
                val isManager = bean.idaType== TeamMemberType.Manager.value
                binding.isManagerRole = isManager

                // 绑定用户信息
                binding.user = bean
                UserBadgeHelper.showLabels(binding.olLabelTag, bean.accId, bean.labelList, 1)
                UserBadgeHelper.showMedals(binding.rvMedalList, bean.accId, bean.medalList, 1)
            }
            // Operation data is set only for left-side rows.
            binding.operation = MessageOperationHelper.instance.getOperation(message)


        }

        // 绑定右侧消息
        rightBinding?.let { binding ->
            binding.rootLayout.visibility = View.VISIBLE

            val isStateTextVisible = ReceiverUtil.getInstance().shouldShowState(message)
            binding.setStateTextVisible(isStateTextVisible)

            binding.stateText.text = ReceiverUtil.getInstance().formatTime(message.time)

            userBean?.let {
                val isManager = it.idaType== TeamMemberType.Manager.value
                binding.isManagerRole = isManager
                binding.setMessageUser(it)

                UserBadgeHelper.showLabels(binding.olLabelTag, it.accId, it.labelList, 1)
                UserBadgeHelper.showMedals(binding.rvMedalList, it.accId, it.medalList, 1)
            }
        }
    }

    fun setReplySpaceBackground(view: View, message: IMMessage) {
        // Non-reply messages and replies carrying a community vote or game info use
        // reply_content_space. Every other reply, including a community attachment without a vote,
        // uses nim_right_reply_space.
        if (!ReceiverUtil.getInstance().isReplyMessage(message)) { // 非回复消息
            view.setBackgroundColor(ResExpFun.getColor(R.color.reply_content_space))
        } else { // 回复消息
            // 排除是图文回复消息
            var isImageWithReplyMsg = false
            val attachment = message.attachment
            if (attachment is CommunityAttachment) {
                if (attachment.voteInfo != null) {
                    isImageWithReplyMsg = true
                }
            }
            if (message.attachment is GameInfoAttachment) {
                isImageWithReplyMsg = true
            }

            if (isImageWithReplyMsg) {
                view.setBackgroundColor(ResExpFun.getColor(R.color.reply_content_space))
            } else {
                view.setBackgroundColor(ResExpFun.getColor(R.color.nim_right_reply_space))
            }
        }
    }
}
