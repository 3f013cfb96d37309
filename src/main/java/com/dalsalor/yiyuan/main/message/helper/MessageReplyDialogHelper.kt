/*
 * Shows a reply dialog and, when the user commits, sends a game or community comment reply through
 * MessageDetailViewModel and reports the submission to analytics. Both public methods go through
 * showReplyDialog, which reuses this helper's single CommentDialog. Their commit callbacks first
 * send the reply, then log the image count and emoji use found in the committed text.
 */
package com.dalsalor.yiyuan.main.message.helper

import android.content.Context

import com.dalsalor.yiyuan.bean.message.reply.CommunityCommentReply
import com.dalsalor.yiyuan.bean.message.reply.GameCommentReply
import com.dalsalor.yiyuan.dialog.CommentDialog
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiXmlLoader
import com.dalsalor.yiyuan.main.message.viewmodel.MessageDetailViewModel

import app.core.common.util.ext.showCommentDialog
import tsch.stech.sq.analytics.EventReporter

class MessageReplyDialogHelper(private val context: Context, private val msgDetailVM: MessageDetailViewModel) {

    /**
     * Created with the helper's context and reused for every reply dialog this helper shows.
     */
    private val commentDialog = CommentDialog(context)

    fun gameCommentReply(msgId: Int, inMsgType: String, infoData: String?, gameReply: GameCommentReply) {
        // Opens dialog type 1 with anonymity disabled; null reply fields are sent as empty strings
        // and a missing relaCommentid as -1.
        showReplyDialog(1, infoData, false) {
            msgDetailVM.sendGameComment(
                it.content,
                gameReply.objId ?: "",
                gameReply.relaCommentid?.toInt() ?: -1,
                gameReply.replyNickname ?: "",
                gameReply.objType ?: "",
                gameReply.relaReplyCommentid ?: "",
                gameReply.type,
                it.imgPaths
            )
            val emojiXmlLoader = EmojiXmlLoader.INSTANCE
            // Anonymous is reported as false because this dialog is opened without the anonymous
            // option.
            EventReporter.trackReplySubmitClick(
                msgId,
                inMsgType,
                gameReply.relaReplyCommentid,
                gameReply.relaCommentid,
                it.imgPaths.size,
                emojiXmlLoader.containsEmoji(it.content),
                emojiXmlLoader.extractEmojiIds(it.content),
                anonymous = false
            )
        }
    }

    fun communityCommentReply(msgId: Int, inMsgType: String, infoData: String?, commReply: CommunityCommentReply) {
        // Opens dialog type 3 with anonymous replies allowed, and the user's choice is passed to
        // both the send call and the analytics event.
        showReplyDialog(3, infoData, true) {
            msgDetailVM.sendCommunityComment(
                it.content,
                commReply.objId ?: "",
                commReply.communityId ?: "",
                commReply.relaArticleId ?: "",
                commReply.relaReplyArticleId ?: "",
                commReply.moduleId ?: "",
                commReply.replyCommentid ?: "",
                commReply.type ?: "",
                it.imgPaths,
                commReply.circleId ?: "",
                it.isAnonymous
            )

            val emojiXmlLoader = EmojiXmlLoader.INSTANCE
            EventReporter.trackReplySubmitClick(
                msgId,
                inMsgType,
                commReply.relaReplyArticleId,
                commReply.relaArticleId,
                it.imgPaths.size,
                emojiXmlLoader.containsEmoji(it.content),
                emojiXmlLoader.extractEmojiIds(it.content),
                it.isAnonymous
            )
        }
    }

    private fun showReplyDialog(type: Int, data: String?, anonymousEnable: Boolean, onCommit: (CommentDialog.CommitBean) -> Unit) {
        // Forwards the type, the info data and the anonymous flag to the shared dialog; onCommit
        // receives the user's content, image paths and anonymity choice.
        commentDialog.showCommentDialog(type, data, "", anonymousEnable, onCommit)
    }

}
