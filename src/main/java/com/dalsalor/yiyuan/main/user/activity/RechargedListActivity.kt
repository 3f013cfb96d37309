/*
 * Shows a paged list of recharge records, loaded one page at a time through TBBListViewModel.
 * Paging is driven by the `page` field: pull-to-refresh resets it to 1, and scrolling to the end
 * increments it before each request. Every response posted to the view model's `data` LiveData
 * goes to showList. showList stops both progress indicators, then either replaces or extends the
 * shared `list` and shows an empty placeholder when no rows remain. onCreate must set up the view
 * model and observer before its manual refresh starts the first load.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.dalsalor.yiyuan.TTBLIST.TBBListViewModel
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.recharge.TBBListBean
import com.dalsalor.yiyuan.bean.recharge.TBBListBeanWarp
import com.dalsalor.yiyuan.databinding.ActYyrechargeListBinding
import com.dalsalor.yiyuan.main.user.adapter.TBBAdapter
import com.growingio.android.sdk.autoburry.VdsAgent
import com.norteria.yiyuan.R
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.sq.analytics.EventReporter

/**
 *@desc 平台币充值列表
 */
class RechargedListActivity : BaseActivity() {

    companion object {
        /**
         * Returns without opening the screen when requireLogin reports false; with a null activity
         * the safe call skips startActivity.
         */
        fun start(activity: Activity?) {
            if (!LoginHelper.requireLogin(activity)) {
                return
            }
            val intent = Intent(activity, RechargedListActivity::class.java)
            activity?.startActivity(intent)
        }
    }

    var binding: ActYyrechargeListBinding? = null
    var mUploadViewModel: TBBListViewModel? = null

    var adapter: TBBAdapter? = null
    /**
     * The adapter holds this same list, so showList changes it in place and calls
     * notifyDataSetChanged instead of creating a new adapter.
     */
    var list = mutableListOf<TBBListBean.DataPageBean.ResultBean>()
    /**
     * Page number sent with each request, where 1 is the first page; refresh resets it and
     * load-more increments it.
     */
    var page = 1

    override fun initViewProperty() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActYyrechargeListBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        mUploadViewModel = ViewModelProvider(this)[TBBListViewModel::class.java]
        // Responses to both refresh and load-more requests arrive here.
        mUploadViewModel!!.data.observe(this) { baseModel ->   showList(baseModel) }

        adapter = TBBAdapter(this, list)
        val llm = LinearLayoutManager(this)
        binding!!.ech.layoutManager = llm
        binding!!.ech.adapter = adapter
        // Increments page before fetching, so after page 1 has loaded the next request asks for
        // page 2.
        binding!!.ech.setOnLoadListener {
            ++page
            fetchList()
        }
        binding!!.tsch.setProgressBackgroundColorSchemeColor(resources.getColor(R.color.white))
        binding!!.tsch.setColorSchemeResources(com.mobile.auth.R.color.colorAccent)
        // Places the spinner 24 dp below the top edge; applyDimension converts this to pixels,
        // e.g. 48 px at a density of 2.0.
        binding!!.tsch.setProgressViewOffset(false, 0,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24f,
                resources.displayMetrics
            ).toInt()
        )
        binding!!.tsch.setOnRefreshListener(mOnRefreshListener)

        // Calling the listener directly loads page 1 when the screen first opens, with no pull
        // gesture.
        mOnRefreshListener.onRefresh()
    }

    override fun onResume() {
        super.onResume()
        EventReporter.trackAndLog("moneyrecharge_details_list_pageview_count","平台币充值明细浏览量")

    }

    /**
     * Used both by the swipe gesture and by onCreate's initial load.
     */
    var mOnRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        page = 1
        fetchList()
    }

    fun fetchList() {
        mUploadViewModel!!.getList(page, this)
    }

    fun showList(baseModel: TBBListBeanWarp?) {
        // Reads the page from the response wrapper, not the field, so the clear-or-append choice
        // follows the page the response reports.
        val page = baseModel?.page
        val tbbListBean = baseModel?.data
        // Stops the load-more footer and the refresh spinner together, so whichever one started
        // the request is ended.
        binding?.ech?.finishLoading()
        binding?.tsch?.isRefreshing = false
        val result = tbbListBean?.dataPage?.result
        // Page 1 replaces all rows and later pages append; a refresh after reaching page 3 drops
        // all three pages and keeps only the new first page.
        if (page == 1) {
            list.clear()
        }
        list.addAll(result!!)
        adapter?.notifyDataSetChanged()
        // The placeholder shows only when the combined list is empty; INVISIBLE still keeps its
        // layout space.
        if (list.size == 0) {
            binding?.qech?.let { layout ->
                layout.visibility = View.VISIBLE
                // VdsAgent is told of each visibility change as it is made.
                VdsAgent.onSetViewVisibility(layout, View.VISIBLE)
            }
        } else {
            binding?.qech?.let { layout ->
                layout.visibility = View.INVISIBLE
                VdsAgent.onSetViewVisibility(layout, View.INVISIBLE)
            }
        }
    }

    override fun initData() {

    }
}
