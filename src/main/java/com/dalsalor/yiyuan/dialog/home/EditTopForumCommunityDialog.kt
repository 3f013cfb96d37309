/*
 * A full-screen dialog pinned to the bottom of the window lets the user move forums between a
 * pinned row, capped at 3, and a five-column recommended grid, and reorder the pinned row by
 * dragging. Each adapter starts from a mutable copy of the matching list in forumCommunityBean.
 * Tapping a pinned item moves it to the front of the grid, and tapping a grid item appends it to
 * the pinned row. Done passes both adapters' current lists to commitEdit. onCreate must build the
 * pinned adapter first, because the grid setup and the title refresh both read topAdapter.
 */
package com.dalsalor.yiyuan.dialog.home

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Checkable

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalsalor.yiyuan.bean.community.ForumCommunityBean
import com.dalsalor.yiyuan.bean.community.TopCommunityBean
import com.dalsalor.yiyuan.databinding.DialogEditForumCommunityBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.dialog.home.adapter.EditRecommendAdapter
import com.dalsalor.yiyuan.dialog.home.adapter.EditTopCommunityAdapter
import com.dalsalor.yiyuan.main.community.adapter.impl.DragCallBack
import com.dalsalor.yiyuan.main.home.view.VerticalItemDecoration
import com.dalsalor.yiyuan.utils.extension.addItemDecorationCallbacks
import com.dalsalor.yiyuan.utils.extension.configureRecycler

import tsch.stech.qtech.util.DimenUtils
import tsch.stech.qtech.visibility.clickTime
import tsch.stech.sq.analytics.ToastUtil2
import tsch.stech.sq.analytics.EventReporter

class EditTopForumCommunityDialog(
    private val mContext: Context,
    private val forumCommunityBean: ForumCommunityBean,
    private val commitEdit: (topList: List<TopCommunityBean>, recommend: List<TopCommunityBean>) -> Unit
) : BaseFullScreenDialog<DialogEditForumCommunityBinding>(mContext) {

    /**
     * Set in initTopList. It is read by the grid's click handler and by updateTopCountTitle, so it
     * must be set before either runs.
     */
    private lateinit var topAdapter: EditTopCommunityAdapter
    private lateinit var recommendAdapter: EditRecommendAdapter

    @SuppressLint("NotifyDataSetChanged")
    private fun initTopList() {


        val topList = forumCommunityBean.topList.toMutableList()

        // The bounds guard drops taps whose position no longer exists. For example, a fast second
        // tap may arrive after an earlier removal has shrunk the list.
        topAdapter = EditTopCommunityAdapter(topList) { position ->
            if (position >= topAdapter.data.size) return@EditTopCommunityAdapter
            //置顶区移除并加入到推荐区置顶位置
            val topCommunityBean = topAdapter.data[position]
            topAdapter.data.removeAt(position)
            // Removing index 1 from three items leaves two, and the later range change rebinds
            // index 1 onward so they pick up their new positions.
            topAdapter.notifyItemRemoved(position)
            //刷新列表Item位置
            topAdapter.notifyItemRangeChanged(position, topAdapter.data.size)

            //推荐区加入
            recommendAdapter.data.add(0, topCommunityBean)
            recommendAdapter.notifyItemInserted(0)
            // Every existing grid item shifted down by one, so the refresh starts at 0.
            recommendAdapter.notifyItemRangeChanged(0, recommendAdapter.data.size)

            //推荐区跳转到最顶部
            val manager = binding.recommendList.layoutManager as? LinearLayoutManager
            // The grid uses a GridLayoutManager, which extends LinearLayoutManager, so the cast
            // succeeds and the new first item scrolls into view.
            manager?.scrollToPosition(0)

            //刷新标题
            updateTopCountTitle()


            EventReporter.trackAndLog("appBottomBar_community_edit_top_click","APP底部栏社区-论坛页-编辑弹窗-置顶论坛-点击量")
        }
        binding.rvTop.adapter = topAdapter


        binding.rvTop.configureRecycler(true)
        //除第一项外左侧留出间距
        binding.rvTop.addItemDecorationCallbacks { position, _, outRect ->
            if(position != 0){
                // Position 0 keeps a zero offset, so the first pinned item sits flush with the
                // start.
                outRect.set(DimenUtils.dpToPx(10),0,0,0)
            }
        }

        // The first lambda is true only when the target index is at or past the end of the pinned
        // data, for example newPosition 3 with 3 items.
        val dragCallBack = DragCallBack(
            topAdapter,
            topAdapter.data,
            {oldPosition, newPosition ->
                newPosition >= topAdapter.data.size
            },
            {
                EventReporter.trackAndLog("appBottomBar_community_edit_top_press_click","APP底部栏社区-论坛页-编辑弹窗-置顶论坛-排序-使用量")
            }
        )
        val itemTouchHelper = ItemTouchHelper(dragCallBack)
        itemTouchHelper.attachToRecyclerView(binding.rvTop)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initRecommendList() {

        val recommendList = forumCommunityBean.recommendList.toMutableList()

        recommendAdapter = EditRecommendAdapter(recommendList) {position ->
            if (topAdapter.data.size >= 3) {
                ToastUtil2.showToast("最多置顶3个论坛喔")
                return@EditRecommendAdapter
            }
            if (position >= recommendAdapter.data.size) return@EditRecommendAdapter
            //推荐区移除并加入到置顶区末尾
            val topCommunityBean = recommendAdapter.data[position]
            recommendAdapter.data.removeAt(position)
            recommendAdapter.notifyItemRemoved(position)
            recommendAdapter.notifyItemRangeChanged(0, recommendAdapter.data.size)

            //置顶区加入
            val insertPosition = topAdapter.data.size
            topAdapter.data.add(insertPosition, topCommunityBean)
            topAdapter.notifyItemInserted(insertPosition)
            topAdapter.notifyDataSetChanged()

            updateTopCountTitle()

            EventReporter.trackAndLog("appBottomBar_community_edit_recommend_click","APP底部栏社区-论坛页-编辑弹窗-推荐论坛-点击量")
        }
        // Shows the starting count, which is why topAdapter must already exist here.
        updateTopCountTitle()
        binding.recommendList.adapter = recommendAdapter
        val itemDecoration = VerticalItemDecoration(DimenUtils.dpToPx(11,mContext), 0, 0)
        binding.recommendList.addItemDecoration(itemDecoration)
        // Five columns per row.
        binding.recommendList.layoutManager = GridLayoutManager(mContext, 5)
    }

    private fun updateTopCountTitle() {
        val topCount = topAdapter.data.size
        binding.noTitle.text = "置顶论坛($topCount/3)"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order matters, because initRecommendList reads topAdapter.
        initTopList()
        initRecommendList()
        setupClickListeners()

        EventReporter.trackAndLog("appBottomBar_community_edit_view","APP底部栏社区-论坛页-编辑弹窗-曝光量")
    }

    override fun createBinding(): DialogEditForumCommunityBinding = DialogEditForumCommunityBinding.inflate(layoutInflater)

    private fun setupClickListeners() {
        //拦截内容区点击，不触发根布局的关闭
        binding.contentLayout.setOnClickListener(::onNoOpClick)
        // Tapping outside the content dismisses the dialog, and repeat taps within 800 ms are
        // ignored. contentLayout consumes its own clicks so they never reach the root.
        binding.root.setOnClickListener(DebouncedClickListener(binding.root, 800) { dismiss() })
        binding.closeButton.setOnClickListener(::onCancelClick)
        binding.commitLayout.setOnClickListener(::onDoneClick)
    }

    private fun onDoneClick(view: View) {
        // Hands over the adapters' live lists, including any drag reordering.
        commitEdit(topAdapter.data, recommendAdapter.data)
        EventReporter.trackAndLog("appBottomBar_community_edit_finish_click","APP底部栏社区-论坛页-编辑弹窗-完成-点击量")
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onNoOpClick(view: View) {}

    /**
     * The last accepted click time is kept in target.clickTime. A click counts only when more than
     * delay ms have passed since then, or always when target is Checkable. For example, with
     * clickTime 1000 and delay 800, a click at 1500 is ignored (500 ms) and one at 1900 runs (900
     * ms).
     */
    private class DebouncedClickListener(
        private val target: View,
        private val delay: Long,
        private val clickAction: () -> Unit
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTime = System.currentTimeMillis()
            // apply on the Boolean records the new timestamp only when the click is accepted, so
            // rejected clicks do not extend the wait.
            if ((currentTime - target.clickTime > delay || target is Checkable).apply {
                    if (this) target.clickTime = currentTime
                }) {
                clickAction()
            }
        }
    }

    override fun getWindowGravity(): Int = Gravity.BOTTOM

    override fun hasWindowAnimation(): Boolean = true
}
