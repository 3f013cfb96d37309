/*
 * Binds each reply in a message thread to an ItemMessageReplayBinding row, filling user titles,
 * reply text with emoji, like state, a three-column image grid and a click dispatcher. Row clicks
 * go through one MessageItemClickListener, which routes them by type code to the
 * CommentActionListener from setItemListener or the ReplyCallback from setReplyListener. Both are
 * optional, so a click arriving before they are set notifies nobody. The payload-aware convert
 * override calls the base implementation and then repaints the row background from highlightBg.
 * The long-press menu is enabled only for rows past adapter position 0.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.app.Activity
import android.text.Html
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding

import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean
import com.dalsalor.yiyuan.custom.UserTitleRecycleView
import com.dalsalor.yiyuan.databinding.ItemMessageReplayBinding
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.chad.library.adapter.base.module.LoadMoreModule
import com.norteria.yiyuan.R

import app.base.common.feature.comment.adapter.listener.CommentActionListener
import lib.base.core.feature.callback.adapter.listener.MessageItemClickListener

import app.core.common.util.ext.StringUtils2

class MessageReplyAdapter(
    val activity: Activity,
    dataArray: ArrayList<MessageReplayBean.Data>
) : MVVMBaseQuickAdapter<MessageReplayBean.Data, MVVMBaseViewHolder<ItemMessageReplayBinding>>(dataArray),
    LoadMoreModule {
    /**
     * Stays null until setItemListener is called; the null-safe calls below then skip the
     * notification, while type 6/7 clicks still open the personal center.
     */
    private var itemListener: CommentActionListener? = null
    private var replyCallback: ReplyCallback? = null
    fun setItemListener(listener: CommentActionListener) {
        itemListener = listener
    }

    interface ReplyCallback {
        fun onReply(item: MessageReplayBean.Data)
    }

    override fun createItemBinding(parent: ViewGroup): ViewBinding =
        ItemMessageReplayBinding.inflate(LayoutInflater.from(context), parent, false)

    fun setReplyListener(listener: ReplyCallback) {
        replyCallback = listener
    }

    override fun convertItem(holder: MVVMBaseViewHolder<ItemMessageReplayBinding>,
        item: MessageReplayBean.Data
    ) {
        // The menu is reset on every bind because holders are recycled, so a menu opened on an
        // earlier item does not show on this one.
        holder.mBinding.replayData = item
        holder.mBinding.menuVisible = false
        // Titles are shown only for a non-empty list, and the view is hidden otherwise so a
        // recycled row does not keep another user's titles.
        if (item.memberIdentityList != null && item.memberIdentityList.size > 0) {
            holder.mBinding.userTitleView.run {
                this.isVisible = true
                this.setData(item.memberIdentityList)
                this.setup(
                    this@MessageReplyAdapter.activity,
                    1,
                    7,
                    TrackData.create(
                        MessageReplyAdapter::class.java.simpleName,
                        MessageReplyAdapter::class.java.simpleName
                    ),
                    UserTitleRecycleView.Params(
                        item.userid.toString()
                    )
                )
            }
        } else {
            holder.mBinding.userTitleView.isVisible = false
        }
        // The flag is set for every item not at list position 0 and is never cleared here, so an
        // item that later moves to position 0 keeps it.
        if (getItemPosition(item) != 0) {
            item.showReplay = true
        }
        // For replyType 2 the text becomes 回复@nickname:comment built as HTML, with the nickname in
        // appColor; both parts are htmlEncoded so a '<' or '&' typed by a user shows literally
        // instead of being parsed as markup.
        if (item.replyType == 2) {
            holder.mBinding.tvContent.text = Html.fromHtml(
                "回复<font color='" + ResExpFun.getColor(R.color.appColor) + "'>@" + TextUtils.htmlEncode(item.replyNickname.toString()) + "</font>:" + TextUtils.htmlEncode(item.comment.toString())
            )
        } else {
            holder.mBinding.tvContent.text = item.comment
        }
        // Emoji replacement runs on whichever text was set above, plain or styled, and the view is
        // then hidden when the trimmed text has no content, e.g. a comment of only spaces.
        holder.mBinding.tvContent.apply {
            EmojiReplaceUtil.setEmojiText(this, SpannableString(text))
            isVisible = StringUtils2.hasText(text.trim().toString())
        }
        if (item.praiseSelf) {
            holder.mBinding.ivAgree.setImageResource(R.drawable.iv_agree_choice)
        } else {
            holder.mBinding.ivAgree.setImageResource(R.drawable.iv_agree)
        }
        // The like count colour follows the same praiseSelf state as the icon above.
        holder.mBinding.tvAgreeNum.setTextColor(
            ContextCompat.getColor(
                context,
                if (item.praiseSelf) R.color.appColor else R.color._8A8A8F
            )
        )
        // A new three-column GridLayoutManager is attached on every bind, whether or not images
        // are shown.
        holder.mBinding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        if (item.picList.isNotEmpty()) {
            holder.mBinding.recyclerView.visibility = View.VISIBLE
            val str = ArrayList<String>()
            // picList is comma-separated, so "a.jpg,b.jpg" yields two grid cells; split keeps
            // empty pieces, so a trailing comma adds an empty entry.
            str.addAll(item.picList.split(","))
            holder.mBinding.recyclerView.adapter = GridImgSubAdapter(str)
        } else {
            holder.mBinding.recyclerView.visibility = View.GONE
        }
        // Codes: 0 item click, 3 like (the count and icon views are passed so the listener can
        // update them), 4/5 reply, 6/7 open the author's page and notify. Any other code does
        // nothing but still hides the menu.
        val listener = object : MessageItemClickListener {
            override fun onClick(type: Int) {
                when (type) {
                    0 -> {
                        itemListener?.onItemClick(holder.adapterPosition)
                    }

                    3 -> {
                        itemListener?.onLikeClick(
                            holder.adapterPosition,
                            holder.mBinding.tvAgreeNum,
                            holder.mBinding.ivAgree
                        )
                    }

                    4, 5 -> {
                        replyCallback?.onReply(item)
                    }

                    6, 7 -> {
                        PersonalCenterActivity.start(context, item.openid)
                        itemListener?.onUserClick(item)
                    }
                }
                //点击过一次后，其他任何点击都隐藏
                holder.mBinding.menuVisible = false
            }
        }
        holder.mBinding.clickListener = listener

        // The position is read at bind time, so the first row never gets the menu; the listener is
        // cleared explicitly so a recycled holder does not keep it.
        if (holder.adapterPosition >= 1) {
            holder.mBinding.contentLayout.setOnLongClickListener {
                holder.mBinding.menuVisible = true
                true
            }
        } else {
            holder.mBinding.contentLayout.setOnLongClickListener(null)
        }
        // Tapping the more area reports the same item click as type code 0.
        holder.mBinding.moreLayout.setOnClickListener {
            itemListener?.onItemClick(holder.adapterPosition)
        }
    }

    override fun convert(holder: MVVMBaseViewHolder<ItemMessageReplayBinding>,
        item: MessageReplayBean.Data,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        highlightBackground(holder, item)
    }

    /**
     * Public so a caller can repaint the highlight on an existing holder without rebinding the
     * whole row.
     */
    fun highlightBackground(
        holder: MVVMBaseViewHolder<ItemMessageReplayBinding>,
        data: MessageReplayBean.Data
    ) {
        holder.mBinding.root.setBackgroundColor(
            if (data.highlightBg) {
                ResExpFun.getColor(R.color.color_point_to_comment)
            } else {
                ResExpFun.getColor(R.color.transparent)
            }
        )
    }
}
