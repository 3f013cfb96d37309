/*
 * Binds one topic comment into a RecyclerView row: author title badges, emoji text, up to two
 * reply previews, image thumbnails, like state and click routing. setData drives the whole bind
 * and calls setCommentText, setReplyComment or setReplyText, and setCommentImg for the main
 * comment and for the replies at index 0 and 1. A long press on the content sets the binding's
 * isExpanded flag, and the shared click listener checks that flag before anything else. Actions
 * that change data are passed to MessageListener with the position given at bind time.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.common.core.ui.game.callback.comment.CommentTypeClickListener
import app.common.base.module.game.helper.CommentTextHelper
import tsch.stech.qtech.util.DimenUtils
import lib.app.core.util.DensityUtils
import core.common.ui.util.span.SpanClickListeners
import com.dalsalor.yiyuan.bean.details.TopicCommentBean
import com.dalsalor.yiyuan.custom.UserTitleRecycleView
import com.dalsalor.yiyuan.databinding.GameInfoCommentImgBinding
import com.dalsalor.yiyuan.databinding.LayoutTopicCommentReplayBinding
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity
import com.dalsalor.yiyuan.main.game.activity.MessageReplayActivity
import com.dalsalor.yiyuan.main.game.adapter.GameCommentReplayAdapter
import com.dalsalor.yiyuan.main.game.adapter.GameInfoCommentImgAdapter
import com.dalsalor.yiyuan.main.game.help.CommentParseHelper
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.extension.addItemDecorationCallbacks
import com.bumptech.glide.Glide
import com.norteria.yiyuan.R
import kotlinx.coroutines.launch
import org.apache.commons.lang.StringUtils

/**
 * The binding is reused across binds, and the coroutine scope is used only to rebuild the full
 * comment text after a span tap.
 */
class TopicGameMessageViewHolder(
    var mBinding: LayoutTopicCommentReplayBinding,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope
) :
    RecyclerView.ViewHolder(mBinding.root) {

    @SuppressLint("SetTextI18n")
    fun setData(
        item: TopicCommentBean.DataPage.Result,
        activity: Activity,
        listener: MessageListener?,
        position: Int,
        subjectId: String
    ) {
        mBinding.apply {
            // View holders are recycled, so the expanded state is cleared on every bind; otherwise
            // a row could open already expanded from a previous item.
            isExpanded = false
            topicComment = item
            // This is the width available to the main image grid, for example 1080px minus 66dp at
            // density 3 (198px), which gives 882px for the image adapter.
            val imgViewWidth = DimenUtils.getScreenWidth(activity) - DimenUtils.dpToPx(
                activity, 66
            )
            setCommentImg(activity, item.picList, includeImgList, imgViewWidth)
            // Badges show only for a non-null, non-empty list; otherwise the view is hidden so a
            // recycled row drops old badges.
            if (item.memberIdentityList != null && item.memberIdentityList.size > 0) {
                publisherTitleList.visibility = View.VISIBLE
                publisherTitleList.setData(item.memberIdentityList)
                publisherTitleList.setup(
                    activity, 1, 7,
                    TrackData.create(GameCommentReplayAdapter::class.java.simpleName, GameCommentReplayAdapter::class.java.simpleName),
                    UserTitleRecycleView.Params(item.userid.toString()))
            } else {
                publisherTitleList.visibility = View.GONE
            }
            setCommentText(item.comment, tvContent)
            contentLayout.setOnLongClickListener {
                mBinding.isExpanded = true
                return@setOnLongClickListener true
            }
            tvAgreeNum.setTextColor(
                ContextCompat.getColor(
                    activity,
                    if (item.praiseSelf) R.color.appColor else R.color.color_FF17171A
                )
            )
            if (item.praiseSelf) {
                ivAgree.setImageResource(R.drawable.game_info_comment_like_icon_sel)
            } else {
                ivAgree.setImageResource(R.drawable.game_info_comment_like_icon_nor)
            }
            // isPraised depends on the reply count, not on the like state; a count of 3 or more
            // sets it.
            isPraised = item.replyNum.toInt() > 2
            timeText.text = "共" + item.replyNum + "条回复>"
            mBinding.tvContent.setOnAllSpanClickListener(object : SpanClickListeners.SpanClickListener {
                override fun onClick(widget: View?) {
                    // Tapping any span lifts the line limit, then re-parses the raw comment with
                    // its os value and replaces the emoji-only text with the finished spannable.
                    // The coroutine runs in the lifecycle scope, so it is cancelled when that
                    // lifecycle ends.
                    mBinding.tvContent.setMaxLine(Int.MAX_VALUE)
                    lifecycleCoroutineScope.launch {
                        val spannable = CommentTextHelper.finishComment(
                            CommentParseHelper.parseComment(item.comment, item.os)
                        )
                        mBinding.tvContent.text = spannable
                    }
                }
            }
            )

            // Reply images get 20dp less width than the main comment images because the reply
            // block sits further indented.
            val replyLayoutWidth = DimenUtils.getScreenWidth(activity) - DimenUtils.dpToPx(
                activity, 86
            )
            // Only replies at index 0 and 1 are drawn, into the two fixed reply slots; any later
            // replies are not rendered here. replyType 1 renders "name:comment", type 2 renders
            // "name回复@replyName:comment", and other types leave the slot's text unchanged.
            for (i in 0 until item.replyList.size) {
                when (i) {
                    0 -> {
                        if (item.replyList[i].replyType == 1) {
                            setReplyComment(item.replyList[i].comment, item.replyList[i].nickname, tvReplay1, activity)
                        } else if (item.replyList[i].replyType == 2) {
                            setReplyText(
                                item.replyList[i].replyNickname,
                                item.replyList[i].comment,
                                item.replyList[i].nickname,
                                tvReplay1
                            )
                        }
                        setCommentImg(activity, item.replyList[i].picList, includeCommentImg1, replyLayoutWidth)
                    }
                    1 -> {
                        if (item.replyList[i].replyType == 1) {
                            setReplyComment(item.replyList[i].comment, item.replyList[i].nickname, tvReplay2, activity)
                        } else if (item.replyList[i].replyType == 2) {
                            setReplyText(
                                item.replyList[i].replyNickname,
                                item.replyList[i].comment,
                                item.replyList[i].nickname,
                                tvReplay2
                            )
                        }
                        setCommentImg(activity, item.replyList[i].picList, includeCommentImg2, replyLayoutWidth)
                    }
                }
            }
            setClickListener(object : CommentTypeClickListener {
                override fun onClick(type: Int) {
                    // While expanded by a long press, any click except type 0 only collapses it
                    if (mBinding.isExpanded && type != 0) {
                        mBinding.isExpanded = false
                        return
                    }
                    // Type 0 deletes, 2 opens the reply screen for this comment, 3 toggles the
                    // like through the listener, and 4 and 5 open the author's personal page and
                    // also notify the listener; any other type does nothing.
                    when (type) {
                        0 -> listener?.onDeleteClick(position)
                        2 -> MessageReplayActivity.startWithOpenId(
                            activity,
                            item.commentId,
                            subjectId,
                            item.openid
                        )
                        3 -> listener?.onLikeClick(position, mBinding.tvAgreeNum, mBinding.ivAgree)
                        4, 5 -> {
                            PersonalCenterActivity.start(
                                activity,
                                item.openid
                            )
                            listener?.onUserClick(
                                item.commentId,
                                item.openid,
                                item.nickname
                            )
                        }
                    }
                }
            }
            )
        }
    }

    private fun setReplyText(replyName: String, comment: String, name: String, view: TextView) {
        // Both names are wrapped in font tags coloured with appColor. The colour is masked to its
        // RGB bits, so 0xFF3377FF becomes "#3377FF". All three user strings are HTML-encoded, so
        // markup typed by users is shown as text instead of being interpreted.
        view.text = Html.fromHtml(
            "<font color='" + String.format("#%06X", 0xFFFFFF and ResExpFun.getColor(R.color.appColor)) + "'>" + TextUtils.htmlEncode(name) + "</font>" + "回复<font color='" + String.format(
                "#%06X", 0xFFFFFF and ResExpFun.getColor(R.color.appColor)
            ) + "'>@" + TextUtils.htmlEncode(replyName) + ":</font>" + TextUtils.htmlEncode(comment)
        )
    }

    private fun setReplyComment(comment: String, name: String, view: TextView, context: Context) {
        // The colour span covers the name plus the colon, from 0 to name.length + 1; for "Ann"
        // that is indices 0 to 4, which is "Ann:".
        val str = SpannableString(name + ":" + comment)
        str.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.appColor)),
            0,
            name.length + 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        EmojiReplaceUtil.applyEmojiToView(view, str, 0, 0.32f)
    }


    /**
     * The comment is wrapped in a SpannableString before the emoji helper sets it on the view.
     */
    private fun setCommentText(text: String, view: TextView) {
        val spanStr = SpannableString(text)
        EmojiReplaceUtil.setEmojiText(view,spanStr)
    }

    private fun setCommentImg(
        context: Context,
        img: String?,
        includeBinding: GameInfoCommentImgBinding,
        imgWidth: Int
    ) {
        // A null or empty picture string hides the whole image card and skips all image setup.
        if (StringUtils.isEmpty(img)) {
            includeBinding.cardviewIvList.visibility = View.GONE
            return
        }
        // The picture string is comma-separated URLs; "a,b" gives two entries.
        val split = img!!.split(",")
        val splitImgList = ArrayList<String>()
        splitImgList.addAll(split)
        if (splitImgList.isNotEmpty()) {
            includeBinding.cardviewIvList.visibility = View.VISIBLE
            // These flags drive the included layout: hasImage marks the single-image case,
            // containerVisible is set above three images, and description carries the count as
            // text.
            includeBinding.hasImage = splitImgList.size == 1
            includeBinding.containerVisible = splitImgList.size > 3
            includeBinding.description = splitImgList.size.toString()
            if (splitImgList.size > 1) {
                // Each bind of a multi-image comment creates a new adapter, a new 3-column
                // GridLayoutManager and a new decoration on the list.
                val adapter =
                    GameInfoCommentImgAdapter(
                        splitImgList,
                        imgWidth
                    )
                includeBinding.imgList.apply {
                    val spanCount = 3
                    layoutManager = GridLayoutManager(context, spanCount)
                    this.adapter = adapter
                    val space = DensityUtils.dpToPx(4)
                    // Grid spacing: left offset per column, no bottom space on the last row
                    addItemDecorationCallbacks { position: Int, itemCount: Int, outRect: Rect ->
                        val bottomSpace = if ((itemCount - 1) / spanCount == position / spanCount) {
                            0
                        } else {
                            space
                        }
                        // The left offset grows by column: with space 12px, columns 0, 1 and 2 get
                        // 0, 4 and 8px.
                        outRect.set(position % spanCount * space / spanCount, 0, 0, bottomSpace)
                    }
                }
            } else {
                if (splitImgList.size > 0) {
                    // A single image is loaded straight into imgSingle with Glide, and a tap opens
                    // the image reader at index 0.
                    Glide.with(context).load(splitImgList[0]).into(includeBinding.imgSingle)
                }
                includeBinding.imgSingle.setOnClickListener {
                    if (splitImgList.size > 0) {
                        ImageReaderActivity.launch(
                            context,
                            0,
                            splitImgList
                        )
                    }
                }
            }
        }
    }

    /**
     * Callbacks for row actions the adapter must handle. The positions passed are the ones
     * captured at bind time, not looked up at click time.
     */
    interface MessageListener {
        fun onDeleteClick(position: Int)
        fun onLikeClick(position: Int, likeCountView: TextView, likeIcon: ImageView)
        fun onUserClick(commentId: Int, openid: String, nickname: String)
    }
}
