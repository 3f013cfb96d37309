/*
 * Shows the user's gift records in a paged pull-to-refresh list. Open type 0 is the main list,
 * with a recycle-bin button and a swipe action that moves a row to the bin; open type 1 shows the
 * bin. The view model loads each page, and results are appended to the gifts list the adapter
 * reads. A delete result removes the row at the index echoed back by the view model. A static
 * pendingCallback, set by h5Jump, replaces the first back action in the main list.
 */
package com.dalsalor.yiyuan.main.gift.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.gift.MyGiftBean
import com.dalsalor.yiyuan.custom.TitleLayout
import com.dalsalor.yiyuan.custom.recycleview.LoadSwipeRecycleView
import com.dalsalor.yiyuan.databinding.ActMygiftListBinding
import com.dalsalor.yiyuan.main.gift.adapter.MyGiftListAdapter
import com.dalsalor.yiyuan.main.gift.viewmodel.MyGiftListViewModel
import com.yanzhenjie.recyclerview.SwipeMenuItem as MenuActionItem
import app.ui.common.callback.ActionCallback
import app.core.module.launch.PendingAppLauncher
import tsch.stech.qtech.util.LoginHelper
import app.core.common.util.ext.SwipeRefreshStyles
import app.core.common.util.ext.StringUtils2
import app.core.common.util.ext.ViewClickUtils
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil2

/**
 * Open so that MyGiftListRecycleActivity can reuse the whole screen.
 */
open class MyGiftListActivity : BaseActivity() {
    private val viewModel: MyGiftListViewModel by viewModels()
    private val binding by lazy { ActMygiftListBinding.inflate(layoutInflater) }

    private var adapter: MyGiftListAdapter? = null
    /**
     * Backing list handed to the adapter. Each change to it below is followed by the matching
     * notify call.
     */
    private val gifts = mutableListOf<MyGiftBean>()
    /**
     * One-based page counter: refresh resets it to 1 and load-more increments it before
     * requesting.
     */
    private var page = 1
    private var openType = OPEN_TYPE_DETAIL

    override fun initViewProperty() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        val intent = intent
        if (intent != null) {
            // launch() sets no extra, so the main list opens in detail mode. startRecycle passes 1
            // for the bin.
            openType = intent.getIntExtra(OPEN_TYPE, OPEN_TYPE_DETAIL)
        }

        viewModel.data.observe(this) { onGiftsLoaded(it) }
        viewModel.getOperationResult().observe(this, deleteResultObserver())

        // The bin button and swipe-to-recycle menu exist only in detail mode. The bin only
        // retitles the screen.
        if (openType == OPEN_TYPE_DETAIL) {
            setupMenus()
        }
        if (openType == OPEN_TYPE_RECYCLE) {
            binding.titleLayout.setTitleText("礼包回收站")
        }

        adapter = MyGiftListAdapter(this, gifts, openType)
        binding.listView.layoutManager = LinearLayoutManager(this)
        binding.listView.adapter = adapter
        val refreshLayout = binding.refresh
        SwipeRefreshStyles.applyDefaultStyle(refreshLayout)
        // Clears rows before reloading page 1 because onGiftsLoaded only appends; otherwise old
        // rows would appear twice.
        binding.refresh.setOnRefreshListener {
            page = 1
            gifts.clear()
            adapter?.notifyDataSetChanged()
            loadPage(openType)
        }
        binding.listView.mode = 1
        binding.listView.setOnLoadListener(object : LoadSwipeRecycleView.OnLoadListener {
            override fun onLoad() {
                // Ignores load-more while a refresh is running, so page is not advanced past the
                // page-1 reload.
                if (binding.refresh.isRefreshing) {
                    return
                }
                page++
                loadPage(openType)
            }
        })

        loadPage(openType)

        binding.titleLayout.setOnTitleListener(object : TitleLayout.OnTitleListener {
            // Matches onBackPressed but without sendPendingAppId. The callback is cleared after
            // one use, so the next back finishes.
            override fun onClickBack() {
                if(pendingCallback != null && openType != OPEN_TYPE_RECYCLE){
                    pendingCallback?.onAction()
                    pendingCallback = null
                } else {
                    finish()
                }
            }

            override fun onClickRight1() {

            }

            override fun onClickRight2() {

            }

        })

    }

    override fun initData() {
    }

    /**
     * In the main list, a pending callback runs once instead of closing the screen.
     * sendPendingAppId is called first in every case.
     */
    override fun onBackPressed() {
        PendingAppLauncher.sendPendingAppId()
        if(pendingCallback != null && openType != OPEN_TYPE_RECYCLE){
            pendingCallback?.onAction()
            pendingCallback = null
            return
        }
        super.onBackPressed()
    }

    /**
     * A null page is ignored. Otherwise new rows are appended at the end: with 20 rows and a page
     * of 10, positions 20–29 are inserted. The empty view then reflects the total count, not just
     * this page.
     */
    private fun onGiftsLoaded(d: PageData<MyGiftBean>?) {
        if (d != null) {
            binding.refresh.isRefreshing = false
            binding.listView.resetLoading()
            val data = d.result
            if (data.isNotEmpty()) {
                val size = gifts.size
                gifts.addAll(data)
                adapter!!.notifyItemRangeInserted(size, data.size)
            }
            if (gifts.size <= 0) {
                binding.emptyView.visibility = View.VISIBLE
            } else {
                binding.emptyView.visibility = View.GONE
            }
        }
    }

    private fun loadPage(openType: Int) {
        viewModel.loadGiftData(page, openType)
    }

    private fun setupMenus() {
        binding.titleLayout.setRightButton(0, "回收站")
        binding.titleLayout.layoutTitleBinding.llTitleRight1.setOnClickListener {
            MyGiftListRecycleActivity.startRecycle(this, OPEN_TYPE_RECYCLE)
            //我的礼包-回收站按钮点击
            EventReporter.reportGiftMyRecycleBinClick()
        }
        // Only positions inside gifts get the swipe button, so rows past the data, if any, have no
        // menu.
        binding.listView.setSwipeMenuCreator { _, fRightMenu, position ->
            if (position < gifts.size) {
                val item = MenuActionItem(this)
                with(ViewClickUtils) { item.setupTextButton("放入回收站") }
                fRightMenu.addMenuItem(item)
            }
        }
        // The second parameter, direction, is used as the row index into gifts. It is passed to
        // deleteGift so the result can return it.
        binding.listView.setOnItemMenuClickListener { menu, direction ->
            menu.closeMenu()
            viewModel.deleteGift(gifts[direction].giftRecordId, direction)
            //放入回收站按钮点击
            EventReporter.reportGiftRecycleBinClick()
        }
    }

    private fun deleteResultObserver(): Observer<BaseDataModel<Int>> {
        return Observer { model ->
            if (model.isSuccess) {
                // model.data is the row index given to deleteGift; that row is removed and the
                // adapter told.
                gifts.removeAt(model.data)
                adapter?.notifyItemRemoved(model.data)
                if (gifts.isEmpty()) {
                    binding.emptyView.visibility = View.VISIBLE
                }
            } else {
                StringUtils2.showToast(model.message)
            }
        }
    }

    /**
     * OPEN_TYPE_DETAIL is 0 and OPEN_TYPE_RECYCLE is 1; they are compared against the OPEN_TYPE
     * extra in onCreate.
     */
    companion object Launcher{
        const val OPEN_TYPE = "open_type"
        const val OPEN_TYPE_DETAIL = 0
        const val OPEN_TYPE_RECYCLE = 1

        /**
         * Static, so it outlives instances. jump clears it and h5Jump sets it before launching.
         */
        private var pendingCallback: ActionCallback? = null

        @JvmStatic
        fun jump(activity: Activity) {
            pendingCallback = null
            launch(activity);
        }

        @JvmStatic
        fun h5Jump(activity: Activity, actionCallback: ActionCallback?) {
            pendingCallback = actionCallback
            launch(activity);
        }


        /**
         * Requires a connection and then a login; if requireLogin returns false, nothing starts.
         */
        fun launch(activity: Activity) {
            if (!LoginHelper.isConnected(activity)) {
                ToastUtil2.showToast(activity, "请检查网络状态")
                return
            }
            if (!LoginHelper.requireLogin(activity)) {
                return
            }
            activity.startActivity(Intent(activity, MyGiftListActivity::class.java))
        }
    }

}
