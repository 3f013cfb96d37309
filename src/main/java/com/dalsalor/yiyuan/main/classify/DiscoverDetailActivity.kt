/*
 * Shows a paged list of games for one discover card, chosen by the type, card id and title passed
 * in the launching intent. onCreate copies those extras into fields and into cartInfo before
 * super.onCreate runs. requestPage asks the view model for a page, and the list observer flattens
 * each response into gameList, which the adapter holds by reference, then notifies it. Scrolling
 * to the end asks for the next page while pages remain. Reserve clicks go through the view model,
 * and their result updates a single row. Exposure events are sent when scrolling stops, and once
 * after resume until the first report.
 */
package com.dalsalor.yiyuan.main.classify

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.SubscribeGameResultBean
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyDiscoverGameBean
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverGameBean
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverTypeBean
import com.dalsalor.yiyuan.bean.classifyGame.Gift648GameBean
import com.dalsalor.yiyuan.bean.classifyGame.SubGift648GameBean
import com.dalsalor.yiyuan.bean.classifyGame.SubVoucher648GameBean
import com.dalsalor.yiyuan.bean.classifyGame.Voucher648GameBean
import com.dalsalor.yiyuan.bean.game.NewGameDetailBean
import com.dalsalor.yiyuan.bean.game.NewGameTopicBean
import com.dalsalor.yiyuan.custom.LoadRecyclerView
import com.dalsalor.yiyuan.databinding.ActivityDiscoverPagerBinding
import com.dalsalor.yiyuan.main.classify.adapter.DiscoverDetailGameAdapter
import com.dalsalor.yiyuan.main.classify.viewModel.DiscoverDetailViewModel
import com.dalsalor.yiyuan.main.home.view.ExtMarginDecoration
import app.shared.core.listener.RequestFailListener
import com.dalsalor.yiyuan.main.category.getCardTypeName
import com.dalsalor.yiyuan.main.category.getPageName
import com.dalsalor.yiyuan.main.category.getTypeName
import tsch.stech.qtech.util.ActivityStack
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.util.StatusBarUtil
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil
import tsch.stech.sq.analytics.ToastUtil2

/**
 * 发现模块列表详情
 */
class DiscoverDetailActivity : BaseActivity(), RequestFailListener {
    /**
     * Shows a toast and returns without opening the screen when there is no network. The extra
     * keys must match the ones read in onCreate.
     */
    companion object {
        fun start(
            context: Context,
            title: String,
            type: Int,
            cardId: String
        ){
            if (!LoginHelper.isConnected(context)) {
                ToastUtil2.show(context, "请检查网络状态")
                return
            }
            val intent = Intent(context, DiscoverDetailActivity::class.java)
            intent.putExtra("discover_title", title)
            intent.putExtra("discover_type", type)
            intent.putExtra("discover_card_id", cardId)
            context.startActivity(intent)
        }
    }
    /**
     * Inflated lazily, on first access, which happens at setContentView in onCreate.
     */
    private val binding by lazy { ActivityDiscoverPagerBinding.inflate(layoutInflater) }
    private val viewModel: DiscoverDetailViewModel by viewModels()
    /**
     * Holds mixed bean types, hence Any. The adapter gets this same list instance, so every change
     * here must be followed by a notify call on the adapter.
     */
    private val gameList = arrayListOf<Any>()
    /**
     * Filled in onCreate and used only to derive the page name for exposure events.
     */
    private val cartInfo=DiscoverTypeBean()
    /**
     * Set by the first exposure report, which stops onResume from scheduling further delayed
     * reports.
     */
    private var hasExposed = false
    private var discoverType: Int= 0
    private var adapter: DiscoverDetailGameAdapter? = null
    private var cardId: String= ""
    /**
     * Starts at 1, so the load-more listener requests nothing until the first response sets the
     * real count.
     */
    private var totalPages = 1
    private var title: String= ""

    /**
     * Page 1 replaces the list and refreshes everything; later pages append. Example: with 20 rows
     * loaded, page 2 brings 15, so positionStart is 20 and notifyItemRangeInserted(20, 15) runs.
     */
    private fun getListObserver(): Observer<ClassifyDiscoverGameBean> {
        return Observer {
            binding.rvDiscover.finishLoading()
            totalPages = it.totalPagerNo
            val positionStart = if (viewModel.currentPage == 1) {
                gameList.clear()
                0
            } else {
                gameList.size
            }

            // The payload can have several shapes, and the checks are independent. An ArrayList
            // also passes the List check, where only DiscoverGameBean and CategoryGameBean
            // elements are kept. Its NewGameTopicBean elements are then expanded into their
            // dataList by the ArrayList check. Elements of any other type are dropped.
            it.gameList.apply {
                if (this is Gift648GameBean) {
                    this@DiscoverDetailActivity.gameList.addAll(this.gameList)
                }
                if (this is List<*>) {
                    forEach { j ->
                        if (j is DiscoverGameBean) {
                            gameList.add(j)
                        }
                        if (j is CategoryGameBean) {
                            gameList.add(j)
                        }
                    }
                }
                if (this is Voucher648GameBean) {
                    this@DiscoverDetailActivity.gameList.addAll(this.gameList)
                }
                if (this is ArrayList<*>) {
                    forEach { j ->
                        if (j is NewGameTopicBean) {
                            gameList.addAll(j.dataList)
                        }
                    }
                }
            }

            // Sized to the whole list, so every row view stays cached after scrolling off screen.
            binding.rvDiscover.setItemViewCacheSize(gameList.size)

            if (positionStart == 0) {
                adapter?.notifyDataSetChanged()
            } else {
                adapter?.notifyItemRangeInserted(
                    positionStart,
                    gameList.size - positionStart
                )
            }
        }
    }


    override fun initData() {
        // Both observers are registered before the first page is requested.
        viewModel.discoverDetailLiveData.observe(this,getListObserver())
        viewModel.reserveGameResult.observe(this) { data ->//预约返回结果
            reserveGameResult(data)
        }
        requestPage(discoverType, cardId, 1)
    }

    override fun initViewProperty() {
        binding.tvTitle.text = title
        // The click callback passes gameId and position to reserveGame. The position comes back in
        // SubscribeGameResultBean, so reserveGameResult can update that row.
        adapter = DiscoverDetailGameAdapter(
            this@DiscoverDetailActivity,
            gameList,
            DiscoverTypeBean(cardId, discoverType,title,""),
        ) { gameId, _, position ->
            viewModel.reserveGame(this, gameId, position)
        }
        binding.rvDiscover.adapter = adapter
        binding.rvDiscover.layoutManager = LinearLayoutManager(this)

        // Converts the dp margins to pixels for the decoration, which pads the right and bottom of
        // the rows.
        val edgeMargin = DimenUtils.dpToPx(20, this)
        val itemMargin = DimenUtils.dpToPx(14, this)
        binding.rvDiscover.setMode(1)
        binding.rvDiscover.addItemDecoration(
            ExtMarginDecoration(
                0, 0, 0,
                edgeMargin,
                itemMargin,
                edgeMargin
            )
        )
        // Requests the page after the view model's current page only while it is below totalPages.
        // On the last page, nothing is requested.
        binding.rvDiscover.setOnLoadListener {
            val currentPage = viewModel.currentPage
            if (currentPage < totalPages) {
                requestPage(discoverType, cardId, currentPage +1)
            }
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.rvDiscover.setCustomScrollListener(object : LoadRecyclerView.CustomScrollListener {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {}
            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //停止滚动后，上报当前可见项的曝光
                    reportVisibleExposure(recyclerView)
                }
            }
        })
    }

    /**
     * Returns early if the list has no layout manager or adapter, or the layout manager is not
     * linear. Only SubGift648GameBean, DiscoverGameBean, SubVoucher648GameBean and
     * NewGameDetailBean rows are reported; other types, such as CategoryGameBean, are skipped.
     */
    private fun reportVisibleExposure(recyclerView: RecyclerView?) {
        val layoutManager = recyclerView?.layoutManager ?: return
        val adapter = recyclerView.adapter ?: return

        if (layoutManager !is LinearLayoutManager) return
        hasExposed = true
        // When nothing is visible, both positions are -1. The range check below then skips that
        // index.
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()

        for (i in firstVisible..lastVisible) {
            if (i !in 0 until gameList.size) continue
            when (val item = gameList[i]) {
                is SubGift648GameBean -> {
                    EventReporter.trackDiscoverCardListView(
                        pageName = ActivityStack.getPageName(cartInfo),
                        cardTitle = title, cardId = cardId,
                        gameId = item.gameId.toString(),
                        gameName = item.gameName
                    )
                }
                is DiscoverGameBean -> {
                    EventReporter.trackDiscoverCardListView(
                        pageName = ActivityStack.getPageName(cartInfo),
                        cardTitle = title, cardId = cardId,
                        gameId = item.gameId.toString(),
                        gameName = item.gameName
                    )
                }
                is SubVoucher648GameBean -> {
                    EventReporter.trackDiscoverCardListView(
                        pageName = ActivityStack.getPageName(cartInfo),
                        cardTitle = title, cardId = cardId,
                        gameId = item.gameId.toString(),
                        gameName = item.gameName
                    )
                }
                is NewGameDetailBean -> {
                    EventReporter.trackDiscoverCardListView(
                        pageName = ActivityStack.getPageName(cartInfo),
                        cardTitle = title, cardId = cardId,
                        gameId = item.gameId.toString(),
                        gameName = item.gameName
                    )
                }
            }
        }
    }




    /**
     * A null card id is sent as an empty string. The activity passes itself as the failure
     * listener.
     */
    private fun requestPage(discoverType: Int, cardId: String?, page: Int) {
        viewModel.discoverDetailGames(discoverType, cardId ?: "", page, "", this )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Missing extras fall back to type 0 and empty strings.
        discoverType = intent.getIntExtra("discover_type", 0)
        cardId = intent.getStringExtra("discover_card_id") ?: ""
        title = intent.getStringExtra("discover_title") ?: ""

        // Must run before any exposure report, because reports read cartInfo for the page name.
        cartInfo.cartType=discoverType
        cartInfo.cartId = cardId
        cartInfo.title=title

        setContentView(binding.root)
        // The fields above are already set when the base class's onCreate runs.
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#F7F7FA"))
    }

    override fun setStatusBarWite(): Boolean = false

    /**
     * Waits 200 ms so the rows can be laid out before visible positions are read. Each resume
     * schedules another report until one has happened.
     */
    override fun onResume() {
        super.onResume()
        if (!hasExposed) {
            binding.rvDiscover.postDelayed({
                reportVisibleExposure(binding.rvDiscover)
            }, 200)
        }
    }

    /**
     * Stops the loading indicator and shows the server message as a toast.
     */
    override fun onRequestFail(message: String) {
        binding.rvDiscover.finishLoading()
        ToastUtil.show(message)
    }
    /**
     *  游戏预约请求成功后，更新游戏的预定状态
     */
    fun reserveGameResult(data: SubscribeGameResultBean) {
        // Ignores positions outside the current list. Example: if a page 1 reload has shrunk the
        // list to 10 rows, a result for position 25 is dropped.
        if (data.position >= 0 && data.position < gameList.size) {
            adapter?.updateReserveStatus(data.position, data.reserve)
        }
    }
}
