/*
 * Callback contract with one no-argument handler per message action; since no message is passed
 * in, the implementer must already know which message each action targets.
 */
package app.shared.core.ui.chat.message

/**
 * MoreOperationHelper.showMoreOperation hands an implementation of this to the more-operation
 * popup.
 */
interface MessageActionCallback {

    /**
     * 举报的回调
     */
    fun onReportEvent()

    /**
     * 选择的回调
     */
    fun onSelectEvent()

    /**
     * 置顶的回调
     */
    fun onPinEvent()

    /**
     * 回复的回调
     */
    fun onReplyEvent()

    /**
     * 撤回的回调
     */
    fun onRecallEvent()

    /**
     * 删除的回调
     */
    fun onDeleteEvent()

    /**
     * 转发的回调
     */
    fun onForwardEvent()

    /**
     * 编辑的回调
     */
    fun onEditEvent()

    /**
     * 复制的回调
     */
    fun onCopyEvent()

    /**
     * 禁言的回调
     */
    fun onShutUpEvent()

    /**
     * 踢出群的回调
     */
    fun onKitIconEvent()

    /**
     * 添加到我的表情的回调
     */
    fun onAddEmojiEvent()
}
