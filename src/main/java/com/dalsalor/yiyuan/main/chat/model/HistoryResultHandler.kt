/*
 * Merges one page of fetched history into the front of the chat list. It deduplicates, filters and
 * augments the page, caches it, inserts it at index 0 and notifies the adapter, then updates the
 * anchor message, the revoke flag and the footer state. Only on the first load does it cap the
 * unread count, show tips, start question filtering, scroll to the bottom after layout and, unless
 * read-only, fetch extra data. Emoji replies for the new items are requested last.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.yiyuan.base.BaseExpandFun
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import tsch.stech.qtech.util.AppLogUtil
import tsch.stech.sq.analytics.AppState

suspend fun ChartReceiverModel.handleHistoryResult(result: List<IMMessage>) {
    var needRebuild = false
    // save is true only when AppState.loadMode is 1, and it is passed to the filter step.
    var save = AppState.loadMode == 1
    AppLogUtil.logInfo("NimManager", "历史消息：" + result.size)

    val items: MutableList<IMMessage> = ArrayList<IMMessage>()
    // A page shorter than getPageSize() sets isHasMore; for example, 15 results with a page size
    // of 20 gives true.
    val isHasMore = result.size < getPageSize()
    items.addAll(result)
    removeDuplicatesFor(items)
    filterMessagesFor(items, save)
    appendSuperTeamMemberFor(items)

    ReceiverUtil.getInstance().cacheMessages(items)
    // Cache notification is skipped once the list holds more than 100 items.
    if (getMessageItemsFor().size <= 100) {
        notifyMessageCache(items)
    }

    appendMessagesFor(items, 0)

    if (items.isNotEmpty()) {
        // Notified from adapter position 1, although the items were added at list index 0.
        getMessageAdapter().notifyItemRangeInserted(1, items.size)
    }

    setAnchorMessage(if (getMessageItemsFor().isEmpty()) null else getMessageItemsFor()[0])

    var footerState = if (isHasMore && !getCanRevoke()) 2 else 0

    if (getMessageItemsFor().size >= getBatchSize()) {
        setCanRevoke(false)
    } else if (getCanRevoke() && result.size < if (isFirstLoadFor()) getBatchSize() else getPageSize()) {
        setCanRevoke(false)
        footerState = 0
    }

    getMessageAdapter().updateFetchState(footerState, result.size, getMessageListView())

    if (!isFirstLoadFor()) {
        needRebuild = true
    } else {
        // Cap the unread count at 100
        if (getUnreadCount() > 100) {
            setUnreadCount(100)
        }

        showTipsFor()
        startFilterQuestionFor()
        setFirstLoad(false)

        // With fewer than 20 items, initial messages are loaded instead of scheduling the level
        // tip.
        if (getMessageItemsFor().size < 20) {
            loadInitialMessagesFor()
        } else {
            needRebuild = true
        }

        // Scroll to the bottom once the list has been laid out
        getFragment().requireActivity().lifecycleScope.launch {
            with(BaseExpandFun) { getMessageListView().waitViewLayoutInflate() }
            scrollToBottom(true)
        }

        if (!isReadOnly()) {
            val teamId = getTeamId()
            val sessionType = getSessionTypeValue()
            fetchHowCommentFor(teamId, sessionType)
            requestWikiMsgFor()
        }
    }

    if (needRebuild) {
        setShowLevelTipFor(true)
        showLevelTip()
    }

    getEmojiReplyMessageFor(items)
}
