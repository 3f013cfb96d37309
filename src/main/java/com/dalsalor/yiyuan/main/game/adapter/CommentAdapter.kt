/*
 * Shows a game's comments in a RecyclerView: each comment is a card, and one extra footer row at
 * the end shows the load-more state. onBindViewHolder sends comment rows to setComment. setComment
 * fills avatar titles, like state, text, images and up to two replies, and wires the menu and span
 * clicks to the action listener, to other screens and to analytics events. Comment text is parsed
 * in coroutines on the lifecycle scope passed in. Each holder keeps at most one parse job, and a
 * delayed check measures line count after layout. Callers change the footer through
 * setLoadingState, which rebinds only the footer position.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.GameCommentBean
import com.dalsalor.yiyuan.custom.UserTitleRecycleView
import com.dalsalor.yiyuan.databinding.GameInfoCommentImgBinding
import com.dalsalor.yiyuan.databinding.ItemGameinfoCommentBinding
import com.dalsalor.yiyuan.databinding.MessageLoadMoreBinding
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity
import com.dalsalor.yiyuan.main.game.activity.MessageReplayActivity
import com.dalsalor.yiyuan.main.game.help.CommentParseHelper
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.extension.addItemDecorationCallbacks
import com.bumptech.glide.Glide
import com.norteria.yiyuan.R
import tsch.stech.sq.analytics.EventReporter
import app.common.base.module.game.helper.CommentTextHelper
import app.base.common.feature.comment.adapter.listener.CommentActionListener
import core.common.ui.game.comment.view.listener.CommentMenuListener
import tsch.stech.qtech.util.DimenUtils
import lib.app.core.util.DensityUtils
import core.common.ui.util.span.SpanClickListeners
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.apache.commons.lang.StringUtils
import org.simple.eventbus.EventBus

/**
 * data holds only comments; the footer row is not part of it, so the adapter position of the
 * footer is always data.size.
 */
class CommentAdapter(
    val sActivity: ComponentActivity,
    var data: ArrayList<GameCommentBean.Data.DataPage.Result>,
    var context: Context,
    var gameId: Int,
    var gameName: String?,
    private val scope: LifecycleCoroutineScope
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View types returned by getItemViewType; onCreateViewHolder treats any value other than
     * TYPE_COMMENT as the footer.
     */
    companion object {
        private const val TYPE_COMMENT = 0
        private const val TYPE_LOADING = 1
    }

    /**
     * Receives delete and like clicks with the holder's adapter position; while null those clicks
     * do nothing.
     */
    internal var actionListener: CommentActionListener? = null
    /**
     * Footer mode read in onBindViewHolder: 0 hides the container, 1 shows the loading dots, 2
     * shows the end layout; any other value leaves the views as last bound.
     */
    internal var loadingState = 0

    fun setOnCommentActionListener(listener: CommentActionListener) {
        actionListener = listener
    }

    fun setLoadingState(i: Int) {
        loadingState = i
        // The footer sits at index data.size, so only that row is rebound, e.g. 10 comments
        // refresh position 10.
        notifyItemChanged(data.size)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    override fun getItemViewType(position: Int): Int {
        // Position data.size is the footer; every smaller index is a comment.
        return if (position == data.size) TYPE_LOADING else TYPE_COMMENT
    }

    /**
     * Always one more than the comment count, so an empty list still shows the footer.
     */
    override fun getItemCount(): Int = data.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_COMMENT) {
            val binding = ItemGameinfoCommentBinding.inflate(LayoutInflater.from(context), parent, false)
            CommentItemVH(binding)
        } else {
            val binding = MessageLoadMoreBinding.inflate(LayoutInflater.from(context), parent, false)
            LoadingItemVH(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CommentItemVH -> {
                val result = data[position]
                setComment(holder, result)
            }
            is LoadingItemVH -> {
                // A freshly loaded animation is attached on every footer bind.
                val anim = AnimationUtils.loadAnimation(context, R.anim.loading_anim)
                holder.mBinding.loadingContainer.animation = anim
                when (loadingState) {
                    0 -> {
                        holder.mBinding.loadingContainer.visibility = View.INVISIBLE
                    }
                    1 -> {
                        holder.mBinding.loadingContainer.visibility = View.VISIBLE
                        holder.mBinding.dotsLayout.visibility = View.VISIBLE
                        holder.mBinding.endLayout.visibility = View.INVISIBLE
                    }
                    2 -> {
                        holder.mBinding.loadingContainer.visibility = View.VISIBLE
                        holder.mBinding.dotsLayout.visibility = View.INVISIBLE
                        holder.mBinding.endLayout.visibility = View.VISIBLE
                    }
                }
            }
        }

    }

    private fun openUserCenter(result: GameCommentBean.Data.DataPage.Result) {
        PersonalCenterActivity.start(context, result.openid)
    }

    /**
     * 设置评论内容
     */
    @SuppressLint("SetTextI18n")
    private fun setComment(holder: CommentItemVH, item: GameCommentBean.Data.DataPage.Result) {
        // Comment images span the screen width minus 28dp; replies below use 48dp.
        val imgWidth = DimenUtils.getScreenWidth(context) - DimenUtils.dpToPx(context, 28)

        setCommentImg(item.picList, holder.mBinding.includeImgList, imgWidth)

        // Title badges show only when the identity list has entries; otherwise the view is removed
        // from layout so a recycled row drops old badges.
        if (!item.memberIdentityList.isNullOrEmpty()) {
            holder.mBinding.userTitleList.visibility = View.VISIBLE
            holder.mBinding.userTitleList.setData(item.memberIdentityList!!)
            holder.mBinding.userTitleList.setup(
                sActivity,
                1,
                6,
                TrackData.FACTORY.create(CommentAdapter::class.java.simpleName, CommentAdapter::class.java.simpleName),
                UserTitleRecycleView.Params(userId = item.userid.toString())
            )
        } else {
            holder.mBinding.userTitleList.visibility = View.GONE
        }

        // Icon and count color both follow praiseSelf, so a recycled row never keeps the previous
        // item's liked look.
        if (item.praiseSelf) {
            holder.mBinding.ivAgree.setImageResource(R.drawable.game_info_comment_like_icon_sel)
        } else {
            holder.mBinding.ivAgree.setImageResource(R.drawable.game_info_comment_like_icon_nor)
        }
        holder.mBinding.tvAgreeNum.setTextColor(if (item.praiseSelf) ContextCompat.getColor(context, R.color.appColor) else ContextCompat.getColor(context, R.color.color_FF17171A))

        holder.mBinding.contentLayout.setOnLongClickListener {
            // The flag makes the next menu click only close the long-press menu (see onClick);
            // returning true consumes the press.
            holder.mBinding.longPressActive = true
            true
        }
        holder.mBinding.ivAvatar.setOnClickListener { openUserCenter(item) }
        holder.mBinding.tvNickname.setOnClickListener { openUserCenter(item) }

        // launchParse cancels this holder's earlier parse job, so a slow parse for a previously
        // bound item cannot overwrite the new text.
        holder.launchParse {
            val span = CommentTextHelper.prepareComment(item.comment, item.os)
                .let { CommentParseHelper.parse(it, item.os) }
            holder.mBinding.tvContent.text = CommentTextHelper.finishComment(span)
        }

        // Set before the delayed check below, which compares by identity to detect that the holder
        // was rebound meanwhile.
        holder.mBinding.result = item
        //设置展开/收起信息
        scope.launch {
            // The wait gives tvContent time to lay out; lineCount is meaningful only after layout.
            // More than 5 lines shows the expand control.
            delay(300)
            if (holder.mBinding.result !== item) return@launch
            holder.mBinding.expandVisible = holder.mBinding.tvContent.lineCount > 5
        }
        // The "more replies" entry appears only with more than two replies, matching the two reply
        // slots filled below.
        holder.mBinding.replyMoreVisible = item.replyNum.toInt() > 2
        holder.mBinding.tvReplyCount.text = "共" + item.replyNum + "条回复>"

        //设置评论操作点击事件
        holder.mBinding.commentActionListener = object : CommentMenuListener {
            override fun onClick(id: Int) {
                //长按菜单显示时，除删除外的点击只关闭菜单
                if (!(holder.mBinding.longPressActive && id != 0)) {
                    when (id) {
                        0 -> {
                            gameName?.let {
                                EventReporter.reportGameDeleteReplyClick(
                                    gameId.toString(), it, item.commentId)
                            }
                            actionListener?.onDeleteClick(holder.adapterPosition)
                        }
                        1 -> {//展开更多评论点击事件
                            gameName?.let {
                                EventReporter.reportMoreCommentsClick(
                                    gameId.toString(), it, "3")
                            }
                            // Expanding hides the control and lifts the line limit, so the full
                            // parsed text shows.
                            holder.mBinding.expandVisible = false
                            holder.mBinding.tvContent.maxLines = Int.MAX_VALUE
                        }
                        2 -> {//更多评论列表点击事件
                            gameName?.let {
                                EventReporter.reportCommentAreaClick(gameId.toString(), it, "3")
                                EventReporter.reportCommentDetailView(gameId.toString(), it, item.commentId)
                            }
                            MessageReplayActivity.start(context, item.commentId, gameName, 1,gameId.toString(),true)
                        }
                        3 -> {//点赞点击事件
                            actionListener?.onLikeClick(holder.adapterPosition, holder.mBinding.tvAgreeNum, holder.mBinding.ivAgree)
                        }
                        // Ids 5 and 6 both open the author's personal center; ids with no branch
                        // here skip straight to the event post.
                        5, 6 -> {//跳转到个人中心
                            openUserCenter(item)

                            EventReporter.trackCommentUserClick(
                                item.commentId,
                                gameId,
                                gameName,
                                item.openid,
                                item.nickname,
                                item.authType != 0 ,
                                item.showFrameImg()
                            )
                        }
                    }
                } else {
                    holder.mBinding.longPressActive = false
                    return
                }
                // Posted after every click that got past the long-press check, including ids no
                // branch handles.
                EventBus.getDefault().post("", "close_game_select_type")
            }
        }
        // Tapping any span expands the text to all lines and parses it again, because the text
        // shown may have been laid out under the old line limit.
        holder.mBinding.tvContent.setOnAllSpanClickListener(object : SpanClickListeners.SpanClickListener {
            override fun onClick(widget: View?) {
                holder.mBinding.tvContent.setMaxLine(Int.MAX_VALUE)
                holder.launchParse {
                    val span = CommentTextHelper.prepareComment(item.comment, item.os)
                        .let { CommentParseHelper.parse(it, item.os) }
                    holder.mBinding.tvContent.text = CommentTextHelper.finishComment(span)
                }
                gameName?.let {
                    EventReporter.reportMoreCommentsClick(
                        gameId.toString(), it, "3")
                }
                holder.mBinding.expandVisible = false
            }

        })
        val replyImgWidth = DimenUtils.getScreenWidth(context) - DimenUtils.dpToPx(context, 48)
        //设置回复信息
        for (i in item.replyList.indices) {
            val reply = item.replyList[i]
            when (i) {
                0 -> {
                    when (reply.replyType) {
                        1 -> setColoredNickname(reply.comment, reply.nickname, holder.mBinding.tvReplay1)
                        2 -> setReplyHtml(reply.replyNickname, reply.comment, reply.nickname, holder.mBinding.tvReplay1)
                    }

                    setCommentImg(reply.picList, holder.mBinding.includeImgList1, replyImgWidth)
                }
                1 -> {
                    when (reply.replyType) {
                        1 -> setColoredNickname(reply.comment, reply.nickname, holder.mBinding.tvReplay2)
                        2 -> setReplyHtml(reply.replyNickname, reply.comment, reply.nickname, holder.mBinding.tvReplay2)
                    }
                    setCommentImg(reply.picList, holder.mBinding.includeImgList2, replyImgWidth)
                }
            }
        }
    }

    /**
     * 设置彩色昵称
     */
    private fun setColoredNickname(comment: String, nickname: String, tvReply: TextView) {
        // Text is "nickname:comment"; the span covers the nickname and the colon, e.g. "Ann"
        // colors indices 0 to 4, which is "Ann:".
        var commentInfo = "$nickname:$comment"
        //设置字体颜色
        val builder = SpannableString(commentInfo)
        val redSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.appColor))
        builder.setSpan(redSpan, 0, nickname.length + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        EmojiReplaceUtil.setEmojiText(tvReply, builder)
    }

    private fun setReplyHtml(replyNickname: String, comment: String, nickname: String, tv: TextView) {
        // The color is masked to 24-bit RGB for the font tag, e.g. 0xFF3366FF becomes "#3366FF".
        // Nicknames and comment are escaped, so markup typed by users shows as plain text.
        val spanned = Html.fromHtml("<font color='${String.format("#%06X", 0xFFFFFF and ResExpFun.getColor(R.color.appColor))}'>${Html.escapeHtml(nickname)}</font>回复<font color='${String.format("#%06X", 0xFFFFFF and ResExpFun.getColor(R.color.appColor))}'>@${Html.escapeHtml(replyNickname)}:</font>${Html.escapeHtml(comment)}")
        tv.text = spanned
        // The spanned HTML is wrapped again so emoji replacement runs on the already colored text.
        EmojiReplaceUtil.setEmojiText(tv, SpannableString(tv.text))
    }

    inner class CommentItemVH(val mBinding: ItemGameinfoCommentBinding) : RecyclerView.ViewHolder(mBinding.root) {
        /**
         * The parse coroutine currently running for this holder; it is replaced on each
         * launchParse call.
         */
        private var job: Job? = null

        /**
         * 开始处理
         */
        fun launchParse(block: suspend CoroutineScope.() -> Unit) {
            job?.cancel()
            // Launched on the adapter's lifecycle scope, so it also stops when that lifecycle
            // ends.
            job = scope.launch(block = block)
        }
    }

    /**
     * 布局加载更多
     */
    class LoadingItemVH(val mBinding: MessageLoadMoreBinding) : RecyclerView.ViewHolder(mBinding.root)


    /**
     * 加载评论图片数据
     */
    private fun setCommentImg(imgList: String?, includeBinding : GameInfoCommentImgBinding, imgWidth: Int) {
        /**
         * A null or empty list hides the image area and skips all image binding.
         */
        if (StringUtils.isEmpty(imgList)) {
            includeBinding.cardviewIvList.visibility = View.GONE
            return
        }
        /**
         * Urls are comma separated, e.g. "a,b" gives two images. Splitting a non-empty string
         * always yields at least one entry.
         */
        val images = imgList?.split(",")
        val splitImgList = ArrayList<String>()
        splitImgList.addAll(images ?: emptyList())
        if (splitImgList.isNotEmpty()) {
            includeBinding.cardviewIvList.visibility = View.VISIBLE
            // The binding gets flags for exactly one image and for more than three, plus the count
            // as text, e.g. 5 images gives containerVisible true and description "5".
            includeBinding.hasImage = splitImgList.size == 1
            includeBinding.containerVisible = splitImgList.size > 3
            includeBinding.description = splitImgList.size.toString()
            //两张或以上为GameInfoCommentImgAdapter列表图片
            if (splitImgList.size > 1) {
                // Two or more images go into a three-column grid.
                val adapter = GameInfoCommentImgAdapter(splitImgList, imgWidth)
                includeBinding.imgList.run {
                    val space = DensityUtils.dpToPx(4)
                    layoutManager = GridLayoutManager(context, 3)
                    this.adapter = adapter
                    addItemDecorationCallbacks { i, itemCount, outRect ->
                        val spanCount = 3
                        val column = i % spanCount
                        // The left inset grows by column: 0, space/3, 2*space/3. The bottom gap is
                        // dropped on the last row, e.g. with 5 items the last row is (5-1)/3 = 1,
                        // so items 3 and 4 get 0.
                        outRect.set(column * space / spanCount, 0, 0, if ((itemCount - 1) / spanCount == i / spanCount) 0 else space)
                    }
                }
            } else {
                //加载单张图
                if (splitImgList.size > 0) {
                    // A single image is loaded straight into imgSingle with Glide.
                    Glide.with(context).load(splitImgList[0]).into(includeBinding.imgSingle)
                }
                // Tapping the single image opens the reader at index 0 with the list.
                includeBinding.imgSingle.setOnClickListener {
                    if (splitImgList.size > 0)
                        ImageReaderActivity.launch(context, 0, splitImgList)
                }
            }
        }
    }


}
