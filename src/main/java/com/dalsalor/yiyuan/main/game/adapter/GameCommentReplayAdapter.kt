/*
 * Binds the rows of a game comment's reply thread, with the head comment at position 0 and its
 * replies below it. Each bind sizes the avatar and indents the content by the item's showTop flag,
 * then sets the reply or collect flags from the row position. It starts a coroutine that parses
 * the comment text, with one job per row view kept in a view tag, and sets the like and collect
 * icons. It then lays out the attached images and sends clicks, by type code, to whichever
 * listeners have been set. The payload bind path also paints a highlight background from the
 * item's highlightBg flag.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import app.base.common.feature.comment.adapter.listener.CommentActionListener
import app.common.widget.adapter.item.base.listener.ItemClickListener
import app.common.base.module.game.helper.CommentTextHelper
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.qtech.util.LoginHelper
import app.core.common.util.StringChecks
import app.core.common.util.ext.DimenUtils as AppDimenUtils
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean
import com.dalsalor.yiyuan.custom.UserTitleRecycleView
import com.dalsalor.yiyuan.databinding.GameInfoCommentImgBinding
import com.dalsalor.yiyuan.databinding.ItemGameinfoReplayBinding
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity
import com.dalsalor.yiyuan.main.game.help.CommentParseHelper
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.extension.addItemDecorationCallbacks
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.module.LoadMoreModule
import com.norteria.yiyuan.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.apache.commons.lang.StringUtils

class GameCommentReplayAdapter(var sActivity: ComponentActivity, dataArray: ArrayList<MessageReplayBean.Data>) :
    MVVMBaseQuickAdapter<MessageReplayBean.Data, MVVMBaseViewHolder<ItemGameinfoReplayBinding>>(dataArray),
    LoadMoreModule {
    /**
     * Stays null until setCommentListener is called; every use goes through ?., so item, like,
     * user and collect clicks reach no listener until one is set.
     */
    private var commentListener: CommentActionListener? = null
    private var replyListener: ReplyActionListener? = null

    fun setCommentListener(commentListener: CommentActionListener) {
        this.commentListener = commentListener
    }

    fun setReplyListener(replyListener: ReplyActionListener) {
        this.replyListener = replyListener
    }

    /**
     * Writes into the existing layout params in place, giving the image block and the detail row
     * the same 12dp top margin. The left margin is 14dp for a top-level row, or 52dp to indent a
     * reply under the avatar. Params that are not MarginLayoutParams are left untouched.
     */
    private fun updateMargins(binding: ItemGameinfoReplayBinding, showImage: Boolean) {
        var leftM: Int = DimenUtils.dpToPx(binding.root.context, 14).toInt()
        val topM: Int = DimenUtils.dpToPx(binding.root.context, 12).toInt()
        if (!showImage) {
            leftM = DimenUtils.dpToPx(binding.root.context, 52).toInt()
        }
        run {
            val lp = binding.includeImgList.root.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                (lp as ViewGroup.MarginLayoutParams).topMargin = topM
                (lp as ViewGroup.MarginLayoutParams).leftMargin = leftM
            }
        }
        val lp = binding.detailRow.layoutParams
        if (lp is ViewGroup.MarginLayoutParams) {
            (lp as ViewGroup.MarginLayoutParams).topMargin = topM
            (lp as ViewGroup.MarginLayoutParams).leftMargin = leftM
        }
    }

    /**
     * picList is a comma-separated list of image URLs. A null or empty list hides the whole image
     * card. Otherwise hasImage is true only for exactly one image. When showFirst is false,
     * containerVisible is true for more than three images, and description carries the image count
     * as text.
     */
    private fun setCommentImg(
        picList: String?,
        includeBinding: GameInfoCommentImgBinding,
        maxWidth: Int,
        showFirst: Boolean
    ) {
        if (StringUtils.isEmpty(picList)) {
            includeBinding.cardviewIvList.visibility = View.GONE
            return
        }

        val arrays = picList!!.split(",")
        val splitImgList = ArrayList<String>()
        splitImgList.addAll(arrays)

        if (splitImgList.isEmpty()) return

        includeBinding.cardviewIvList.visibility = View.VISIBLE
        includeBinding.hasImage = splitImgList.size == 1
        if (showFirst) {
            includeBinding.containerVisible = false
        } else {
            includeBinding.containerVisible = splitImgList.size > 3
        }
        includeBinding.description = splitImgList.size.toString()

        // Two or more images go into a three-column grid. The image adapter receives the inverse
        // of showFirst.
        if (splitImgList.size > 1) {
            val imgAdapter = GameInfoCommentImgAdapter(splitImgList, maxWidth, !showFirst)
            includeBinding.imgList.layoutManager = GridLayoutManager(includeBinding.imgList.context, 3)
            includeBinding.imgList.adapter = imgAdapter
            // For example, with 5 images the last row is (5-1)/3 = 1, so positions 3 and 4 get a
            // bottom inset of 0. Position 2 sits in column 2 and gets a left inset of space*2/3.
            val space = AppDimenUtils.dpToPxApp(4)
            // Spacing between columns, and below every row except the last
            includeBinding.imgList.addItemDecorationCallbacks(callInfo = { position, totalItemCount, outRect ->
                val column = position % 3

                outRect.set(
                    space * column / 3,
                    0,
                    0,
                    if ((totalItemCount - 1) / 3 == (position / 3)) 0 else space
                )
            })
        } else {
            // A single image is loaded into imgSingle. Tapping it opens the image reader at index
            // 0 with the whole list.
            if (splitImgList.size > 0) {
                Glide.with(context)
                    .load(splitImgList[0])
                    .into(includeBinding.imgSingle)
            }
            includeBinding.imgSingle.setOnClickListener {
                if (splitImgList.size > 0) {
                    ImageReaderActivity.launch(context, 0, splitImgList)
                }
            }
        }
    }

    /**
     * The avatar container is 48dp for a showTop row and 32dp otherwise, and the margins follow
     * the same flag.
     */
    override fun convertItem(holder: MVVMBaseViewHolder<ItemGameinfoReplayBinding>, item: MessageReplayBean.Data) {
        updateMargins(holder.mBinding, item.showTop)
        val size: Int = DimenUtils.dpToPx(holder.itemView.context, 48).toInt()
        val smallSize: Int = DimenUtils.dpToPx(holder.itemView.context, 32).toInt()
        val showSize: Int = if (item.showTop) size else smallSize
        holder.mBinding.bodyLayout.layoutParams.width = showSize
        holder.mBinding.bodyLayout.layoutParams.height = showSize

        // The flags are written onto the item before it is assigned to the binding, so the layout
        // reads them through reply. Position 0 gets collect and no reply; every other row gets
        // reply and no collect.
        if (getItemPosition(item) != 0) {
            item.showReplay = true
            item.showCollect = false
        } else {
            item.showReplay = false
            item.showCollect = true
        }

        holder.mBinding.reply = item

        // User titles show only for a non-null, non-empty identity list; otherwise the view is
        // hidden so a recycled row does not keep old titles.
        if (item.memberIdentityList != null && item.memberIdentityList.size > 0) {
            holder.mBinding.titleList.visibility = View.VISIBLE
            holder.mBinding.titleList.setData(item.memberIdentityList)
            holder.mBinding.titleList.setup(
                this.sActivity, 1, 7,
                TrackData.create(
                    GameCommentReplayAdapter::class.java.simpleName,
                    GameCommentReplayAdapter::class.java.simpleName
                ), UserTitleRecycleView.Params(
                    item.userid.toString()
                )
            )
        } else {
            holder.mBinding.titleList.visibility = View.GONE
        }

        // Only replyType 2 gets the "回复@nickname:" prefix, with the nickname coloured in appColor.
        // Every other type goes through CommentTextHelper.prepareComment with the comment's os.
        val commentSource =
            if (item.replyType == 2) "回复<font color='" + ResExpFun.getColor(R.color.appColor) + "'>@" + item.replyNickname + "</font>:" + item.comment else CommentTextHelper.prepareComment(
                item.comment,
                item.os
            )
        // A recycled view may still have a parse job running for its previous item
        val lastJob = holder.mBinding.root.getTag(R.id.last_job) as? Job
        // Without this cancel, a slower job from the previous item could finish later and write
        // its text into this row's tvContent.
        lastJob?.cancel()
        val job =
            sActivity.lifecycleScope.launch {
                // The job runs in the activity's lifecycleScope and stops with the activity. The
                // cast expects parseComment to return a Spannable; any other value fails the
                // coroutine with a ClassCastException.
                val spannable = CommentParseHelper.parseComment(commentSource, item.os) as Spannable
                val decoratedSpannable = CommentTextHelper.finishComment(spannable)
                EmojiReplaceUtil.setEmojiText(
                    holder.mBinding.tvContent, SpannableString(decoratedSpannable)
                )
                // A comment whose parsed text is only whitespace leaves tvContent hidden.
                holder.mBinding.tvContent.isVisible =
                    StringChecks.hasContent(holder.mBinding.tvContent.text.trim().toString())
            }

        // The job is kept on the root view so the next bind of this recycled view can cancel it.
        holder.mBinding.root.setTag(R.id.last_job, job)

        // praiseSelf is compared with true, so a null value shows as not liked.
        if (item.praiseSelf == true) {
            holder.mBinding.ivAgree.setImageResource(R.drawable.game_info_comment_like_icon_sel)
        } else {
            holder.mBinding.ivAgree.setImageResource(R.drawable.game_info_comment_like_icon_nor)
        }

        holder.mBinding.tvAgreeNum.setTextColor(
            if (item.praiseSelf == true) ContextCompat.getColor(
                context,
                R.color.appColor
            ) else ContextCompat.getColor(
                context,
                R.color.color_FF17171A
            )
        )

        // Only the string "1" counts as collected; any other value, null included, shows the
        // unselected icon and the default count colour.
        if (item.collectStatus == "1") {
            holder.mBinding.itemIvCollect.setImageResource(R.drawable.comment_collect_icon_sel)
        } else {
            holder.mBinding.itemIvCollect.setImageResource(R.drawable.comment_collect_icon_nor)
        }

        holder.mBinding.tvCollectNum.setTextColor(
            if (item.collectStatus == "1") ContextCompat.getColor(
                context,
                R.color.appColor
            ) else ContextCompat.getColor(
                context,
                R.color.color_FF17171A
            )
        )

        // The width is the screen width less 28dp for a top-level row, or less 66dp for an
        // indented one. The 38dp gap matches the 52dp - 14dp gap in the left margins from
        // updateMargins.
        var maxImageWidth: Int = DimenUtils.getScreenWidth(context) - DimenUtils.dpToPx(context, 28).toInt()
        if (!item.showTop) {
            maxImageWidth = DimenUtils.getScreenWidth(context) - DimenUtils.dpToPx(context, 66).toInt()
        }
        val picList = item.picList
        setCommentImg(picList, holder.mBinding.includeImgList, maxImageWidth, item.showTop)

        // Long-press highlighting is enabled only for reply rows. Row 0 gets a null listener,
        // which clears one left on a recycled view. Returning true consumes the long press.
        if (holder.adapterPosition >= 1)
            holder.mBinding.rootLayout.setOnLongClickListener {
                holder.mBinding.isHighlighted = true
                true
            }
        else holder.mBinding.rootLayout.setOnLongClickListener(null)

        // The layout calls onClick with a type code. Whatever the type, isHighlighted is reset
        // afterwards, which clears any long-press highlight.
        holder.mBinding.clickListener = object : ItemClickListener {
            override fun onClick(type: Int) {
                // 0: item, 3: like, 4/5: reply, 6/7: user page, 8: collect
                when (type) {
                    0 -> {
                        // adapterPosition is read when the click happens, not at bind time, so it
                        // reflects the row's current position.
                        commentListener?.onItemClick(
                            holder.adapterPosition
                        )
                    }

                    3 -> commentListener?.onLikeClick(
                        holder.adapterPosition,
                        holder.mBinding.tvAgreeNum, holder.mBinding.ivAgree
                    )

                    // The reply callback fires only when LoginHelper.requireLogin returns true for
                    // this context.
                    4, 5 -> {
                        if (LoginHelper.requireLogin(context)) {
                            replyListener?.onReply(item)
                        }
                    }

                    // The profile screen is opened directly, and the listener is then notified as
                    // well.
                    6, 7 -> {
                        PersonalCenterActivity.start(context, item.openid)
                        commentListener?.onUserClick(item)
                    }

                    // The last argument is the requested new state: "0" to uncollect a collected
                    // comment, "1" to collect it. The count and icon views are passed along for
                    // the listener to update.
                    8 -> if (item.collectStatus == "1") {
                        commentListener?.onCollectClick(
                            holder.adapterPosition,
                            holder.mBinding.tvCollectNum, holder.mBinding.itemIvCollect, "0"
                        )
                    } else {
                        commentListener?.onCollectClick(
                            holder.adapterPosition,
                            holder.mBinding.tvCollectNum, holder.mBinding.itemIvCollect, "1"
                        )
                    }

                    else -> {}
                }
                holder.mBinding.isHighlighted = false
            }
        }
    }

    /**
     * The view is inflated against the parent for its layout params but not attached to it.
     */
    override fun createItemBinding(parent: ViewGroup): ViewBinding {
        return ItemGameinfoReplayBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun convert(
        holder: MVVMBaseViewHolder<ItemGameinfoReplayBinding>,
        item: MessageReplayBean.Data,
        payloads: List<Any>
    ) {
        // On this payload bind path the background is set after the super call finishes, so it
        // follows the item's current highlightBg.
        super.convert(holder, item, payloads)
        setHighlightBackground(holder, item)
    }

    private fun setHighlightBackground(
        holder: MVVMBaseViewHolder<ItemGameinfoReplayBinding>,
        data: MessageReplayBean.Data
    ) {
        // A non-highlighted row is set to transparent, which resets a recycled view that was
        // highlighted before.
        holder.mBinding.root.setBackgroundColor(
            if (data.highlightBg) ResExpFun.getColor(R.color.color_point_to_comment) else ResExpFun.getColor(
                R.color.transparent
            )
        )
    }

    /**
     * Implemented by the host to respond to a reply tap. It only fires after the login check in
     * the click handler passes.
     */
    interface ReplyActionListener {
        fun onReply(data: MessageReplayBean.Data)
    }

}
