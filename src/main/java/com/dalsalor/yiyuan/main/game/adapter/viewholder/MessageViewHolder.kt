/*
 * Binds one topic comment to its item layout: the comment's image grid, its emoji-processed text,
 * its like state and reply count, up to two reply previews, and one click handler that dispatches
 * on a type code. The binding variables expanded, liked, pinned and commentResult carry the view
 * state that the layout and the click handler share. Because a recycled holder gets setData again
 * for each new item, every bind resets this state before anything else. A delayed check after
 * binding reads the text's line count once the view has been laid out.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.widget.adapter.item.base.listener.ItemClickListener
import com.dalsalor.yiyuan.bean.details.TopicCommentBean
import com.dalsalor.yiyuan.databinding.ItemTopicMessageBinding
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.game.activity.MessageReplayActivity
import com.dalsalor.yiyuan.main.game.adapter.GameCommentImgAdapter
import com.dalsalor.yiyuan.main.game.adapter.GridImgSubAdapter
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.apache.commons.lang.StringUtils

class MessageViewHolder(var mBinding: ItemTopicMessageBinding) : RecyclerView.ViewHolder(mBinding.getRoot()) { // the field root is an inner view

    @SuppressLint("SetTextI18n")
    fun setData(
        item: TopicCommentBean.DataPage.Result,
        context: Context,
        listener: CommentClickListener?,
        position: Int,
        subjectId: String
    ) {
        // Reset on every bind so that a long-press expanded state from the previously bound item
        // does not carry over to this one.
        mBinding.expanded = false
        // Set before the delayed check below, which compares against this reference to detect that
        // the holder was rebound in the meantime.
        mBinding.commentResult = item
        // Set up RecyclerView for image list
        mBinding.imageList.layoutManager = GridLayoutManager(context, 3)

        if (item.picList.isNotEmpty()) {
            mBinding.imageList.visibility = View.VISIBLE
            // picList is a comma-separated string, so "a.jpg,b.jpg" gives two grid cells.
            val imgArr = ArrayList(item.picList.split(","))
            mBinding.imageList.adapter = GridImgSubAdapter(imgArr)
        } else {
            mBinding.imageList.visibility = View.GONE
        }

        val content = item.comment
        setContentText(content, mBinding.tvContent)
        // Wait for layout so the line count is known
        GlobalScope.launch(Dispatchers.Main) {
            // Runs 300 ms later on the main thread. If commentResult is no longer this same
            // object, the holder now shows another item and the result is dropped. Otherwise liked
            // becomes true when the text takes more than five lines, so 7 lines gives true and 5
            // gives false.
            delay(300)
            if (mBinding.commentResult !== item) return@launch
            mBinding.liked = mBinding.tvContent.lineCount > 5
        }
        // Long press only sets expanded; the next click of a type other than 0 clears it again.
        // Returning true consumes the long click.
        mBinding.contentContainer.setOnLongClickListener {
            mBinding.expanded = true
            true
        }
        mBinding.tvAgreeNum.setTextColor(ContextCompat.getColor(context, if (item.praiseSelf) R.color.appColor else R.color._8A8A8F))
        if (item.praiseSelf) {
            mBinding.ivAgree.setImageResource(R.drawable.iv_agree_choice)
        } else {
            mBinding.ivAgree.setImageResource(R.drawable.iv_agree)
        }
        // More than two replies sets pinned: replyNum 3 gives true and 2 gives false.
        mBinding.pinned = item.replyNum.toInt() > 2
        mBinding.floorText.text = "共" + item.replyNum + "条回复>"
        // Only indices 0 and 1 are rendered, into the fixed slots tvReplay1/rvCommentImg1 and
        // tvReplay2/rvCommentImg2; replies from index 2 on are skipped. A replyType other than 1
        // or 2 sets no text on that slot.
        for (i in item.replyList.indices) {
            when (i) {
                0  -> {
                    val reply = item.replyList[i]
                    if (reply.replyType == 1) {
                        setReplyTextWithColor(reply.comment, reply.nickname, mBinding.tvReplay1, context)
                    } else if (reply.replyType == 2) {
                        setReplyHtml(reply.replyNickname, reply.comment, reply.nickname, mBinding.tvReplay1)
                    }
                    val picList = reply.picList
                    setupImageList(picList, mBinding.rvCommentImg1)
                }
                1  -> {
                    val reply = item.replyList[i]
                    if (reply.replyType == 1) {
                        setReplyTextWithColor(reply.comment, reply.nickname, mBinding.tvReplay2, context)
                    } else if (reply.replyType == 2) {
                        setReplyHtml(reply.replyNickname, reply.comment, reply.nickname, mBinding.tvReplay2)
                    }
                    val picList = reply.picList
                    setupImageList(picList, mBinding.rvCommentImg2)
                }
                else -> {

                }
            }
        }

        // position and item are captured at bind time. Type 0 deletes, 1 shows the full text, 2
        // opens the reply screen, 3 agrees, and 4 or 5 open the user's page and then notify the
        // listener.
        mBinding.clickListener = object : ItemClickListener {
            override fun onClick(type: Int) {
                // While expanded, any click except delete only collapses the expanded state and
                // does nothing else.
                if (mBinding.expanded && type != 0) {
                    mBinding.expanded = false
                    return
                }
                when (type) {
                    0 -> listener?.onDeleteClick(position)
                    1 -> {
                        // Lifts the line limit and clears liked so the full comment shows.
                        mBinding.tvContent.maxLines = Int.MAX_VALUE
                        mBinding.liked = false
                    }
                    2 -> MessageReplayActivity.startWithOpenId(context, item.commentId, subjectId, item.openid)
                    3 -> listener?.onAgreeClick(position, mBinding.tvAgreeNum, mBinding.ivAgree)
                    4, 5 -> {
                        PersonalCenterActivity.start(context, item.openid)
                        listener?.onUserClick(item.commentId, item.openid, item.nickname)
                    }
                }
            }
        }

    }


    // Helper method to set up a RecyclerView for image lists
    private fun setupImageList(imgList: String, recyclerView: RecyclerView) {
        // isEmpty is true for null or "", so the list is hidden and no adapter is set.
        if (StringUtils.isEmpty(imgList)) {
            recyclerView.visibility = View.GONE

            return
        }
        val imgArr = ArrayList(imgList.split(","))

        if (imgArr.isNotEmpty()) {
            recyclerView.visibility = View.VISIBLE
            val commentImgAdapter = GameCommentImgAdapter(imgArr)
            // A fresh three-column layout manager is set on each call, together with a new
            // adapter.
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
            recyclerView.adapter = commentImgAdapter
        } else {
            recyclerView.visibility = View.GONE
        }
    }

    // Helper method for setting content text with emoji replacement
    private fun setContentText(content: String, textView: TextView) {
        val spannableString = SpannableString(content)
        EmojiReplaceUtil.setEmojiText(textView, spannableString)
    }

    // Helper method for setting reply text with color
    private fun setReplyTextWithColor(content: String, name: String, textView: TextView, context: Context) {
        // For name "Ann" and content "hi", text is "Ann:hi", and the span 0 to 4 colors "Ann:" in
        // the app color.
        val text = "$name:$content"  // Combine name and content
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.appColor)
            ), 0, name.length + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE); // Apply color to the first part

        EmojiReplaceUtil.applyEmojiToView(textView, spannableString, 0, 0.32f)
    }

    // Helper method for setting HTML content for reply
    private fun setReplyHtml(
        replyNickname: String,
        comment: String,
        nickname: String,
        binding: TextView,
    ) {
        // Names and comment are HTML-escaped so markup typed by users shows as literal text rather
        // than being parsed. The result reads "nickname回复@replyNickname:comment", with both names
        // in the app color.
        val html =
            "<font color='${
                ResExpFun.getColorHex(R.color.appColor)
            }'>${Html.escapeHtml(nickname)}</font>回复<font color='${
                ResExpFun.getColorHex(R.color.appColor)
            }'>@${Html.escapeHtml(replyNickname)}:</font>${Html.escapeHtml(comment)}"

        binding.text = Html.fromHtml(html)
    }

    /**
     * Implemented by the list's owner; the position it receives is the one passed to setData at
     * bind time.
     */
    interface CommentClickListener {
        fun onUserClick(commentId: Int, openid: String, nickname: String)
        fun onAgreeClick(position: Int, agreeText: TextView, agreeIcon: ImageView)
        fun onDeleteClick(position: Int)
    }
}
