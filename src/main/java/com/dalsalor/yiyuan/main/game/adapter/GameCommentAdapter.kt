/*
 * Binds each game comment row: member badges, a picture strip, like state and parsed comment text.
 * Taps are routed by a numeric click type to detail screens, the like listener or event-bus posts.
 * convertItem is the per-row entry point and hands pictures to setCommentImg, which either builds
 * a three-column grid or loads one image that opens the image reader. Text parsing runs on the
 * supplied coroutine scope. Each row keeps its last parse Job in the root view's tag, so a
 * recycled row cancels the stale parse before starting a new one.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import app.base.common.feature.comment.adapter.listener.CommentActionListener
import app.shared.core.ui.game.comment.listener.CommentActionListener as OnCommentClickListener
import app.common.base.module.game.helper.CommentTextHelper
import tsch.stech.qtech.util.DimenUtils
import core.common.ui.util.span.SpanClickListeners
import tsch.stech.sq.analytics.EventReporter
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.details.GameCommentBean
import com.dalsalor.yiyuan.custom.UserTitleRecycleView
import com.dalsalor.yiyuan.databinding.GameInfoCommentImgBinding
import com.dalsalor.yiyuan.databinding.ItemGameinfoCommentBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity
import com.dalsalor.yiyuan.main.game.activity.MessageReplayActivity
import com.dalsalor.yiyuan.main.game.help.CommentParseHelper
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.utils.extension.addItemDecorationCallbacks
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.module.LoadMoreModule
import com.norteria.yiyuan.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.apache.commons.lang.StringUtils
import org.simple.eventbus.EventBus

/**
 * gameId and gameName are read inside the click lambdas when a tap happens, not at bind time, so
 * changing them also changes what already-bound rows report and open.
 */
class GameCommentAdapter(

    private val activity: ComponentActivity,
    list: ArrayList<GameCommentBean.Data.DataPage.Result>,

    private var type: Int,
    var gameId: Int,
    var gameName: String,

    private val scope: LifecycleCoroutineScope

) : MVVMBaseQuickAdapter<GameCommentBean.Data.DataPage.Result, MVVMBaseViewHolder<ItemGameinfoCommentBinding>>(list), LoadMoreModule {


    /**
     * Used only by click type 3; when it is null a like tap does nothing except the
     * close_game_select_type post.
     */
    internal var listener: CommentActionListener? = null

    fun setCommentActionListener(listener: CommentActionListener) {
        this.listener = listener
    }


    @SuppressLint("SetTextI18n")
    override fun convertItem(holder: MVVMBaseViewHolder<ItemGameinfoCommentBinding>, item: GameCommentBean.Data.DataPage.Result) {
        // Reset on every bind because holders are recycled and would otherwise keep the previous
        // row's value.
        holder.mBinding.showImg = false
        // Badges show only when the identity list has entries; the tracker is named after this
        // class and the comment's userid is passed as the params.
        if (!item.memberIdentityList.isNullOrEmpty()&&item.memberIdentityList!!.size>0){
            holder.mBinding.userTitleList.isVisible = true
            holder.mBinding.userTitleList.setData(item.memberIdentityList!!)
            holder.mBinding.userTitleList.setup(activity, 1, 5, TrackData.FACTORY.newTracker(GameCommentAdapter::class.java.simpleName , GameCommentAdapter::class.java.simpleName),
                UserTitleRecycleView.Params(item.userid.toString())
            )
        } else {
            holder.mBinding.userTitleList.isGone = true
        }
        // Example: on a 1080 px wide screen at density 3, 28 dp is 84 px, leaving 996 px for the
        // picture strip.
        val listWidth: Int = DimenUtils.getScreenWidth(context) - DimenUtils.dpToPx(context, 28)        //列表图片展示
        setCommentImg(item.picList, holder.mBinding.includeImgList, listWidth)
        holder.mBinding.showAllTxt = true
        holder.mBinding.result = item
        // 延迟后根据内容行数决定是否显示展开
        scope.launch {
            delay(300)
            // If the holder was rebound to another comment within the 300 ms, result is a
            // different object and this stale launch exits without touching the new row.
            if (holder.mBinding.result !== item) return@launch
            // A sixth rendered line shows the expand control; exactly five lines keeps it hidden.
            holder.mBinding.expandVisible =
                holder.mBinding.tvContent.lineCount > 5
        }

        // The icon and the count colour are both driven by praiseSelf, so they always switch
        // together.
        if (item.praiseSelf) {
            holder.mBinding.ivAgree.setImageResource(R.drawable.game_info_comment_like_icon_sel)
        } else {
            holder.mBinding.ivAgree.setImageResource(R.drawable.game_info_comment_like_icon_nor)
        }
        holder.mBinding.tvAgreeNum.setTextColor(
            if (item.praiseSelf) {
                ContextCompat.getColor(context, R.color.appColor)
            } else ContextCompat.getColor(context, R.color.color_FF17171A)
        )

        // The tag holds the Job from this view's previous bind; cancelling it stops a slower parse
        // of an earlier comment from overwriting this row's text.
        val lastJob = holder.mBinding.root.getTag(R.id.last_job)
        // A tag that is missing or is not a Job is ignored.
        if (lastJob?.let { it as? Job } != null) {
            (lastJob as Job).cancel()
        }

        // prepareComment, parse and finishComment run in that order, each given the comment's os
        // value, and the result replaces the text when the coroutine runs.
        val job = scope.launch {
            holder.mBinding.tvContent.text = CommentTextHelper.finishComment(
                CommentParseHelper.parse(CommentTextHelper.prepareComment(item.comment, item.os), item.os)
            )
        }
        holder.mBinding.root.setTag(R.id.last_job, job)

        // Type 1 expands the text in place and type 2 opens the reply screen. Type 3 passes the
        // current adapter position and both like views to the listener. Type 4 posts
        // to_game_comment, and types 5 and 6 open the author's personal center and report the tap.
        // Every type, unknown ones included, ends by posting close_game_select_type.
        holder.mBinding.clickHandler = object : OnCommentClickListener {
            override fun onClick(type: Int) {
                when (type) {
                    1 -> {
                        EventReporter.reportMoreCommentsClick(gameId.toString(), gameName, "1")
                        holder.mBinding.expandVisible = false
                        holder.mBinding.tvContent.maxLines = Int.MAX_VALUE
                    }
                    2 -> {
                        EventReporter.reportCommentAreaClick(gameId.toString(), gameName, "1")
                        EventReporter.reportCommentDetailView(gameId.toString(), gameName, item.commentId)
                        MessageReplayActivity.start(context, item.commentId, gameName, 1, gameId.toString(), true)
                    }
                    3 -> {
                        // 点赞逻辑
                        listener?.onLikeClick(holder.adapterPosition, holder.mBinding.tvAgreeNum, holder.mBinding.ivAgree)
                    }
                    4 -> {
                        EventBus.getDefault().post("", "to_game_comment")
                    }

                    5,6 -> {
                        PersonalCenterActivity.start(context, item.openid)

                        EventReporter.reportGameCommentUserClick(
                            item.commentId,
                            gameId,
                            gameName,
                            item.openid,
                            item.nickname,
                            item.authType != 0,
                            item.showFrameImg()
                        )
                    }

                    else -> {}
                }
                EventBus.getDefault().post("", "close_game_select_type")
            }
        }

        // Tapping the span lifts the line cap and reparses on the activity's lifecycle scope. That
        // launch is not stored in the last_job tag, so a rebind does not cancel it.
        holder.mBinding.tvContent.setOnAllSpanClickListener(object : SpanClickListeners.SpanClickListener {
            override fun onClick(widget: View?) {
                holder.mBinding.tvContent.setMaxLine(Int.MAX_VALUE)
                activity.lifecycleScope.launch {
                    holder.mBinding.tvContent.text = CommentTextHelper.finishComment(CommentParseHelper.parse(CommentTextHelper.prepareComment(item.comment, item.os), item.os))
                }
                EventReporter.reportMoreCommentsClick(gameId.toString(), gameName, "1")
                holder.mBinding.expandVisible = false
            }
        })
    }

    /**
     * picList is a comma-separated list of image URLs, and a null or empty string hides the card.
     * Example: "a,b,c,d" gives four entries, so hasImage is false, containerVisible is true,
     * description is "4" and the grid is used.
     */
    private fun setCommentImg(picList: String?, commentImgBinding: GameInfoCommentImgBinding, listWidth: Int) {
        if (StringUtils.isEmpty(picList)) {
            commentImgBinding.cardviewIvList.isVisible = false
            return
        }
        val imgArr = picList?.split(",")
        val datas = ArrayList<String>()
        datas.addAll(imgArr!!)
        if (datas.isNotEmpty()) {
            commentImgBinding.cardviewIvList.isVisible = true
            commentImgBinding.hasImage = datas.size == 1
            commentImgBinding.containerVisible = datas.size > 3
            commentImgBinding.description = datas.size.toString()
            if (datas.size > 1) {
                val imgAdapter = GameInfoCommentImgAdapter(datas, listWidth)
                // Three columns, matching spanCount below.
                val manager = GridLayoutManager(commentImgBinding.imgList.context, 3)  //带2个参数
                commentImgBinding.imgList.layoutManager = manager
                commentImgBinding.imgList.adapter = imgAdapter

                // 4dp 对应的 px
                val spacing = DimenUtils.dpToPx(4)
                val spanCount = 3

                // With spacing s, column 0 gets left 0, column 1 gets s/3 and column 2 gets 2s/3,
                // using integer division. For 7 items, (7-1)/3 is 2, so only position 6, which is
                // in row 2, gets bottom 0; positions 0 to 5 get bottom s.
                commentImgBinding.imgList.addItemDecorationCallbacks { position, itemCount, outRect ->
                    // view 所在的列
                    val column = position % spanCount
                    // 设置左右平均间距
                    outRect.left = column * spacing / spanCount
                    outRect.right = 0
                    // 设置行间距
                    outRect.top = 0
                    // 当前view不在最后一行，底部间距不能为0
                    outRect.bottom = if (((itemCount - 1) / spanCount) == (position / spanCount)) 0 else spacing
                }
            }
            else {
                // One image is loaded straight into imgSingle, and tapping it opens the reader on
                // that single-entry list.
                if (datas.size > 0) {
                    Glide.with(context).load(datas[0])
                        .into(commentImgBinding.imgSingle)
                }
                commentImgBinding.imgSingle.setOnClickListener {
                    openImageReader(datas,this@GameCommentAdapter, it)
                }
            }
        }
    }

    /**
     * 打开图片浏览器
     */
    fun openImageReader(listImgUrl: ArrayList<String>, adapter: GameCommentAdapter, view: View) {
        // The reader always starts at index 0; an empty list launches nothing.
        if (listImgUrl.size > 0) {
            ImageReaderActivity.launch(adapter.context, 0, listImgUrl)
        }
    }

    /**
     * Inflated without attaching to the parent, leaving attachment to the RecyclerView.
     */
    override fun createItemBinding(parent: ViewGroup): ViewBinding {
        return ItemGameinfoCommentBinding.inflate(LayoutInflater.from(context), parent, false)
    }

}
