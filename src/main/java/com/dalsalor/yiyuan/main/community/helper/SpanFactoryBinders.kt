package com.dalsalor.yiyuan.main.community.helper

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.image.ImageSourceType
import com.dalsalor.yiyuan.databinding.CommunityReplyBottomButtonLayoutBinding
import com.dalsalor.yiyuan.databinding.CommunityReplyUserInfoLayoutBinding
import com.dalsalor.yiyuan.databinding.LayoutCommunityFunctionalModuleBinding
import com.dalsalor.yiyuan.enums.CommunityMoreType
import com.dalsalor.yiyuan.main.community.adapter.CommunityReplyPicAdapter
import com.dalsalor.yiyuan.main.community.view.ReplyImagesItemDecoration
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import tsch.stech.qtech.util.DimenUtils

import app.base.core.feature.community.module.ItemCallback
import app.base.core.feature.community.module.ReplyCallback
import app.base.core.feature.community.module.SpanFactory

/*
 * The parts of a community reply row shared by the post detail list, the reply thread and its
 * header (author row, text, pictures, bottom bar and the like/reply module), bound through SpanFactory.
 */
/** The author row of a reply: a tap on it goes to [listener] as a tap on the author. */
fun SpanFactory.bindReply(
    reply: CommunityDetailReplyBean,
    userBinding: CommunityReplyUserInfoLayoutBinding,
    listener: ReplyCallback?,
    trackData: TrackData?
) {
    userBinding.root.setOnClickListener { listener?.onReplyToUser(reply, ReplyUserInfoType.NICKNAME) }
}

/** The header of a reply thread: the same author row as a list item. */
fun SpanFactory.bindHeader(
    reply: CommunityDetailReplyBean,
    userBinding: CommunityReplyUserInfoLayoutBinding,
    listener: ReplyCallback?,
    trackData: TrackData?
) = bindReply(reply, userBinding, listener, trackData)

/**
 * The more button of a reply: the author gets his own menu (ME), a circle manager the manager
 * menu (ADMIN); anyone else sees no button.
 */
fun SpanFactory.bindUserInfo(
    paging: CommunityBeanPaging,
    userBinding: CommunityReplyUserInfoLayoutBinding,
    onMore: (CommunityMoreType?) -> Unit
) {
    val type = when {
        paging.replyBean.author?.isMyself == true -> CommunityMoreType.ME
        paging.managerBean?.authCodes?.isNotEmpty() == true -> CommunityMoreType.ADMIN
        else -> null
    }
    userBinding.ivMore.isVisible = type != null
    userBinding.ivMore.setOnClickListener { onMore(type) }
}

/** Puts the reply's text (its display form when the server sent one) into [textView]. */
fun SpanFactory.getContentText(textView: TextView, reply: CommunityDetailReplyBean): CharSequence {
    val text: CharSequence = reply.showContentStr?.takeIf { it.isNotEmpty() } ?: reply.content.orEmpty()
    textView.text = text
    return text
}

fun SpanFactory.buildContentSpan(textView: TextView, reply: CommunityDetailReplyBean): CharSequence =
    getContentText(textView, reply)

/** The reply's pictures in a three-column grid of 100dp cells with 4dp between columns; hidden when there are none. */
fun SpanFactory.bindPics(picList: List<String>, recyclerView: RecyclerView, sourceType: ImageSourceType?) =
    loadPics(picList, recyclerView, sourceType, DimenUtils.dpToPx(100))

fun SpanFactory.loadPics(picList: List<String>, recyclerView: RecyclerView, sourceType: ImageSourceType?, itemHeight: Int) {
    recyclerView.isVisible = picList.isNotEmpty()
    if (picList.isEmpty()) return
    recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
    if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(ReplyImagesItemDecoration(DimenUtils.dpToPx(2)))
    recyclerView.adapter = CommunityReplyPicAdapter(picList, itemHeight, sourceType)
}

/** The bottom bar of a reply: a tap on it replies to that reply. */
fun SpanFactory.bindBottom(
    reply: CommunityDetailReplyBean,
    bottomBinding: CommunityReplyBottomButtonLayoutBinding,
    listener: ReplyCallback?
) {
    bottomBinding.root.setOnClickListener { listener?.onReplyClick(reply) }
}

fun SpanFactory.bindToolButtons(
    reply: CommunityDetailReplyBean,
    bottomBinding: CommunityReplyBottomButtonLayoutBinding,
    listener: ReplyCallback?
) = bindBottom(reply, bottomBinding, listener)

/**
 * The like/reply module under a thread's header: like state and counts, and the rows handed
 * to [callback] (first row collects, second likes, third replies).
 */
fun SpanFactory.bindFunctional(
    binding: LayoutCommunityFunctionalModuleBinding,
    reply: CommunityDetailReplyBean,
    callback: ItemCallback<CommunityDetailReplyBean>
) {
    binding.iconMiddle.isSelected = reply.praiseSelf == 1
    binding.labelSecond.text = reply.likeCountStr
    binding.labelFourth.text = reply.replayCountStr
    binding.rowFirst.setOnClickListener { callback.onFirstRowClick(reply) }
    binding.rowSecond.setOnClickListener { callback.onSecondRowClick(reply) }
    binding.rowThird.setOnClickListener { callback.onReplyClick(reply) }
    binding.labelThird.setOnClickListener { callback.onCollectClick(reply) }
}

fun SpanFactory.bindFunctionalModule(
    binding: LayoutCommunityFunctionalModuleBinding,
    reply: CommunityDetailReplyBean,
    callback: ItemCallback<CommunityDetailReplyBean>
) = bindFunctional(binding, reply, callback)
