/*
 * Feeds a RecyclerView chat list from a list of IM messages, with one fetch-more header row in
 * front of the messages and an optional spacer row after them. Adapter positions are message
 * indices shifted by the header count, getItemViewType maps each message to a view type by
 * direction and message or custom type, and ReceiverUtil creates the holders. On each bind the
 * adapter fills the holder, wires clicks and long presses to a MessageListener, tracks game
 * exposure and builds the emoji-reply strip. The strip observes shared reply LiveData until the
 * holder is recycled. Other methods refresh the visible range, drive top fetching through
 * refreshing, loadingTop and fetchState, and report each message's show count once.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.MessageUserBean
import com.dalsalor.yiyuan.bean.chart.ReplyEmojiListBean
import com.dalsalor.yiyuan.bean.chart.ReplyOfMessageList
import com.dalsalor.yiyuan.bean.chart.attachment.CustomAttachParser
import com.dalsalor.yiyuan.bean.chart.attachment.WikiIndividualAttachment
import com.dalsalor.yiyuan.bean.chart.report.ImMessageLinkReporter
import com.dalsalor.yiyuan.custom.nim.EmojiReplyRecycleView
import com.dalsalor.yiyuan.databinding.NimItemUserinfoLeftBinding
import com.dalsalor.yiyuan.databinding.NimItemUserinfoRightBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.BottomSpaceHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.CommunityViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.EmojiImgViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.FetchMoreViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ImgViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.MessageBaseViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.NotificationViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.RedEnvelopeMsgHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.TextViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.TopicNoticeViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.WikiIndividualViewHolder
import com.dalsalor.yiyuan.main.chat.helper.NimEmojiReplyManager
import com.dalsalor.yiyuan.main.chat.model.helper.QuestionHelper
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.manager.NotifyMessageManager
import com.dalsalor.yiyuan.manager.UserManager
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.yiyuan.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lib.common.module.chat.track.game.expose.GameExposeTracker
import lib.common.module.chat.reply.listener.ReplyEmojiClickListener
import lib.common.module.chat.reply.message.game.GameMessageHelper
import lib.common.module.chat.reply.message.id.MessageIdHelper
import lib.common.track.event.ChatTracker
import app.core.common.util.ext.DimenUtils
import me.jessyan.autosize.utils.ScreenUtils
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.internal.Ref

/**
 * The items list is stored as passed in, so getMessages returns that same list and changes made
 * through it appear only after a matching notify call.
 */
class MessageAdapter(
    private val fragment: Fragment,
    private var items: ArrayList<IMMessage>,
    topicNotificationList: ArrayList<String>
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * A single header row, the fetch-more row, sits at adapter position 0, so message index i is
     * always shown at position i + headerItem.size, for example message 0 at position 1.
     */
    private val headerItem = arrayOf(ITEM_TYPE_FETCH_MORE)

    /**
     * Set when a top fetch starts in setFetchListener and cleared only by updateFetchState with
     * state 0; while it is true no further fetch fires.
     */
    var refreshing = false

    /**
     * Set by updateFetchState with state 2 and not cleared in this class, so once it is set,
     * reaching the top triggers no more fetches.
     */
    var loadingTop = false

    /**
     * Given to FetchMoreViewHolder.setLoading when row 0 binds; set to 1 when a fetch starts and
     * to the caller's state in updateFetchState.
     */
    var fetchState = 0

    private var topicNotificationList: ArrayList<String> = topicNotificationList

    /**
     * When non-null, one extra row follows the messages. getItemCount and getItemViewType both
     * read it, so it must change together with the matching notify call, as setBottomSpaceHeight
     * does.
     */
    private var bottomSpaceHeight: Int? = null

    /**
     * Holds the uuids whose show count has been reported, for the adapter's lifetime, so each
     * message is reported at most once.
     */
    private val reportedUuids = mutableSetOf<String>()

    @JvmField
    var recyclerView: RecyclerView? = null

    var messageListener: MessageListener? = null

    /**
     * 表情回复相关状态
     */
    private var replyExpandStates = HashMap<String, Boolean>()
    /**
     * Keyed by message uuid and passed as hasGone for the fold row; a missing key reads as true.
     */
    var replyFoldStates = HashMap<String, Boolean>()

    /**
     * Every call goes through the nullable messageListener, so user actions on rows do nothing
     * until a listener is set.
     */
    interface MessageListener {
        fun onReplyClick(message: IMMessage, holder: MessageBaseViewHolder<*>)
        fun onTextClick(message: IMMessage)
        fun onTextLongClick(message: IMMessage)
        fun onUserAvatarClick(imMessage: IMMessage, userHeader: String)
        fun onUserClick(imMessage: IMMessage, userData: MessageUserBean)
        fun onMessageLongClick(message: IMMessage)
        fun onResend(message: IMMessage)
        fun onItemClick()
        fun onScrollToBottom()
        fun onBubbleLongPress(message: IMMessage, holder: MessageBaseViewHolder<*>)
    }

    fun setOnMessageClickListener(listener: MessageListener) {
        messageListener = listener
    }

    interface FetchListener {
        fun onReachTop()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The view type from getItemViewType is passed straight through, so any type added there
        // needs a matching holder from ReceiverUtil.
        return ReceiverUtil.getInstance().createViewHolder(viewType, parent, parent.context)
    }

    /**
     * Runs on every bind, so each listener is replaced and captures the message now bound to the
     * reused holder. Long presses are ignored while NimManager reports keep-alive.
     */
    fun initClick(message: IMMessage, holder: MessageBaseViewHolder<*>) {
        val contentContainer = holder.contentContainer()
        val bubbleContainer = holder.bubbleContainer()
        // Image holders take long presses through their own callback; no container listeners are
        // set for them here.
        if (message.msgType == MsgTypeEnum.image) {
            if (holder is ImgViewHolder) {
                holder.setLongClickCallback {
                    if (NimManager.getInstance().isKeepAlive()) return@setLongClickCallback
                    messageListener?.onBubbleLongPress(message, holder)
                }
            }
        } else if (message.msgType == MsgTypeEnum.text) {
            // For text, a short tap on the inner content calls onTextClick and a short tap on the
            // outer bubble calls onTextLongClick; long presses on either go to onBubbleLongPress
            // through bindLongClicks.
            bindLongClicks(holder, message)
            contentContainer?.setOnClickListener {
                messageListener?.onTextClick(message)
            }
            bubbleContainer?.setOnClickListener {
                messageListener?.onTextLongClick(message)
            }
            if (holder is TextViewHolder<*>) {
                messageListener?.let { holder.messageScrollToBottom(it) }
            }
        } else if (ReceiverUtil.getInstance().isCustomMessage(message)) {
            // Custom messages get a holder-specific long-press hook. Community holders also route
            // their reply action and container long presses, and all other custom holders get only
            // the container long presses.
            when (holder) {
                is EmojiImgViewHolder -> {
                    holder.setLongClickCallback {
                        if (NimManager.getInstance().isKeepAlive()) return@setLongClickCallback
                        messageListener?.onBubbleLongPress(message, holder)
                    }
                }

                is GameAttachViewHolder<*> -> {
                    holder.setOnLongClickCallback {
                        if (NimManager.getInstance().isKeepAlive()) return@setOnLongClickCallback
                        messageListener?.onBubbleLongPress(message, holder)
                    }
                }

                is CommunityViewHolder<*> -> {
                    holder.setOnLongCallBack { // 长按事件
                        if (NimManager.getInstance().isKeepAlive()) return@setOnLongCallBack
                        messageListener?.onBubbleLongPress(message, holder)
                    }
                    holder.setListener {
                        messageListener?.onReplyClick(message, holder)
                    }
                    bindLongClicks(holder, message)
                }

                else -> {
                    bindLongClicks(holder, message)
                }
            }
        }
        // The user-info binding type tells the side of the row. Left rows get a long press on the
        // content, user clicks on the content and avatar, and a nickname tap that passes the
        // user's url, or an empty string, to onUserAvatarClick. Right rows only open the user from
        // the avatar and nickname.
        val binding = holder.messageBinding
        if (binding is NimItemUserinfoLeftBinding) {
            binding.content.setOnLongClickListener {
                if (NimManager.getInstance().isKeepAlive()) return@setOnLongClickListener true
                messageListener?.onMessageLongClick(message)
                true
            }
            binding.content.setOnClickListener {
                notifyUserClick(holder, message)
            }
            binding.avatar.setOnClickListener {
                notifyUserClick(holder, message)
            }
            binding.nickName.setOnClickListener {
                val userBean = holder.userBean
                val url = userBean?.url ?: ""
                messageListener?.onUserAvatarClick(message, url)
            }
        }
        if (binding is NimItemUserinfoRightBinding) {
            binding.avatar.setOnClickListener {
                notifyUserClick(holder, message)
            }
            binding.nickNameText.setOnClickListener {
                notifyUserClick(holder, message)
            }
        }
    }


    /**
     * 获取当前屏幕下可视范围左右扩展3个 item 的范围
     */
    fun getVisibleRange(recyclerView: RecyclerView): Pair<Int, Int>? {
        // Widens the visible positions by 3 on each side, clamped to 0 and to the last message's
        // position. Example: first 5, last 10, 40 messages and one header give 2 to 13. Returns
        // null when the layout manager is not linear, when nothing is laid out, or when start is
        // not below end.
        val layoutManager =
            recyclerView.layoutManager as? LinearLayoutManager ?: return null
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (first == -1 || last == -1) return null

        // 左右各扩展3个
        val start = maxOf(0, first - 3)
        val end = minOf(items.size - 1 + headerItem.size, last + 3)
        return if (start >= end) null else start to end
    }

    /**
     * 刷新可视范围内的请求详情的 item。
     */
    fun refreshRequestDetail(text: String?, rv: RecyclerView, notifyType: List<Int>?) {
        // Takes two independent paths over the widened range: with text, one coroutine runs
        // refreshRequestDetailTask on the matching messages and then rebinds the whole range;
        // separately, each position whose type passes matchesNotifyTypes gets its own
        // updateAttachmentDetail coroutine. All of them run in the fragment's view lifecycle
        // scope.
        val (start, end) = getVisibleRange(rv) ?: return
        // Converts positions back to message indices. subList's end is exclusive, hence the +1.
        // Example: range 2..13 with one header gives message indices 1 through 12.
        val subList = items.subList((start - headerItem.size).coerceAtLeast(0), end - headerItem.size + 1)
        text?.let {
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                refreshRequestDetailTask(it, subList, start to end, this@MessageAdapter, rv)
                notifyItemRangeChanged(start, end - start + 1)
            }
        }
        for (i in start..end) {
            val item = getItemViewType(i)
            // 如果类型匹配，则刷新
            if (matchesNotifyTypes(item, notifyType)) {
                // The index check keeps positions past the last message from reading the list, and
                // messages without an attachment are skipped.
                val pos = i - headerItem.size
                if (pos < items.size) {
                    val imMessage = items[pos]
                    val attachment = imMessage.attachment ?: continue

                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        updateAttachmentDetail(attachment, this@MessageAdapter, i, imMessage)
                    }
                }
            }
        }
    }

    /**
     * Matches by uuid, so a different IMMessage object for the same message is still found.
     * Returns a message index without the header offset, or -1.
     */
    fun indexOfMessage(im: IMMessage): Int {
        if (items.size > 0) {
            for (i in items.indices) {
                val message = items[i]
                if (im.uuid == message.uuid) {
                    return i
                }
            }
        }
        return -1
    }

    fun removeMessage(message: IMMessage) {
        // Uses indexOf, so the match goes by equals. Example: message index 4 of 10 with one
        // header is removed at position 5, then the 5 rows from position 5 onward are rebound.
        val index = items.indexOf(message)
        if (index >= 0) {
            notifyItemRemoved(index + headerItem.size)
            items.remove(message)
            notifyItemRangeChanged(
                index + headerItem.size, getMessageCount() - index
            )
        }
    }

    fun setBottomSpaceHeight(height: Int?) {
        // A null or 0 height hides the spacer, and any other value shows it. itemCount is read
        // before the field changes: with one header and 20 messages it is 21 without a spacer, so
        // a new spacer goes in at 21. With a spacer it is 22, and the spacer at 21 is updated or
        // removed.
        val shouldShow = height != null && height != 0
        val bottomExist = getItemViewType(itemCount - 1) == VIEW_TYPE_BOTTOM_SPACE
        val newPosition = itemCount

        if (!shouldShow) {
            bottomSpaceHeight = null
            if (bottomExist) {
                // 存在 -> 移除
                notifyItemRemoved(newPosition - 1)
            }
            return
        }

        bottomSpaceHeight = height

        if (bottomExist) {
            // 底部已存在，仅更新内容
            notifyItemChanged(newPosition - 1)
        } else {
            // 底部不存在，插入新 item
            notifyItemInserted(newPosition)
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // Drops the reply LiveData observer so a reused holder stops redrawing for the message it
        // showed before.
        unbindReplyObserver(holder)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Text holders get onRecycle as soon as they are detached, which comes before recycling.
        // The reply observer stays until onViewRecycled.
        if (holder is TextViewHolder<*>) {
            holder.onRecycle()
        }
    }

    fun getHeaderCount(): Int {
        return headerItem.size
    }

    override fun getItemCount(): Int {
        // Example: one header, 20 messages and a spacer give 22 rows.
        val baseCount = headerItem.size + items.size
        return baseCount + if (bottomSpaceHeight != null) 1 else 0
    }

    /**
     * Checks run in order: header, spacer, banned, tip or notification, then user or other
     * messages. For user messages the type is an offset plus the custom type or msgType value:
     * 1003 incoming, 10004 outgoing. For example, custom type 7 gives 1010 incoming and 10011
     * outgoing. The listed red-envelope and other custom types are returned raw.
     * matchesNotifyTypes relies on these same offsets.
     */
    override fun getItemViewType(position: Int): Int {
        // 前 headerItem.size 个 item 都是 header（多个）
        if (position < headerItem.size) {
            return headerItem[position]
        }
        // 底部 spacing view（仅当 bottomSpaceHeight 非 null 且 position 是最后一个 item 时）
        if (bottomSpaceHeight != null && position == itemCount - 1) {
            return VIEW_TYPE_BOTTOM_SPACE
        }
        val imMessage = items[position - headerItem.size]
        val receiver = ReceiverUtil.getInstance()
        if (receiver.isBannedMessage(imMessage)) {
            return 1002
        }
        if (imMessage.msgType == MsgTypeEnum.tip || imMessage.msgType == MsgTypeEnum.notification) {
            return imMessage.msgType.value
        }

        if (receiver.isUserMessage(imMessage)) {
            return if (imMessage.msgType == MsgTypeEnum.custom) {
                val customType = receiver.getCustomType(imMessage)
                if (customType == CustomAttachParser.RED_ENVELOPE_MSG || customType == CustomAttachParser.RED_ENVELOPE_COIN_MSG || customType == 60001 || customType == 70003) {
                    return customType
                }
                val offset = if (imMessage.direct == MsgDirectionEnum.In) {
                    // An incoming wiki-individual attachment sent from the current user's own
                    // account takes the outgoing offset.
                    if (imMessage.attachment is WikiIndividualAttachment && imMessage.fromAccount == UserManager.getInstance()
                            .userData?.accid
                    ) {
                        10004
                    } else 1003
                } else {
                    10004
                }

                offset + customType
            } else {
                val offset = if (imMessage.direct == MsgDirectionEnum.In) {
                    1003
                } else {
                    10004
                }
                imMessage.msgType.value + offset
            }
        } else {
            // Messages that ReceiverUtil does not count as user messages get one type per
            // direction, 50 for incoming and 51 for outgoing.
            return if (imMessage.direct == MsgDirectionEnum.In) 50 else 51
        }
    }

    fun reportVisibleMessages() {
        // 记录总条数当前滑动范围
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager ?: return

        // Visible positions become message indices, clamped at 0. Example: positions 3..8 with one
        // header give messages 2..7. safeEnd makes end inclusive and caps it at the message count.
        // When start is not below end, for example when only one message is visible, nothing is
        // reported.
        val start = (layoutManager.findFirstVisibleItemPosition() - headerItem.size).coerceAtLeast(0)
        val end = (layoutManager.findLastVisibleItemPosition() - headerItem.size).coerceAtLeast(0)
        Log.d("ChartReceiverModel", "onScrollStateChanged: first->$start last->$end");

        // 边界保护
        val safeEnd = minOf(end + 1, items.size)
        if (start >= end) return

        // Reporting errors are printed, not passed to the caller.
        try {
            for (i in start until safeEnd) {
                val imMessage: IMMessage = items[i]
                if (!reportedUuids.contains(imMessage.uuid)) {
                    ImMessageLinkReporter.reportShowCount(imMessage)
                    reportedUuids.add(imMessage.uuid)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getFragment(): Fragment {
        return fragment
    }

    fun notifyRevoke(revokeMsgId: String, recyclerView: RecyclerView) {
        // Sends the widened visible range, the header count and the message list to
        // NotifyMessageManager with the single revoked id; does nothing when there is no range.
        val (start, end) = getVisibleRange(recyclerView) ?: return

        NotifyMessageManager.getInstance().refreshRevoked(
            start, end, headerItem.size, items, recyclerView, arrayListOf(revokeMsgId)
        )
    }

    fun notifyUserClick(holder: MessageBaseViewHolder<*>, message: IMMessage) {
        // Does nothing while the holder's userBean is null.
        val userBean = holder.userBean
        if (userBean != null) {
            messageListener?.onUserClick(message, userBean)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        Log.d(
            MessageAdapter::class.java.simpleName,
            "onBindViewHolder: ${holder.javaClass.simpleName}_${holder.hashCode()}  $position"
        )
        // Only message-backed holders use dataPosition. The header gives -1 here and the spacer
        // gives items.size, so those holders must never read items.
        val dataPosition = position - headerItem.size
        if (holder is MessageBaseViewHolder<*>) {
            holder.bind(items[dataPosition], topicNotificationList, holder.itemView.context)
            holder.itemView.tag = items[dataPosition].uuid // the row shineItem finds for its message
            initClick(items[dataPosition], holder)
            bindGameInfo(items[dataPosition], holder)
            // Takes the message index, not the adapter position.
            bindReplyEmoji(holder, dataPosition)
        } else if (holder is NotificationViewHolder) {
            holder.setData(
                items[dataPosition],
                fragment.viewLifecycleOwner.lifecycleScope,
                holder.itemView.context,
                messageListener
            )
        } else if (holder is RedEnvelopeMsgHolder) {
            holder.bindMessage(items[dataPosition], fragment.requireActivity())
        } else if (holder is FetchMoreViewHolder) {
            holder.setLoading(fetchState)
        } else if (holder is BottomSpaceHolder) {
            holder.setHeight(bottomSpaceHeight ?: 0)
        } else if (holder is TitleLevelEntranceHolder) {
            holder.bindData()
        } else if (holder is TopicNoticeViewHolder) {
            holder.bindNoticeText(items[dataPosition])
        }
        // Every bound row's root view gets a fresh onItemClick listener on each bind.
        holder.itemView.setOnClickListener {
            messageListener?.onItemClick()
        }
    }

    /**
     * 绑定表情回复信息
     */
    @SuppressLint("NotifyDataSetChanged")
    fun bindReplyEmoji(holder: MessageBaseViewHolder<*>, position: Int) {
        val replyEmojiLayout = holder.replyEmojiLayout() ?: return

        // 1. 初始清理
        replyEmojiLayout.removeAllViews()

        // 2. 获取当前消息数据
        val message = items[position]
        val displayName = MessageIdHelper.getDisplayName(message)
        val cachedReply = NimEmojiReplyManager.getInstance().getCachedReply(displayName)
        val replyList = cachedReply?.replyOfMessageList

        // 3. 绑定观察者
        // The observer is registered on each bind against the fragment's view lifecycle, replacing
        // the previous one. It ignores updates whose messageId differs from this message's display
        // name. unbindReplyObserver removes it on recycle.
        unbindReplyObserver(holder)
        holder.replyObserver = Observer<ReplyEmojiListBean> { reply ->
            if (MessageIdHelper.getDisplayName(message) == reply.messageId) {
                setReplyEmojiInfo(reply.replyOfMessageList, holder, message)
            }
        }
        NimEmojiReplyManager.getInstance().getReplyEmojiLiveData()
            .observe(fragment.viewLifecycleOwner, holder.replyObserver!!)

        // 4. 调用独立方法设置回复信息
        setReplyEmojiInfo(replyList, holder, message)
    }

    fun refreshVisibleItems(rv: RecyclerView) {
        // Rebinds the widened range only when both ends are valid positions. The count is
        // inclusive, so 2..13 rebinds 12 rows.
        val range = getVisibleRange(rv) ?: return
        if (range.first < itemCount && range.second < itemCount) {
            notifyItemRangeChanged(range.first, range.second - range.first + 1)
        }
    }

    fun notifyMessagesChanged() {
        // Rebinds every message row but not the header or the spacer.
        notifyItemRangeChanged(headerItem.size, items.size)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    fun getMessages(): ArrayList<IMMessage> {
        return items
    }

    fun setFetchListener(recyclerView: RecyclerView, fetchListener: FetchListener) {
        // Each call adds one more scroll listener. A fetch starts only when the list cannot scroll
        // further up, the user scrolls upward (dy < 0), and neither refreshing nor loadingTop is
        // set. Header row 0 is rebound to show the loader before onReachTop runs.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!recyclerView.canScrollVertically(-1) && dy < 0 && !refreshing && !loadingTop) {
                    refreshing = true
                    fetchState = 1
                    notifyItemChanged(0)
                    fetchListener.onReachTop()
                }
            }
        })
    }

    fun updateFetchState(state: Int, size: Int, recyclerView: RecyclerView) {
        val layoutManager: LinearLayoutManager =
            recyclerView.layoutManager as LinearLayoutManager
        // Only when the header row is first on screen, jumps to adapter position size + header
        // count, that is message index size.
        if (layoutManager.findFirstVisibleItemPosition() == 0) {
            recyclerView.scrollToPosition(size + headerItem.size)
        }
        // State 0 ends the refresh so the next fetch can fire. State 2 sets loadingTop, which
        // blocks later fetches. Any state is stored and rebinds the header.
        if (state == 0) {
            refreshing = false
        } else if (state == 2) {
            loadingTop = true
        }
        fetchState = state
        notifyItemChanged(0)
    }

    fun matchesNotifyTypes(i: Int, notifyType: List<Int>?): Boolean {
        // With a list, a view type matches when it equals any listed type plus either direction
        // offset; for example, type 5 matches 1008 and 10009. An empty list matches nothing. Null
        // falls back to a fixed set that includes both red packet types in both directions.
        return if (notifyType != null) {
            // type+1003 或 type+10004 命中即可
            notifyType.isNotEmpty() && notifyType.any { type ->
                i == type + 1003 || i == type + 10004
            }
        } else {
            i == 1015 || i == 10016 || i == 1014 ||
                    i == 10015 ||
                    i == CustomAttachParser.RED_PACKET + 10004 // 红包
                    || i == CustomAttachParser.RED_PACKET + 1003 || i == CustomAttachParser.RED_PACKET_COIN + 10004 || i == CustomAttachParser.RED_PACKET_COIN + 1003// 金币红包
        }
    }

    fun refreshMessage(message: IMMessage?) {
        // Null messages and messages not in the list are ignored; the lookup goes by uuid.
        if (message == null) return
        val index = indexOfMessage(message)
        if (index != -1) {
            notifyItemChanged(index + headerItem.size)
        }
    }

    fun refreshMessages(messages: ArrayList<IMMessage>) {
        for (message in messages) {
            // Looks each message up by equals and adds the header offset.
            notifyItemChanged(items.indexOf(message) + headerItem.size)
        }
    }

    /**
     * 刷新指定的问答消息
     */
    fun refreshQuestionMessage(message: IMMessage) {
        // Searches from the newest end by uuid, so only the match with the highest index is
        // refreshed through QuestionHelper and rebound.
        for (i in items.size - 1 downTo 0) {
            val item = items[i]
            if (item.uuid == message.uuid) {
                QuestionHelper.instance.refreshQuestion(item)
                notifyItemChanged(items.indexOf(item) + headerItem.size)
                break
            }
        }
    }

    /**
     * item is a message index, not an adapter position. Only attached children are searched, so
     * nothing flashes when the row is off screen or count is negative. The row flashes count + 1
     * times, one second on and one second off, with no pause after the last flash. Example: count
     * 2 gives three flashes over about 5 seconds.
     */
    suspend fun shineItem(recyclerView: RecyclerView, item: Int, count: Int) {
        var child: View? = null;
        var flag = 0
        val childCount = recyclerView.childCount
        while (flag < childCount) {
            val view = recyclerView.getChildAt(flag)
            if (view != null && view.tag != null && view.tag == items[item].uuid) {
                child = view
                break
            }
            flag++
        }
        if (child == null) {
            return
        }

        if (count < 0) {
            return
        }
        for (i in 0..count) {
            child.setBackgroundResource(R.color.color_F0F0F0)
            delay(1000)
            child.setBackgroundResource(R.color.color_f5f5f6)
            if (i < count) delay(1000)
        }
    }

    fun bindGameInfo(message: IMMessage, holder: RecyclerView.ViewHolder) {
        val gameHelper = GameMessageHelper
        // Only messages with game info are tracked. The call is posted to the row's view so
        // tracking runs after this bind returns, and it fires again every time the row is rebound.
        if (!gameHelper.hasGameInfo(message)) return
        val gameInfoData = gameHelper.getGameInfo(message) ?: return
        holder.itemView.post {
            GameExposeTracker.trackGameExpose(
                holder.itemView, trackData, null, gameInfoData.gameId,
                gameInfoData.gameName, gameInfoData.gameOs
            )
        }
    }

    fun bindLongClicks(holder: MessageBaseViewHolder<*>, message: IMMessage) {
        val contentContainer = holder.contentContainer()
        val outBubbleContainer = holder.bubbleContainer()
        // Both containers route to onBubbleLongPress and return true even while keep-alive blocks
        // the action, so the press always counts as handled.
        contentContainer?.setOnLongClickListener {
            if (NimManager.getInstance().isKeepAlive()) return@setOnLongClickListener true
            messageListener?.onBubbleLongPress(message, holder)
            true
        }
        outBubbleContainer?.setOnLongClickListener {
            if (NimManager.getInstance().isKeepAlive()) return@setOnLongClickListener true
            messageListener?.onBubbleLongPress(message, holder)
            true
        }
    }

    /** 设置回复信息 */
    fun setReplyEmojiInfo(
        list: List<ReplyOfMessageList>?, holder: MessageBaseViewHolder<*>, message: IMMessage
    ) {
        // Community holders show their content only when there are no replies. A null or empty
        // list just hides the reply area.
        updateCommunityReplyState(holder, list)
        if (list != null && list.isNotEmpty()) {
            holder.updateReplyVisibility(true)
            (holder.messageBinding as? NimItemUserinfoRightBinding)?.let { holder.updateReplyState(it, topicNotificationList, message) }

            val replyEmojiLayout = holder.replyEmojiLayout() ?: return
            replyEmojiLayout.removeAllViews()

            // The strip may be as wide as the screen minus 149sp in pixels. The bubble is measured
            // without limits to compare its natural width against that maximum.
            val startSPX = DimenUtils.sp2px(149)
            val maxLayoutWidth = ScreenUtils.getScreenSize(holder.itemView.context)[0] - startSPX

            // 先测量气泡最终宽度
            holder.contentContainer()?.measure(
                View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
            )
            val bubbleWidth = holder.contentContainer()?.measuredWidth ?: 0

            val isCommunity = holder is CommunityViewHolder<*>
            val isGame = holder is GameAttachViewHolder<*>
            val isWiki = holder is WikiIndividualViewHolder
            // Shrink mode always applies to community, game and wiki holders, and to any bubble at
            // least as wide as the limit.
            val isShrink = isCommunity || isGame || isWiki || bubbleWidth >= maxLayoutWidth

            val recycleView = EmojiReplyRecycleView(
                holder.itemView.context, maxLayoutWidth, isShrink
            )
            val layoutManager = object : FlexboxLayoutManager(holder.itemView.context) {
                // The strip never scrolls by itself, and wrap moves chips that do not fit onto new
                // lines.
                override fun canScrollVertically(): Boolean = false
            }.apply {
                flexWrap = FlexWrap.WRAP
            }

            // The list shown is the replies, then a fold row (type 1) if expanded, then a reply
            // row (type 2), then an extra row (type 3) for community. Example: 3 replies,
            // expanded, community gives 6 items.
            val isExpanded: Boolean = replyExpandStates[message.uuid] ?: true
            val listToShow = ArrayList<ReplyOfMessageList>().apply { addAll(list) }
            // Declared before the listener so clickFold can reach the adapter that is assigned
            // after it.
            var adapter: ReplyEmojiAdapter? = null

            if (isExpanded) {
                listToShow.add(
                    ReplyOfMessageList(itemType = 1, hasGone = replyFoldStates[message.uuid] ?: true)
                )
            }
            listToShow.add(ReplyOfMessageList(itemType = 2))
            if (isCommunity) {
                listToShow.add(ReplyOfMessageList(itemType = 3))
            }
            recycleView.layoutManager = layoutManager
            val userBean = holder.userBean
            val bubbleFontColor = userBean?.bubbleFontColor

            val clickListener = object : ReplyEmojiClickListener {
                override fun clickEmoji(item: ReplyOfMessageList) {
                    // launchWhenResumed runs the emoji reply only while the fragment's view
                    // lifecycle is resumed and suspends it otherwise.
                    fragment.viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                        clickEmojiReply(message, item)
                    }
                }

                override fun clickReply() {
                    messageListener?.onReplyClick(message, holder)
                }

                override fun longClick() {
                    messageListener?.onBubbleLongPress(message, holder)
                    val nimManager = NimManager.getInstance()
                    ChatTracker.trackReplyLongClick(
                        nimManager.getTeamId(), nimManager.currentRoomId
                    )
                }

                override fun clickFold() {
                    // Records the collapse by uuid so the next bind of this message starts folded,
                    // then asks the current strip's adapter to refresh.
                    replyExpandStates[message.uuid] = false
                    adapter?.refreshExpandState()
                    val nimManager = NimManager.getInstance()
                    ChatTracker.trackReplyFoldClick(
                        nimManager.getTeamId(), nimManager.currentRoomId
                    )
                }

            }

            adapter = ReplyEmojiAdapter(listToShow, bubbleFontColor, message, isExpanded, clickListener)
            recycleView.adapter = adapter
            val adapterRef = Ref.ObjectRef<ReplyEmojiAdapter>().apply { element = adapter }
            // The last lambda reads the expand map on each call, so a later clickFold is seen
            // without building a new strip.
            recycleView.configure(
                6,
                ReplyEmojiTypeZeroFilter(adapterRef),
                ReplyEmojiHasGoneSetter(adapterRef),
                ReplyFoldToggle(listToShow, this, message),
                AllReplyEmojiShown(listToShow),
                {
                    replyExpandStates[message.uuid] ?: true
                }
            )
            recycleView.setListener(object : EmojiReplyRecycleView.OnLongPressListener {
                override fun onLongPress() {
                    messageListener?.onBubbleLongPress(message, holder)
                }

            })
            // A new strip view is built and added on every call with replies, after the layout was
            // cleared above.
            holder.replyEmojiLayout()?.addView(recycleView)
        } else {
            holder.updateReplyVisibility(false)
        }
    }

    fun updateCommunityReplyState(holder: MessageBaseViewHolder<*>, list: List<ReplyOfMessageList>?) {
        val isEmpty = list == null || list.isEmpty()
        if (holder is CommunityViewHolder<*>) {
            holder.setContentVisible(isEmpty)
        }
    }

    fun unbindReplyObserver(holder: BaseViewHolder) {
        // Can be called when no observer is set; the field is cleared either way.
        val observer = holder.replyObserver
        if (observer != null) {
            NimEmojiReplyManager.getInstance().getReplyEmojiLiveData()
                .removeObserver(observer)
        }
        holder.replyObserver = null
    }

    val trackData: TrackData
        get() = TrackData.getInstance();

    fun notifyChangedMessages(message: IMMessage, changeItems: List<IMMessage>) {
        // Rebinds the given message and each changed one, looked up by equals.
        notifyItemChanged(items.indexOf(message) + headerItem.size)
        for (item in changeItems) {
            notifyItemChanged(items.indexOf(item) + headerItem.size)
        }
    }

    fun getMessageCount(): Int {
        // Counts messages only, without the header or the spacer.
        return items.size
    }

    companion object {
        /**
         * The spacer type must differ from every type getItemViewType can return for messages or
         * headers.
         */
        const val ITEM_TYPE_FETCH_MORE: Int = 1001
        /**
         * 底部留白 View 的 viewType
         */
        const val VIEW_TYPE_BOTTOM_SPACE: Int = 100000
    }
}
