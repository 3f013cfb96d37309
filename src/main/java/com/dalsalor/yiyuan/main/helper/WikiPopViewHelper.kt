/*
 * Shows a wiki card as a queued floating view with priority 4, placed just above a target view
 * inside a root view group. The binding is inflated at construction but attached only when show
 * posts a layout pass to the target view. That pass sizes the list and the card and sets margins.
 * It then detaches the card from any earlier parent, adds it to the root, reports a show with
 * action 1 and calls the popup's show. Tapping a list item (action 2) or the group button (action
 * 3) reports the tap and dismisses the card, which closes the popup, removes the card and lets the
 * queue move on.
 */
package com.dalsalor.yiyuan.main.helper

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.collect.wiki.WikiPostBean
import com.dalsalor.yiyuan.bean.wiki.WikiData
import com.dalsalor.yiyuan.databinding.PopNimItemViewWikiBinding
import com.dalsalor.yiyuan.main.chat.adapter.WikiViewAdapter
import com.dalsalor.yiyuan.main.chat.helper.NimFloatViewHelper
import com.dalsalor.yiyuan.manager.NimManager
import lib.app.common.chat.ChatEventTracker
import lib.app.common.chat.ChatRoomState
import tsch.stech.sq.analytics.EventReporter
import lib.app.core.ui.chat.room.floating.FloatViewCallback
import lib.app.core.ui.wiki.WikiActionListener
import lib.app.core.ui.wiki.WikiPopup
import lib.app.core.util.DensityUtils
import tsch.stech.qtech.util.TextLayoutUtils

/**
 * 浮层wiki实现类
 */
class WikiPopViewHelper(
    val context: Context,
    private val targetView: View,
    private val rootView: ViewGroup,
    var wikiData: WikiData?,
    var wikiCallback: WikiPopup
) : FloatViewCallback {
    /**
     * Inflated with rootView as parent but not attached, so the root's layout params match
     * rootView's layout type.
     */
    val binding = PopNimItemViewWikiBinding.inflate(LayoutInflater.from(context), rootView, false)

    init {

        // With no wiki data the title and list stay unset, but the group button still reports and
        // dismisses.
        wikiData?.let {

            binding.tvTitle.text = wikiData?.title

            binding.rvList.apply {
                layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
                initRvItemSpace(this)
                adapter = WikiViewAdapter(this.context,it.dataList, it.id,object :WikiActionListener{
                    override fun onAction() {
                        reportAction(2)
                        dismiss(true)
                    }
                })
            }
        }

        binding.btnGroup.setOnClickListener {
            ChatEventTracker.trackWikiClick(NimManager.instance.wikiPostData.groupId,NimManager.instance.wikiPostData.groupName,NimManager.instance.wikiPostData.gameId,NimManager.instance.wikiPostData.gameName)
            reportAction(3)
            dismiss(true)
        }
    }

    override fun show() {
        postLayout()
    }

    /**
     * showNext is forwarded to resumeShowing, which shows the next callback only when it is true
     * and does nothing once the queue is disabled.
     */
    override fun dismiss(showNext:Boolean) {
        wikiCallback.close()
        rootView.removeView(binding.root)
        NimFloatViewHelper.instance.resumeShowing(showNext)
    }

    override fun priority(): Int = 4

    /**
     * 布局popView
     */
    private fun layoutPopup(helper: WikiPopViewHelper) {
        val context = helper.context

        val targetLocation = IntArray(2)
        helper.targetView.getLocationOnScreen(targetLocation)
        val targetAnchorY = targetLocation[1]

        // 默认布局参数
        val titleWidth = DensityUtils.screenWidth(context) - DensityUtils.dp2px(context, 17 + 17) - DensityUtils.dp2px(context, 14 + 14)
        // The title is measured at the screen width less 34 dp of side margins and another 28 dp,
        // so its wrapped height can be added to the card height.
        val titleHeight = TextLayoutUtils.measureHeight(helper.binding.tvTitle, titleWidth)
        val listSize = helper.wikiData?.dataList?.size ?: 0
        // Rows count 32 dp each, capped at three: 5 items give 96 dp and 2 items give 64 dp.
        val listHeight = if (listSize > 3) {
            DensityUtils.dp2px(context, 32) * 3
        } else {
            listSize * DensityUtils.dp2px(context, 32)
        }

        // 列表修改高度
        val rvParams = helper.binding.rvList.layoutParams as LinearLayout.LayoutParams
        // The list itself gets 18 dp less than its row total, for example 96 − 18 = 78 dp; an
        // empty list gets height 0.
        rvParams.height = if (listHeight != 0) listHeight - DensityUtils.dp2px(context, 18) else 0
        helper.binding.rvList.layoutParams = rvParams

        // 46 dp covers the rest of the card; with 5 items the card is 46 + 96 dp plus the title
        // height.
        val wikiHeight = DensityUtils.dp2px(context, 46) + listHeight + titleHeight

        // On API 23 and lower with RelativeLayout params, only the margins change and the inflated
        // height stays. Otherwise, FrameLayout params with the computed height replace them.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M && helper.binding.root.layoutParams is RelativeLayout.LayoutParams) {
            val params = helper.binding.root.layoutParams as RelativeLayout.LayoutParams
            params.marginStart = DensityUtils.dp2px(helper.context, 17)
            params.marginEnd = DensityUtils.dp2px(helper.context, 17)
            if (ChatRoomState.fullScreen) {
                params.topMargin = targetAnchorY - wikiHeight
            } else {
                // 适配全面屏 减去状态栏高度
                params.topMargin = targetAnchorY - wikiHeight - BTApp.getStatusBarHeight(helper.context)
            }
        } else {
            // 获取当前的布局参数并设置新高度
            helper.binding.root.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                wikiHeight
            )
            val params = helper.binding.root.layoutParams as FrameLayout.LayoutParams
            params.marginStart = DensityUtils.dp2px(helper.context, 17)
            params.marginEnd = DensityUtils.dp2px(helper.context, 17)

            // 使其显示在目标view上方
            if (ChatRoomState.fullScreen) {
                // Subtracting the card height from the target's screen Y puts the card's bottom at
                // the target's top; outside full screen, the status bar height is also removed.
                params.topMargin = targetAnchorY - wikiHeight
            } else {
                // 适配全面屏 减去状态栏高度
                params.topMargin = targetAnchorY - wikiHeight - BTApp.getStatusBarHeight(helper.context)
            }
        }


        (helper.binding.root.parent as? ViewGroup)?.removeView(helper.binding.root)

        // 添加pop布局
        helper.rootView.addView(helper.binding.root)

        // 显示时上报一次
        ChatEventTracker.trackWikiShow(NimManager.instance.wikiPostData.groupId,NimManager.instance.wikiPostData.groupName,NimManager.instance.wikiPostData.gameId,NimManager.instance.wikiPostData.gameName)
        helper.reportAction(1)//曝光
        helper.wikiCallback.show()
    }

    private fun postLayout() {
       // Posting to the target view runs the layout from its message queue after pending layout,
       // so the target's screen location is current.
       targetView.post {
           layoutPopup(this)
       }
    }

    fun initRvItemSpace(recyclerView: RecyclerView) {
        binding.rvList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every item except the first gets an 18 dp top gap; nothing is set while no
                // adapter is attached.
                val itemPosition = recyclerView.getChildAdapterPosition(view)
                if (parent.adapter == null) return
                // 第一个item无上边距
                if (itemPosition != 0) {
                    outRect.set(0, DensityUtils.dip2px(18, recyclerView.context), 0,0)
                }
            }
        })
    }

    /**
     * action
     * 1(show),2(item),3(button)
     */
    private fun reportAction(action: Int) {
        // The report is built from NimManager's current wiki post data, the same fields the click
        // and show trackers send.
        val postData = NimManager.instance.wikiPostData
        val postResult = WikiPostBean(
            postData.gameId,
            postData.gameName,
            postData.groupId,
            postData.groupName,
            action
        )
        EventReporter.reportWikiResult(postResult)
    }

}
