/*
 * Binds one discover card: its title, a horizontal list of games collected from whatever shape the
 * card's gameList has, and an over-scroll gesture that jumps to the card's full category. bind
 * gathers the matching items into one list and hands it, with discoverTypeBean, to
 * DiscoverHeadGameAdapter. It then resets the item decorations and wires the tips text, the more
 * icon and the over-scroll listener. Each of these entry points reports an event and then passes
 * discoverTypeBean to the optional DiscoverTypeCallback; a null callback makes that step do
 * nothing. The swipe hint state is a local flag captured by the listener, so each bind starts with
 * a fresh one.
 */
package com.dalsalor.yiyuan.main.category.adapter.viewHolder

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyDiscoverGameBean
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverGameBean
import com.dalsalor.yiyuan.bean.classifyGame.Gift648GameBean
import com.dalsalor.yiyuan.bean.classifyGame.Voucher648GameBean
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.databinding.LayoutDiscoverHeadItemBinding
import com.dalsalor.yiyuan.main.category.adapter.DiscoverHeadGameAdapter
import com.dalsalor.yiyuan.main.welfare.view.RightAndFirstLeftDecoration
import com.dalsalor.yiyuan.utils.GsonUtils
import com.norteria.yiyuan.R

import app.ui.common.callback.DiscoverTypeCallback
import app.ui.common.callback.FloatCallback
import com.dalsalor.yiyuan.main.category.getCardTypeName
import com.dalsalor.yiyuan.main.category.getPageName
import com.dalsalor.yiyuan.main.category.getTypeName
import tsch.stech.qtech.util.ActivityStack
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.sq.analytics.EventReporter

import kotlin.math.abs

class DiscoverHeadViewHolder(val binding: LayoutDiscoverHeadItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        context: Context,
        classify: ClassifyDiscoverGameBean,
        disCoverTypeCallback: DiscoverTypeCallback?
    ) {
        binding.setTitle(classify.discoverTypeBean.title)


        // Items are appended in the order of the checks below; a gameList that fits none of them
        // leaves this list empty and the adapter gets no items.
        val classifysource = arrayListOf<Any>()

        (classify.gameList as? Gift648GameBean).apply {
                // as? yields null when gameList is not a Gift648GameBean, and apply still runs on
                // that null, so this safe call is what skips the branch.
                this?.gameList?.let {
                    classifysource.addAll(it)
                }
        }
        /**
         * 探索新游
         */
        val gameList = classify.gameList
        // A plain list may mix types: only DiscoverGameBean items and topic entries whose type is
        // "game" are kept, and anything else is dropped.
        if (gameList is List<*>) {
            for (game in gameList) {
                if (game is DiscoverGameBean) {
                    classifysource.add(game)
                }
                //将全局专题游戏转为 DataBeanX.ContentListBean.DataBean
                if (game is GameTopicBean.DataBeanX.ContentListBean && game.type == "game") {
                    // The entry's data is serialized and parsed again as DataBean so the adapter
                    // receives a typed bean; a null parse result is skipped.
                    GsonUtils.fromJson(GsonUtils.toJson(game.data),
                        GameTopicBean.DataBeanX.ContentListBean.DataBean::class.java)?.let {
                        classifysource.add(it)
                    }
                }
            }
        }
        /**
         * 代金卷
         */
        (classify.gameList as? Voucher648GameBean).apply {
                // Same null-skipping pattern as the Gift648 branch: apply runs even when the cast
                // fails, and the safe call skips the branch.
                this?.gameList?.let {
                    classifysource.addAll(it)
                }
        }
        /**
         * 分页数据，从中获取有效的游戏bean
         */
        (classify.gameList as? PageData<*>)?.result?.let {
            // Only CategoryGameBean entries of the page result are kept; a null result skips the
            // branch.
            for (item in it) {
                if (item is CategoryGameBean) {
                    classifysource.add(item)
                }
            }
        }

        val discoverAdapter = DiscoverHeadGameAdapter(classifysource, classify.discoverTypeBean)
        binding.rvGameList.adapter = discoverAdapter
        val gameListRv = binding.rvGameList
        gameListRv.layoutManager = LinearLayoutManager(
            context, RecyclerView.HORIZONTAL, false
        )
        // A recycled holder keeps the decorations from its previous bind, so they are removed
        // before one is added to keep the spacing from piling up.
        val itemDecorationCount = binding.rvGameList.itemDecorationCount
        for (index in 0 until itemDecorationCount) {
            gameListRv.removeItemDecoration(gameListRv.getItemDecorationAt(index))
        }
        val overSpace = DimenUtils.dpToPx(context, 14)
        val space = DimenUtils.dpToPx(context, 10)
        binding.rvGameList.addItemDecoration(RightAndFirstLeftDecoration(overSpace, space))
        binding.tvGotoTips.setOnClickListener {
            onHeaderClick(classify, disCoverTypeCallback)
        }
        binding.ivGotoTypePager.setOnClickListener {
            onMoreClick(classify, disCoverTypeCallback)

        }
        // showTip is true while the hint shows the look-more text and false once a pull has passed
        // floatDistance; every call of the listener set up in this bind shares it.
        var showTip = true
        // Example: the hint arms at 60dp of over-scroll, while the tips view follows the finger
        // only below 70dp and keeps its last offset beyond that.
        val floatDistance = DimenUtils.dpToPx(60, context);
        val maxFloatDistance = DimenUtils.dpToPx(70, context);
        //滑动抬起后的中转交旋转角度
        val rotateValue = 180f
        binding.rvGameList.setOverScrollListener(object : FloatCallback {
            override fun onFloatToggle(value: Float, state: Boolean) {
                if (abs(value) < maxFloatDistance) {
                    binding.jumpOtherTips.translationX = value
                }
                // When state is true and the pull first reaches floatDistance, the icon flips, the
                // text changes and the device vibrates once; showTip turning false stops this from
                // repeating on later calls.
                if (state) {
                    //滑动抬起
                    if (abs(value) >= floatDistance && showTip) {
                        binding.ivJumpOtherPager.rotation = rotateValue
                        binding.tvJumpTips.text = context.getString(R.string.string_loosen_look_tips)
                        showTip = false
                        //轻微震动抬起图标
                        ActivityStack.vibrateShort(context, 200)
                    }
                } else {
                    //滑动距离达到阈值
                    if (abs(value) >= floatDistance) {
                        // The jump fires only when state is false, the value is still at least
                        // floatDistance and the hint was armed; a pull that armed the hint and
                        // then dropped below 60dp resets without jumping.
                        if (!showTip) {
                            EventReporter.reportDiscoverCardSlideClick(
                                ActivityStack.getTypeName(classify.discoverTypeBean),
                                classify.discoverTypeBean.title,
                                classify.discoverTypeBean.cartId
                            )
                            disCoverTypeCallback?.onDiscoverType(classify.discoverTypeBean)
                        }
                    }
                    // The reset runs whenever state is false and the hint is armed, whether or not
                    // a jump happened, so the next gesture starts from the idle look.
                    if (!showTip) {
                        //初始化复原
                        binding.ivJumpOtherPager.rotation = 0f
                        binding.tvJumpTips.text = context.getString(R.string.string_check_look_more_tips)
                        showTip = true
                    }
                }
            }
        })
    }

    /**
     * onHeaderClick and onMoreClick do the same thing: each reports a card click with the card's
     * type name, title and cartId, then forwards discoverTypeBean.
     */
    private fun onHeaderClick(
        classify: ClassifyDiscoverGameBean,
        disCoverTypeCallback: DiscoverTypeCallback?
    ){
        EventReporter.trackDiscoverCardClick(
            ActivityStack.getTypeName(classify.discoverTypeBean),
            classify.discoverTypeBean.title,
            classify.discoverTypeBean.cartId
        )
        disCoverTypeCallback?.onDiscoverType(classify.discoverTypeBean)
    }

    private fun onMoreClick(
        classify: ClassifyDiscoverGameBean,
        callback: DiscoverTypeCallback?
    ){
        EventReporter.trackDiscoverCardClick(
            ActivityStack.getTypeName(classify.discoverTypeBean),
            classify.discoverTypeBean.title,
            classify.discoverTypeBean.cartId
        )
        callback?.onDiscoverType(classify.discoverTypeBean)
    }
}
